/*
 * Shows one invoice's details: the record passed in the intent under "bean" supplies groupId and
 * invoiceId for GetReceiptDetailApi, and updateDetail draws a successful response. The request
 * starts in initEveryOne, so the fields show layout defaults until the callback arrives. Nothing
 * is redrawn if the response data is null or of another type.
 */
package com.norlenor.carservice.ui.my.receipt

import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.norlenor.carservice.R
import com.norlenor.carservice.base.BaseActivity
import com.norlenor.carservice.base.BaseModel
import com.norlenor.carservice.http.callback.BusinessCallback
import com.norlenor.carservice.http.model.HttpData
import com.norlenor.carservice.presenter.EmptyPresenter
import com.norlenor.carservice.ui.my.api.GetReceiptDetailApi
import com.norlenor.carservice.ui.my.model.ReceiptDetailBean
import com.norlenor.carservice.ui.my.model.ReceiptRecordBean
import com.hjq.http.EasyHttp
import com.hjq.http.EasyLog
import com.jakewharton.rxbinding4.view.clicks
import java.text.DecimalFormat

/**
 *    desc   : 开票详情
 */
class ReceiptDetailActivity : BaseActivity<EmptyPresenter, BaseModel>() {

    private var recordBean: ReceiptRecordBean? = null

    override fun getLayoutId(): Int = R.layout.activity_receipt_detail

    override fun initEveryOne() {
        setDefaultBar()
        // The extra must be present and must be a ReceiptRecordBean, because both ids for the
        // request are read from it right after.
        recordBean = intent.getSerializableExtra("bean") as ReceiptRecordBean
        EasyHttp.get(this)
            .api(
                GetReceiptDetailApi().setGroupId(recordBean?.groupId).setInvoiceId(
                    recordBean?.invoiceId
                )
            )
            .request(object : BusinessCallback<HttpData<ReceiptDetailBean>>(this) {
                override fun onBusinessSucceed(data: HttpData<*>) {
                    super.onBusinessSucceed(data)
                    EasyLog.json(data.toString())
                    if (data.data != null && data.data is ReceiptDetailBean) {
                        updateDetail(data.data as ReceiptDetailBean)
                    }
                }
            })

    }

    /**
     * A state outside 1 to 3 changes neither status_tv nor time_value. Pending invoices show the
     * request time, while finished or failed ones show the completion time.
     */
    private fun updateDetail(data: ReceiptDetailBean) {
        /*
         *1-开票中;2-已开票;3-开票失败;
         */
        when (data.invoiceState) {
            "1" -> {
                findViewById<TextView>(R.id.status_tv).text = "开票中"
                findViewById<TextView>(R.id.time_value).text = data.requestTime
            }
            "2" -> {
                findViewById<TextView>(R.id.status_tv).text = "已开票"
                findViewById<TextView>(R.id.time_value).text = data.completeTime
            }
            "3" -> {
                findViewById<TextView>(R.id.status_tv).text = "开票失败"
                findViewById<TextView>(R.id.time_value).text = data.completeTime
            }
        }
        findViewById<TextView>(R.id.type_value).text = data.invoiceContent
        findViewById<TextView>(R.id.name_value).text = data.invoiceTitle
        // The EditText's text property is typed as Editable, so the String is passed through
        // setText instead.
        findViewById<EditText>(R.id.vat_value).setText(data.taxpayerId)
        // invoiceAmount is treated as hundredths of the displayed unit: 1250 becomes 12.5 and is
        // formatted as 12.50元, and 5 becomes 0.05元.
        findViewById<TextView>(R.id.amount_value).text =
            DecimalFormat("0.00").format(data.invoiceAmount / 100.0f) + "元"

    }

    override fun bindViewAndModel() {
    }

    override fun addListener() {

        findViewById<ImageView>(R.id.back_iv).clicks().subscribe {
            finish()
        }

    }


}
