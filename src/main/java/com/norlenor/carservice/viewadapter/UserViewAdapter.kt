/*
 * Implements UserView with empty bodies, so an open subclass overrides only the user results it
 * handles.
 */
package com.norlenor.carservice.viewadapter

import com.norlenor.carservice.base.BaseViewAdapter
import com.norlenor.carservice.ui.my.model.UserInfoBean
import com.norlenor.carservice.view.UserView

open class UserViewAdapter : BaseViewAdapter(), UserView {
    override fun getUserInfoSuc(userInfoBean: UserInfoBean) {

    }

    /**
     * Left empty, so a failed user info load shows nothing unless this is overridden.
     */
    override fun getUserInfoFail() {

    }

    override fun reportSuc() {

    }

    override fun showLoading(content: String?) {

    }

    override fun dismissLoading() {

    }

    override fun httpError(displayMessage: String?) {

    }
}
