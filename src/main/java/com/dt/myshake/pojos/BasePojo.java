/*
 * Abstract root of the payload classes, holding two version strings that have no accessors here.
 */
package com.dt.myshake.pojos;

import org.jsondoc.core.annotation.ApiObject;
import org.jsondoc.core.annotation.ApiObjectField;

@ApiObject
public abstract class BasePojo {
    @ApiObjectField(description = "Current version")
    private String majorVer;
    private String minorVer;
}
