/*
 * Binds parking order rows from HomePartOrderBean, turning the stored fee into a two-decimal yuan
 * string.
 */
package com.norlenor.carservice.ui.my.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norlenor.carservice.R
import com.norlenor.carservice.ben.HomePartOrderBean
import java.text.DecimalFormat

/**
 * 停车订单行：车场、车牌、入场时间、停车费、状态
 */
class OrderAdapter(var list: ArrayList<HomePartOrderBean>) : BaseQuickAdapter<HomePartOrderBean, BaseViewHolder>(R.layout.item_order, list) {
    override fun convert(holder: BaseViewHolder, item: HomePartOrderBean) {
        // amount is divided by 100.0 and formatted with the pattern "0.00", so 1250 shows as
        // 12.50元 and 5 shows as 0.05元.
        holder.setText(R.id.park_name_tv, item.parkName)
            .setText(R.id.plate_tv, item.plateNo)
            .setText(R.id.in_time_tv, "入场时间：" + item.inTime)
            .setText(R.id.amount_tv, DecimalFormat("0.00").format(item.amount / 100.0) + "元")
            .setText(R.id.state_tv, item.state)
    }
}
