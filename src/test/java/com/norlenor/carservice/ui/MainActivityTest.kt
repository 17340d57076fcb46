/*
 * Launches the main screen and waits until the user request fills the application-wide
 * userInfoBean. It then checks the seeded car count and that all six entry labels are shown.
 */
package com.norlenor.carservice.ui

import com.norlenor.carservice.AppTest
import com.norlenor.carservice.MyApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class MainActivityTest : AppTest() {

    @Test
    fun launchesWithItsEntriesAndLoadsTheUser() {
        val activity = launch(MainActivity::class.java)
        waitUntil { MyApplication.instances.userInfoBean != null }
        assertEquals("2", MyApplication.instances.userInfoBean.carNum)
        assertTrue(texts(activity).containsAll(listOf("我的月卡", "停车订单", "开票中心", "账户明细", "我的车辆", "找车位")))
    }
}
