/*
 * Lists the user's invoice records. One request at start fills the adapter, an empty-state layout
 * covers the case with no rows, and tapping a row opens ReceiptDetailActivity with that record.
 */
package com.norlenor.carservice.ui.my.receipt

import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norlenor.carservice.R
import com.norlenor.carservice.base.BaseActivity
import com.norlenor.carservice.base.BaseModel
import com.norlenor.carservice.http.callback.BusinessCallback
import com.norlenor.carservice.http.model.HttpListData
import com.norlenor.carservice.presenter.EmptyPresenter
import com.norlenor.carservice.ui.my.adapter.ReceiptRecordAdapter
import com.norlenor.carservice.ui.my.api.GetReceiptRecordsApi
import com.norlenor.carservice.ui.my.model.ReceiptRecordBean
import com.hjq.http.EasyHttp
import com.jakewharton.rxbinding4.view.clicks

/**
 *    desc   : 开票记录，点一条看详情
 */
class ReceiptRecordsActivity : BaseActivity<EmptyPresenter, BaseModel>() {

    private val mAdapter = ReceiptRecordAdapter()

    override fun getLayoutId(): Int = R.layout.activity_receipt_records

    override fun initEveryOne() {
        setDefaultBar()
        val recyclerView = findViewById<RecyclerView>(R.id.recyclerview)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = mAdapter
        // Set before the request, so the empty view is already in place for an empty reply.
        mAdapter.setEmptyView(R.layout.item_list_empty)
        EasyHttp.get(this)
            .api(GetReceiptRecordsApi())
            .request(object : BusinessCallback<HttpListData<ReceiptRecordBean>>(this) {
                override fun onBusinessListSucceed(data: HttpListData<ReceiptRecordBean>) {
                    super.onBusinessListSucceed(data)
                    // setNewData replaces the adapter's rows with the items in the reply.
                    mAdapter.setNewData(data.items)
                }
            })
    }

    override fun bindViewAndModel() {
    }

    override fun addListener() {
        findViewById<ImageView>(R.id.back_iv).clicks().subscribe {
            finish()
        }
        // position indexes mAdapter.data, the list installed by setNewData. The tapped
        // ReceiptRecordBean is passed under "bean", which works because it is Serializable.
        mAdapter.setOnItemClickListener { _, _, position ->
            starActivity(ReceiptDetailActivity::class.java, "bean", mAdapter.data[position])
        }
    }
}
