/*
 * Shows a paged list of parking orders from the order list API, with a right-side drawer of status
 * labels that filter it. Selecting a label sets state and calls refreshDatas, which requests page
 * 1 and replaces the adapter's rows. Pull-to-refresh also calls refreshDatas, while load-more
 * calls loadMore to append the next page. Both loaders share pageNum and state: refreshDatas
 * resets pageNum to 1, and loadMore increments it before requesting and rolls it back on failure.
 * Tapping a row opens a payment screen or a detail screen depending on that row's state text.
 */
package com.norlenor.carservice.ui.my.order

import android.content.Intent
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.norlenor.carservice.R
import com.norlenor.carservice.base.BaseActivity
import com.norlenor.carservice.base.BaseModel
import com.norlenor.carservice.ben.HomePartOrderBean
import com.norlenor.carservice.http.callback.BusinessCallback
import com.norlenor.carservice.http.model.HttpListData
import com.norlenor.carservice.presenter.EmptyPresenter
import com.norlenor.carservice.ui.home.PartPayActivity
import com.norlenor.carservice.ui.my.adapter.OrderAdapter
import com.norlenor.carservice.ui.my.api.ParckingOrderListApi
import com.norlenor.carservice.widget.LablesView
import com.hjq.http.EasyHttp
import com.hjq.http.EasyLog
import com.jakewharton.rxbinding4.view.clicks
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener

/**
 * 订单
 */
class OrderManagerActivity11: BaseActivity<EmptyPresenter, BaseModel>() {
    /**
     * Rows requested per page; loadMore also compares each returned page's size with it to decide
     * whether more data remains.
     */
    private val pageSize = 10
    /**
     * Index of the last page requested, starting at 1; loadMore increments it before asking for
     * the next page.
     */
    private var pageNum = 1
    /**
     * Starts empty and is filled only by the network callbacks in refreshDatas and loadMore.
     */
    var orderAdapter = OrderAdapter(ArrayList())
    override fun getLayoutId(): Int = R.layout.activity_order_manager

    override fun addListener() {
        findViewById<ImageView>(R.id.back_iv).clicks().subscribe {
            finish()
        }
        findViewById<ImageView>(R.id.right_icon).clicks().subscribe {
            // The drawer opens from the right edge, so this same icon opens or closes it depending
            // on its current state.
            if (findViewById<DrawerLayout>(R.id.drawer_layout).isDrawerOpen(Gravity.RIGHT)){
                findViewById<DrawerLayout>(R.id.drawer_layout).closeDrawers()
            }else {
                findViewById<DrawerLayout>(R.id.drawer_layout).openDrawer(Gravity.RIGHT)
            }
        }
        findViewById<ImageView>(R.id.close_iv).clicks().subscribe {
            findViewById<DrawerLayout>(R.id.drawer_layout).closeDrawers()
        }
    }

    override fun bindViewAndModel() {
    }

    override fun initEveryOne() {
        setDefaultBar()
        initRecycler()
        // By this point initRecycler has already sent the first page request, with state still 0.
        initDrawerLayout()
    }

