/*
 * Popup for a car's extra actions. Each of the three controls first closes the popup and then
 * reports to the IDelete listener. Only the pay switch gets an initial state, taken from
 * balanceDeductionState.
 */
package com.norlenor.carservice.widget

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.Switch
import com.norlenor.carservice.R
import com.jakewharton.rxbinding4.view.clicks
import com.lxj.xpopup.core.BasePopupView

/**
 * 车辆更多操作：解绑、进出场通知开关、余额支付开关（按 balanceDeductionState 显示）；点选后关闭
 */
@SuppressLint("ViewConstructor", "UseSwitchCompatOrMaterialCode")
class CustomPositionPopView(context: Context, private val listener: IDelete, private val balanceDeductionState: Int) :
    BasePopupView(context) {

    override fun getImplLayoutId(): Int = R.layout.pop_custom_position

    override fun onCreate() {
        findViewById<View>(R.id.delete_tv).clicks().subscribe {
            dismiss()
            listener.delete()
        }
        val notice = findViewById<Switch>(R.id.notice_switch)
        notice.clicks().subscribe {
            dismiss()
            // isChecked is read after the click has toggled the switch, so the listener gets the
            // new state.
            listener.switchOpen(notice.isChecked)
        }
        val pay = findViewById<Switch>(R.id.pay_switch)
        // Only the value 1 counts as enabled; any other value starts the switch off.
        pay.isChecked = balanceDeductionState == 1
        pay.clicks().subscribe {
            dismiss()
            listener.payEnable(pay.isChecked)
        }
    }

    interface IDelete {
        fun delete()
        fun switchOpen(open: Boolean)
        fun payEnable(open: Boolean)
    }
}
