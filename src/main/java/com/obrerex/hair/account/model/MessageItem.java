package com.obrerex.hair.account.model;

/**
 * 消息: title and text shown in the list, and the page opened when it is tapped.
 */
public class MessageItem {

    private String title;
    private String content;
    private String messageUrl;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getMessageUrl() {
        return messageUrl;
    }
}
