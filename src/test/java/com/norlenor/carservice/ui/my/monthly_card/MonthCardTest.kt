/*
 * Drives the month card screens end to end against the test backend: listing, refreshing, adding a
 * car, card actions, cancelling, details, and renewal paid by wallet, WeChat or Alipay. Most tests
 * tap through from MainActivity and build each started activity from its recorded Intent with
 * next(). Others start a screen directly with a MonthCardBean through open(). Assertions read
 * shown text, dialogs, toasts and the backend's records, and they wait on the main looper because
 * answers come back from another thread.
 */
package com.norlenor.carservice.ui.my.monthly_card

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import com.alipay.sdk.app.PayTask
import com.norlenor.carservice.AppTest
import com.norlenor.carservice.MyApplication
import com.norlenor.carservice.R
import com.norlenor.carservice.constants.HttpConstants
import com.norlenor.carservice.inner.MonthCardPayFactory
import com.norlenor.carservice.ui.MainActivity
import com.norlenor.carservice.ui.home.AddCarActivity
import com.norlenor.carservice.ui.my.event.EventAddCar
import com.norlenor.carservice.ui.my.model.MonthCardBean
import com.norlenor.carservice.ui.my.model.ParkInfo
import com.norlenor.carservice.ui.my.model.PlateInfo
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog.getLatestDialog
import org.robolectric.shadows.ShadowToast.getTextOfLatestToast
import java.time.Duration
import java.time.LocalDate
import java.time.format.DateTimeFormatter

class MonthCardTest : AppTest() {

    /**
     * Clears the cached user so that the wait below sees a freshly loaded one; the second
     * monthCards() call in emptyListAddsACarUnlessTheUserHasThree needs the car count from the
     * current backend state.
     */
    private fun monthCards(): Activity {
        MyApplication.instances.userInfoBean = null
        val main = launch(MainActivity::class.java)
        waitUntil { MyApplication.instances.userInfoBean != null }
        main.findViewById<View>(R.id.entry_month_card).performClick()
        return next(main)
    }

    @Suppress("UNCHECKED_CAST")
    private fun next(from: Activity): Activity {
        val intent = shadowOf(from).nextStartedActivity
        return Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
    }

    /**
     * Returns null when nothing was started; reading the Intent also removes it, so each check
     * sees only the latest start.
     */
    private fun started(from: Activity) = shadowOf(from).nextStartedActivity?.component?.className

    private fun tap(root: View, text: String) = viewWithText(root, text).performClick()

    private fun row(a: Activity, i: Int) = a.findViewById<RecyclerView>(R.id.recyclerview).getChildAt(i)

    private fun dialog() = getLatestDialog()?.window!!.decorView

    /**
     * Empty when no dialog has been shown yet, so `in` checks fail until one appears.
     */
    private fun dialogText() = getLatestDialog()?.let { texts(dialog()) }.orEmpty()

    /**
     * Starts a screen directly with the card as the "bean" extra; the default card runs to
     * 2099-12-31, gives parks ids by position, and has one plate.
     */
    private fun open(type: Class<out Activity>, vararg parks: String, card: MonthCardBean = MonthCardBean("MC202601001",
        parks.mapIndexed { i, p -> ParkInfo(i, p) }, listOf(PlateInfo("粤B·12345", 0, "粤B12345")), "2026-01-01", "2099-12-31",
        "2026-01-01至2099-12-31")): Activity = Robolectric.buildActivity(type, Intent().putExtra("bean", card)).setup().get()

    @Test
    fun listsCardsRefreshesAndOpensTheNotice() {
        val a = monthCards()
        waitUntil { "粤B·67890" in texts(a) }
        // 适用停车场：3个 > counts the parks on the first card.
        assertTrue(texts(a).containsAll(listOf("粤B·12345", "2026-01-01至2099-12-31", "适用停车场：3个 >")))
        // Removing the backend's second car drops its card once the list refreshes.
        backend.cars.removeAt(1)
        pullToRefresh(a)
        waitUntil { "粤B·67890" !in texts(a) }
        a.findViewById<View>(R.id.monthCardLayout).performClick()
        // The notice opens a web page at the month card base URL followed by 深圳.
        assertEquals(HttpConstants.H5_URL_MONTHLYCARD + "深圳", shadowOf(a).nextStartedActivity.getStringExtra("url"))
    }

    @Test
    fun emptyListAddsACarUnlessTheUserHasThree() {
        backend.cars.clear()
        var a = monthCards()
        tap(a.window.decorView, "添加车辆")
        assertEquals(AddCarActivity::class.java.name, started(a))
        // Three cars reach the limit, so the tap shows a toast instead of starting AddCarActivity.
        repeat(3) { backend.cars.add(Backend.Car().apply { plate = "粤A1000$it" }) }
        a = monthCards()
        tap(a.window.decorView, "添加车辆")
        assertEquals("已达到上限...", getTextOfLatestToast())
        assertNull(started(a))
    }

