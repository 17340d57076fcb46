/*
 * Lists the user's monthly cards in a vertical RecyclerView. The adapter is created with an empty
 * list and is given an empty-state layout, which is shown while it holds no items. The back icon
 * closes the screen.
 */
package com.norlenor.carservice.ui.my.monthly_card

import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norlenor.carservice.R
import com.norlenor.carservice.base.BaseActivity
import com.norlenor.carservice.base.BaseModel
import com.norlenor.carservice.presenter.EmptyPresenter
import com.norlenor.carservice.ui.my.adapter.MonthlyCardAdapter
import com.jakewharton.rxbinding4.view.RxView

class MonthlyCardActivity : BaseActivity<EmptyPresenter, BaseModel>() {
    /**
     * The adapter starts with no items, so the empty layout set in initRecycler is what the list
     * displays.
     */
    var monthlyCardAdapter: MonthlyCardAdapter = MonthlyCardAdapter(arrayListOf())

    override fun initEveryOne() {
        setDefaultBar()

        initRecycler()
    }

    private fun initRecycler() {
        findViewById<RecyclerView>(R.id.recyclerview).run {
            layoutManager =LinearLayoutManager(this@MonthlyCardActivity)
            adapter = monthlyCardAdapter
            // The empty view is registered on the adapter after it is attached to the
            // RecyclerView, so it is tied to that list.
            monthlyCardAdapter.setEmptyView(R.layout.item_list_monthly_card_empty)
        }
    }

    override fun bindViewAndModel() {
    }

    override fun addListener() {
        // The back icon only finishes this activity.
        RxView.clicks(findViewById<ImageView>(R.id.back_iv)).subscribe {
            finish()
        }
        RxView.clicks( findViewById<TextView>(R.id.add_tv)).subscribe {
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_monthly_card
    }
}
