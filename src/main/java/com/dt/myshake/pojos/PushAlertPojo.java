/*
 * Alert record with an id, an origin location, a magnitude, a provider, a category, a timestamp
 * and a provider payload of any type, each with plain accessors and no checks. Both nested enums
 * override toString to return lower-case labels.
 */
package com.dt.myshake.pojos;

import org.jsondoc.core.annotation.ApiObjectField;

public class PushAlertPojo {
    /**
     * toString returns labels such as "usgs", but name() and valueOf still use the upper-case
     * constant names. So valueOf("usgs") throws IllegalArgumentException, and turning a label back
     * into a constant needs a lookup.
     */
    public static enum PROVIDER_TYPE {
        USGS {
            public String toString() {
                return "usgs";
            }
        },
        LLS {
            public String toString() {
                return "lls";
            }
        }
    };

    public static enum CATEGORY {
        EARTHQUAKE {
            public String toString() {
                return "earthquake";
            }
        },
        /**
         * The constant is spelled TSNUMI while toString gives "tsunami", so code must refer to
         * CATEGORY.TSNUMI, and valueOf("TSUNAMI") throws.
         */
        TSNUMI{
            public String toString() {
                return "tsunami";
            }
        }
    };

    @ApiObjectField(description = "id")
    private String id;
    /**
     * loc and mag are package-private, unlike the other fields, so code in this package can change
     * them without the accessors.
     */
    @ApiObjectField(description = "origin of alert")
    LocationPojo loc;
    @ApiObjectField(description = "magnitude")
    float mag;
    @ApiObjectField(description = "provider of alert")
    private PROVIDER_TYPE provider;
    /**
     * Declared as Object, so callers of getProvPayload must cast to whatever type was stored, and
     * a serializer sees only the runtime type.
     */
    @ApiObjectField(description = "payload of provider")
    private Object provPayload;
    @ApiObjectField(description = "category of alert")
    private CATEGORY category;
    @ApiObjectField(description = "server timestamp")
    private long ts;

    public CATEGORY getCategory() {
        return this.category;
    }
    public void setCategory(CATEGORY category) {
        this.category = category;
    }
    public long getTs() {
        return this.ts;
    }
    public void setTs(long ts) {
        this.ts = ts;
    }
    public String getId() {
        return this.id;
    }
    public void setId(String id) {
        this.id = id;
    }

    /**
     * The accessors for loc are named getL and setL, so bean-style tools see a property named l
     * rather than loc.
     */
    public LocationPojo getL() {
        return this.loc;
    }
    public void setL(LocationPojo loc) {
        this.loc = loc;
    }
    public float getMag(){
        return this.mag;
    }
    public void setMag(float mag) {
        this.mag = mag;
    }

    public PROVIDER_TYPE getProvider(){
        return this.provider;
    }
    public void setProvider(PROVIDER_TYPE provider) {
        this.provider = provider;
    }

    public Object getProvPayload(){
        return this.provPayload;
    }
    public void setProvPayload(Object provPayload) {
        this.provPayload = provPayload;
    }
}
