/*
 * Host, port, TLS flag and type for one server endpoint; EndpointPojo holds three of these and
 * serializes them.
 */
package com.dt.myshake.pojos;

import org.jsondoc.core.annotation.ApiObjectField;

public class ConfigEndpointPojo extends BasePojo{
    @ApiObjectField
    private String host    = "";
    /**
     * -1 marks a port that has not been set. setPort takes an int, so a short passed in widens
     * without loss.
     */
    @ApiObjectField
    private int port  = -1;
    /**
     * A boxed Boolean, so it can be set to null even though it defaults to true; getTLS would then
     * return null, and unboxing that value throws a NullPointerException.
     */
    @ApiObjectField
    private Boolean tls = true;
    @ApiObjectField
    private String type  = "";

    public String getHost() {
        return this.host;
    }
    public int getPort() {
        return this.port;
    }
    public Boolean getTLS() {
        return this.tls;
    }
    public String getType() {
        return this.type;
    }
    public void setHost(String host) {
        this.host = host;
    }
    public void setPort(int port) {
        this.port = port;
    }
    public void setTLS(Boolean tls) {
        this.tls = tls;
    }
    public void setType(String type) {
        this.type = type;
    }

}
