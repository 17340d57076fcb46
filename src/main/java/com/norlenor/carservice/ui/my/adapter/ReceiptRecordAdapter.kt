/*
 * Binds invoice records, showing each record's title, request time and amount in yuan.
 */
package com.norlenor.carservice.ui.my.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norlenor.carservice.R
import com.norlenor.carservice.ui.my.model.ReceiptRecordBean

/**
 * 开票记录：抬头、申请时间、金额
 */
class ReceiptRecordAdapter :
    BaseQuickAdapter<ReceiptRecordBean, BaseViewHolder>(R.layout.item_list_receipt_record) {

    override fun convert(holder: BaseViewHolder, item: ReceiptRecordBean) {
        // invoiceAmount is divided by 100.0 and formatted with %.2f, so 2000 shows as 20.00元.
        holder.setText(R.id.name_tv, item.invoiceTitle)
            .setText(R.id.time_tv, item.requestTime)
            .setText(R.id.amount_tv, "%.2f元".format(item.invoiceAmount / 100.0))
    }
}
