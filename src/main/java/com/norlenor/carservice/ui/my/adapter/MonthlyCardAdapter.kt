/*
 * Binds old-style month-card rows, showing one plate and the validity text for each card.
 */
package com.norlenor.carservice.ui.my.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norlenor.carservice.R
import com.norlenor.carservice.ui.my.model.MonthCardBean

/**
 * 月卡列表（旧）：车牌与有效期
 */
class MonthlyCardAdapter(var list: ArrayList<MonthCardBean>) :
    BaseQuickAdapter<MonthCardBean, BaseViewHolder>(R.layout.item_list_month_card) {

    override fun convert(holder: BaseViewHolder, item: MonthCardBean) {
        // Only the first entry of plateInfos is shown, so each card needs at least one plate;
        // validTime is shown as received.
        holder.setText(R.id.plate_tv, item.plateInfos[0].formatPlateNo)
            .setText(R.id.valid_tv, item.validTime)
    }
}