    @Test
    fun cardActionsRenewShowParksDetailAndCancel() {
        val a = monthCards()
        waitUntil { "粤B·12345" in texts(a) }
        // started() removes each recorded Intent, so these checks don't see each other's starts.
        tap(row(a, 0), "续费")
        assertEquals(MonthlyCardRechargeActivity::class.java.name, started(a))
        tap(row(a, 0), "详情")
        assertEquals(MonthCardDetailsActivity::class.java.name, started(a))
        tap(row(a, 0), "适用停车场：3个 >")
        // The park dialog joins the card's park names with 、.
        assertTrue("科技园停车场、海岸城停车场、深圳湾停车场" in dialogText())
        tap(row(a, 0), "取消月卡")
        // Cancelling asks first, and the outcome is shown in a second dialog.
        waitUntil { "确定取消" in dialogText() }
        tap(dialog(), "确定取消")
        waitUntil { "月卡取消成功" in dialogText() }
    }

    @Test
    fun cancelDialogSpellsOutTheCostAndAnExpiredCardFails() {
        val a = monthCards()
        waitUntil { "粤B·67890" in texts(a) }
        tap(row(a, 1), "取消月卡")
        waitUntil { "确定取消" in dialogText() }
        // The message is a Spanned whose ForegroundColorSpans, in order, hold the end date, the
        // days used and the amount deducted.
        val message = getLatestDialog().findViewById<TextView>(R.id.message).text as Spanned
        val blue = message.getSpans(0, message.length, ForegroundColorSpan::class.java)
            .map { message.subSequence(message.getSpanStart(it), message.getSpanEnd(it)).toString() }
        // The first span must be today's date in yyyyMMdd form.
        assertEquals(LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE), blue[0])
        assertEquals("您的月卡将于 ${blue[0]}到期, \n已包期${blue[1]}天，需要扣除包期费用${blue[2]}元, \n确定取消月卡\n则剩余金额将原路返回",
            message.toString())
        tap(dialog(), "确定取消")
        // Confirming the cancel of this second card fails on the backend.
        waitUntil { "月卡取消失败" in dialogText() }
    }

    @Test
    fun detailsShowTheCardAndListAllParksJoined() {
        // The summary shows the first park and the total count, while the dialog lists every name.
        var a = open(MonthCardDetailsActivity::class.java, "A1", "B2", "C3")
        assertTrue(texts(a).containsAll(listOf("月卡详情", "粤B·12345", "MC202601001", "A1等3个停车位可用 >>", "2099-12-31")))
        a.findViewById<View>(R.id.valuesTv2).performClick()
        assertTrue("A1、B2、C3" in dialogText())
        a = open(MonthCardDetailsActivity::class.java, "福田站停车场")
        a.findViewById<View>(R.id.valuesTv2).performClick()
        assertTrue("福田站停车场" in texts(a) && "福田站停车场" in dialogText())
    }

    /**
     * Waits for 60.00, the price shown once the packages have loaded.
     */
    private fun recharge(): Activity = open(MonthlyCardRechargeActivity::class.java, "A1").also { r -> waitUntil { "60.00" in texts(r) } }

    /**
     * Rows bind after loading, so the wait for the package's position comes before the tap; then
     * the payment method and pay are tapped.
     */
    private fun pay(r: Activity, pick: Int, method: Int) {
        val list = r.findViewById<RecyclerView>(R.id.listLayout)
        waitUntil { list.findViewHolderForAdapterPosition(pick) != null }
        list.findViewHolderForAdapterPosition(pick)!!.itemView.performClick()
        r.findViewById<View>(method).performClick()
        r.findViewById<View>(R.id.payBtn).performClick()
    }

    private fun toast(text: String) = waitUntil { getTextOfLatestToast() == text }

    @Test
    fun rechargeShowsEightPackagesThenAllAndPaysByEachMethod() {
        val r = recharge()
        val list = r.findViewById<RecyclerView>(R.id.listLayout)
        // Eight packages are shown at first; showMore reveals all ten and hides itself.
        assertEquals(8, list.adapter!!.itemCount)
        r.findViewById<View>(R.id.showMore).performClick()
        assertEquals(10, list.adapter!!.itemCount)
        assertEquals(View.GONE, r.findViewById<View>(R.id.showMore).visibility)
        // Package 1 costs more than the wallet holds, while package 0 is paid from the wallet
        // further down.
        pay(r, 1, R.id.pay_wallet)
        toast("余额不足")
        pay(r, 1, R.id.pay_method_wechat)
        toast("未安装微信客户端，请先下载")
        pay(r, 1, R.id.pay_method_alipay)
        // Alipay does not report payment here, so the order fails and nothing is started.
        toast("支付失败...")
        assertNull(started(r))
        pay(r, 0, R.id.pay_wallet)
        // One month added to the 2099-12-31 end gives 2100-01-31.
        assertTrue(texts(r).containsAll(listOf("60.00", "充值后有效期至：2100-01-31")))
        waitUntil { r.isFinishing }
        assertTrue("续费后有效期为至：2100-01-31" in texts(next(r)))
        // The wallet ends at 4000, and the newest movement is the 月卡续费 renewal.
        assertEquals(4000, backend.balance)
        assertEquals("月卡续费", backend.movements[0].title)
    }

    @Test
    fun payingWithoutAPickPaysTheFirstPackage() {
        val r = recharge()
        r.findViewById<View>(R.id.payBtn).performClick()
        waitUntil { r.isFinishing }
        assertTrue("续费后有效期为至：2100-01-31" in texts(next(r)))
    }

    @Test
    fun aLapsedCardRenewsFromToday() {
        val r = open(MonthlyCardRechargeActivity::class.java, card = MonthCardBean("MC202601002", listOf(ParkInfo(0, "A1")),
            listOf(PlateInfo("粤B·67890", 0, "粤B67890")), "2026-01-01", "2026-06-30", "2026-01-01至2026-06-30"))
        // For a lapsed card the term starts today, so the end is today minus one day plus one
        // month: if today is the 15th, the card ends on the 14th of next month.
        val end = LocalDate.now().minusDays(1).plusMonths(1).toString()
        waitUntil { "充值后有效期至：$end" in texts(r) }
        pay(r, 0, R.id.pay_wallet)
        waitUntil { r.isFinishing }
        assertTrue("续费后有效期为至：$end" in texts(next(r)))
    }

    @Test
    fun alipayPaidButNeverConfirmedRetriesTheOrderStateThenFails() {
        // Makes Alipay report paid; the finally block turns this off again so later tests keep the
        // default answer.
        PayTask.answerPaidForTest(true)
        try {
            val r = recharge()
            pay(r, 0, R.id.pay_method_alipay)
            toast("支付成功")
            // Each wait step moves the main looper clock on by two seconds, so the delayed
            // order-state retries run; when none of them confirms, the failure toast appears.
            waitUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); getTextOfLatestToast() == "支付失败..." }
            assertNull(started(r))
        } finally {
            PayTask.answerPaidForTest(false)
        }
    }

    @Test
    fun olderListOpensEmpty() {
        assertTrue("暂无月卡" in texts(launch(MonthlyCardActivity::class.java)))
    }

    @Test
    fun payFactoryPaysByWeChatAndAlipay() {
        val a = launch(MonthlyCardActivity::class.java)
        val order = MonthCardPayFactory().create()
        // A complete order JSON still ends in the no-client toast.
        order.payByWx(a, """{"appid":"a","partnerid":"p","prepayid":"wx1","noncestr":"n","timestamp":"1","sign":"s"}""")
        assertEquals("未安装微信客户端，请先下载", getTextOfLatestToast())
        var answer: Map<*, *>? = null
        // The Alipay callback gets a Message whose obj is the result map, and its resultStatus
        // must be "4000".
        order.payByAlipay(a, "out_trade_no=1") { answer = it.obj as Map<*, *> }
        waitUntil { answer != null }
        assertEquals("4000", answer!!["resultStatus"])
    }

    @Test
    fun noticeShowsItsTitleAndLoadsItsPage() {
        val a = launch(MyMonthCardActivity::class.java)
        a.findViewById<View>(R.id.monthCardBtn).performClick()
        val doc = next(a)
        assertTrue("月卡办理须知" in texts(doc))
        // The page loaded is the same URL the list screen passes to it.
        assertEquals(HttpConstants.H5_URL_MONTHLYCARD + "深圳", shadowOf(doc.findViewById<WebView>(R.id.web_view)).lastLoadedUrl)
    }

    @Test
    fun addCarAddsThePlatePostsAndCloses() {
        var got: EventAddCar? = null
        // This anonymous subscriber catches the EventAddCar and is unregistered once the activity
        // finishes.
        val events = object { @Subscribe fun on(event: EventAddCar) { got = event } }
        EventBus.getDefault().register(events)
        val a = launch(AddCarActivity::class.java)
        a.findViewById<EditText>(R.id.plate_et).setText("粤B55555")
        a.findViewById<View>(R.id.add_tv).performClick()
        waitUntil { a.isFinishing }
        EventBus.getDefault().unregister(events)
        // The event is compared by equality, so it must carry an empty string.
        assertEquals(EventAddCar(""), got)
        assertTrue(backend.cars.any { it.plate == "粤B55555" })
    }
}
