/*
 * Callbacks for a nullable shop list and a single shop; the details reuse ShopListBean.
 */
package com.norlenor.carservice.view

import com.norlenor.carservice.base.BaseView
import com.norlenor.carservice.ben.ShopListBean

interface ShopView :BaseView {
    fun getShopList(list: List<ShopListBean>?)
    fun getShopDetails(bean: ShopListBean?)
}
