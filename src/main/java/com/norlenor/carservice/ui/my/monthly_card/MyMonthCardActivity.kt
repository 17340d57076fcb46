/*
 * Shows the signed-in user's monthly cards in a pull-to-refresh list and routes each card action
 * by a numeric type code. loadData fills the shared adapter and is the only path that changes its
 * rows: on first start, on refresh, and after a successful cancellation. Cancelling is a chain of
 * calls: a preview request, then a confirm dialog built from the preview, then the cancel request,
 * then a result dialog. When the list is empty, a placeholder view offers to add a car, subject to
 * a car-count limit.
 */
package com.norlenor.carservice.ui.my.monthly_card

import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.norlenor.carservice.MyApplication
import com.norlenor.carservice.R
import com.norlenor.carservice.adapter.MonthCardAdapter1
import com.norlenor.carservice.base.BaseActivity
import com.norlenor.carservice.base.BaseModel
import com.norlenor.carservice.constants.HttpConstants
import com.norlenor.carservice.http.callback.BusinessCallback
import com.norlenor.carservice.http.model.HttpData
import com.norlenor.carservice.http.model.HttpListData
import com.norlenor.carservice.inner.IOnItemClick
import com.norlenor.carservice.presenter.EmptyPresenter
import com.norlenor.carservice.ui.common.ViewDocActivity
import com.norlenor.carservice.ui.ext.colorSpan
import com.norlenor.carservice.ui.ext.getResColor
import com.norlenor.carservice.ui.home.AddCarActivity
import com.norlenor.carservice.ui.my.api.MonthCancelApi
import com.norlenor.carservice.ui.my.api.MonthCardListApi
import com.norlenor.carservice.ui.my.api.MonthPreviewCancelApi
import com.norlenor.carservice.ui.my.model.MonthCardBean
import com.norlenor.carservice.ui.my.model.PreviewBean
import com.norlenor.carservice.util.DialogUtils
import com.norlenor.carservice.widget.MonthCancelDialog
import com.norlenor.carservice.widget.MyCarCancelDialog
import com.hjq.http.EasyHttp
import com.jakewharton.rxbinding4.view.clicks
import com.scwang.smartrefresh.layout.SmartRefreshLayout

/**
 * 我的月卡列表
 *
 * 跳转: [MonthlyCardRechargeActivity] - [MonthCardDetailsActivity]
 */
