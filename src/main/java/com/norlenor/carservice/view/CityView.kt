/*
 * Callbacks for a city lookup, whose bean may be null, and for a successful report.
 */
package com.norlenor.carservice.view

import com.norlenor.carservice.base.BaseView
import com.norlenor.carservice.ben.CityResultBean

interface CityView : BaseView {
    fun getCitySucc(bean :CityResultBean?)
    fun reportSucc()
}
