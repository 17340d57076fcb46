/*
 * Parameterless request for the message-count endpoint; it carries no fields.
 */
package com.norlenor.carservice.ui.my.api;

import com.hjq.http.config.IRequestApi;

/**
 * 消息数量
 */

public final class MessageNumClickApi implements IRequestApi {

    @Override
    public String getApi() {
        return "ugc/message/counts";
    }
}
