/*
 * Binds each CarBean into an item_list_car row: a shadowed card, a default-car checkbox, the
 * plate, a certification badge and a "more" popup with unbind, notification and balance-payment
 * actions. Each server change is an EasyHttp call with a BusinessCallback whose success posts
 * EventAddCar(""), so a listener elsewhere can reload the cars; the shown code never edits list
 * itself. Row handlers cast the view context to LifecycleOwner, OnHttpListener or Activity, so the
 * hosting context must implement these. openPay and the certification dialog use the MyCarActivity
 * given in the constructor.
 */
package com.norlenor.carservice.ui.my.adapter

import android.app.Activity
import android.graphics.Color
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norlenor.carservice.R
import com.norlenor.carservice.http.callback.BusinessCallback
import com.norlenor.carservice.http.model.HttpData
import com.norlenor.carservice.ui.my.api.DefaultCarApi
import com.norlenor.carservice.ui.my.api.DeleteCarApi
import com.norlenor.carservice.ui.my.api.OpenCarPayApi
import com.norlenor.carservice.ui.my.car.MyCarActivity
import com.norlenor.carservice.ui.my.car.showMyCarCancelDialog
import com.norlenor.carservice.ui.my.event.EventAddCar
import com.norlenor.carservice.ui.my.model.CarBean
import com.norlenor.carservice.util.DialogUtils
import com.norlenor.carservice.util.DisplayUtil
import com.norlenor.carservice.widget.CustomPositionPopView
import com.hjq.http.EasyHttp
import com.hjq.http.listener.OnHttpListener
import com.hjq.toast.ToastUtils
import com.jakewharton.rxbinding4.view.clicks
import com.jakewharton.rxbinding4.widget.checkedChanges
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.interfaces.OnCancelListener
import com.lxj.xpopup.interfaces.OnConfirmListener
import com.sxu.shadowdrawable.ShadowDrawable
import org.greenrobot.eventbus.EventBus

/**
 * activity is the host used by openPay for requests and dismissload, and by showMyCarCancelDialog.
 */
