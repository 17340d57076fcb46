/*
 * Implements AboutUsView with empty bodies for every callback and for the loading and error hooks.
 * Because the class is open, a subclass can override only what it uses and still be passed
 * wherever AboutUsView is expected.
 */
package com.norlenor.carservice.viewadapter

import com.norlenor.carservice.base.BaseViewAdapter
import com.norlenor.carservice.ben.AboutInfoBean
import com.norlenor.carservice.view.AboutUsView

open class AboutUsViewAdapter : BaseViewAdapter(),AboutUsView{
    override fun getAboutUsInfoSuccess(aboutInfoBean: AboutInfoBean) {

    }

    /**
     * Left empty here, a failure passes silently unless a subclass overrides this.
     */
    override fun getAboutSusInfoFail() {

    }

    override fun showLoading(content: String?) {

    }

    override fun dismissLoading() {

    }

    override fun httpError(displayMessage: String?) {

    }
}
