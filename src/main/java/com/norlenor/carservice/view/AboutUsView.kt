/*
 * Callbacks for one about-us request: a non-null AboutInfoBean on success, or a failure call that
 * carries no details.
 */
package com.norlenor.carservice.view

import com.norlenor.carservice.base.BaseView
import com.norlenor.carservice.ben.AboutInfoBean

interface AboutUsView : BaseView {
    fun getAboutUsInfoSuccess(aboutInfoBean: AboutInfoBean)
    fun getAboutSusInfoFail()
}
