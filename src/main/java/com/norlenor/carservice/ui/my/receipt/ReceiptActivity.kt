/*
 * Shows the invoicing hub, which has a fixed list of menu rows built locally and a records link;
 * each click opens another receipt screen or shows a message. generateRecyclerDatas supplies the
 * rows to ListItemReceiptAdapter. The click callback picks its target by the tapped row's
 * description text, so a title changed in one place must also be changed in the other.
 */
package com.norlenor.carservice.ui.my.receipt

import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norlenor.carservice.MyApplication
import com.norlenor.carservice.R
import com.norlenor.carservice.base.BaseActivity
import com.norlenor.carservice.base.BaseModel
import com.norlenor.carservice.constants.HttpConstants
import com.norlenor.carservice.inner.IOnItemClick
import com.norlenor.carservice.presenter.EmptyPresenter
import com.norlenor.carservice.ui.common.ViewDocActivity
import com.norlenor.carservice.ui.my.adapter.ListItemReceiptAdapter
import com.norlenor.carservice.ui.my.model.RecycleItemBean
import com.jakewharton.rxbinding4.view.clicks

/**
 *    desc   : 开票中心
 */
class ReceiptActivity : BaseActivity<EmptyPresenter, BaseModel>() {


    override fun getLayoutId(): Int = R.layout.activity_receipt

    override fun initEveryOne() {
        setDefaultBar()
        initRecycler()
        //开票记录
        findViewById<TextView>(R.id.records_tv).clicks().subscribe {
            starActivity(ReceiptRecordsActivity::class.java)
        }
    }

    /**
     * 初始化RecyclerView
     */
    private fun initRecycler() {
        val recyclerview = findViewById<RecyclerView>(R.id.recyclerview)
        recyclerview.layoutManager = LinearLayoutManager(this)
        recyclerview.adapter =
            ListItemReceiptAdapter(generateRecyclerDatas(), object : IOnItemClick<RecycleItemBean> {
                override fun onItemClick(position: Int, type: Int, bean: RecycleItemBean?) {
                    // Row positions are not used. A null bean or the blank inserted row matches no
                    // branch, so tapping it does nothing. The notes row opens ViewDocActivity with
                    // the current city appended to the H5 receipt description URL.
                    when (bean?.description) {
                        "停车缴费订单" -> starActivity(ReceiptListActivity::class.java)
                        "月卡订单" -> shortToast("服务即将上线\n   敬请期待")
                        "抬头管理" -> starActivity(ReceiptHeaderActivity::class.java)
                        "开票须知" -> starActivity(
                            ViewDocActivity::class.java,
                            "title", "开票说明",
                            "url", "${HttpConstants.H5_URL_RECEIPT_DESCRIPTION}${MyApplication.instances.curCity}"
                        )
                    }
                }
            })
    }

    private fun generateRecyclerDatas(): ArrayList<RecycleItemBean> {
        val titleArr = arrayOf("停车缴费订单", "月卡订单", "抬头管理", "开票须知")
        val datas = ArrayList<RecycleItemBean>()
        for (i in 0..3) {
            datas.add(RecycleItemBean(0, titleArr[i]))
        }
        // This entry is inserted after the four titles, so the final order is 停车缴费订单, 月卡订单, the
        // blank entry with third argument 1, 抬头管理, 开票须知. The loop's 0..3 range must match
        // titleArr's size.
        datas.add(2, RecycleItemBean(0, "", 1))
        return datas
    }

    override fun bindViewAndModel() {
    }

    override fun addListener() {
        //返回
        findViewById<ImageView>(R.id.back_iv).clicks().subscribe {
            finish()
        }
    }
}
