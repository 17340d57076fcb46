/*
 * Shows the same sectioned account detail list, wrapped in containerLoadLayout. initEveryOne
 * registers a request callback that puts the layout into its loading state and asks the presenter
 * for records. The dismissLoading and result callbacks both return the layout to its OK state.
 * Incoming records are flattened into header and item rows and written into the list shared with
 * the SectionQuickAdapter.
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
import kotlinx.android.synthetic.main.activity_account_detail1.*

/**
 * 帐户明细
 * */
class AccountDetailActivity1 : BaseActivity<WalletPresenter, BaseModel>() {

    private var aDetailsList = arrayListOf<MySection>()
    private var viewAdapter = object : WalletViewAdapter() {
        override fun showLoading(content: String?) {
            changeLoad(content)
        }

        override fun dismissLoading() {
            dismissload()
            // The container leaves its loading state whenever the presenter ends loading, not only
            // when a result arrives.
            containerLoadLayout.onOK()
        }

        override fun httpError(displayMessage: String?) {
            shortToast(displayMessage)
        }

        override fun getAccountDetailsList(beanList: List<AccountDetailsBean>?) {
            super.getAccountDetailsList(beanList)
            // This runs before the empty check, so a null or empty result still clears the loading
            // state while keeping the old rows.
            containerLoadLayout.onOK()
            if (!beanList.isNullOrEmpty()) {
                aDetailsList.clear()
                aDetailsList.addAll(getSectionData(beanList) ?: ArrayList())
                recyclerview.adapter?.notifyDataSetChanged()
            }
        }


    }

    override fun getLayoutId() = R.layout.activity_account_detail1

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

        // The only place the detail request is issued is the callback registered below, not a
        // direct call from this method.
        val emptyView = layoutInflater.inflate(R.layout.item_list_empty, null)
        //设置适配器
        recyclerview.adapter = sectionQuickAdapter

        //注册加载请求：显示加载中并请求明细
        containerLoadLayout.registerRequest{
            containerLoadLayout.onLoad()
            mPresenter.getAccountDetailsList()
        }
    }

    // Emits a header row holding each group's time, then one row per entry. A group whose entry
    // list is null contributes only its header.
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