    private fun initDrawerLayout() {
        findViewById<DrawerLayout>(R.id.drawer_layout).addDrawerListener(
            object : DrawerLayout.DrawerListener {
                override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
                    // Shift the main page left along with the opening drawer
                    findViewById<ConstraintLayout>(R.id.main_page).translationX = drawerView.width * slideOffset * -1
                }

                override fun onDrawerOpened(drawerView: View) {
                }

                override fun onDrawerClosed(drawerView: View) {

                }

                override fun onDrawerStateChanged(newState: Int) {
                }
            }
        )
        // The provider returns each label string unchanged as its display text.
        findViewById<LablesView>(R.id.status_label).setLabels(arrayListOf("全部", "停车中", "待缴费", "已完成"), object :LablesView.LabelTextProvider<String>{
            override fun getLabelText(label: TextView?, position: Int, data: String): CharSequence? {
                return data
            }
        })
        findViewById<LablesView>(R.id.status_label).setOnLabelSelectChangeListener(object :LablesView.OnLabelSelectChangeListener{
            override fun onLabelSelectChange(label: TextView?, data: Any?, isSelect: Boolean, position: Int) {
                // The listener also fires for labels being deselected; only the newly selected
                // label triggers a reload.
                if (!isSelect) {
                    return
                }
                // Maps the label text to the numeric state sent to the API; for example, the third
                // label gives 2.
                state = getOrderStatus(data.toString())
                refreshDatas()
                findViewById<DrawerLayout>(R.id.drawer_layout).closeDrawers()
            }
        })

    }

    private fun initRecycler() {
        findViewById<RecyclerView>(R.id.recyclerView).run {
            layoutManager = LinearLayoutManager(this@OrderManagerActivity11)
            adapter = orderAdapter
        }
        // The adapter shows this view whenever its data list is empty, for example after a refresh
        // returns no rows.
        val emptyView = layoutInflater.inflate(R.layout.item_list_favorite_empty, null)
        emptyView.findViewById<TextView>(R.id.empty_tips_tv).text = "暂无订单"
        orderAdapter.setEmptyView(emptyView)
        // Keeps the list scrollable and clickable while a refresh is in progress.
        findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).setDisableContentWhenRefresh(false)
        // The first load happens here, before the refresh listener is attached, with state 0 and
        // pageNum 1.
        refreshDatas()
        findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).setOnRefreshLoadMoreListener(object :
            OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                refreshDatas()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                loadMore()
            }

        })
        // Routes on the row's state string: the two listed states open PartPayActivity with the
        // row under key "bean", and any other value opens OrderDetailActivity under key
        // "orderBean".
        orderAdapter.setOnItemClickListener { adapter, view, position ->
            when((adapter.data.get(position) as HomePartOrderBean).state){
                "停车中","待缴费"->{
                    starActivity(PartPayActivity::class.java,"bean",adapter.data.get(position))
                }
                else->{
                    starActivity(OrderDetailActivity::class.java,"orderBean",adapter.data.get(position))

                }
            }
        }
    }

        private fun refreshDatas() {
        // Resetting to 1 first means the next loadMore asks for page 2, however far the previous
        // filter had paged.
        pageNum = 1
        EasyHttp.get(this)
            .api(
                ParckingOrderListApi()
                    .setPageSize(pageSize.toString())
                    .setPageNum(pageNum.toString())
                    .setState(state)
            )
            .request(object : BusinessCallback<HttpListData<HomePartOrderBean>>(this) {
                override fun onBusinessListSucceed(data: HttpListData<*>) {
                    super.onBusinessListSucceed(data)
                    EasyLog.json(data.toString())
                    // Every callback of this request ends the refresh animation, but only this
                    // success path changes the list.
                    findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).finishRefresh()
                    // Clearing before setList replaces the whole data set, so no rows from an
                    // earlier filter or page remain.
                    orderAdapter.data.clear()
                    orderAdapter.setList(data.items as MutableList<HomePartOrderBean>?)
                    orderAdapter.notifyDataSetChanged()
                }

                override fun onBusinessListFailed(data: HttpListData<*>) {
                    super.onBusinessListFailed(data)
                    findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).finishRefresh()
                }

                override fun onFail(e: Exception?) {
                    super.onFail(e)
                    findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).finishRefresh()
                }
            })
    }

    /**
     * The current status filter, sent with every request: 0 to 3 from getOrderStatus, and 0 until
     * a label is selected.
     */
    private var state: Int = 0
    /**
     * Unknown or null text falls back to 0, the same value as the first label.
     */
    private fun getOrderStatus(status: String?=""): Int {
        return when(status) {
            "全部"->0
            "停车中"->1
            "待缴费"->2
            "已完成"->3
            else->0

        }
    }

    private fun loadMore() {
        // Incremented before the request is built; for example, it goes from 1 to 2 on the first
        // load-more after a refresh.
        pageNum++
        EasyHttp.get(this)
            .api(
                ParckingOrderListApi()
                    .setPageSize(pageSize.toString())
                    .setPageNum(pageNum.toString())
                    .setState(state)

            )
            .request(object : BusinessCallback<HttpListData<HomePartOrderBean>>(this) {
                override fun onBusinessListSucceed(data: HttpListData<*>) {
                    super.onBusinessListSucceed(data)
                    EasyLog.json(data.toString())

                    // New rows are appended after the existing ones, and a null page adds nothing.
                    if (data.items != null) {
                        orderAdapter.addData(data.items as List<HomePartOrderBean>)
                    }
                    // A page shorter than pageSize rows, empty or null, is taken as the last page,
                    // so load-more is switched off until the next refresh.
                    if (data.items == null || data.items.isEmpty() || data.items.size < pageSize) {
                        findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).finishLoadMoreWithNoMoreData()
                    } else {
                        findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).finishLoadMore()
                    }
                }

                override fun onBusinessListFailed(data: HttpListData<*>) {
                    super.onBusinessListFailed(data)
                    // Rolls back the increment so the next attempt requests the same page again;
                    // for example, a failed page 3 leaves pageNum at 2.
                    pageNum--
                    findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).finishLoadMore()
                }

                override fun onFail(e: Exception?) {
                    super.onFail(e)
                    // Transport failures roll back the page and stop the load-more animation in
                    // the same way as business failures.
                    pageNum--
                    findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).finishLoadMore()
                }
            })
    }
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Stores the new Intent so that getIntent returns it instead of the one that first created
        // the activity; the list and filter are not reloaded.
        setIntent(intent)
    }
}
