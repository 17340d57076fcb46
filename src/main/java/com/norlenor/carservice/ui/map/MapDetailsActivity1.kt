/*
 * Shows one park's name, address, distance and free spaces from the passed PartListBean; the left
 * icon closes the screen.
 */
package com.norlenor.carservice.ui.map

import android.widget.ImageView
import android.widget.TextView
import com.norlenor.carservice.R
import com.norlenor.carservice.base.BaseActivity
import com.norlenor.carservice.base.BaseModel
import com.norlenor.carservice.ben.PartListBean
import com.norlenor.carservice.presenter.EmptyPresenter
import com.norlenor.carservice.ui.ext.click

/**
 * 停车场详情："curPart" 为选中的停车场
 */
class MapDetailsActivity1 : BaseActivity<EmptyPresenter, BaseModel>() {

    override fun getLayoutId(): Int = R.layout.activity_map_details1

    override fun initEveryOne() {
        setDefaultBar()
        findViewById<TextView>(R.id.title_name_view).text = "停车场详情"
        // When the extra is missing the method returns early, leaving the title set and the other
        // fields as the layout defines them.
        val part = intent.getSerializableExtra("curPart") as PartListBean? ?: return
        findViewById<TextView>(R.id.tv_park_name).text = part.parkName
        findViewById<TextView>(R.id.tv_park_address).text = part.address
        // distance is shown in metres, so 350 becomes 350m.
        findViewById<TextView>(R.id.tv_park_distance).text = "${part.distance}m"
        findViewById<TextView>(R.id.tv_free_berth).text = "空余车位 ${part.freeBerth}"
    }

    override fun bindViewAndModel() {
    }

    override fun addListener() {
        findViewById<ImageView>(R.id.left_img_view).click { finish() }
    }
}
