/*
 * Shows month-card packages as a single-choice list. convert fills in duration, expiry and price
 * and outlines the row equal to selected. A tap records the new selection, redraws every row and
 * then notifies the listener.
 */
package com.norlenor.carservice.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norlenor.carservice.R
import com.norlenor.carservice.inner.IOnItemClick
import com.norlenor.carservice.ui.my.monthly_card.MonthCardListBean
import com.jakewharton.rxbinding4.view.clicks
import java.text.DecimalFormat

/**
 * 月卡套餐：选中的一项描蓝边，点击交给 listener（type 0）。
 * 界面改动 list 后只调 notifyDataSetChanged，所以 list 就是列表的数据。
 */
class MonthlyCardItemListAdapter1(var list: ArrayList<MonthCardListBean>, var listener: IOnItemClick<MonthCardListBean>) :
    BaseQuickAdapter<MonthCardListBean, BaseViewHolder>(R.layout.item_monthcard, list) {

    var selected: MonthCardListBean? = null

    override fun convert(holder: BaseViewHolder, item: MonthCardListBean) {
        holder.setText(R.id.tvTitle, item.bean.duration.toString() + "个月")
            .setText(R.id.tvDate, "充值后有效期至：" + item.bean.endTime)
            .setText(R.id.tvMoney, DecimalFormat("0.00").format((item.bean.price * 1.0f) / 100))
        // The match uses ==, which calls equals on the row item.
        holder.itemView.setBackgroundResource(
            if (item == selected) R.drawable.shape_str_ff218ff0_cor_8 else R.drawable.shape_str_1f777a8c_cor_8
        )
        holder.itemView.clicks().subscribe {
            selected = item
            // A full redraw is needed so the row selected before also loses its outline.
            notifyDataSetChanged()
            listener.onItemClick(holder.adapterPosition, 0, item)
        }
    }
}
