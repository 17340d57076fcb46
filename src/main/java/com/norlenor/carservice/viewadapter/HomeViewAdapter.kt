/*
 * Implements every HomeView callback, and the loading and error hooks, with empty bodies. Because
 * the class is open, a home screen subclass can override only the results it shows. Any callback
 * it leaves alone is still called but does nothing.
 */
package com.norlenor.carservice.viewadapter

import com.norlenor.carservice.base.BaseViewAdapter
import com.norlenor.carservice.ben.ArticleListBean
import com.norlenor.carservice.ben.BannerListBean
import com.norlenor.carservice.ben.BindQrCodeBean
import com.norlenor.carservice.ben.HomePartOrderBean
import com.norlenor.carservice.ben.QrcodeContentBean
import com.norlenor.carservice.ben.ServiceListBean
import com.norlenor.carservice.ben.VerticalBannerListBean
import com.norlenor.carservice.view.HomeView

open class HomeViewAdapter : BaseViewAdapter(),HomeView{
    /**
     * If a subclass skips both this and getCouponFails, a coupon claim gives no feedback, since
     * both stay empty.
     */
    override fun getCouponSucc() {

    }

    override fun getCouponFails() {

    }

    override fun reportSucc() {

    }

    override fun getCarListSucc(list: List<HomePartOrderBean>?,needArtical:Boolean) {

    }

    override fun getServiceListSucc(list: List<ServiceListBean>?) {

    }

    override fun getBannerListSucc(list: List<BannerListBean>?) {

    }

    override fun getArticalListSucc(records: List<ArticleListBean>?) {

    }

    override fun getVerticalBannerSucc(list: List<VerticalBannerListBean>?) {

    }

    override fun getBindCodeSuccess(bindQrCodeBean: BindQrCodeBean) {

    }

    override fun getQrcodeSuccess(baseBen: QrcodeContentBean) {

    }

    /**
     * showLoading and dismissLoading do nothing here, so no progress indicator appears unless both
     * are overridden together.
     */
    override fun showLoading(content: String?) {

    }

    override fun dismissLoading() {

    }

    /**
     * With this left empty, network errors are dropped silently unless a subclass overrides it.
     */
    override fun httpError(displayMessage: String?) {

    }
}
