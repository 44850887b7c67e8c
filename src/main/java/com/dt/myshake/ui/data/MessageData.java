/*
 * Immutable message with title, body and timestamp. The no-argument constructor gives empty labels
 * and a zero timestamp, while the other stores values as given, so timeStamp may be null.
 */
package com.dt.myshake.ui.data;

public class MessageData {
    private String titleLabel;
    private String bodyLabel;
    private Long timeStamp;

    public MessageData() {
        titleLabel = "";
        bodyLabel = "";
        timeStamp = (long) 0;
    }

    public MessageData(String titleLabel, String bodyLabel, Long timeStamp) {
        this.titleLabel = titleLabel;
        this.bodyLabel = bodyLabel;
        this.timeStamp = timeStamp;
    }

    public String getTitleLabel() {
        return titleLabel;
    }

    public String getBodyLabel() {
        return this.bodyLabel;
    }

    public Long getTimeStamp() {
        return this.timeStamp;
    }}
