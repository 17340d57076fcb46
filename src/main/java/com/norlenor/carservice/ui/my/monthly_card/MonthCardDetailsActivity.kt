/*
 * Shows the details of a single monthly card passed in through the intent. The card's plate,
 * certificate code, validity dates and a park summary fill text views. Tapping the park summary
 * opens a bottom dialog listing every park name. The serialized card is read once in initEveryOne
 * and shared with the click handler through the closure.
 */
package com.norlenor.carservice.ui.my.monthly_card

import android.util.Log
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.norlenor.carservice.R
import com.norlenor.carservice.base.BaseActivity
import com.norlenor.carservice.base.BaseModel
import com.norlenor.carservice.presenter.MonthCardPresenter
import com.norlenor.carservice.ui.my.model.MonthCardBean
import com.norlenor.carservice.util.DialogUtils
import com.jakewharton.rxbinding4.view.RxView
import com.lxj.xpopup.interfaces.OnSelectListener

class MonthCardDetailsActivity : BaseActivity<MonthCardPresenter, BaseModel>() {
    override fun initEveryOne() {
        setDefaultBar()
        findViewById<TextView>(R.id.title_name_view).text = "月卡详情"
        // The caller must put a serializable MonthCardBean under "bean", or the cast fails.
        val bean: MonthCardBean = intent.getSerializableExtra("bean") as MonthCardBean
        refreshData(bean)
        // The dialog gets the full joined list of park names, unlike the shortened summary that
        // refreshData writes into this view.
        RxView.clicks(findViewById(R.id.valuesTv2)).subscribe {
          tvparkName(bean)?.let {
              DialogUtils.showBottomChoiceDialog(this,  it, object : OnSelectListener {
                  override fun onSelect(position: Int, text: String?) {
                  }
              })
          }
        }
    }

    /**
     * Joins every park name with "、" and trims the final separator; parks A and B give "A、B、" and
     * then "A、B". The result is never null, so the let block above always runs, even with an empty
     * string when there are no parks.
     */
    private fun tvparkName(bean: MonthCardBean): String? {
        var parkName = ""
        for (value in bean.parkInfos) {
             parkName += value.parkName+"、"
        }
        if(parkName.endsWith("、") && parkName.length>1){
            parkName = parkName.substring(0, parkName.length-1)
        }
        return parkName
    }

    /**
     * For more than one park, only the first name is shown with the count, so three parks give
     * "A等3个停车位可用 >>". For zero or one park, the name is joined as in tvparkName, which leaves an
     * empty string or a single name.
     */
    private fun refreshData(monthCardBean: MonthCardBean) {
        Log.d("refreshData","refreshData: "+  monthCardBean)
        var parkInfo = ""
         if(monthCardBean.parkInfos.size>1){
             parkInfo = monthCardBean.parkInfos.get(0).parkName+"等${monthCardBean.parkInfos.size}个停车位可用 >>"
         }else{
             for (value in monthCardBean.parkInfos) {
                 parkInfo += value.parkName+"、"
             }
             if(parkInfo.endsWith("、")){
                 parkInfo = parkInfo.substring(0, parkInfo.length-1)
             }
         }
        // The first plate is used, so the card must carry at least one plate entry.
        findViewById<TextView>(R.id.parkName).text =
               monthCardBean. plateInfos.get(0).formatPlateNo
        findViewById<TextView>(R.id.valuesTv1).text = monthCardBean.certCode
        findViewById<TextView>(R.id. valuesTv2).text = parkInfo
        findViewById<TextView>(R.id. valuesTv4).text = monthCardBean.startTime
        findViewById<TextView>(R.id. valuesTv5).text = monthCardBean.endTime
    }

    override fun bindViewAndModel() {
    }


    override fun addListener() {
        RxView.clicks(findViewById<ConstraintLayout>(R.id.left_but_view))
            .subscribe {
                finish()
            }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_month_card_details
    }
}
