/*
 * Pairs a code string with the device's default UUID, which both constructors look up through
 * App's context. The no-argument form sets the code to a single space.
 */
package com.dt.myshake.ui.data;

import com.dt.myshake.pojos.BasePojo;
import com.dt.myshake.ui.App;
import com.dt.myshake.utils.Utils;

public class PlusCode extends BasePojo {

    private String code;
    private String deviceId;

    public PlusCode() {
        // App.getContext() must already be usable when a PlusCode is built.
        deviceId = Utils.getDefaultDeviceUuid(App.getContext());
        code = " ";
    }

    public PlusCode(String code) {
        this.code = code;
        deviceId = Utils.getDefaultDeviceUuid(App.getContext());
    }

    public String getCode() {
        return code;
    }

    public String getDeviceId() {
        return deviceId;
    }
}
