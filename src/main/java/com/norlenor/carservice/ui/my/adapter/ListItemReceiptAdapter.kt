/*
 * Binds receipt-centre menu rows from the constructor list and sends taps on a row's description
 * to the caller's IOnItemClick.
 */
package com.norlenor.carservice.ui.my.adapter

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norlenor.carservice.R
import com.norlenor.carservice.inner.IOnItemClick
import com.norlenor.carservice.ui.ext.click
import com.norlenor.carservice.ui.ext.show
import com.norlenor.carservice.ui.my.model.RecycleItemBean

/**
 * 开票中心的行：type 为 1 的行只显示分隔；行只来自构造参数，故交给父类
 */
class ListItemReceiptAdapter(list: ArrayList<RecycleItemBean>, private val click: IOnItemClick<RecycleItemBean>) :
    BaseQuickAdapter<RecycleItemBean, BaseViewHolder>(R.layout.item_list_receipt, list) {

    override fun convert(holder: BaseViewHolder, item: RecycleItemBean) {
        // The spacer and the description toggle on opposite conditions, so exactly one of them is
        // visible in each row.
        holder.getView<View>(R.id.space).show(item.type == 1)
        val desc = holder.getView<TextView>(R.id.desc_tv)
        desc.show(item.type != 1)
        desc.text = item.description
        // adapterPosition is read when the tap happens, not at bind time, so the callback gets the
        // row's current position together with the item's id and the item itself.
        desc.click { click.onItemClick(holder.adapterPosition, item.id, item) }
    }
}
