/*
 * Gives CarView empty implementations, including the loading and error hooks, so an open subclass
 * overrides only the callbacks it needs.
 */
package com.norlenor.carservice.viewadapter

import com.norlenor.carservice.base.BaseViewAdapter
import com.norlenor.carservice.view.CarView

open class CarViewAdapter : BaseViewAdapter(),CarView{
    override fun bindCarSucc() {

    }

    override fun showLoading(content: String?) {

    }

    override fun dismissLoading() {

    }

    override fun httpError(displayMessage: String?) {

    }
}
