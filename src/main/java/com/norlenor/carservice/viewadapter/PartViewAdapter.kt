/*
 * Implements PartView with empty bodies for every callback and hook. An open subclass overrides
 * only the part lists, details or collection results it shows.
 */
package com.norlenor.carservice.viewadapter

import com.norlenor.carservice.base.BaseViewAdapter
import com.norlenor.carservice.ben.CollectListBean
import com.norlenor.carservice.ben.PartDetailBean
import com.norlenor.carservice.ben.PartListBean
import com.norlenor.carservice.ben.SearchHisotortBean
import com.norlenor.carservice.view.PartView

open class PartViewAdapter : BaseViewAdapter(), PartView {
    override fun getNearByPartSucc(list: List<PartListBean>?) {

    }

    override fun getPartNearByPartSucc(list: List<PartListBean>?) {

    }

    override fun getPartDetailSucc(bean: PartDetailBean?) {

    }

    override fun getMyCollectSucc(list: List<CollectListBean>?) {

    }

    override fun getHistorySucc(records: List<SearchHisotortBean>?) {

    }

    override fun searchSucc(list: List<PartListBean>?) {

    }

    /**
     * collectSucc and removeSucc do nothing here, so a collect toggle shows no change unless both
     * are overridden.
     */
    override fun collectSucc() {

    }

    override fun removeSucc() {

    }

    override fun showLoading(content: String?) {

    }

    override fun dismissLoading() {

    }

    /**
     * Empty, so network failures stay silent by default.
     */
    override fun httpError(displayMessage: String?) {

    }
}
