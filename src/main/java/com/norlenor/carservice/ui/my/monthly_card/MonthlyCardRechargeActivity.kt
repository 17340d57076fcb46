/*
 * Lets the user pick a monthly parking card package for a certificate and pay for it from the
 * wallet, by WeChat or by Alipay, then polls the order state until the server confirms it.
 * initEveryOne reads the MonthCardBean extra, fills the header and loads packages through
 * packageInfoDate, whose results feed the grid adapter. onItemClick then records the chosen
 * package in bean and shows its price. payOrder dispatches on payFlag to one of three order calls,
 * each of which stores the returned billNo that checkOrderState later queries. Retries of that
 * query run through message 0 on mHandler and are bounded by retryCount, while message 2 carries
 * the Alipay result back from a worker thread.
 */
package com.norlenor.carservice.ui.my.monthly_card

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Message
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.GridLayoutManager
import com.alipay.sdk.app.PayTask
import com.google.gson.Gson
import com.norlenor.carservice.R
import com.norlenor.carservice.adapter.MonthlyCardItemListAdapter1
import com.norlenor.carservice.base.BaseActivity
import com.norlenor.carservice.base.BaseModel
import com.norlenor.carservice.ben.MonthCardState
import com.norlenor.carservice.ben.OrderPayAliInfoBean
import com.norlenor.carservice.ben.OrderPayInfoBean
import com.norlenor.carservice.ben.OrderPayInfoBean1
import com.norlenor.carservice.ben.WxOrderBean1
import com.norlenor.carservice.http.callback.BusinessCallback
import com.norlenor.carservice.http.model.HttpData
import com.norlenor.carservice.http.model.HttpListData
import com.norlenor.carservice.inner.IOnItemClick
import com.norlenor.carservice.presenter.EmptyPresenter
import com.norlenor.carservice.ui.ext.show
import com.norlenor.carservice.ui.my.api.MonthPackageApi
import com.norlenor.carservice.ui.my.api.MonthPayStateApi
import com.norlenor.carservice.ui.my.api.MonthPayWalletApi
import com.norlenor.carservice.ui.my.api.MonthPayWeChatApi
import com.norlenor.carservice.ui.my.api.MonthPayZFBApi
import com.norlenor.carservice.ui.my.model.MonthCardBean
import com.norlenor.carservice.ui.my.model.MonthCardPackageBean
import com.norlenor.carservice.util.DialogUtils
import com.norlenor.carservice.util.PayResult
import com.hjq.http.EasyHttp
import com.jakewharton.rxbinding4.view.clicks
import com.lxj.xpopup.interfaces.OnSelectListener
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import kotlinx.android.synthetic.main.activity_monthly_card_recharge.*
import java.text.DecimalFormat

/**
 * Serves as its own click listener for the payment-method rows and buttons, and as the item-click
 * target of the package grid adapter.
 */
