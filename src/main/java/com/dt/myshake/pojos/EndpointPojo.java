package com.dt.myshake.pojos;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.List;

import org.bramelin.core.annotation.ApiObject;
import org.bramelin.core.annotation.ApiObjectField;

/**
 * Lists devices and holds a separate server config for each of mas, sdb and lls.
 */
@ApiObject
public class EndpointPojo extends BasePojo{

    @ApiObjectField(description = "Device list ")
    private List<String> deviceList;
    @ApiObjectField(description = "MyShake \u201cApp Server configuration")
    private ServerConfigPojo  mas;
    @ApiObjectField(description = "Sensor Data Backend configuration")
    private ServerConfigPojo  sdb;
    @ApiObjectField(description = "Low Latency configuration")
    private ServerConfigPojo  lls;
    public List<String> getDeviceList() {
        return deviceList;
    }
    public void setDeviceList(List<String> deviceList) {
        this.deviceList = deviceList;
    }
    public ServerConfigPojo getMas() {
        return mas;
    }
    public void setMas(ServerConfigPojo mas) {
        this.mas = mas;
    }
    public ServerConfigPojo getSdb() {
        return sdb;
    }
    public void setSdb(ServerConfigPojo sdb) {
        this.sdb = sdb;
    }
    public ServerConfigPojo getLls() {
        return lls;
    }
    public void setLls(ServerConfigPojo lls) {
        this.lls = lls;
    }


    /**
     * Prints a sample of this object as JSON. Gson leaves out null fields by default, so the unset
     * version fields from BasePojo do not appear.
     */
    public static final void main(String[] args) {
        EndpointPojo config = new EndpointPojo();
        ArrayList<String> deviceList = new ArrayList<String>();
        deviceList.add("uuid1");
        deviceList.add("uuid2");
        config.setDeviceList(deviceList);

        ServerConfigPojo mas = new ServerConfigPojo();
        mas.setHost("127.0.0.1");
        // 5055 fits in a short unchanged. A port above 32767 would not: (short) 40000 is -25536.
        mas.setPort((short) 5055);

        ServerConfigPojo sdb = new ServerConfigPojo();
        sdb.setHost("127.0.0.1");
        sdb.setPort((short) 5055);

        ServerConfigPojo lls = new ServerConfigPojo();
        lls.setHost("127.0.0.1");
        lls.setPort((short) 5055);

        // Each server gets its own ServerConfigPojo, so changing one leaves the others as they
        // are.
        config.setLls(lls);
        config.setMas(mas);
        config.setSdb(sdb);

        Gson gson = new GsonBuilder().create();
        System.out.println(gson.toJson(config));
    }
}
