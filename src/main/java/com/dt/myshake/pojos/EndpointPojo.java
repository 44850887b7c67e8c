/*
 * Bundles a device list with three endpoint settings, each a ConfigEndpointPojo holding a host, a
 * port, a TLS flag and a type. The main method builds a sample with two device ids and three
 * endpoints, then prints it as JSON with a default Gson instance.
 */
package com.dt.myshake.pojos;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.List;

import org.jsondoc.core.annotation.ApiObject;
import org.jsondoc.core.annotation.ApiObjectField;

@ApiObject
public class EndpointPojo extends BasePojo{

    @ApiObjectField(description = "Device list ")
    private List<String> deviceList;
    @ApiObjectField(description = "MyShake \u201cApp Server configuration")
    private ConfigEndpointPojo  mas;
    @ApiObjectField(description = "Sensor Data Backend configuration")
    private ConfigEndpointPojo  sdb;
    @ApiObjectField(description = "Low Latency configuration")
    private ConfigEndpointPojo  lls;
    public List<String> getDeviceList() {
        return deviceList;
    }
    /**
     * The setter stores the caller's list object itself, so changes the caller later makes to that
     * list show up here and in any output.
     */
    public void setDeviceList(List<String> deviceList) {
        this.deviceList = deviceList;
    }
    public ConfigEndpointPojo getMas() {
        return mas;
    }
    public void setMas(ConfigEndpointPojo mas) {
        this.mas = mas;
    }
    public ConfigEndpointPojo getSdb() {
        return sdb;
    }
    public void setSdb(ConfigEndpointPojo sdb) {
        this.sdb = sdb;
    }
    public ConfigEndpointPojo getLls() {
        return lls;
    }
    public void setLls(ConfigEndpointPojo lls) {
        this.lls = lls;
    }


    public static final void main(String[] args) {
        EndpointPojo config = new EndpointPojo();
        ArrayList<String> deviceList = new ArrayList<String>();
        deviceList.add("uuid1");
        deviceList.add("uuid2");
        config.setDeviceList(deviceList);

        ConfigEndpointPojo mas = new ConfigEndpointPojo();
        mas.setHost("127.0.0.1");
        // The short cast widens back to int in setPort, so 5055 arrives unchanged. A value above
        // 32767 would wrap first; for example, (short) 40000 becomes -25536.
        mas.setPort((short) 5055);

        ConfigEndpointPojo sdb = new ConfigEndpointPojo();
        sdb.setHost("127.0.0.1");
        sdb.setPort((short) 5055);

        ConfigEndpointPojo lls = new ConfigEndpointPojo();
        lls.setHost("127.0.0.1");
        lls.setPort((short) 5055);

        // Each server gets its own ConfigEndpointPojo, so changing one leaves the others as they
        // are.
        config.setLls(lls);
        config.setMas(mas);
        config.setSdb(sdb);

        // Default Gson leaves out null fields. All three endpoints appear because all are set,
        // each unset type prints as "" and tls prints as true. The inherited version strings,
        // still null, are omitted.
        Gson gson = new GsonBuilder().create();
        System.out.println(gson.toJson(config));
    }
}
