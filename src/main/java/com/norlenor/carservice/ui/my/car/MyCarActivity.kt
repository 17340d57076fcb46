/*
 * Lists the user's cars and reloads the list whenever an EventAddCar is delivered on the main
 * thread. Each successful car list request clears the shared list and refills it before handing it
 * to the adapter. showMyCarCancelDialog builds a dialog owned by this activity that shows one
 * car's verification state.
 */
package com.norlenor.carservice.ui.my.car

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norlenor.carservice.R
import com.norlenor.carservice.base.BaseActivity
import com.norlenor.carservice.base.BaseModel
import com.norlenor.carservice.http.callback.BusinessCallback
import com.norlenor.carservice.http.model.HttpListData
import com.norlenor.carservice.presenter.EmptyPresenter
import com.norlenor.carservice.ui.my.adapter.MyCarAdapter
import com.norlenor.carservice.ui.my.api.CarListApi
import com.norlenor.carservice.ui.my.event.EventAddCar
import com.norlenor.carservice.ui.my.model.CarBean
import com.norlenor.carservice.widget.MyCarCancelDialog
import com.hjq.http.EasyHttp
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 我的车辆：车辆有变动（EventAddCar）时重新加载
 */
class MyCarActivity : BaseActivity<EmptyPresenter, BaseModel>() {

    /**
     * The backing list is handed to MyCarAdapter when the adapter is built and is refilled in
     * place on each load.
     */
    private val list = ArrayList<CarBean>()
    private val mAdapter = MyCarAdapter(list, this)

    override fun getLayoutId(): Int = R.layout.activity_my_car

    override fun initEveryOne() {
        setDefaultBar()
        val recyclerView = findViewById<RecyclerView>(R.id.recyclerview)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = mAdapter
        // The first load happens here; after that, only EventAddCar triggers a reload.
        updateList()
    }

    private fun updateList() {
        EasyHttp.get(this).api(CarListApi()).request(object : BusinessCallback<HttpListData<CarBean>>(this) {
            override fun onBusinessListSucceed(data: HttpListData<CarBean>) {
                super.onBusinessListSucceed(data)
                // Clearing before addAll replaces the old cars, so repeated events do not
                // duplicate rows, and an empty reply leaves the list empty.
                list.clear()
                list.addAll(data.items)
                mAdapter.setList(list)
            }
        })
    }

    /**
     * MAIN mode runs the handler on the UI thread, whatever thread posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: EventAddCar) {
        updateList()
    }

    override fun bindViewAndModel() {
    }

    override fun addListener() {
    }
}

/**
 * 认证状态弹框：isCa 0 未认证、1 已认证、2 审核中、3 未通过（附 reason）；id 未用
 */
fun showMyCarCancelDialog(activity: MyCarActivity, isCa: Int, reason: String, plate: String, id: String) {
    val dialog = MyCarCancelDialog(activity)
    // isCa is an Int here, while CarBean.isCa is a String, so callers convert it first. Any value
    // other than 1, 2 or 3 falls to else.
    when (isCa) {
        1 -> dialog.setImg(R.mipmap.car_checked).setMessage("$plate 已认证")
        2 -> dialog.setImg(R.mipmap.icon_au_loade).setMessage("$plate 认证审核中，请耐心等待")
        // The reason text is shown only for state 3.
        3 -> dialog.setImg(R.mipmap.icon_au_failed).setMessage("$plate 认证未通过：$reason")
        else -> dialog.setImg(R.mipmap.car_uncheck).setMessage("$plate 未认证")
    }
    // The only listener set here just dismisses the dialog.
    dialog.setOnClickBottomListener_2(object : MyCarCancelDialog.OnClickBottomListener {
        override fun onNegtiveClick() {
            dialog.dismiss()
        }
    })
    dialog.show()
}
