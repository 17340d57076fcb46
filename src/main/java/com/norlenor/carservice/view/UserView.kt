/*
 * Callbacks for loaded user info, for its failure, and for a successful report with no argument.
 */
package com.norlenor.carservice.view

import com.norlenor.carservice.base.BaseView
import com.norlenor.carservice.ui.my.model.UserInfoBean

interface UserView :BaseView {
    fun getUserInfoSuc(userInfoBean: UserInfoBean)
    fun getUserInfoFail()
    fun reportSuc()
}
