package com.norlenor.carservice.viewadapter

import com.norlenor.carservice.base.BaseViewAdapter
import com.norlenor.carservice.ben.MoneyTypeObjiect
import com.norlenor.carservice.ben.OrderPayAliInfoBean
import com.norlenor.carservice.ben.OrderPayInfoBean
import com.norlenor.carservice.ui.my.model.AccountDetailsBean
import com.norlenor.carservice.view.WalletView

/**
 * An open no-op WalletView covering balance, recharge and payment check.
 */
open class WalletViewAdapter : BaseViewAdapter(), WalletView {
    override fun checkPayFail() {

    }

    override fun checkPaySucc() {

    }

    /**
     * This method and rechargeAliAccountMoney are separate overrides, and each must be filled in
     * on its own.
     */
    override fun rechargeAccountAliMoney(includeNull: OrderPayAliInfoBean?) {

    }

    override fun getAccountDetailsList(includeNull: List<AccountDetailsBean>?) {

    }

    override fun rechargeAliAccountMoney(includeNull: OrderPayAliInfoBean?) {

    }

    override fun getMoneySucc(includeNull: Int) {

    }

    override fun getMoneyTypeList(includeNull: MoneyTypeObjiect?) {

    }

    override fun rechargeAccountMoney(includeNull: OrderPayInfoBean?) {

    }

    override fun showLoading(content: String?) {

    }

    override fun dismissLoading() {

    }

    override fun httpError(displayMessage: String?) {

    }
}
