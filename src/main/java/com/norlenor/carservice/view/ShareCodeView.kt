/*
 * One callback that receives a non-null GiftShareBean for a share code.
 */
package com.norlenor.carservice.view

import com.norlenor.carservice.base.BaseView
import com.norlenor.carservice.ui.my.model.GiftShareBean

interface ShareCodeView :BaseView{
    fun getShareCodeSuc(giftShare:GiftShareBean)
}
