/*
 * Shows a paged, pull-to-refresh list of parking bills and lets the user pick some of them to
 * apply for a receipt. refreshDatas reloads page 1 and replaces the adapter data, while loadMore
 * appends the next page and keeps pageNum in step with what was actually loaded. Each item's
 * bChecked flag is the shared selection state. The row callback, the select-all checkbox and
 * checkSubmitEnable all read or write it to keep the submit button enabled only while something is
 * selected. Submit passes the checked items to ReceiptApplyActivity under the key "items".
 */
package com.norlenor.carservice.ui.my.receipt

import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norlenor.carservice.R
import com.norlenor.carservice.base.BaseActivity
import com.norlenor.carservice.base.BaseModel
import com.norlenor.carservice.constants.HttpConstants
import com.norlenor.carservice.http.callback.BusinessCallback
import com.norlenor.carservice.http.model.HttpListData
import com.norlenor.carservice.presenter.EmptyPresenter
import com.norlenor.carservice.ui.my.adapter.ReceiptListAdapter
import com.norlenor.carservice.ui.my.api.ParkingBillsListApi
import com.norlenor.carservice.ui.my.model.BillItemBean
import com.hjq.http.EasyHttp
import com.hjq.http.EasyLog
import com.jakewharton.rxbinding4.view.clicks
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import java.io.Serializable

class ReceiptListActivity : BaseActivity<EmptyPresenter, BaseModel>() {

    /**
     * Page size sent to the server and also the threshold for detecting the last page in loadMore.
     */
    private val pageSize = 10
    /**
     * One-based page index of the last page requested; refresh resets it to 1.
     */
    private var pageNum = 1

    /**
     * Called by the adapter when a row's selection changes, so the submit button follows each
     * individual toggle.
     */
    private var mAdapter = ReceiptListAdapter(ArrayList()) { _, _ ->
        findViewById<TextView>(R.id.submit).isEnabled = checkSubmitEnable()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_receipt_list
    }

    override fun initEveryOne() {
        setDefaultBar()
        initRecycler()
        refreshDatas()
    }

    override fun bindViewAndModel() {

    }

    override fun addListener() {
        findViewById<ImageView>(R.id.back_iv).clicks().subscribe {
            finish()
        }
        // Select-all copies the checkbox's new state onto every loaded item and redraws the whole
        // list. Pages loaded later keep their own flags.
        findViewById<CheckBox>(R.id.check).clicks().subscribe {
            mAdapter.data.forEach { it.bChecked = findViewById<CheckBox>(R.id.check).isChecked }
            mAdapter.notifyDataSetChanged()
            findViewById<TextView>(R.id.submit).isEnabled = checkSubmitEnable()
        }
        findViewById<TextView>(R.id.submit).clicks().subscribe {
            // The filtered list of checked bills is cast to Serializable and handed to
            // ReceiptApplyActivity as the "items" extra.
            starActivity(ReceiptApplyActivity::class.java, "items", mAdapter.data.filter { it.bChecked } as Serializable)
        }
    }

    /**
     * True when at least one loaded bill is checked; an empty list gives false.
     */
    fun checkSubmitEnable(): Boolean {
        return mAdapter.data.filter { it.bChecked }.isNotEmpty()
    }

    // 下拉刷新
    private fun refreshDatas() {
        // Any paging progress is discarded here, so the next loadMore asks for page 2.
        pageNum = 1
        EasyHttp.get(this)
            .api(
                ParkingBillsListApi()
                    .setPageSize("" + pageSize)
                    .setPageNo("" + pageNum)
            )
            .request(object : BusinessCallback<HttpListData<BillItemBean>>(this) {
                // On success the adapter list is emptied and replaced with the first page. If
                // items is null, the old data stays on screen.
                override fun onBusinessListSucceed(data: HttpListData<*>) {
                    super.onBusinessListSucceed(data)
                    findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).finishRefresh()
                    data.items?.let {
                        mAdapter.list.clear()
                        mAdapter.setNewData(it as ArrayList<BillItemBean>)
                    }
                }

                // Both business and transport failures only stop the refresh animation and leave
                // the current list untouched.
                override fun onBusinessListFailed(data: HttpListData<*>) {
                    super.onBusinessListFailed(data)
                    findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).finishRefresh()
                }

                override fun onFail(e: Exception?) {
                    super.onFail(e)
                    findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).finishRefresh()
                }
            })
        // These run right after the request is sent, not when it returns. Submit is disabled and
        // select-all is cleared before the new data arrives.
        findViewById<TextView>(R.id.submit).isEnabled = false
        findViewById<CheckBox>(R.id.check).isChecked = false
    }

    // 上拉加载
    private fun loadMore() {
        // The page number advances before the request goes out, and steps back if it fails.
        pageNum++
        EasyHttp.get(this)
            .api(
                ParkingBillsListApi()
                    .setPageSize("" + pageSize)
                    .setPageNo("" + pageNum)
            )
            .request(object : BusinessCallback<HttpListData<BillItemBean>>(this) {
                // New items are appended after the existing ones. Fewer than pageSize items, for
                // example 4 of 10, or none at all, marks the end of the data and stops further
                // pull-up loads. A full page of 10 just ends the load so another can follow.
                override fun onBusinessListSucceed(data: HttpListData<*>) {
                    super.onBusinessListSucceed(data)
                    EasyLog.json(data.toString())
                    data.items?.let {
                        mAdapter.addData(it as ArrayList<BillItemBean>)
                    }
                    if (data.items.isNullOrEmpty() || data.items!!.size < pageSize) {
                        findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).finishLoadMoreWithNoMoreData()
                    } else {
                        findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).finishLoadMore()
                    }
                }

                // pageNum is stepped back so the next pull-up retries the same page instead of
                // skipping it.
                override fun onBusinessListFailed(data: HttpListData<*>) {
                    super.onBusinessListFailed(data)
                    pageNum--
                    findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).finishLoadMore()
                }

                override fun onFail(e: Exception?) {
                    super.onFail(e)
                    pageNum--
                    findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).finishLoadMore()
                }

            })
    }

    /**
     * Wires the adapter and the pull gestures. Pull-down calls refreshDatas and pull-up calls
     * loadMore.
     */
    private fun initRecycler() {
        findViewById<RecyclerView>(R.id.recyclerview).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.recyclerview).adapter = mAdapter
        val emptyView = layoutInflater.inflate(R.layout.item_list_empty, null)
        mAdapter.setEmptyView(emptyView)
        val footerView = layoutInflater.inflate(R.layout.item_list_receipt_foot, null)
        // The footer shows the customer-service phone from HttpConstants, and
        // setFooterWithEmptyEnable(false) keeps it hidden while the empty view is shown.
        footerView.findViewById<TextView>(R.id.phoneStr).text = "客服电话 ${HttpConstants.phoneName}"
        mAdapter.setFooterWithEmptyEnable(false)
        mAdapter.addFooterView(footerView)

        // Keeps the list scrollable and tappable while a refresh is running.
        findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).setDisableContentWhenRefresh(false)
        findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).setOnRefreshLoadMoreListener(object :
            OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                loadMore()
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                refreshDatas()
            }

        })
    }
}
