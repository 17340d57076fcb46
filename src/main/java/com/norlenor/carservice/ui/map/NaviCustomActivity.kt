/*
 * Shows a navigation destination: the end name and coordinates arrive as AmapNaviPage extras on
 * the launching intent, are written into the header texts, and the back arrow closes the page.
 */
package com.norlenor.carservice.ui.map

import android.widget.ImageView
import android.widget.TextView
import com.amap.api.navi.AmapNaviPage
import com.norlenor.carservice.R
import com.norlenor.carservice.base.BaseActivity
import com.norlenor.carservice.base.BaseModel
import com.norlenor.carservice.presenter.EmptyPresenter
import com.norlenor.carservice.ui.ext.click

/**
 * 导航页：显示路线的终点
 */
class NaviCustomActivity : BaseActivity<EmptyPresenter, BaseModel>() {

    override fun getLayoutId(): Int = R.layout.activity_navi_custom

    override fun initEveryOne() {
        setDefaultBar()
        findViewById<TextView>(R.id.title_name_view).text = "导航"
        findViewById<TextView>(R.id.tv_park_name).text = "终点：" + intent.getStringExtra(AmapNaviPage.END_NAME)
        // Coordinates render as latitude, a comma, then longitude. A missing extra falls back to
        // 0.0, so an intent without END_LAT shows "0.0,116.4" when END_LNG is 116.4.
        findViewById<TextView>(R.id.tv_park_address).text =
            "${intent.getDoubleExtra(AmapNaviPage.END_LAT, 0.0)},${intent.getDoubleExtra(AmapNaviPage.END_LNG, 0.0)}"
    }

    override fun bindViewAndModel() {
    }

    override fun addListener() {
        findViewById<ImageView>(R.id.left_img_view).click { finish() }
    }
}
