/*
 * Shows wallet account details as a sectioned list. An anonymous WalletViewAdapter is bound to the
 * WalletPresenter, the records are requested during screen setup, and they come back through
 * getAccountDetailsList. There they are flattened into header and item rows and written into the
 * list the SectionQuickAdapter was built with.
 */
package com.norlenor.carservice.ui.my.wallet

import androidx.recyclerview.widget.LinearLayoutManager
import com.norlenor.carservice.R
import com.norlenor.carservice.base.BaseActivity
import com.norlenor.carservice.base.BaseModel
import com.norlenor.carservice.presenter.WalletPresenter
import com.norlenor.carservice.ui.my.adapter.SectionQuickAdapter
import com.norlenor.carservice.ui.my.model.AccountDetailsBean
import com.norlenor.carservice.ui.my.model.MySection
import com.norlenor.carservice.viewadapter.WalletViewAdapter
import com.jakewharton.rxbinding4.view.RxView
import kotlinx.android.synthetic.main.activity_account_detail.*

/**
 * 帐户明细
 * */
class AccountDetailActivity : BaseActivity<WalletPresenter, BaseModel>() {

    // The adapter holds this list by reference and it is cleared and refilled in place, so
    // assigning a new list here would cut it off from what the RecyclerView shows.
    private var aDetailsList = arrayListOf<MySection>()
    private var viewAdapter = object : WalletViewAdapter() {
        override fun showLoading(content: String?) {
            changeLoad(content)
        }

        override fun dismissLoading() {
            dismissload()
        }

        override fun httpError(displayMessage: String?) {
            shortToast(displayMessage)
        }

        override fun getAccountDetailsList(beanList: List<AccountDetailsBean>?) {
            super.getAccountDetailsList(beanList)
            // A null or empty result leaves the rows already on screen unchanged.
            if (!beanList.isNullOrEmpty()) {
                aDetailsList.clear()
                aDetailsList.addAll(getSectionData(beanList) ?: ArrayList())
                recyclerview.adapter?.notifyDataSetChanged()
            }
        }


    }

    override fun getLayoutId() = R.layout.activity_account_detail

    override fun bindViewAndModel() {
        mPresenter.bindModeAndView(mModel, viewAdapter)
    }

    override fun addListener() {
        RxView.clicks(back_iv).subscribe {
            finish()
        }
    }

    override fun initEveryOne() {
        setDefaultBar()
        recyclerview.layoutManager = LinearLayoutManager(this)
        val sectionQuickAdapter = SectionQuickAdapter(
            R.layout.item_list_account_details,
            R.layout.item_account_details_head,
            aDetailsList
        )

        val emptyView = layoutInflater.inflate(R.layout.item_list_empty, null)
        sectionQuickAdapter.setEmptyView(emptyView)
        //设置适配器
        recyclerview.adapter = sectionQuickAdapter
        mPresenter.getAccountDetailsList()
    }

    // Writes one header row carrying each group's time, followed by one row per entry in that
    // group. For example, groups with 2 and 0 entries give header, item, item, header. A group
    // whose entry list is null adds only its header.
    fun getSectionData(beanList: List<AccountDetailsBean>): List<MySection>? {
        val list: MutableList<MySection> = ArrayList()
        for (accountDetailsBean in beanList) {
            list.add(MySection(true, accountDetailsBean.time))
            accountDetailsBean.list?.let {
                for (listBean in it) {
                    list.add(MySection(false, listBean))
                }
            }
        }
        return list
    }



}
