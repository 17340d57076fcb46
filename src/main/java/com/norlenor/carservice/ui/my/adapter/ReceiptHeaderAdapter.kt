/*
 * Binds invoice-title rows, putting each title's name and tax number into the row's two text
 * views.
 */
package com.norlenor.carservice.ui.my.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norlenor.carservice.R
import com.norlenor.carservice.ui.my.model.ReceiptHeaderBean

/**
 * 发票抬头：名称与税号
 */
class ReceiptHeaderAdapter(var list: ArrayList<ReceiptHeaderBean>) :
    BaseQuickAdapter<ReceiptHeaderBean, BaseViewHolder>(R.layout.item_list_receipt_header) {

    override fun convert(holder: BaseViewHolder, item: ReceiptHeaderBean) {
        // setText returns the holder, so both fields are set in one chain.
        holder.setText(R.id.name_tv, item.name).setText(R.id.tax_tv, item.taxNumber)
    }
}
