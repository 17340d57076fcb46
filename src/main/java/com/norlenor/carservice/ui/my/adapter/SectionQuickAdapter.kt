/*
 * Renders a flat MySection list as grouped account details. Header rows get their own view type
 * and inflate headLayout; item rows use the layout given to the parent. convert then reads obj
 * according to isHeader.
 */
package com.norlenor.carservice.ui.my.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norlenor.carservice.R
import com.norlenor.carservice.ui.my.model.AccountDetailsBean
import com.norlenor.carservice.ui.my.model.MySection

/**
 * View type for header rows; item rows use 0.
 */
private const val HEADER = 1

/**
 * 帐户明细：月份标题行与收支行；界面改动 data 后刷新，所以 data 交给父类
 */
class SectionQuickAdapter(itemLayout: Int, private val headLayout: Int, data: MutableList<MySection>) :
    BaseQuickAdapter<MySection, BaseViewHolder>(itemLayout, data) {

    /**
     * The type comes from the row at that position, so header rows and item rows can interleave in
     * any order.
     */
    override fun getDefItemViewType(position: Int) = if (data[position].isHeader) HEADER else 0

    /**
     * Header rows inflate headLayout without attaching it to the parent; every other type falls
     * back to the parent's item layout.
     */
    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder =
        if (viewType == HEADER) BaseViewHolder(LayoutInflater.from(parent.context).inflate(headLayout, parent, false))
        else super.onCreateDefViewHolder(parent, viewType)

    override fun convert(holder: BaseViewHolder, item: MySection) {
        if (item.isHeader) {
            // A header row's obj must be a String, or the cast throws.
            holder.setText(R.id.head_time, item.obj as String)
            return
        }
        // An item row's obj must be an AccountDetailsBean.ListBean.
        val bean = item.obj as AccountDetailsBean.ListBean
        // The %+ format always prints a sign after dividing by 100.0, so -350 shows as -3.50 and
        // 1200 shows as +12.00.
        holder.setText(R.id.detail_title, bean.title)
            .setText(R.id.detail_time, bean.time)
            .setText(R.id.detail_amount, String.format("%+.2f", bean.amount / 100.0))
    }
}
