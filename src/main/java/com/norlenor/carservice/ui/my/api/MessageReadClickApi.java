/*
 * Request object that sends one message id to the message-detail endpoint.
 */
package com.norlenor.carservice.ui.my.api;

import com.hjq.http.config.IRequestApi;

/**
 * 消息已读
 */

public final class MessageReadClickApi implements IRequestApi {

    /**
     * Holds 0 until setId is called, since it is a primitive int.
     */
    private int id;

    public int getId() {
        return id;
    }

    public MessageReadClickApi setId(int id) {
        this.id = id;
        return this;
    }

    @Override
    public String getApi() {
        return "ugc/message/detail";
    }
}
