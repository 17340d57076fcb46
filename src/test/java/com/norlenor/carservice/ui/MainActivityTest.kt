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
        assertTrue(texts(activity).contains("停车服务"))
    }
}
