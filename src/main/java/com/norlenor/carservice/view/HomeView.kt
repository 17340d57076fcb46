/*
 * Collects the result callbacks for the home screen: car orders, services, banners, articles,
 * vertical banners, QR code binding and content, and the coupon outcome. List results arrive as
 * nullable lists, so an implementer must handle null as well as empty.
 */
package com.norlenor.carservice.view

import com.norlenor.carservice.base.BaseView
import com.norlenor.carservice.ben.ArticleListBean
import com.norlenor.carservice.ben.BannerListBean
import com.norlenor.carservice.ben.BindQrCodeBean
import com.norlenor.carservice.ben.HomePartOrderBean
import com.norlenor.carservice.ben.QrcodeContentBean
import com.norlenor.carservice.ben.ServiceListBean
import com.norlenor.carservice.ben.VerticalBannerListBean

interface HomeView : BaseView {
    fun reportSucc()
    /**
     * A Boolean flag travels with the order list; this interface sets no rule for it, so its
     * meaning comes from whoever calls this.
     */
    fun getCarListSucc(list: List<HomePartOrderBean>?,needArtical:Boolean)
    fun getServiceListSucc(list: List<ServiceListBean>?)
    fun getBannerListSucc(list: List<BannerListBean>?)
    fun getArticalListSucc(records: List<ArticleListBean>?)
    fun getVerticalBannerSucc(list: List<VerticalBannerListBean>?)
    /**
     * Unlike the list callbacks, the two QR code callbacks take non-null beans.
     */
    fun getBindCodeSuccess(bindQrCodeBean: BindQrCodeBean)
    fun getQrcodeSuccess(baseBen: QrcodeContentBean)
    fun getCouponSucc()
    fun getCouponFails()
}
