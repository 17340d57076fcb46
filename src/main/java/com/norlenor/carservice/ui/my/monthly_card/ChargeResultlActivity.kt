/*
 * Shows the result screen after a monthly card is renewed. It puts the new expiry text passed in
 * the launching intent into a label, and both the back icon and the back-home text close the
 * screen.
 */
package com.norlenor.carservice.ui.my.monthly_card

import android.widget.ImageView
import android.widget.TextView
import com.norlenor.carservice.R
import com.norlenor.carservice.base.BaseActivity
import com.norlenor.carservice.base.BaseModel
import com.norlenor.carservice.presenter.EmptyPresenter
import com.jakewharton.rxbinding4.view.RxView

class ChargeResultlActivity : BaseActivity<EmptyPresenter,BaseModel>() {
    override fun initEveryOne() {
        setDefaultBar()
        // The "bean" extra must be present: the cast to a non-null String fails at launch if the
        // caller did not put it in the intent.
        val stringExtra =   intent .getStringExtra("bean") as String
        findViewById<TextView>(R.id.validate_tv)
            .text =  "续费后有效期为至："+ stringExtra
    }

    override fun bindViewAndModel() {

    }

    override fun addListener() {
        // The back arrow and back-home text both only finish this activity, returning to whatever
        // screen launched it.
        RxView.clicks(  findViewById<ImageView>(R.id.back_iv)).subscribe{
                finish()
        }
        RxView.clicks(  findViewById<TextView>(R.id. back_home_tv)).subscribe{
                finish()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_monthly_card_charge_reaultl
    }
}
