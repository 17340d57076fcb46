package com.norlenor.carservice.view

import com.norlenor.carservice.base.BaseView
import com.norlenor.carservice.ben.CollectListBean
import com.norlenor.carservice.ben.PartDetailBean
import com.norlenor.carservice.ben.PartListBean
import com.norlenor.carservice.ben.SearchHisotortBean

interface PartView : BaseView {
    /**
     * Both nearby lookups deliver the same nullable list type, so the method that fires is the
     * only thing telling them apart.
     */
    fun getNearByPartSucc(includeNull: List<PartListBean>?)
    fun getPartNearByPartSucc(includeNull: List<PartListBean>?)
    fun getPartDetailSucc(includeNull: PartDetailBean?)
    fun getMyCollectSucc(includeNull: List<CollectListBean>?)
    /**
     * This parameter is named records rather than includeNull, but it is still nullable.
     */
    fun getHistorySucc(records: List<SearchHisotortBean>?)
    fun searchSucc(includeNull: List<PartListBean>?)
    /**
     * Collect and remove report success only; no result object is passed back.
     */
    fun collectSucc()
    fun removeSucc()
}
