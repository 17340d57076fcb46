/*
 * Supplies empty loading and error hooks for MapView, which adds no callbacks, so a subclass
 * overrides just the hooks it uses.
 */
package com.norlenor.carservice.viewadapter

import com.norlenor.carservice.base.BaseViewAdapter
import com.norlenor.carservice.view.MapView

open class MapViewAdapter : BaseViewAdapter(),MapView{
    override fun showLoading(content: String?) {

    }

    override fun dismissLoading() {

    }

    override fun httpError(displayMessage: String?) {

    }
}
