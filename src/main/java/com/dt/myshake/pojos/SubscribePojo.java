/*
 * A request that moves a device onto one topic and, optionally, off another in the same call. All
 * four strings start as null and are set only through the setters.
 */
package com.dt.myshake.pojos;

import org.jsondoc.core.annotation.ApiObject;
import org.jsondoc.core.annotation.ApiObjectField;

/**
 * Subscription of a device to a topic, with the topic to leave at the same time if any.
 */
@ApiObject
public class SubscribePojo extends BasePojo {
    @ApiObjectField(description = "uuid of device")
    private String uuid;
    @ApiObjectField(description = "registration id")
    private String regId;
    @ApiObjectField(description = "topic to subscribe")
    private String topic;
    /**
     * Left null when the device joins a topic without leaving one. Any non-null value is stored as
     * given, with no check against topic.
     */
    @ApiObjectField(description = "topic to unsubscribe, null if none")
    private String unsub;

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

    public String getUnsub() {
        return unsub;
    }
    public void setUnsub(String unsub) {
        this.unsub = unsub;
    }
}
