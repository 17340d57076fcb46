// Stand-in for BRVAH's BaseViewHolder (library not served by any registry): only what this app calls.
package com.chad.library.adapter.base.viewholder

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

open class BaseViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    fun <T : View> getView(id: Int): T = itemView.findViewById(id)

    fun setText(id: Int, text: CharSequence?): BaseViewHolder {
        getView<TextView>(id).text = text
        return this
    }
}
