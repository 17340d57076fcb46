/*
 * Binds each month-card row to its first plate, its park count and its validity text, and forwards
 * taps on four views to the listener.
 */
package com.norlenor.carservice.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norlenor.carservice.R
import com.norlenor.carservice.inner.IOnItemClick
import com.norlenor.carservice.ui.my.model.MonthCardBean
import com.jakewharton.rxbinding4.view.clicks

/**
 * 我的月卡：点击类型 0 续费、1 取消、2 详情、3 适用停车场
 */
class MonthCardAdapter1(var list: ArrayList<MonthCardBean>, var listener: IOnItemClick<MonthCardBean>) :
    BaseQuickAdapter<MonthCardBean, BaseViewHolder>(R.layout.item_list_month_card) {

    override fun convert(holder: BaseViewHolder, item: MonthCardBean) {
        // Index 0 is read directly, so each card needs at least one plate.
        holder.setText(R.id.plate_tv, item.plateInfos[0].formatPlateNo)
            .setText(R.id.park_tv, "适用停车场：${item.parkInfos.size}个 >")
            .setText(R.id.valid_tv, item.validTime)
        // The click type is the view's index in this list, so reordering the list changes the
        // numbers the listener receives.
        listOf(R.id.renew_tv, R.id.cancel_tv, R.id.detail_tv, R.id.park_tv).forEachIndexed { type, id ->
            holder.getView<View>(id).clicks().subscribe {
                listener.onItemClick(holder.adapterPosition, type, item)
            }
        }
    }
}
