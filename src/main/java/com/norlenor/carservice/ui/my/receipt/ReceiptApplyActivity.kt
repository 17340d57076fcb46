/*
 * Applies for an invoice. The bills chosen earlier arrive in the intent and are listed with their
 * total, while the invoice titles load in the background. A bottom list lets the user pick a
 * title, and the apply button posts the bill ids with that title's id. On success the page opens
 * the result page and closes itself.
 */
package com.norlenor.carservice.ui.my.receipt

import android.widget.ImageView
import android.widget.TextView
import com.norlenor.carservice.R
import com.norlenor.carservice.base.BaseActivity
import com.norlenor.carservice.base.BaseModel
import com.norlenor.carservice.http.callback.BusinessCallback
import com.norlenor.carservice.http.model.HttpData
import com.norlenor.carservice.http.model.HttpListData
import com.norlenor.carservice.presenter.EmptyPresenter
import com.norlenor.carservice.ui.my.api.ApplyReceiptApi
import com.norlenor.carservice.ui.my.api.GetReceiptHeaderListApi
import com.norlenor.carservice.ui.my.model.BillItemBean
import com.norlenor.carservice.ui.my.model.ReceiptHeaderBean
import com.hjq.http.EasyHttp
import com.jakewharton.rxbinding4.view.clicks
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.interfaces.OnSelectListener

/**
 *    desc   : 申请开票：所选账单（"items"）、合计与发票抬头
 */
class ReceiptApplyActivity : BaseActivity<EmptyPresenter, BaseModel>() {

    /**
     * Assigned from the intent in initEveryOne and read later by the apply click.
     */
    private lateinit var bills: List<BillItemBean>
    /**
     * Starts empty, so tapping the title picker before the title request returns shows an empty
     * list.
     */
    private var headers = listOf<ReceiptHeaderBean>()
    /**
     * Stays null until a title is picked from the bottom list.
     */
    private var header: ReceiptHeaderBean? = null

    override fun getLayoutId(): Int = R.layout.activity_receipt_apply

    override fun initEveryOne() {
        setDefaultBar()
        bills = intent.getSerializableExtra("items") as List<BillItemBean>
        findViewById<TextView>(R.id.bills_tv).text =
            bills.joinToString("\n") { "%s  %s  %.2f元".format(it.plateNo, it.parkName, it.amount / 100.0) }
        // sumOf adds the amounts in fen before dividing, so bills of 500 and 1250 total 1750 and
        // show as 合计 17.50元.
        findViewById<TextView>(R.id.total_tv).text = "合计 %.2f元".format(bills.sumOf { it.amount } / 100.0)
        EasyHttp.get(this)
            .api(GetReceiptHeaderListApi())
            .request(object : BusinessCallback<HttpListData<ReceiptHeaderBean>>(this) {
                override fun onBusinessListSucceed(data: HttpListData<ReceiptHeaderBean>) {
                    super.onBusinessListSucceed(data)
                    headers = data.items
                }
            })
    }

    override fun bindViewAndModel() {
    }

    override fun addListener() {
        findViewById<ImageView>(R.id.back_iv).clicks().subscribe {
            finish()
        }
        // 从抬头管理的列表里选一个
        findViewById<TextView>(R.id.header_tv).clicks().subscribe {
            // The names are mapped from headers at tap time, and the picked position indexes that
            // same list, so the stored header always matches the shown name.
            XPopup.Builder(this).asBottomList("选择发票抬头", headers.map { it.name }.toTypedArray(),
                OnSelectListener { position, text ->
                    header = headers[position]
                    findViewById<TextView>(R.id.header_tv).text = text
                }).show()
        }
        findViewById<TextView>(R.id.apply_tv).clicks().subscribe {
            EasyHttp.post(this)
                .api(ApplyReceiptApi().setBillIds(bills.joinToString(",") { it.id }).setTitleId(header?.id))
                .request(object : BusinessCallback<HttpData<Any>>(this) {
                    override fun onBusinessSucceed(data: HttpData<Any>) {
                        super.onBusinessSucceed(data)
                        // The result page opens first, then this page finishes, so going back
                        // skips the submitted form.
                        starActivity(ReceiptApplyResultlActivity::class.java)
                        finish()
                    }
                })
        }
    }
}
