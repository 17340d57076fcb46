/*
 * Collects a receipt header (name, phone, account, address, bank and tax number) from a form and
 * posts it to the server through AddReceiptHeaderApi. The submit button stays disabled until the
 * required fields have text, and its click sends the request. On a successful list response the
 * screen closes and shows a toast. It then posts EventUpdateReceiptHeaderList on the EventBus so
 * subscribers can reload their header lists.
 */
package com.norlenor.carservice.ui.my.receipt

import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.norlenor.carservice.R
import com.norlenor.carservice.base.BaseActivity
import com.norlenor.carservice.base.BaseModel
import com.norlenor.carservice.http.callback.BusinessCallback
import com.norlenor.carservice.http.model.HttpListData
import com.norlenor.carservice.presenter.EmptyPresenter
import com.norlenor.carservice.ui.my.adapter.ReceiptHeaderAdapter
import com.norlenor.carservice.ui.my.api.AddReceiptHeaderApi
import com.norlenor.carservice.ui.my.event.EventUpdateReceiptHeaderList
import com.hjq.http.EasyHttp
import com.hjq.toast.ToastUtils
import com.jakewharton.rxbinding4.view.clicks
import com.jakewharton.rxbinding4.widget.textChanges
import io.reactivex.rxjava3.core.Observable
import org.greenrobot.eventbus.EventBus

class ReceiptHeaderAddActivity : BaseActivity<EmptyPresenter, BaseModel>() {

    private var mAdapter = ReceiptHeaderAdapter(ArrayList())

    override fun getLayoutId(): Int {
        return R.layout.activity_receipt_header_add
    }

    override fun initEveryOne() {
        setDefaultBar()
    }

    override fun bindViewAndModel() {

    }

    override fun addListener() {
        findViewById<ImageView>(R.id.back_iv).clicks().subscribe {
            finish()
        }
        // combineLatest emits only after every source has emitted, and RxBinding's textChanges
        // emits the current text on subscribe, so the button state is set right away. With empty
        // fields it starts disabled, and it becomes enabled only when both the name and the VAT
        // number are non-empty.
        Observable.combineLatest(findViewById<EditText>(R.id.name_et).textChanges(),
            findViewById<EditText>(R.id.vat_no_et).textChanges(),
            findViewById<EditText>(R.id.name_et).textChanges()) { t1, t2, t3 ->
            t1.isNotEmpty() && t2.isNotEmpty() && t3.isNotEmpty()
        }.subscribe {
            findViewById<TextView>(R.id.btn_tv)?.isEnabled = it
        }
        findViewById<TextView>(R.id.btn_tv).clicks().subscribe {
            // All six fields are read when the click happens, so the request carries whatever is
            // on screen at that moment. Only the name and VAT number are checked for emptiness
            // beforehand.
            EasyHttp.post(this)
                .api(AddReceiptHeaderApi()
                    .setName(findViewById<EditText>(R.id.name_et).text.toString())
                    .setPhone(findViewById<EditText>(R.id.phone_et).text.toString())
                    .setAccount(findViewById<EditText>(R.id.account_et).text.toString())
                    .setAddress(findViewById<EditText>(R.id.address_et).text.toString())
                    .setBank(findViewById<EditText>(R.id.bank_et).text.toString())
                    .setTaxNumber(findViewById<EditText>(R.id.vat_no_et).text.toString()))
                .request(object : BusinessCallback<HttpListData<Any>>(this) {
                    // Only the success callback is overridden, so failures fall through to
                    // BusinessCallback's own handling and the screen stays open for another try.
                    override fun onBusinessListSucceed(data: HttpListData<*>) {
                        super.onBusinessListSucceed(data)
                        finish()
                        ToastUtils.show("添加成功！")
                        // The refresh event is posted through a view's message queue 200 ms after
                        // finish(), rather than synchronously inside the callback.
                        findViewById<TextView>(R.id.btn_tv).postDelayed({
                            EventBus.getDefault().post(EventUpdateReceiptHeaderList(""))
                        }, 200)
                    }
                })
        }
    }
}
