/*
 * Shows the result of a top-up by formatting the value passed in the launching intent under the
 * key "data" into the balance_tips text and displaying it. The back button closes the screen, and
 * back_home_tv opens MainActivity.
 */
package com.norlenor.carservice.ui.my.wallet

import com.norlenor.carservice.R
import com.norlenor.carservice.base.BaseActivity
import com.norlenor.carservice.base.BaseModel
import com.norlenor.carservice.presenter.EmptyPresenter
import com.norlenor.carservice.ui.MainActivity
import com.norlenor.carservice.ui.ext.show
import com.jakewharton.rxbinding4.view.RxView
import kotlinx.android.synthetic.main.activity_charge_reaultl.*

/**
 * 充值结果
 * */
class ChargeResultlActivity : BaseActivity<EmptyPresenter, BaseModel>() {

    override fun getLayoutId() = R.layout.activity_charge_reaultl

    override fun bindViewAndModel() {

    }

    override fun addListener() {
        RxView.clicks(back_iv).subscribe {
            finish()
        }
        RxView.clicks(back_home_tv).subscribe {
            starActivity(MainActivity::class.java)
        }
    }

    override fun initEveryOne() {
        setDefaultBar()
        // getStringExtra returns null when the launching intent carries no "data" extra.
        balance.text =
            String.format(getString(R.string.balance_tips), intent.getStringExtra("data"))
        balance.show(true)
    }


}
