/*
 * Checks the wallet screens against the test backend: the account detail list shows each month's
 * header followed by its records. It covers the empty view, an empty answer that keeps the rows
 * already shown, and a month with no records. It also covers an HTTP error and the second detail
 * screen, which shows its own loading view. The charge result screen shows the new balance and
 * leaves either to the main screen or back. Each test changes `backend` before opening a screen
 * when the data must differ.
 */
package com.norlenor.carservice.ui.my.wallet

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import com.hjq.http.EasyHttp
import com.norlenor.carservice.AppTest
import com.norlenor.carservice.R
import com.norlenor.carservice.ui.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

class WalletTest : AppTest() {

    /**
     * The texts read as a month header, then each record's title, time and signed amount. 2026-12
     * comes from `addPayment`.
     */
    private val rows = listOf("2026-12", "停车费", "2026-12-01 10:00:00", "-12.50",
        "2026-11", "钱包充值", "2026-11-20 09:30:00", "+100.00")

    /**
     * The movement is inserted at index 0, and its amount of -1250 shows as -12.50.
     */
    private fun addPayment() = backend.movements.add(0, Backend.Movement().apply {
        title = "停车费"; amount = -1250; time = "2026-12-01 10:00:00"
    })

    private fun list(activity: android.app.Activity) = texts(activity.findViewById<RecyclerView>(R.id.recyclerview))

    /**
     * The latest dialog is the loading dialog the screen opens while it waits for data.
     */
    private fun loading() = ShadowDialog.getLatestDialog().isShowing

    private fun openFromMain(): AccountDetailActivity {
        val main = launch(MainActivity::class.java)
        main.findViewById<TextView>(R.id.entry_wallet).performClick()
        val intent = shadowOf(main).nextStartedActivity
        return Robolectric.buildActivity(AccountDetailActivity::class.java, intent).setup().get()
    }

    @Test
    fun accountDetailsShowAHeaderPerMonthThenItsRecords() {
        addPayment()
        // The loading check runs inside the lock on `backend`, before `waitUntil` lets any time
        // pass.
        val activity = synchronized(backend) { openFromMain().also { assertTrue(loading()) } }
        waitUntil { !loading() }
        assertEquals(rows, list(activity))
    }

    @Test
    fun noRecordsShowTheEmptyView() {
        backend.movements.clear()
        val activity = openFromMain()
        waitUntil { !loading() }
        assertEquals(listOf("暂无数据"), list(activity))
    }

    @Test
    fun anEmptyResultLeavesTheListAsItWas() {
        val activity = launch(AccountDetailActivity::class.java)
        waitUntil { !loading() }
        backend.movements.clear()
        // The presenter reloads directly; the empty answer leaves the rows shown before.
        activity.mPresenter.getAccountDetailsList()
        waitUntil { !loading() }
        assertEquals(listOf("2026-11", "钱包充值", "2026-11-20 09:30:00", "+100.00"), list(activity))
    }

    @Test
    fun aMonthWithoutItsListShowsJustItsHeader() {
        // The route answers one month with only a time and no records.
        backend.route("ugc/wallet/details") { listOf(mapOf("time" to "2026-12")) }
        val activity = launch(AccountDetailActivity::class.java)
        waitUntil { !loading() }
        assertEquals(listOf("2026-12"), list(activity))
        val other = launch(AccountDetailActivity1::class.java)
        waitUntil { list(other).isNotEmpty() }
        assertEquals(listOf("2026-12"), list(other))
    }

    @Test
    fun aFailedRequestReachesHttpError() {
        // Requests under "gone/" get HTTP 404. The `finally` block restores the address so later
        // tests reach the backend.
        EasyHttp.setServer(backend.url() + "gone/")
        try {
            launch(AccountDetailActivity::class.java)
            waitUntil { ShadowToast.getTextOfLatestToast() == "HTTP 404" }
            assertFalse(loading())
            val other = launch(AccountDetailActivity1::class.java)
            // The second screen's failure is the second toast, and its loading text is gone.
            waitUntil { ShadowToast.shownToastCount() == 2 }
            assertFalse("加载中..." in texts(other.findViewById<View>(R.id.containerLoadLayout)))
        } finally {
            EasyHttp.setServer(backend.url())
        }
    }

    @Test
    fun otherVersionLoadsThroughItsContainer() {
        addPayment()
        val activity = synchronized(backend) {
            launch(AccountDetailActivity1::class.java).also {
                // While the lock on `backend` is held, the container still shows only the loading
                // text.
                assertEquals(listOf("加载中..."), texts(it.findViewById<View>(R.id.containerLoadLayout)))
            }
        }
        waitUntil { list(activity).isNotEmpty() }
        assertEquals(rows, texts(activity.findViewById<View>(R.id.containerLoadLayout)))
    }

    @Test
    fun chargeResultShowsTheBalanceAndLeaves() {
        // The "data" extra is the balance, which the screen shows followed by 元.
        val intent = Intent().putExtra("data", "256.80")
        val activity = Robolectric.buildActivity(ChargeResultlActivity::class.java, intent).setup().get()
        assertTrue("充值成功，当前余额256.80元" in texts(activity))
        activity.findViewById<View>(R.id.back_home_tv).performClick()
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        activity.findViewById<View>(R.id.back_iv).performClick()
        assertTrue(activity.isFinishing)
    }
}
