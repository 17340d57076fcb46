/*
 * Shows the invoice-success result by reusing a shared result layout and overwriting its title,
 * status, hint and button texts in initEveryOne. The back icon closes the screen. The relabelled
 * button opens ReceiptRecordsActivity without closing this one.
 */
package com.norlenor.carservice.ui.my.receipt

import android.widget.ImageView
import android.widget.TextView
import com.norlenor.carservice.R
import com.norlenor.carservice.base.BaseActivity
import com.norlenor.carservice.base.BaseModel
import com.norlenor.carservice.presenter.EmptyPresenter
import com.jakewharton.rxbinding4.view.clicks

/**
 *    desc   : 开票结果
 */
class ReceiptApplyResultlActivity : BaseActivity<EmptyPresenter, BaseModel>() {


    override fun getLayoutId(): Int = R.layout.activity_car_check_reaultl

    override fun initEveryOne() {
        setDefaultBar()
        findViewById<TextView>(R.id.title_tv).text = "停车发票"
        findViewById<TextView>(R.id.success_tv).text = "开票成功"
        findViewById<TextView>(R.id.balance).text = "电子发票将在开具后发送至你的手机和邮箱"
        // The button keeps its view id back_home_tv and only its label changes; addListener gives
        // it the records action.
        findViewById<TextView>(R.id.back_home_tv).text = "查看开票记录"

    }

    override fun bindViewAndModel() {
    }

    override fun addListener() {
        //返回
        findViewById<ImageView>(R.id.back_iv).clicks().subscribe {
            finish()
        }
        findViewById<TextView>(R.id.back_home_tv).clicks().subscribe {
            starActivity(ReceiptRecordsActivity::class.java)
        }

    }


}
