// Stand-in for BRVAH 3's BaseQuickAdapter (library not served by any registry): only what this
// app calls. Rows are inflated from layoutResId and bound by convert(); an empty view stands in
// for an empty list; one footer follows the rows (and the empty view when enabled).
package com.chad.library.adapter.base

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder

private const val EMPTY_VIEW = 0x555
private const val FOOTER_VIEW = 0x333

@Suppress("UNCHECKED_CAST")
abstract class BaseQuickAdapter<T, VH : BaseViewHolder>(
    private val layoutResId: Int,
    data: MutableList<T>? = null
) : RecyclerView.Adapter<VH>() {

    var data: MutableList<T> = data ?: arrayListOf()
    private var emptyView: View? = null
    private var emptyLayout = 0
    private var footerView: View? = null
    private var footerWithEmptyEnable = false
    private var onItemClickListener: OnItemClickListener? = null
    private lateinit var recyclerView: RecyclerView

    val context: Context get() = recyclerView.context

    protected abstract fun convert(holder: VH, item: T)

    /** The view type of a row; subclasses with several row layouts override it. */
    protected open fun getDefItemViewType(position: Int): Int = 0

    /**
     * BRVAH builds the holder as the adapter's own VH class by reflection; this stub always makes
     * a plain BaseViewHolder, so a VH subclass gets one unless this is overridden.
     */
    protected open fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): VH =
        BaseViewHolder(LayoutInflater.from(parent.context).inflate(layoutResId, parent, false)) as VH

    fun setList(list: Collection<T>?) {
        if (list !== data) {
            data.clear()
            list?.let { data.addAll(it) }
        }
        notifyDataSetChanged()
    }

    fun setNewData(list: MutableList<T>?) {
        data = list ?: arrayListOf()
        notifyDataSetChanged()
    }

    fun addData(list: Collection<T>) {
        data.addAll(list)
        notifyDataSetChanged()
    }

    fun setEmptyView(view: View) {
        emptyView = view
        notifyDataSetChanged()
    }

    /**
     * In BRVAH the last setEmptyView call wins, but here a view set earlier is still shown over
     * this layout.
     */
    fun setEmptyView(layoutResId: Int) {
        emptyLayout = layoutResId
        notifyDataSetChanged()
    }

    /**
     * Unlike BRVAH, which stacks each added footer inside one footer layout, this stub keeps only
     * the last view given.
     */
    fun addFooterView(view: View) {
        footerView = view
        notifyDataSetChanged()
    }

    fun setFooterWithEmptyEnable(enable: Boolean) {
        footerWithEmptyEnable = enable
    }

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        onItemClickListener = listener
    }

    private fun showEmpty() = data.isEmpty() && (emptyView != null || emptyLayout != 0)

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView
    }

    override fun getItemCount(): Int {
        val footer = if (footerView != null && (!showEmpty() || footerWithEmptyEnable)) 1 else 0
        return (if (showEmpty()) 1 else data.size) + footer
    }

    override fun getItemViewType(position: Int): Int = when {
        showEmpty() && position == 0 -> EMPTY_VIEW
        position == (if (showEmpty()) 1 else data.size) -> FOOTER_VIEW
        else -> getDefItemViewType(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH = when (viewType) {
        EMPTY_VIEW -> holderOf(emptyView ?: LayoutInflater.from(parent.context).inflate(emptyLayout, parent, false))
        FOOTER_VIEW -> holderOf(footerView!!)
        else -> onCreateDefViewHolder(parent, viewType).also { holder ->
            holder.itemView.setOnClickListener { view ->
                val position = holder.adapterPosition
                if (position in data.indices) onItemClickListener?.onItemClick(this, view, position)
            }
        }
    }

    /** A holder for the empty view or the footer, each inside its own frame. */
    private fun holderOf(view: View): VH {
        (view.parent as? ViewGroup)?.removeView(view)
        val frame = FrameLayout(view.context)
        frame.layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)
        frame.addView(view)
        return BaseViewHolder(frame) as VH
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        val type = getItemViewType(position)
        if (type != EMPTY_VIEW && type != FOOTER_VIEW) convert(holder, data[position])
    }
}
