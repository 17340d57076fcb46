/*
 * Checks how BusinessCallback routes answers from real requests to the test backend. A business
 * success reaches both the typed override and the HttpData<*> override. A business failure shows
 * the server's message as a toast and skips success, and an HTTP error is toasted as well.
 */
package com.norlenor.carservice.http

import com.norlenor.carservice.AppTest
import com.norlenor.carservice.http.callback.BusinessCallback
import com.norlenor.carservice.http.model.HttpData
import com.norlenor.carservice.ui.MainActivity
import com.norlenor.carservice.ui.my.api.GetUserInfoWithTokenApi
import com.norlenor.carservice.ui.my.api.LogoutApi
import com.norlenor.carservice.ui.my.model.UserInfoBean
import com.hjq.http.EasyHttp
import com.hjq.http.config.IRequestApi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowToast

class BusinessCallbackTest : AppTest() {

    @Test
    fun businessSuccessReachesBothOverrideForms() {
        val activity = launch(MainActivity::class.java)
        var typed: UserInfoBean? = null
        var any: Any? = null
        // The two requests are in flight together; waitUntil drains the main looper until both
        // callbacks have stored their data.
        EasyHttp.get(activity).api(GetUserInfoWithTokenApi())
            .request(object : BusinessCallback<HttpData<UserInfoBean>>(activity) {
                override fun onBusinessSucceed(data: HttpData<UserInfoBean>) {
                    typed = data.data
                }
            })
        EasyHttp.get(activity).api(GetUserInfoWithTokenApi())
            .request(object : BusinessCallback<HttpData<UserInfoBean>>(activity) {
                // This override takes the untyped HttpData<*> form, and it must get the same
                // payload as the typed one.
                override fun onBusinessSucceed(data: HttpData<*>) {
                    any = data.data
                }
            })
        waitUntil { typed != null && any != null }
        // The reset backend seed reports carNum "2".
        assertEquals("2", typed!!.carNum)
        assertEquals(typed, any)
    }

    @Test
    fun businessFailureSaysTheServersReason() {
        val activity = launch(MainActivity::class.java)
        var succeeded = false
        // A post to ugc/car/add without parameters is refused with a message naming plateNo, and
        // the callback shows that message as a toast.
        EasyHttp.post(activity).api(object : IRequestApi {
            override fun getApi() = "ugc/car/add"
        }).request(object : BusinessCallback<HttpData<Any>>(activity) {
            override fun onBusinessSucceed(data: HttpData<Any>) {
                succeeded = true
            }
        })
        waitUntil { ShadowToast.getTextOfLatestToast() == "缺少参数 plateNo" }
        assertTrue(!succeeded)
    }

    @Test
    fun httpFailureGoesToTheScreen() {
        val activity = launch(MainActivity::class.java)
        // The empty callback object leaves failure handling to BusinessCallback's defaults, which
        // must toast the 404.
        EasyHttp.get(activity).api(LogoutApi())
            .request(object : BusinessCallback<HttpData<Any>>(activity) {})
        waitUntil { ShadowToast.getTextOfLatestToast() == "HTTP 404" }
    }
}
