/*
 * Shows the static invoicing-notes page straight from its layout. No data is loaded, and the only
 * behaviour wired up is the back icon, which closes the screen.
 */
package com.norlenor.carservice.ui.my.receipt

import android.widget.ImageView
import com.norlenor.carservice.R
import com.norlenor.carservice.base.BaseActivity
import com.norlenor.carservice.base.BaseModel
import com.norlenor.carservice.presenter.EmptyPresenter
import com.jakewharton.rxbinding4.view.clicks

/**
 *    desc   : 开票须知
 */
class ReceiptDescriptionActivity : BaseActivity<EmptyPresenter, BaseModel>() {


    override fun getLayoutId(): Int = R.layout.activity_receipt_description

    override fun initEveryOne() {
        setDefaultBar()
    }

    override fun bindViewAndModel() {
    }

    override fun addListener() {

        findViewById<ImageView>(R.id.back_iv).clicks().subscribe {
            finish()
        }

    }


}
