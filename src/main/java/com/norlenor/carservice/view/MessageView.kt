/*
 * Callbacks for a message list and for a single message detail; both results may be null.
 */
package com.norlenor.carservice.view

import com.norlenor.carservice.base.BaseView
import com.norlenor.carservice.ben.MessageListBean

interface MessageView :BaseView{
    fun getMessageListSucc(list: List<MessageListBean>?)
    fun getMessageDetailSucc(bean:MessageListBean?)
}
