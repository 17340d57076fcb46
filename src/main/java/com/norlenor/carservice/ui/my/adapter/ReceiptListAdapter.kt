/*
 * Binds billable parking bills, each with a checkbox; the item's bChecked flag is kept in step
 * with the box, and each toggle is reported to the caller.
 */
package com.norlenor.carservice.ui.my.adapter

import android.widget.CheckBox
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norlenor.carservice.R
import com.norlenor.carservice.ui.ext.click
import com.norlenor.carservice.ui.my.model.BillItemBean

/**
 * 待开票的停车账单：勾选后回调 (position, checked)
 */
class ReceiptListAdapter(var list: ArrayList<BillItemBean>, private val onCheck: (Int, Boolean) -> Unit) :
    BaseQuickAdapter<BillItemBean, BaseViewHolder>(R.layout.item_list_receipt_bill) {

    override fun convert(holder: BaseViewHolder, item: BillItemBean) {
        // amount is divided by 100.0 and formatted with %.2f, so 899 shows as 8.99元.
        holder.setText(R.id.park_tv, item.parkName)
            .setText(R.id.plate_tv, item.plateNo)
            .setText(R.id.time_tv, item.time)
            .setText(R.id.amount_tv, "%.2f元".format(item.amount / 100.0))
        val check = holder.getView<CheckBox>(R.id.item_check)
        // The box is reset from bChecked on every bind, because a recycled holder would otherwise
        // keep another row's check state.
        check.isChecked = item.bChecked
        check.click {
            // The click arrives after the box has toggled, so isChecked already holds the new
            // state; it is copied into the item before the callback runs.
            item.bChecked = check.isChecked
            onCheck(holder.adapterPosition, check.isChecked)
        }
    }
}
