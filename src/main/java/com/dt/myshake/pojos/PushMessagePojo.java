package com.dt.myshake.pojos;

import org.jsondoc.core.annotation.ApiObject;
import org.jsondoc.core.annotation.ApiObjectField;

/**
 * Push message as received from the server: its type, the server timestamp and a payload whose
 * class depends on the type (PushNewsfeedPojo for NEWSFEED, PushAlertPojo for ALERT, String for
 * EEW_TRIGGER).
 */
@ApiObject
public class PushMessagePojo extends BasePojo {

    public static enum TYPE {
        NEWSFEED,
        ALERT,
        EEW_TRIGGER
    };

    @ApiObjectField(description = "Type of push message")
    private TYPE type;
    @ApiObjectField(description = "Payload of push message")
    private Object payload;
    @ApiObjectField(description = "server timestamp")
    private long serverTs;

    public TYPE getType() {
        return type;
    }
    public void setType(TYPE type) {
        this.type = type;
    }

    public Object getPayload() {
        return payload;
    }
    public void setPayload(Object payload) {
        this.payload = payload;
    }

    public void setServerTs(long serverTs) {
        this.serverTs = serverTs;
    }
}
