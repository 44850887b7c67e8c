/*
 * Holds the title, message and link of a pushed news item. With setters and no getters, these
 * private values can be read back only by a reflection-based serializer.
 */
package com.dt.myshake.pojos;

import org.jsondoc.core.annotation.ApiObject;
import org.jsondoc.core.annotation.ApiObjectField;

/**
 * News feed item pushed to devices.
 */
@ApiObject
public class PushNewsfeedPojo extends BasePojo {
    @ApiObjectField(description = "title of news")
    private String title;
    @ApiObjectField(description = "message of news")
    private String message;
    @ApiObjectField(description = "link to the news")
    private String url;

    public void setTitle(String title) {
        this.title = title;
    }
    public void setMessage(String message) {
        this.message = message;
    }
    public void setUrl(String url) {
        this.url = url;
    }
}
