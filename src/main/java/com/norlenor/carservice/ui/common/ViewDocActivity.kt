/*
 * Shows a page in a WebView under a title, both taken from intent extras; the back icon closes the
 * screen.
 */
package com.norlenor.carservice.ui.common

import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import com.norlenor.carservice.R
import com.norlenor.carservice.base.BaseActivity
import com.norlenor.carservice.base.BaseModel
import com.norlenor.carservice.presenter.EmptyPresenter
import com.jakewharton.rxbinding4.view.clicks

/**
 * 网页：标题 "title"，地址 "url"
 */
class ViewDocActivity : BaseActivity<EmptyPresenter, BaseModel>() {

    override fun getLayoutId(): Int = R.layout.activity_view_doc

    override fun initEveryOne() {
        setDefaultBar()
        findViewById<TextView>(R.id.title_tv).text = intent.getStringExtra("title")
        // A missing url falls back to an empty string, so loadUrl never receives null.
        findViewById<WebView>(R.id.web_view).loadUrl(intent.getStringExtra("url") ?: "")
    }

    override fun bindViewAndModel() {
    }

    override fun addListener() {
        findViewById<ImageView>(R.id.back_iv).clicks().subscribe {
            finish()
        }
    }
}
