/*
 * A request that takes a device off one topic. It has the same uuid, regId and topic fields as
 * SubscribePojo, but no second topic to leave.
 */
package com.dt.myshake.pojos;

import org.jsondoc.core.annotation.ApiObject;
import org.jsondoc.core.annotation.ApiObjectField;

/**
 * Unsubscription of a device from a topic.
 */
@ApiObject
public class UnsubscribePojo extends BasePojo {
    @ApiObjectField(description = "uuid of device")
    private String uuid;
    @ApiObjectField(description = "registration id")
    private String regId;
    /**
     * Unlike in SubscribePojo, this topic is the one being left, not joined.
     */
    @ApiObjectField(description = "topic to unsubscribe")
    private String topic;

    public String getUuid() {
        return uuid;
    }
    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getRegId() {
        return regId;
    }
    public void setRegId(String regId) {
        this.regId = regId;
    }

    public String getTopic() {
        return topic;
    }
    public void setTopic(String topic) {
        this.topic = topic;
    }
}
