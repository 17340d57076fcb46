/*
 * Loads nearby parks for the bound PartView. It shows loading and queries with the type, longitude
 * and latitude taken from the map. On a code-200 list reply it hands the items to the view.
 * Business and network failures both close loading and report through httpError.
 */
package com.norlenor.carservice.presenter

import com.hjq.http.EasyHttp
import com.norlenor.carservice.base.BaseModel
import com.norlenor.carservice.base.BasePresenter
import com.norlenor.carservice.ben.PartListBean
import com.norlenor.carservice.http.callback.BusinessCallback
import com.norlenor.carservice.http.model.HttpListData
import com.norlenor.carservice.ui.my.api.NearByPartApi
import com.norlenor.carservice.view.PartView

/**
 * 停车场：查询附近停车场
 */
class PartPresenter : BasePresenter<BaseModel, PartView>() {

    /** 附近停车场：map 中有 type，可有 lng、lat */
    fun getNearByPart(map: HashMap<String, String>) {
        mView?.showLoading(null)
        // A missing key passes null to its setter.
        val api = NearByPartApi().setLng(map["lng"]).setLat(map["lat"]).setType(map["type"])
        EasyHttp.get(owner).api(api).request(object : BusinessCallback<HttpListData<PartListBean>>(failure) {
            override fun onBusinessListSucceed(data: HttpListData<PartListBean>) {
                mView?.dismissLoading()
                mView?.getNearByPartSucc(data.items)
            }

            override fun onBusinessListFailed(data: HttpListData<*>) {
                mView?.dismissLoading()
                mView?.httpError(data.message)
            }
        })
    }
}
