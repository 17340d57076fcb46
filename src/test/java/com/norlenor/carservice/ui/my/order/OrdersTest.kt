/*
 * Drives the order list screen through Robolectric, starting from the main screen's order entry.
 * It checks paging in pages of 10 that stops after a short page, the status drawer that filters
 * the list, and which screen each row opens. It also covers paying an order from the wallet, the
 * declined payment paths and the detail screen. The helpers share one flow: `openOrders` waits for
 * the first page, `pickLabel` works the drawer, and `next` turns the last started intent into a
 * running activity.
 */
package com.norlenor.carservice.ui.my.order

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.Gravity
import android.view.View
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView
import com.norlenor.carservice.AppTest
import com.norlenor.carservice.R
import com.norlenor.carservice.ui.MainActivity
import com.norlenor.carservice.ui.home.PartPayActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.TimeUnit

class OrdersTest : AppTest() {

    /**
     * Robolectric's nextStartedActivity removes the intent it returns, so each call takes the next
     * start in order. The activity is built from that same intent so its extras reach it.
     */
    private fun <T : Activity> next(from: Activity, type: Class<T>): T {
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(type.name, intent.component!!.className)
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /** The order list as reached from the main screen, its first page loaded. */
    private fun openOrders(): OrderManagerActivity11 {
        val main = launch(MainActivity::class.java)
        main.findViewById<View>(R.id.entry_order).performClick()
        val a = next(main, OrderManagerActivity11::class.java)
        // Loading is asynchronous, so the test waits until one full page of 10 rows has arrived.
        waitUntil { rows(a).size == 10 }
        return a
    }

    private fun rows(a: OrderManagerActivity11) = a.orderAdapter.data

    /**
     * 100000 px is far past any list height, so the list reaches its end, which is what asks for
     * the next page.
     */
    private fun scrollToEnd(a: Activity) = a.findViewById<RecyclerView>(R.id.recyclerView).scrollBy(0, 100000)

    /** Lets the drawer slide: it moves when drawn. */
    private fun drawer(a: Activity): DrawerLayout {
        // The 10x10 bitmap only gives `draw` a target. 20 rounds of 20 ms each give the slide 400
        // ms of looper time.
        val canvas = Canvas(Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888))
        repeat(20) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
            a.window.decorView.draw(canvas)
        }
        return a.findViewById(R.id.drawer_layout)
    }

    /** Picks a status in the drawer; the list then holds [states] in this order. */
    private fun pickLabel(a: OrderManagerActivity11, label: String, vararg states: String) {
        a.findViewById<View>(R.id.right_icon).performClick()
        assertTrue(drawer(a).isDrawerOpen(Gravity.RIGHT))
        viewWithText(a.findViewById(R.id.status_label), label).performClick()
        // The states are compared in order and as a whole list, so an extra row or a different
        // order fails the wait.
        waitUntil { rows(a).map { it.state } == states.toList() }
        assertFalse(drawer(a).isDrawerOpen(Gravity.RIGHT))
    }

    private fun tapRow(a: Activity, position: Int) {
        val list = a.findViewById<RecyclerView>(R.id.recyclerView)
        // A row that is not laid out has no view holder and the `!!` would throw. The scroll plus
        // 100 ms of idling lays the row out first.
        list.scrollToPosition(position)
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    @Test
    fun listsPagesOfOrdersUntilAShortPageAndRefreshes() {
        val a = openOrders()
        assertTrue(texts(a).containsAll(listOf("科技园停车场", "停车中", "粤B12345", "8.00元")))
        // `pageNum` is private, so it is read through reflection.
        val pageNum = OrderManagerActivity11::class.java.getDeclaredField("pageNum").apply { isAccessible = true }
        scrollToEnd(a)
        // Pages of 10: the first scroll reaches 20 and the second reaches 21, so the third page
        // holds one row.
        waitUntil { rows(a).size == 20 }
        scrollToEnd(a)
        waitUntil { rows(a).size == 21 }
        // 末页不足 10 条：不再加载更多
        scrollToEnd(a)
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        // `pageNum` still reads 3 after a further scroll and a second of idling, so no fourth page
        // was counted.
        assertEquals(3, pageNum.get(a))
        // This returns to the top so the pull gesture can refresh the list.
        a.findViewById<RecyclerView>(R.id.recyclerView).scrollBy(0, -100000)
        pullToRefresh(a)
        waitUntil { rows(a).size == 10 }
        // Paging runs again after the refresh, so the short-page stop does not outlive a refresh.
        scrollToEnd(a)
        waitUntil { rows(a).size == 20 }
        scrollToEnd(a)
        waitUntil { rows(a).size == 21 }
        // 换标签后重新加载更多
        pickLabel(a, "已完成", *Array(10) { "已完成" })
        scrollToEnd(a)
        // The label's first page has 10 rows and the next has 9, so the list reaches 19.
        waitUntil { rows(a).size == 19 }
    }

    @Test
    fun drawerLabelFiltersTheListAndCloseIconClosesIt() {
        val a = openOrders()
        pickLabel(a, "待缴费", "待缴费")
        a.findViewById<View>(R.id.right_icon).performClick()
        assertTrue(drawer(a).isDrawerOpen(Gravity.RIGHT))
        a.findViewById<View>(R.id.close_iv).performClick()
        assertFalse(drawer(a).isDrawerOpen(Gravity.RIGHT))
    }

    @Test
    fun eachLabelAsksForItsState() {
        val a = openOrders()
        pickLabel(a, "停车中", "停车中")
        pickLabel(a, "已完成", *Array(10) { "已完成" })
        // Under 全部 the first page orders its rows as one 停车中, one 待缴费 and eight 已完成.
        pickLabel(a, "全部", "停车中", "待缴费", *Array(8) { "已完成" })
    }

    @Test
    fun unpaidOrdersOpenPaymentAndOthersOpenDetails() {
        val a = openOrders()
        // Rows 0 and 1 open PartPayActivity with the order under "bean", and row 2 opens
        // OrderDetailActivity under "orderBean".
        for ((position, type) in listOf(0 to PartPayActivity::class.java, 1 to PartPayActivity::class.java, 2 to OrderDetailActivity::class.java)) {
            tapRow(a, position)
            val key = if (type == PartPayActivity::class.java) "bean" else "orderBean"
            assertEquals(rows(a)[position], next(a, type).intent.getSerializableExtra(key))
        }
    }

    private fun openPay(a: OrderManagerActivity11): PartPayActivity {
        tapRow(a, 1)
        return next(a, PartPayActivity::class.java)
    }

    @Test
    fun walletPaysTheOrderWhichThenShowsAsDone() {
        val a = openOrders()
        val pay = openPay(a)
        // Row 1 is a 待缴费 order of 15.00元.
        assertTrue(texts(pay).containsAll(listOf("海岸城停车场", "待缴费", "15.00元")))
        pay.findViewById<View>(R.id.pay_wallet).performClick()
        waitUntil { pay.isFinishing }
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast())
        // The wallet is charged for the order's 15.00元, leaving a balance of 8500.
        assertEquals(8500, backend.balance)
        pullToRefresh(a)
        // The paid order's new state only shows after a refresh.
        waitUntil { rows(a)[1].state == "已完成" }
        a.findViewById<View>(R.id.right_icon).performClick()
        viewWithText(a.findViewById(R.id.status_label), "待缴费").performClick()
        // With the one unpaid order paid, the 待缴费 filter comes back empty and the empty view
        // shows.
        waitUntil { rows(a).isEmpty() }
        assertTrue(texts(a).contains("暂无订单"))
    }

    @Test
    fun unpaidWhenWalletIsShortOrNoWeChatOrAlipayDeclines() {
        // A balance of 1000 is below the 15.00元 order.
        backend.balance = 1000
        val pay = openPay(openOrders())
        pay.findViewById<View>(R.id.pay_wallet).performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == "余额不足" }
        pay.findViewById<View>(R.id.pay_wechat).performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == "未安装微信客户端，请先下载" }
        pay.findViewById<View>(R.id.pay_alipay).performClick()
        // PayTask.payV2 answers resultStatus 4000 unless answerPaidForTest(true) was called.
        waitUntil { ShadowToast.getTextOfLatestToast() == "支付失败..." }
        // None of the three paths pays: the screen stays open and the balance is unchanged.
        assertFalse(pay.isFinishing)
        assertEquals(1000, backend.balance)
    }

    @Test
    fun detailsLoadForADoneOrder() {
        val a = openOrders()
        tapRow(a, 2)
        val detail = next(a, OrderDetailActivity::class.java)
        // Details load after the screen opens, so the test waits for the payment time before
        // checking the other texts.
        waitUntil { texts(detail).contains("支付时间：2026-11-19 12:01:00") }
        assertTrue(texts(detail).containsAll(listOf("已完成", "出场时间：2026-11-19 12:00:00", "停车费：25.00元")))
    }
}
