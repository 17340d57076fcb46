/*
 * Gives MessageView empty implementations so that an open subclass overrides only the message
 * results it shows.
 */
package com.norlenor.carservice.viewadapter

import com.norlenor.carservice.base.BaseViewAdapter
import com.norlenor.carservice.ben.MessageListBean
import com.norlenor.carservice.view.MessageView

open class MessageViewAdapter : BaseViewAdapter(), MessageView {
    override fun getMessageListSucc(list: List<MessageListBean>?) {

    }

    /**
     * Both message callbacks receive nullable results, which an override must check.
     */
    override fun getMessageDetailSucc(bean: MessageListBean?) {

    }

    override fun showLoading(content: String?) {

    }

    override fun dismissLoading() {

    }

    override fun httpError(displayMessage: String?) {

    }
}