class MyMonthCardActivity : BaseActivity<EmptyPresenter, BaseModel>(),
    View.OnClickListener, IOnItemClick<MonthCardBean> {

    /**
     * Starts with an empty list and passes this activity as the item-click listener, so card
     * actions arrive in onItemClick; loadData later replaces its rows.
     */
    private var monthListAdapter = MonthCardAdapter1(ArrayList(), this)

    override fun getLayoutId(): Int {
        return R.layout.activity_month_list
    }

    override fun initEveryOne() {
        setDefaultBar()
        findViewById<TextView>(R.id.title_name_view).text = "月卡"
        findViewById<RecyclerView>(R.id.recyclerview).run {
            layoutManager = LinearLayoutManager(mActivity)
            // The placeholder is inflated without a parent and handed to the adapter as its empty
            // view, so it shows only while the card list is empty.
            val view = layoutInflater.inflate(R.layout.item_list_monthly_card_empty, null)
            view.findViewById<TextView>(R.id.addMonthCard).setOnClickListener {
                // carNum is parsed as an Int only when non-empty: "3" or more shows the limit
                // toast, while "2" or an empty string opens AddCarActivity.
                if (MyApplication.instances.userInfoBean != null
                    && MyApplication.instances.userInfoBean.carNum.isNotEmpty()
                    && MyApplication.instances.userInfoBean.carNum.toInt() >= 3
                ){
                    shortToast("已达到上限...")
                }else
                    starActivity(AddCarActivity::class.java)
            }
            monthListAdapter.run {
                adapter = this
                setEmptyView(view)
            }

        }

        findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).run {
            // Each of the three request outcomes calls finishRefresh, so the spinner stops on
            // success, business failure or exception alike.
            setOnRefreshListener {
                loadData()
            }
            // Only refresh is enabled; there is no paging, and each load fetches the whole list.
            setEnableLoadMore(false)
        }

        // Initial load, after the list and refresh listeners are set up so the result has a view
        // to land in.
        loadData()
    }

    private fun loadData() {
        //获取我的月卡列表
        EasyHttp.get(this@MyMonthCardActivity)
            .api(MonthCardListApi())
            .request(object : BusinessCallback<HttpListData<MonthCardBean>>(this@MyMonthCardActivity) {
                override fun onBusinessListSucceed(data: HttpListData<*>) {
                    super.onBusinessListSucceed(data)
                    findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).finishRefresh()
                    // Clearing before adding makes a refresh replace the rows instead of appending
                    // duplicates; the items are cast to ArrayList<MonthCardBean> without a check.
                    monthListAdapter.data.clear()
                    monthListAdapter.addData(data.items as ArrayList<MonthCardBean>)
                    monthListAdapter.notifyDataSetChanged()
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

    override fun addListener() {
        findViewById<ConstraintLayout>(R.id.left_but_view).setOnClickListener(this)

        // 查看月卡办理前须知
        findViewById<LinearLayout>(R.id.monthCardLayout).clicks().subscribe {
            // The page URL is the base constant with the current city appended; sharing is turned
            // off.
            starActivity(
                ViewDocActivity::class.java,
                "title", "月卡办理须知",
                "url", HttpConstants.H5_URL_MONTHLYCARD + MyApplication.instances.curCity,
                "showShare", false
            )
        }
        // Opens the same notice page with the same extras as the layout above, so both controls
        // lead to one place.
        findViewById<TextView>(R.id.monthCardBtn).clicks().subscribe {
            starActivity(
                ViewDocActivity::class.java,
                "title", "月卡办理须知",
                "url", HttpConstants.H5_URL_MONTHLYCARD + MyApplication.instances.curCity,
                "showShare", false
            )
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.left_but_view -> {
                finish()
            }
        }
    }

    /**
     * 监听说明：
     *  0 - 购买月卡
     *  1 - 取消月卡
     *  2 - 月卡详情
     *  3 - 查看下停车场
     */
    override fun onItemClick(position: Int, type: Int, t: MonthCardBean?) {
        // Any type outside 0 to 3 is ignored; types 0 and 2 pass the card on as the "bean" extra.
        when (type) {
            0 -> {
                starActivity(MonthlyCardRechargeActivity::class.java, "bean", t)
            }
            1 -> {
                // 是否取消
                previewCancelDialog(t)
            }
            2 -> {
                starActivity(MonthCardDetailsActivity::class.java, "bean", t)
            }
            3 -> {
                t?.let {
                    // tvparkName returns a non-null string here, so the dialog always opens for a
                    // non-null card, even with an empty name list; the choice callback does
                    // nothing, so the dialog is display-only.
                    tvparkName(it)?.let { parkNames ->
                        DialogUtils.showBottomChoiceDialog(this@MyMonthCardActivity,
                            parkNames
                        ) { _, _ -> }
                    }
                }
            }
        }
    }

    /**
     * Joins every park name with "、"; with no parks the result is an empty string.
     */
    private fun tvparkName(bean: MonthCardBean) : String? {
        // 包含的停车场信息
        var contentTitle = ""
        bean.parkInfos.forEach {
            contentTitle += it.parkName + "、"
        }
        // Only the trailing "、" is dropped: parks "A" and "BC" give "A、BC、" → "A、BC", a lone "A" gives "A".
        if (contentTitle.endsWith("、") && contentTitle.length > 1) {
            contentTitle = contentTitle.substring(0, contentTitle.length-1)
        }
        return  contentTitle
    }

    private fun previewCancelDialog(t: MonthCardBean?) {
        // The preview request is sent even when the card or its certCode is null.
        EasyHttp.post(this@MyMonthCardActivity)
            .api(MonthPreviewCancelApi().setCertCode(t?.certCode))
            .request(object : BusinessCallback<HttpData<PreviewBean>>(this@MyMonthCardActivity){
                override fun onBusinessSucceed(data: HttpData<*>) {
                    super.onBusinessSucceed(data)
                    // With no certCode, the preview result is dropped and no dialog appears.
                    t?.certCode?.let { certCode ->
                        cancelMonthCardDialog(data.data as PreviewBean, certCode)
                    }
                }
            })
    }

    /**
     * Public, unlike the other cancel steps; it needs a preview result and a non-null certCode
     * from previewCancelDialog.
     */
    fun cancelMonthCardDialog(t:PreviewBean, certCode: String) {
        val cancelDialog = MonthCancelDialog(this@MyMonthCardActivity)
            .setMessage(
                exchangeContent(t)
            )
        cancelDialog.setOnClickBottomListener_2(object :
            MonthCancelDialog.OnClickBottomListener {
            // The positive button only closes the dialog; the negative one performs the cancel.
            override fun onPositiveClick() {
                cancelDialog.dismiss()
            }

            override fun onNegtiveClick() {
                shortToast("取消！")
                // The request is asynchronous, so the dialog is dismissed before the result
                // arrives, and the result dialog opens later from monthCancel.
                monthCancel(t, certCode)
                cancelDialog.dismiss()
            }
        }).show()
    }

    // 调用月卡取消接口
    private fun monthCancel(t:PreviewBean, certCode: String) {
        // The cancelTime sent back is the one from the preview, the same value the confirm dialog
        // showed.
        EasyHttp.post(this)
            .api(
                MonthCancelApi().setCertCode(certCode)
                    .setCancelTime(t.cancelTime.toString())
            )
            .request(object : BusinessCallback<HttpData<Boolean>>(this){
                override fun onBusinessSucceed(data: HttpData<*>) {
                    super.onBusinessSucceed(data)
                    // A null result counts as failure; the result dialog is shown either way, but
                    // the list reloads only on true.
                    var flag = false
                    if (data.data != null)
                        flag = data.data as Boolean
                    monthCancelDialog(flag)
                    if (flag) loadData()
                }
            })
    }

    // 取消成功或者失败弹框
    private fun monthCancelDialog(cancelFlag: Boolean? = true) {
        val cancelDialog = MyCarCancelDialog(this@MyMonthCardActivity)
        // The only caller passes a non-null Boolean, so the !! does not throw there; true picks
        // the success icon and text, false the warning ones.
        cancelDialog.setImg(if(cancelFlag!!) R.mipmap.ic_pay_succ else R.mipmap.icon_warn)
            .setMessage(if(cancelFlag) "月卡取消成功" else "月卡取消失败")
            .setOnClickBottomListener_2(object : MyCarCancelDialog.OnClickBottomListener{
                override fun onNegtiveClick() {
                    cancelDialog.dismiss()
                }

            }).show()
    }

    /**
     * Builds the confirm text with three values in the same highlight colour: cancelTime, explain
     * and refundMoney. explain fills the day-count slot, so an explain of "5" reads 已包期5天, and the
     * refund amount is whatever its toString gives.
     */
    private fun exchangeContent(t : PreviewBean): SpannableStringBuilder {
        val builder = SpannableStringBuilder("您的月卡将于 ")
        var contentTitle = SpannableString(t.cancelTime.toString())
        builder.append(contentTitle.colorSpan(getResColor(applicationContext, R.color.color_218ff0)))
        builder.append("到期, \n")

        builder.append("已包期")
        contentTitle = SpannableString(t.explain)
        builder.append(contentTitle.colorSpan(getResColor(applicationContext, R.color.color_218ff0)))
        builder.append("天，需要扣除包期费用")
        contentTitle = SpannableString(t.refundMoney.toString())
        builder.append(contentTitle.colorSpan(getResColor(applicationContext, R.color.color_218ff0)))
        builder.append("元, \n")


        builder.append("确定取消月卡\n")
        builder.append("则剩余金额将原路返回")

        return builder
    }
}
