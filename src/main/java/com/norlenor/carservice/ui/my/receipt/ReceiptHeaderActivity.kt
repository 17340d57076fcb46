/*
 * Manages invoice headers: the list is fetched from GetReceiptHeaderListApi into one adapter, a
 * right-side swipe menu posts ReceiptHeaderDeleteApi, and a footer button opens
 * ReceiptHeaderAddActivity. Every change reloads the whole list, either after a delete succeeds or
 * when an EventUpdateReceiptHeaderList arrives on the main thread. mAdapter is created once and
 * shared by the loader, the delete path and the swipe menu creator, which reads its data to decide
 * whether to offer a menu.
 */
package com.norlenor.carservice.ui.my.receipt

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norlenor.carservice.R
import com.norlenor.carservice.base.BaseActivity
import com.norlenor.carservice.base.BaseModel
import com.norlenor.carservice.http.callback.BusinessCallback
import com.norlenor.carservice.http.model.HttpData
import com.norlenor.carservice.http.model.HttpListData
import com.norlenor.carservice.presenter.EmptyPresenter
import com.norlenor.carservice.ui.my.adapter.ReceiptHeaderAdapter
import com.norlenor.carservice.ui.my.api.GetReceiptHeaderListApi
import com.norlenor.carservice.ui.my.api.ReceiptHeaderDeleteApi
import com.norlenor.carservice.ui.my.event.EventUpdateReceiptHeaderList
import com.norlenor.carservice.ui.my.model.ReceiptHeaderBean
import com.hjq.http.EasyHttp
import com.jakewharton.rxbinding4.view.clicks
import com.yanzhenjie.recyclerview.OnItemMenuClickListener
import com.yanzhenjie.recyclerview.SwipeMenuCreator
import com.yanzhenjie.recyclerview.SwipeMenuItem
import com.yanzhenjie.recyclerview.SwipeRecyclerView
import net.lucode.hackware.magicindicator.buildins.UIUtil
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 *    desc   : 抬头管理
 */
class ReceiptHeaderActivity : BaseActivity<EmptyPresenter, BaseModel>() {


    /**
     * The adapter starts empty so the empty view and footer can be attached before the first
     * response arrives; later loads replace its data.
     */
    private var mAdapter: ReceiptHeaderAdapter = ReceiptHeaderAdapter(ArrayList())


    override fun getLayoutId(): Int = R.layout.activity_receipt_header

    override fun initEveryOne() {
        setDefaultBar()

        initRecycler()
        updateList()
    }

    private fun updateList() {
        EasyHttp.get(this)
            .api(GetReceiptHeaderListApi()).request(object :
                BusinessCallback<HttpListData<ReceiptHeaderBean>>(this) {

                override fun onBusinessListSucceed(data: HttpListData<*>) {
                    super.onBusinessListSucceed(data)
                    // A response with null items keeps the rows already shown; otherwise the
                    // adapter's data is replaced as a whole.
                    if (data.items == null) {
                        return
                    }
                    mAdapter.setNewData(data.items as ArrayList<ReceiptHeaderBean>)
                }
            })
    }

    private fun deleteItem(position: Int) {
        // Rejects NO_POSITION and positions past the data, such as the footer row that follows
        // the last item.
        if (position == RecyclerView.NO_POSITION || position > mAdapter.data.size - 1) {
            return
        }
        // The id is read from the row at tap time, so the position must still match mAdapter.data
        // when the delete menu is pressed.
        EasyHttp.post(this)
            .api(ReceiptHeaderDeleteApi().setId(mAdapter.data[position].id))
            .request(object : BusinessCallback<HttpData<Any>>(this) {
                override fun onBusinessSucceed(data: HttpData<*>) {
                    super.onBusinessSucceed(data)
                    updateList()
                }
            })

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: EventUpdateReceiptHeaderList) {
        // The list is reloaded from the server instead of changing rows locally, so it matches the
        // stored data.
        updateList()
    }

    private fun initRecycler() {
        // 设置菜单创建器。
        val swipeMenuCreator =
            SwipeMenuCreator { leftMenu, rightMenu, _ ->
                val width = UIUtil.dip2px(this@ReceiptHeaderActivity, 70.0)

                // MATCH_PARENT 自适应高度，保持和Item一样高;固定尺寸
                val closeItem = SwipeMenuItem(this@ReceiptHeaderActivity)
                    .setBackground(R.color.color_ff0000)
                    .setText("删除")
                    .setTextColor(getColor(R.color.white))
                    .setTextSize(15)
                    .setWidth(width)
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)

                // The creator runs as item views are created. While the adapter has no data, no
                // delete item is added, so the empty view and the footer get no menu.
                if (mAdapter != null && mAdapter.data != null && !mAdapter.data.isEmpty()) {
                    rightMenu.addMenuItem(closeItem)
                }
            }

        // 菜单点击监听。
        val mMenuItemClickListener = OnItemMenuClickListener { menuBridge, adapterPosition ->
            // 先关闭菜单
            menuBridge.closeMenu()
            // The right-side menu holds only the delete item.
            if (menuBridge.direction == SwipeRecyclerView.RIGHT_DIRECTION) {  //删除
                deleteItem(adapterPosition)
            }
        }


        //RecyclerView
        val recyclerView = findViewById<SwipeRecyclerView>(R.id.recyclerview)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = mAdapter
        mAdapter.setEmptyView(R.layout.item_list_empty)

        val footView = layoutInflater.inflate(R.layout.item_list_btn_foot, null)
        footView.findViewById<View>(com.norlenor.lc.bgbu.R.id.btn_tv).clicks().subscribe {
            starActivity(ReceiptHeaderAddActivity::class.java)
        }
        // This keeps the add-header footer visible alongside the empty view, so a user with no
        // headers can still add one.
        mAdapter.setFooterWithEmptyEnable(true)
        mAdapter.addFooterView(footView)

        // SwipeRecyclerView accepts a menu creator and a menu click listener only while no adapter
        // is set. The adapter is therefore detached here and set again after both are in place.
        recyclerView.adapter = null
        // 1. 设置创建器。
        recyclerView.setSwipeMenuCreator(swipeMenuCreator)
        // 2. 设置Item点击监听。
        recyclerView.setOnItemMenuClickListener(mMenuItemClickListener)
        recyclerView.adapter = mAdapter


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
