/*
 * Fetches account details for WalletView. Loading is closed in onSucceed, before the reply is
 * routed by code, so it also closes on business failures, which only toast. Network failures go
 * through failure.
 */
package com.norlenor.carservice.presenter

import com.norlenor.carservice.base.BaseModel
import com.norlenor.carservice.base.BasePresenter
import com.norlenor.carservice.http.callback.BusinessCallback
import com.norlenor.carservice.http.model.HttpData
import com.norlenor.carservice.ui.my.api.AccountDetailsApi
import com.norlenor.carservice.ui.my.model.AccountDetailsBean
import com.norlenor.carservice.view.WalletView
import com.hjq.http.EasyHttp

/**
 * 钱包：帐户明细
 */
class WalletPresenter : BasePresenter<BaseModel, WalletView>() {

    /** 帐户明细，按月分组 */
    fun getAccountDetailsList() {
        mView?.showLoading(null)
        EasyHttp.get(owner).api(AccountDetailsApi())
            .request(object : BusinessCallback<HttpData<List<AccountDetailsBean>>>(failure) {
                override fun onSucceed(result: Any?) {
                    mView?.dismissLoading()
                    super.onSucceed(result)
                }

                override fun onBusinessSucceed(data: HttpData<List<AccountDetailsBean>>) {
                    super.onBusinessSucceed(data)
                    // The view receives the payload only for code 200.
                    mView?.getAccountDetailsList(data.data)
                }
            })
    }
}
