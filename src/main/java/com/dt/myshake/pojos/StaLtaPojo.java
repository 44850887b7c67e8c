package com.dt.myshake.pojos;

import org.jsondoc.core.annotation.ApiObject;
import org.jsondoc.core.annotation.ApiObjectField;

/**
 * Holds STA/LTA trigger settings. sta and lta are whole numbers, while threshold is a float ratio.
 * The default constructor leaves all three at zero.
 */
@ApiObject
public class StaLtaPojo extends BasePojo {

    @ApiObjectField(description = "STA value")
    private int sta; // sta value

    @ApiObjectField(description = "LTA value")
    private int lta; // lta value

    @ApiObjectField(description = "Threshold")
    private float threshold; // threshold ratio

    /**
     * default constructor
     */
    public StaLtaPojo() {}

    /**
     *
     * @return STA value
     */
    public int getSta() {
        return sta;
    }

    /**
     *
     * @param sta set STA value
     */
    public void setSta(int sta) {
        this.sta = sta;
    }

    /**
     *
     * @return LTA value
     */
    public int getLta() {
        return lta;
    }

    /**
     *
     * @param lta set LTA value
     */
    public void setLta(int lta) {
        this.lta = lta;
    }

    /**
     *
     * @return  threshold ratio
     */
    public float getThreshold() {
        return threshold;
    }

    /**
     *
     * @param threshold threshold ratio
     */
    public void setThreshold(float threshold) {
        this.threshold = threshold;
    }
}
