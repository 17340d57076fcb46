/*
 * Implements every WalletView callback, and the loading and error hooks, with empty bodies. An
 * open subclass overrides only the balance, recharge, detail or payment check results it needs.
 */
package com.norlenor.carservice.viewadapter

import com.norlenor.carservice.base.BaseViewAdapter
import com.norlenor.carservice.ben.MoneyTypeObjiect
import com.norlenor.carservice.ben.OrderPayAliInfoBean
import com.norlenor.carservice.ben.OrderPayInfoBean
import com.norlenor.carservice.ui.my.model.AccountDetailsBean
import com.norlenor.carservice.view.WalletView

open class WalletViewAdapter : BaseViewAdapter(), WalletView {
    /**
     * checkPayFail and checkPaySucc are both empty, so handling one without the other drops an
     * outcome.
     */
    override fun checkPayFail() {

    }

    override fun checkPaySucc() {

    }

    /**
     * rechargeAccountAliMoney and rechargeAliAccountMoney are separate empty callbacks with the
     * same bean type; a subclass must override the one its caller invokes, or both.
     */
    override fun rechargeAccountAliMoney(bean: OrderPayAliInfoBean?) {

    }

    override fun getAccountDetailsList(list: List<AccountDetailsBean>?) {

    }

    override fun rechargeAliAccountMoney(bean: OrderPayAliInfoBean?) {

    }

    override fun getMoneySucc(money: Int) {

    }

    override fun getMoneyTypeList(bean: MoneyTypeObjiect?) {

    }

    override fun rechargeAccountMoney(bean: OrderPayInfoBean?) {

    }

    override fun showLoading(content: String?) {

    }

    override fun dismissLoading() {

    }

    override fun httpError(displayMessage: String?) {

    }
}
