/*
 * Parameterless request that marks all messages as read; only the endpoint path is given.
 */
package com.norlenor.carservice.ui.my.api;

import com.hjq.http.config.IRequestApi;

/**
 * 一键已读
 */

public final class MessageAllReadClickApi implements IRequestApi {

    @Override
    public String getApi() {
        return "ugc/message/updateRead";
    }
}
