/*
 * Builds one TextView for each data item inside this LinearLayout and stores the item in the
 * view's tag, so selection callbacks can hand the data back.
 */
package com.norlenor.carservice.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.norlenor.carservice.R

/**
 * 标签组：单选，选中新标签时先通知旧标签取消选中
 */
class LablesView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    interface LabelTextProvider<T> {
        fun getLabelText(label: TextView?, position: Int, data: T): CharSequence?
    }

    interface OnLabelSelectChangeListener {
        fun onLabelSelectChange(label: TextView?, data: Any?, isSelect: Boolean, position: Int)
    }

    private var listener: OnLabelSelectChangeListener? = null

    fun <T> setLabels(labels: List<T>, provider: LabelTextProvider<T>) {
        // Replacing the labels removes the old views, so any earlier selection is dropped and no
        // label starts selected.
        removeAllViews()
        labels.forEachIndexed { position, data ->
            val label = TextView(context)
            label.text = provider.getLabelText(label, position, data)
            label.tag = data
            label.setPadding(30, 20, 30, 20)
            // The captured index matches getChildAt, because the old views were removed first and
            // the labels are added in order.
            label.setOnClickListener { select(position) }
            addView(label)
            setSelect(label, false)
        }
    }

    fun setOnLabelSelectChangeListener(listener: OnLabelSelectChangeListener) {
        this.listener = listener
    }

    private fun select(position: Int) {
        val label = getChildAt(position) as TextView
        // Tapping the selected label again does nothing, so a tap cannot clear the selection.
        if (label.isSelected) return
        // Every child is scanned instead of tracking one index. With label 0 selected, tapping
        // label 2 reports (0, false) and then (2, true).
        for (i in 0 until childCount) {
            val old = getChildAt(i) as TextView
            if (old.isSelected) {
                setSelect(old, false)
                listener?.onLabelSelectChange(old, old.tag, false, i)
            }
        }
        setSelect(label, true)
        listener?.onLabelSelectChange(label, label.tag, true, position)
    }

    private fun setSelect(label: TextView, select: Boolean) {
        label.isSelected = select
        label.setTextColor(resources.getColor(if (select) R.color.color_218ff0 else R.color.color_333333))
    }
}