class MyCarAdapter(var list: ArrayList<CarBean>, var activity: MyCarActivity) : BaseQuickAdapter<CarBean, BaseViewHolder>(R.layout.item_list_car) {
    /**
     * Runs on every bind, so each view's text, icons and listeners are set afresh from item here.
     */
    override fun convert(holder: BaseViewHolder, item: CarBean) {
        holder.getView<View>(R.id.brand_tv).clicks().subscribe{
        }
        // Gives the card a white background with a 6dp corner radius and a translucent grey 1dp
        // shadow with no x or y offset.
        ShadowDrawable.setShadowDrawable(
            holder.itemView, Color.parseColor("#ffffff"), DisplayUtil.dip2px(context, 6f),
            Color.parseColor("#1f777a8c"), DisplayUtil.dip2px(context, 1f), 0, 0
        )
        val checkBox = holder.getView<CheckBox>(com.norlenor.lc.bgbu.R.id.checkTv)
        // Only the exact string "1" marks the default car; any other value, null included, leaves
        // the box unchecked.
        checkBox.isChecked = item.defaultCar == "1"
        // checkedChanges emits the current state on subscribe, so the blue or grey text colour is
        // applied at bind time and not only after a toggle.
        checkBox.checkedChanges().subscribe {
            if(it){
                checkBox.setTextColor(checkBox.context.resources.getColor(R.color.color_218ff0))
            } else{
                checkBox.setTextColor(checkBox.context.resources.getColor(R.color.color_777a8c))
            }
        }
        // clicks fires after the box has toggled, so isChecked already holds the new state;
        // tapping the current default unchecks it locally and sends nothing.
        checkBox.clicks().subscribe {
            // only a newly checked box sets the default car
            if(!checkBox.isChecked) return@subscribe
            // Sends the car id to DefaultCarApi; on success the posted event lets the list reload
            // with the new default.
            EasyHttp.get(checkBox.context as LifecycleOwner).api(DefaultCarApi().setId(item.id)).request(object : BusinessCallback<HttpData<Any>>(checkBox.context as OnHttpListener){
                override fun onBusinessSucceed(data: HttpData<Any>) {
                    super.onBusinessSucceed(data)
                    EventBus.getDefault().post(EventAddCar(""))
                    ToastUtils.show("设置成功！")
                }
            })
        }
        //信息
        val moreBtn = holder.getView<ImageView>(R.id.more_tv)
        // watchView anchors the popup to the more button; the builder is made once per bind and
        // reused by every click on it.
        val popmsg = XPopup.Builder(moreBtn.context).hasShadowBg(true).watchView(moreBtn)
        moreBtn.clicks().subscribe{
              // The popup gets these three callbacks and the car's balanceDeductionState.
              popmsg.asCustom(CustomPositionPopView(moreBtn.context,object:CustomPositionPopView.IDelete{
                  override fun delete() {
                      // Unbinds by posting the car id to DeleteCarApi; success shows a toast and
                      // posts the reload event.
                      EasyHttp.post(moreBtn.context as LifecycleOwner).api(DeleteCarApi().setId(item.id)).request(object : BusinessCallback<HttpData<Any>>(moreBtn.context as OnHttpListener){
                          override fun onBusinessSucceed(data: HttpData<Any>) {
                              super.onBusinessSucceed(data)
                              EventBus.getDefault().post(EventAddCar(""))
                              ToastUtils.show("解绑成功！")
                          }
                      })
                  }

                  override fun switchOpen(open: Boolean) {
                      if(open){
                          DialogUtils.showCustomDialog(moreBtn.context as Activity, "一键开启进出场消息通知", "开启后，车辆动态及时推送停车费用一目了然", "取消", "开启", false,
                              OnConfirmListener {

                                  },
                              OnCancelListener {

                                  })
                      }else{
                          DialogUtils.showCustomDialog(moreBtn.context as Activity, "温馨提示", "关闭后，将无法接收出入场通知，确定要关闭吗？", "狠心关闭", "再想想", false,
                              OnConfirmListener {

                              },
                              OnCancelListener {

                              })
                      }
                  }

                  override fun payEnable(open: Boolean) {
                      if(open){
                          DialogUtils.showCustomDialog(moreBtn.context as Activity, "开启余额支付", "开启后，车辆可以自动扣费，方便出行", "取消", "开启", false,
                              OnConfirmListener {
                                  // Confirming "开启" calls openPay with tag 1, enabling automatic
                                  // balance deduction for this plate.
                                  openPay(item.plate,1)
                              },
                              OnCancelListener {

                              })
                      }else{
                          // the cancel button is the "close" action here
                          DialogUtils.showCustomDialog(moreBtn.context as Activity, "温馨提示", "关闭后，将无法进行余额自动支付功能，确定要关闭吗？", "狠心关闭", "再想想", false,
                              OnConfirmListener {

                              },
                              OnCancelListener {
                                  // Tag 0 turns balance deduction off for this plate.
                                  openPay(item.plate,0)
                              })
                      }
                  }
              },item.balanceDeductionState)).show()
        }
        holder.getView<TextView>(R.id.plate).text = item.plate
        val checkTv = holder.getView<TextView>(R.id.check_tv)
        // isCa is a string code; "0" to "3" pick icon, label and colour, and any other value falls
        // back to the unverified look.
        when(item.isCa){
            "0"->{//未认证
                // The right arrow shows on every state except verified.
                checkTv.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.car_uncheck,0,R.mipmap.right_gray,0)
                checkTv.text = "未认证"
                checkTv.setTextColor(checkTv.context.resources.getColor(R.color.color_777a8c))
            }
            "1"->{//已认证
                // Verified rows get only the left icon and the blue colour.
                checkTv.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.car_checked,0,0,0)
                checkTv.text = "已认证"
                checkTv.setTextColor(checkTv.context.resources.getColor(R.color.color_218ff0))
            }
            "2"->{//审核中
                checkTv.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_au_loade,0,R.mipmap.right_gray,0)
                checkTv.text = "审核中"
                checkTv.setTextColor(checkTv.context.resources.getColor(R.color.color_777a8c))
            }
            "3"->{//审核失败
                checkTv.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_au_failed,0,R.mipmap.right_gray,0)
                checkTv.text = "认证未通过"
                checkTv.setTextColor(checkTv.context.resources.getColor(R.color.color_777a8c))
            }
            else->{
                checkTv.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.car_uncheck,0,R.mipmap.right_gray,0)
                checkTv.text = "未认证"
                checkTv.setTextColor(checkTv.context.resources.getColor(R.color.color_777a8c))
            }
        }
        checkTv.setOnClickListener{
            // Passes isCa as an Int, with a null reason replaced by an empty string, plus the
            // plate and id.
            showMyCarCancelDialog(activity,item.isCa.toInt(),item.reason ?: "",item.plate,item.id)
        }
    }
    /**
     * tag is the balanceDeductionState sent with the plate: 1 on, 0 off. On success it toasts,
     * calls activity.dismissload and posts EventAddCar so the list reflects the new state.
     */
    fun openPay(plate:String,tag:Int){
        EasyHttp.post(activity).api(OpenCarPayApi().setPlateNo(plate).setBalanceDeductionState(tag)).request(object :BusinessCallback<HttpData<Any>>(activity){
            override fun onBusinessSucceed(data: HttpData<Any>) {
                super.onBusinessSucceed(data)
                ToastUtils.show("设置成功")
                activity.dismissload()
                EventBus.getDefault().post(EventAddCar(""))
            }
        })
    }
}
