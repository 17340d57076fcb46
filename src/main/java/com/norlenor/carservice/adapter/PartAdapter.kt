/*
 * Feeds a RecyclerView of nearby parks with an optional header at position 0. View type 1 is a
 * code-built FrameLayout that hosts headerView, and type 0 inflates a park row. Every row position
 * is shifted by headCount, so the indices sent to the listener start at 0 below the header.
 * Setting headerView refreshes the whole list.
 */
package com.norlenor.carservice.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.norlenor.carservice.R
import com.norlenor.carservice.ben.PartListBean
import com.norlenor.carservice.inner.IOnItemClick
import com.norlenor.carservice.inner.IOnItemStrDate
import com.norlenor.carservice.ui.ext.click

/**
 * 附近停车场列表：headerView 在最上；点行 type 0，点导航 type 2
 */
class PartAdapter(
    private val context: Context,
    val list: MutableList<PartListBean>,
    private val itemClick: IOnItemClick<PartListBean>,
    strKey: IOnItemStrDate<String> // 搜索关键字，本列表不用
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var headerView: View? = null
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    private fun headCount() = if (headerView == null) 0 else 1

    override fun getItemCount() = list.size + headCount()

    override fun getItemViewType(position: Int) = if (position < headCount()) 1 else 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The container is built in code with match-parent width so the header spans the list.
        val view = if (viewType == 1) FrameLayout(context).apply { layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT) }
        else LayoutInflater.from(context).inflate(R.layout.item_search_part, parent, false)
        return object : RecyclerView.ViewHolder(view) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val view = holder.itemView
        if (view is FrameLayout) {
            // 每次加载都换新的头部
            view.removeAllViews()
            (headerView?.parent as? ViewGroup)?.removeView(headerView)
            view.addView(headerView)
            return
        }
        // With a header present, adapter position 3 maps to list index 2.
        val index = position - headCount()
        val item = list[index]
        view.findViewById<TextView>(R.id.tv_park_name).text = item.parkName
        view.findViewById<TextView>(R.id.tv_park_address).text = item.address
        view.findViewById<TextView>(R.id.tv_park_distance).text = "${item.distance}m"
        view.findViewById<TextView>(R.id.tv_free_berth).text = "空余车位 ${item.freeBerth}"
        // Both callbacks pass the list index, not the adapter position.
        view.click { itemClick.onItemClick(index, 0, item) }
        view.findViewById<TextView>(R.id.tv_navi).click { itemClick.onItemClick(index, 2, item) }
    }
}
