/*
 * Carries a push message that tells a client which host and port to use for up to three backend
 * endpoints, tagged with a payload type string. The main method is a standalone demo that fills
 * the type and two of the endpoints, then prints the JSON that Gson builds from the fields.
 */
package com.dt.myshake.pojos;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import org.jsondoc.core.annotation.ApiObject;
import org.jsondoc.core.annotation.ApiObjectField;

/**
 * Push pojo that allows configuration update to client
 */

@ApiObject
public class PushPojo extends BasePojo{
    @ApiObjectField(description = "Payload type of push message. Support is endpointConfig")
    private String type;

    @ApiObjectField(description = "Configuration for Low Latency Server")
    private ConfigEndpointPojo lls;

    @ApiObjectField(description = "Configuration for MyShake App Server")
    private ConfigEndpointPojo mas;

    @ApiObjectField(description = "Configuration for Sensor Data backend")
    private ConfigEndpointPojo sdb;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public ConfigEndpointPojo getMas() {
        return mas;
    }

    public void setMas(ConfigEndpointPojo mas) {
        this.mas = mas;
    }

    public ConfigEndpointPojo getLls() {
        return lls;
    }

    public void setLls(ConfigEndpointPojo lls) {
        this.lls = lls;
    }

    public ConfigEndpointPojo getSdb() {
        return sdb;
    }

    public void setSdb(ConfigEndpointPojo sdb) {
        this.sdb = sdb;
    }

    /**
     * Leaves mas unset, so Gson skips it by default and prints only type, lls and sdb. Ports go
     * through a short cast: 1234 fits, but a value above 32767, such as 40000, would wrap to
     * -25536.
     */
    public static final void main(String[] args){
        PushPojo push = new PushPojo();
        push.setType("endpointConfig");
        ConfigEndpointPojo lls = new ConfigEndpointPojo();
        lls.setHost("server");
        lls.setPort((short) 1234);
        push.setLls(lls);
        ConfigEndpointPojo sds = new ConfigEndpointPojo();
        sds.setHost("server");
        sds.setPort((short) 1234);
        push.setSdb(sds);
        Gson gson = new GsonBuilder().create();
        System.out.println(gson.toJson(push));
    }
}
