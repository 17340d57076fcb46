/*
 * Gives empty bodies to every CityView callback and hook, so a subclass overrides only what it
 * uses.
 */
package com.norlenor.carservice.viewadapter

import com.norlenor.carservice.base.BaseViewAdapter
import com.norlenor.carservice.ben.CityResultBean
import com.norlenor.carservice.view.CityView

open class CityViewAdapter : BaseViewAdapter(),CityView{
    /**
     * Receives a bean that may be null; overrides must check it before use.
     */
    override fun getCitySucc(bean: CityResultBean?) {

    }

    override fun reportSucc() {

    }

    override fun showLoading(content: String?) {

    }

    override fun dismissLoading() {

    }

    override fun httpError(displayMessage: String?) {

    }
}
