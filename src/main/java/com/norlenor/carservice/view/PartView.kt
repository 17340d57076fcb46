/*
 * Callbacks for parts: two nearby lists, a detail bean, the saved collection, search history,
 * search results, and the outcome of collecting or removing an item.
 */
package com.norlenor.carservice.view

import com.norlenor.carservice.base.BaseView
import com.norlenor.carservice.ben.CollectListBean
import com.norlenor.carservice.ben.PartDetailBean
import com.norlenor.carservice.ben.PartListBean
import com.norlenor.carservice.ben.SearchHisotortBean

interface PartView : BaseView {
    fun getNearByPartSucc(list: List<PartListBean>?)
    fun getPartNearByPartSucc(list: List<PartListBean>?)
    fun getPartDetailSucc(bean: PartDetailBean?)
    fun getMyCollectSucc(list: List<CollectListBean>?)
    fun getHistorySucc(records: List<SearchHisotortBean>?)
    fun searchSucc(list: List<PartListBean>?)
    /**
     * collectSucc and removeSucc take no argument, so a receiver that refreshes state must know
     * which item it acted on.
     */
    fun collectSucc()
    fun removeSucc()
}