class MonthlyCardRechargeActivity : BaseActivity<EmptyPresenter, BaseModel>(),
    View.OnClickListener, IOnItemClick<MonthCardListBean> {

    /**
     * The currently selected package. Every order call reads duration, start and end time, ruleId
     * and price from it, so it must be set by onItemClick or by the row listeners in
     * createPackageInfo before payOrder runs.
     */
    private var bean: MonthCardPackageBean? = null
    /**
     * Starts at 0, so a user who taps no method pays from the wallet.
     */
    private var payFlag: Int = 0 // 0余额支付  1微信支付 2支付宝支付
    /**
     * Whether the grid shows every package or only the first eight.
     */
    private var isShowMore = false
    /**
     * Pairs each row view built by createPackageInfo with its package, so a row's click handler
     * can find which package was tapped.
     */
    private var mMonthCardList = mutableSetOf<MonthCardItem>()
    /**
     * What the adapter shows: either all of monthlyItemTotalList, which holds every loaded
     * package, or only its first eight.
     */
    private var monthlyItemList = arrayListOf<MonthCardListBean>()
    private var monthlyItemTotalList = arrayListOf<MonthCardListBean>()
    /**
     * Assigned in initEveryOne before any request uses it, and falls back to empty when the bean
     * has no code.
     */
    private lateinit var certCode: String
    private var monthlyItemAdapter: MonthlyCardItemListAdapter1? =
        null
    override fun bindViewAndModel() {
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_monthly_card_recharge
    }

    override fun initEveryOne() {
        setDefaultBar()
        // 数据传入
        val monthCardBean = intent.getSerializableExtra("bean") as MonthCardBean
        certCode = monthCardBean.certCode ?: ""
        refreshData(monthCardBean)

        // Tapping the header lists every park name in a bottom dialog. The selection listener
        // ignores the choice, so the dialog is for display only.
        header_layout.clicks().subscribe {
            var plateTextStr = ""
            for (p in monthCardBean.parkInfos) {
                plateTextStr += p.parkName + "、"
            }
            DialogUtils.showBottomChoiceDialog(this@MonthlyCardRechargeActivity, plateTextStr,
                OnSelectListener { _, _ -> }
            )
        }

        listLayout.apply {
            // Four columns, so the eight-item collapsed view fills two rows.
            layoutManager = GridLayoutManager(mActivity, 4)
            monthlyItemAdapter =
                MonthlyCardItemListAdapter1(monthlyItemList, this@MonthlyCardRechargeActivity)
            listLayout.adapter = monthlyItemAdapter
        }
        // 套餐数据

        packageInfoDate()
    }

    /**
     * Fills the header with park names, each followed by "、", plus ">" when there are more than
     * two parks; for example, parks A, B and C give "A、B、C、>". The plate shown is the first entry
     * of plateInfos.
     */
    private fun refreshData(bean: MonthCardBean) {
        var plateTextStr = ""
        for (p in bean.parkInfos) {
            plateTextStr += p.parkName + "、"
        }
        val str = if (bean.parkInfos.size > 2) {
            ">"
        } else {
            ""
        }
        tvPartName.text = plateTextStr + str
        tvPlate.text = bean.plateInfos[0].plateNo
        tvDealLine.text = bean.validTime
    }

    // 套餐信息
    private fun packageInfoDate() {
        // Replaces both lists on each success. A non-empty result preselects the first package
        // through onItemClick, so the amount and bean are set before the user taps anything. An
        // empty result leaves the lists cleared and bean at its previous value.
        EasyHttp.get(this)
            .api(MonthPackageApi().setCertCode(certCode))
            .request(object : BusinessCallback<HttpListData<MonthCardPackageBean>>(this) {
                override fun onBusinessListSucceed(data: HttpListData<MonthCardPackageBean>) {
                    super.onBusinessListSucceed(data)
                    monthlyItemList.clear()
                    monthlyItemTotalList.clear()
                    if (data.items.isNotEmpty()) {
                        for (bean in data.items) {
                            monthlyItemTotalList.add(
                                MonthCardListBean(
                                    bean = bean
                                )
                            )
                        }
                        // The collapsed view keeps at most eight entries; for example, 12 packages
                        // show 8 until showMore is tapped. take builds a new list, so the full
                        // list is unaffected.
                        monthlyItemList.addAll(if (isShowMore) monthlyItemTotalList else monthlyItemTotalList.take(8))
                        // 默认选中第一个套餐
                        monthlyItemAdapter?.selected = monthlyItemList[0]
                        onItemClick(0, 0, monthlyItemList[0])
                    }
                    // Runs even when the result is empty, so the grid drops stale rows.
                    monthlyItemAdapter?.notifyDataSetChanged()
                }
            })
    }

    // 创建本地布局
    private fun createPackageInfo(list: ArrayList<MonthCardPackageBean>) {
        // Builds the package rows by hand inside listLayout rather than through the adapter. All
        // rows share one LayoutParams instance with weight 1 and a 25 px bottom margin.
        listLayout.removeAllViews()
        var param = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1f)
        param.bottomMargin = 25
        mMonthCardList.clear()
        for ((index, bean) in list.withIndex()) {
            val childView = View.inflate(this, R.layout.item_monthcard, null)
            childView.layoutParams = param
            childView.findViewById<TextView>(R.id.tvTitle).text = bean.duration.toString() + "个月"
            childView.findViewById<TextView>(R.id.tvDate).text = "充值后有效期至：" + bean.endTime
            childView.findViewById<TextView>(R.id.tvMoney).text =
                DecimalFormat("0.00").format((bean.price * 1.0f) / 100)
            childView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    // Walks every row so that the tapped one gets the highlighted border and all
                    // the others get the plain one, leaving a single highlighted row.
                    for (item in mMonthCardList) {
                        val hasClick: Boolean = view == item.view
                        if (hasClick) {
                            amount_tv.text =
                                DecimalFormat("0.00").format((item.bean.price * 1.0f) / 100)
                            this@MonthlyCardRechargeActivity.bean = item.bean
                        }
                        item.view
                            .setBackgroundResource(if (hasClick) R.drawable.shape_str_ff218ff0_cor_8 else R.drawable.shape_str_1f777a8c_cor_8)
                    }
                }

            })
            listLayout.addView(childView)
            // The first row starts selected, so the amount and bean match what the user sees
            // before any tap.
            if (index == 0) {
                amount_tv.text =
                    DecimalFormat("0.00").format((bean.price * 1.0f) / 100)
                childView.setBackgroundResource(R.drawable.shape_str_ff218ff0_cor_8)
                this@MonthlyCardRechargeActivity.bean = bean
            }
            mMonthCardList.add(MonthCardItem(childView, bean))
        }
    }

    override fun addListener() {
        back_iv.clicks().subscribe {
            finish()
        }
        // The three payment rows only set payFlag; payment itself starts from payBtn.
        pay_method_alipay.setOnClickListener(this)
        pay_method_wechat.setOnClickListener(this)
        pay_wallet.setOnClickListener(this)
        payBtn.setOnClickListener(this)
        showMore.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            com.norlenor.lc.bgbu.R.id.pay_method_alipay -> {
                payFlag = 2
            }
            com.norlenor.lc.bgbu.R.id.pay_method_wechat -> {
                payFlag = 1
            }
            com.norlenor.lc.bgbu.R.id.pay_wallet -> {
                payFlag = 0
            }
            com.norlenor.lc.bgbu.R.id.payBtn -> {
                payOrder()
            }
            com.norlenor.lc.bgbu.R.id.showMore -> {
                // Toggles between the first eight and all packages, swaps the arrow icon, refills
                // the shown list from monthlyItemTotalList and then hides the toggle.
                isShowMore = !isShowMore
                this.showMoreImg.setBackgroundResource(if (isShowMore) R.mipmap.ic_map_up else R.mipmap.ic_up_down)
                monthlyItemList.clear()
                monthlyItemList.addAll(if (isShowMore) monthlyItemTotalList else monthlyItemTotalList.take(
                    8
                ))
                monthlyItemAdapter?.notifyDataSetChanged()
                showMore.show(false)
            }
        }
    }

    /**
     * Remaining state queries before a payment is reported as failed. Each unconfirmed or failed
     * check uses one up through message 0 on mHandler.
     */
    private var retryCount = 5

    // 下单
    private fun payOrder() {
        // Reset for each order so the countdown of an earlier poll does not carry over. Starting
        // from 5, the first check plus four retries run, each retry 2 s after the previous answer,
        // and the fifth miss shows "支付失败...".
        retryCount = 5
        when (payFlag) {
            0 -> {
                WalletPay()
            }
            1 -> {
                WechatPay()
            }
            2 -> {
                AliPay()
            }
            else -> {
                WalletPay()
            }
        }
    }

    /**
     * Order number returned by the order call that ran last; checkOrderState queries with it.
     */
    private var billNo: String = ""
    /**
     * Duration, ruleId and price are sent as strings built from bean. No payment client is opened
     * here, so the state poll starts as soon as the order comes back.
     */
    private fun WalletPay() {
        EasyHttp.post(this)
            .api(
                MonthPayWalletApi()
                    .setCertCode(certCode)
                    .setDuration(bean?.duration.toString())
                    .setStartTime(bean?.maxStartTime)
                    .setEndTime(bean?.endTime)
                    .setRuleId(bean?.ruleId.toString())
                    .setPayAmount(bean?.price.toString())
            )
            .request(object : BusinessCallback<HttpData<OrderPayInfoBean?>>(this) {
                override fun onBusinessSucceed(data: HttpData<OrderPayInfoBean?>) {
                    super.onBusinessSucceed(data)
                    val orderPayInfoBean = data.data
                    billNo = orderPayInfoBean?.billNo.toString()
                    checkOrderState() // 查询支付状态
                }
            })
    }

    // 微信支付
    private fun WechatPay() {
        EasyHttp.post(this)
            .api(
                MonthPayWeChatApi()
                    .setCertCode(certCode)
                    .setDuration(bean?.duration.toString())
                    .setStartTime(bean?.maxStartTime)
                    .setEndTime(bean?.endTime)
                    .setRuleId(bean?.ruleId.toString())
                    .setPayAmount(bean?.price.toString())
            )
            .request(object : BusinessCallback<HttpData<OrderPayInfoBean1?>>(this) {
                // billNo is stored and WeChat opened only when the response carries a prepay
                // payload. Otherwise nothing further happens and no poll starts here.
                override fun onBusinessSucceed(data: HttpData<OrderPayInfoBean1?>) {
                    super.onBusinessSucceed(data)
                    val orderPayInfoBean = data.data
                    orderPayInfoBean?.prepay?.run {
                        billNo = orderPayInfoBean.billNo
                        payByWx(this)
                    }
                }
            })
    }

    // 支付宝支付
    private fun AliPay() {
        EasyHttp.post(this)
            .api(
                MonthPayZFBApi()
                    .setCertCode(certCode)
                    .setDuration(bean?.duration.toString())
                    .setStartTime(bean?.maxStartTime)
                    .setEndTime(bean?.endTime)
                    .setRuleId(bean?.ruleId.toString())
                    .setPayAmount(bean?.price.toString())
            )
            .request(object : BusinessCallback<HttpData<OrderPayAliInfoBean?>>(this) {
                override fun onBusinessSucceed(data: HttpData<OrderPayAliInfoBean?>) {
                    super.onBusinessSucceed(data)
                    val orderPayAliInfoBean = data.data
                    // prepay is the order string handed to PayTask.payV2, and billNo is kept for
                    // the state query that follows a successful payment.
                    orderPayAliInfoBean?.prepay?.run {
                        billNo = orderPayAliInfoBean.billNo
                        payForAli(this)
                    }
                }
            })
    }


    private fun payByWx(prepay: String) {
        // prepay is a JSON string parsed into WxOrderBean1, whose fields are copied one by one
        // onto the PayReq below.
        var wxOrderBean = Gson().fromJson(prepay, WxOrderBean1::class.java)
        val api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false)
        api.registerApp("YOUR_WECHAT_APP_ID")
        // Stops with a toast when WeChat is not installed, before any request is built.
        if (!api.isWXAppInstalled) {
            Toast.makeText(this, "未安装微信客户端，请先下载", Toast.LENGTH_LONG).show()
            return
        }
        val req = PayReq()
        req.appId = wxOrderBean.appid
        req.partnerId = wxOrderBean.partnerid
        req.prepayId = wxOrderBean.prepayid
        // Constant package value that the WeChat SDK expects in app pay requests.
        req.packageValue = "Sign=WXPay"
        req.nonceStr = wxOrderBean.noncestr // 随机字符串，小于32位
        req.timeStamp = wxOrderBean.timestamp
        req.sign = wxOrderBean.sign
        // sendReq only hands the request to WeChat, and its outcome is not handled in this class.
        // Polling starts only when an ACTION_PAY_SUCC broadcast reaches onReceive.
        api.sendReq(req)
    }

    /**
     * Shows the loading dialog, then runs payV2 on a new thread because it blocks until the Alipay
     * screen returns. The result map is posted to mHandler as message 2 so that the UI is updated
     * on the main thread.
     */
    private fun payForAli(params: String) {
        changeLoad("支付中...")
        val payRunnable = Runnable {
            val alipay = PayTask(mActivity)
            val result = alipay.payV2(params, true)
            Log.i("msp", result.toString())
            val msg = Message()
            msg.what = 2
            msg.obj = result
            mHandler.sendMessage(msg)
        }
        val payThread = Thread(payRunnable)
        payThread.start()
    }

    // 支付宝支付结果
    var mHandler: Handler = object : Handler() {
        // Message 0 is one step of the poll retry, and message 2 carries the Alipay result map.
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                0 -> {
                    // Decrements before testing, so when retryCount is 1 this message ends polling
                    // instead of querying again.
                    retryCount--
                    if (retryCount <= 0) {
                        // Drops any other queued retry, so no further check runs after the failure
                        // toast.
                        removeMessages(0)
                        dismissload()
                        shortToast("支付失败...")
                    } else {
                        checkOrderState()
                    }
                }
                2 -> {
                    dismissload()
                    val aliResult = msg.obj as Map<String?, String?>
                    val result = PayResult(aliResult)
                    val resultStatus: String = result.resultStatus
                    // Only status "9000" counts as success here. It broadcasts ACTION_PAY_SUCC,
                    // which this activity also receives and answers with checkOrderState, so the
                    // server state is still checked before the result screen opens.
                    if ("9000" == resultStatus) {
                        sendBroadcast(Intent("ACTION_PAY_SUCC"))
                        shortToast("支付成功")
                    } else {
                        shortToast("支付失败...")
                    }
                }
            }
        }
    }

    // 查询

    private fun checkOrderState() {
        EasyHttp.get(this)
            .api(
                MonthPayStateApi()
                    .setOrderNo(billNo)
            )
            .request(object : BusinessCallback<HttpData<MonthCardState?>>(this) {
                override fun onBusinessSucceed(data: HttpData<MonthCardState?>) {
                    super.onBusinessSucceed(data)
                    // Any state other than 1, including a null body, schedules another check
                    // through message 0 after 2 s. State 1 opens ChargeResultlActivity with the
                    // new endTime under the key "bean" and closes this screen.
                    if (data.data?.state != 1) { mHandler.sendEmptyMessageDelayed(0, 2000); return }
                    starActivity(ChargeResultlActivity::class.java, "bean", data.data?.endTime)
                    finish()
                }

                // Business errors and transport failures retry on the same 2-second schedule, so
                // all three outcomes share the retryCount budget.
                override fun onBusinessFailed(data: HttpData<*>) {
                    super.onBusinessFailed(data)
                    mHandler.sendEmptyMessageDelayed(0, 2000)
                }

                override fun onFail(e: Exception?) {
                    super.onFail(e)
                    mHandler.sendEmptyMessageDelayed(0, 2000)
                }
            })
    }

    /**
     * Actions answered in onReceive: ACTION_FINISH closes the screen, and ACTION_PAY_SUCC starts a
     * state check.
     */
    override fun filterActions(): Array<out String> {
        return arrayOf("ACTION_FINISH", "ACTION_PAY_SUCC")
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        super.onReceive(context, intent)
        if ("ACTION_FINISH" == intent?.action) {
            finish()
        } else if ("ACTION_PAY_SUCC" == intent?.action) { // 查询
            checkOrderState() // 查询支付状态
        }
    }

    /**
     * Called by the adapter on a tap and by packageInfoDate for the first package. It shows the
     * expiry and price of t.bean and makes it the package the next order uses; position and type
     * are ignored.
     */
    override fun onItemClick(
        position: Int,
        type: Int,
        t: MonthCardListBean
    ) {
        mothlyCardNum.text = "充值后有效期至：" + t.bean.endTime
        amount_tv.text =
            DecimalFormat("0.00").format((t.bean.price * 1.0f) / 100)
        bean = t.bean
    }

}
