package com.dt.myshake.pojos;

import org.jsondoc.core.annotation.ApiObject;
import org.jsondoc.core.annotation.ApiObjectField;

/**
 * Custom token message of a device. The field has no setter, so only reflection-based
 * serializers fill it.
 */
@ApiObject
public class CustomTokenPojo extends BasePojo {
    @ApiObjectField(description = "uuid of device")
    private String uuid;

    public String getUuid() {
        return uuid;
    }
}
