/*
 * Callbacks for the wallet balance, recharge options, recharge payment info, account detail
 * records and payment check outcomes.
 */
package com.norlenor.carservice.view

import com.norlenor.carservice.base.BaseView
import com.norlenor.carservice.ben.MoneyTypeObjiect
import com.norlenor.carservice.ben.OrderPayAliInfoBean
import com.norlenor.carservice.ben.OrderPayInfoBean
import com.norlenor.carservice.ui.my.model.AccountDetailsBean

interface WalletView : BaseView {
    fun getMoneySucc(money: Int)
    fun getMoneyTypeList(bean: MoneyTypeObjiect?)
    fun rechargeAccountMoney(bean: OrderPayInfoBean?)
    /**
     * rechargeAliAccountMoney and rechargeAccountAliMoney both take OrderPayAliInfoBean; an
     * implementer must handle whichever one the caller invokes.
     */
    fun rechargeAliAccountMoney(bean: OrderPayAliInfoBean?)
    fun getAccountDetailsList(list:List<AccountDetailsBean>?)
    fun rechargeAccountAliMoney(bean: OrderPayAliInfoBean?)
    fun checkPaySucc()
    fun checkPayFail()
}
