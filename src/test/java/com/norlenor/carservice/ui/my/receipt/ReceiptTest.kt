/*
 * Drives the invoice screens: the centre menu, the bill list with paging, refresh, ticking and a
 * retry after failure, and applying for an invoice. It also covers the records list and its
 * detail, and the title list with delete and add. `started` takes the next started intent;
 * `opened` asserts its class and `open` also builds the activity from it. Each call consumes one
 * start, so their order must match the order the screens start. `rows` reads the adapter data, so
 * footer rows are never counted.
 */
package com.norlenor.carservice.ui.my.receipt

import android.app.Activity
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import com.chad.library.adapter.base.BaseQuickAdapter
import com.norlenor.carservice.AppTest
import com.norlenor.carservice.R
import com.norlenor.carservice.constants.HttpConstants
import com.norlenor.carservice.ui.MainActivity
import com.norlenor.carservice.ui.my.model.BillItemBean
import com.norlenor.carservice.ui.my.model.ReceiptRecordBean
import com.yanzhenjie.recyclerview.SwipeRecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

class ReceiptTest : AppTest() {

    /**
     * nextStartedActivity removes the intent it returns, so two calls never see the same start.
     */
    private fun started(a: Activity) = shadowOf(a).nextStartedActivity

    private fun opened(a: Activity, type: Class<*>) = assertEquals(type.name, started(a).component!!.className)

    private fun <T : Activity> open(a: Activity, type: Class<T>): T =
        Robolectric.buildActivity(type, started(a).also { assertEquals(type.name, it.component!!.className) }).setup().get()

    private fun tap(a: Activity, text: String) = viewWithText(a.window.decorView, text).performClick()

    private fun click(a: Activity, id: Int) = a.findViewById<View>(id).performClick()

    private fun list(a: Activity) = a.findViewById<RecyclerView>(R.id.recyclerview)

    /**
     * SwipeRecyclerView wraps the app's adapter, so its `originAdapter` is used, while a plain
     * RecyclerView's adapter is taken as it is. In both cases the data comes from a
     * BaseQuickAdapter.
     */
    private fun rows(a: Activity) = (((list(a) as? SwipeRecyclerView)?.originAdapter ?: list(a).adapter) as BaseQuickAdapter<*, *>).data

    private fun row(a: Activity, position: Int): View {
        // Idling 50 ms lets a scroll or refresh lay the rows out. An absent holder would make the
        // `!!` throw.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        return list(a).findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun bills(size: Int) = launch(ReceiptListActivity::class.java).also { a -> waitUntil { rows(a).size == size } }

    private fun tick(a: Activity, position: Int) = row(a, position).findViewById<View>(R.id.item_check).performClick()

    @Test
    fun centreRowsOpenTheirScreens() {
        val main = launch(MainActivity::class.java)
        click(main, R.id.entry_receipt)
        val a = open(main, ReceiptActivity::class.java)
        tap(a, "停车缴费订单")
        opened(a, ReceiptListActivity::class.java)
        tap(a, "月卡订单")
        // 月卡订单 opens no screen; it only shows this toast.
        assertEquals("服务即将上线\n   敬请期待", ShadowToast.getTextOfLatestToast())
        tap(a, "抬头管理")
        opened(a, ReceiptHeaderActivity::class.java)
        tap(a, "开票须知")
        // The notice opens a page whose address is the H5 description address with 深圳 appended.
        assertEquals(HttpConstants.H5_URL_RECEIPT_DESCRIPTION + "深圳", started(a).getStringExtra("url"))
        click(a, R.id.records_tv)
        opened(a, ReceiptRecordsActivity::class.java)
    }

    @Test
    fun billsPageRefreshAndGoToApply() {
        val a = bills(10)
        list(a).scrollBy(0, 100000)
        // The first page has 10 bills and the second has 2.
        waitUntil { rows(a).size == 12 }
        list(a).scrollBy(0, 100000)
        // `rows` counts only the 12 bills, so position 12 is the footer row with the service
        // phone.
        assertEquals(listOf("客服电话 ${HttpConstants.phoneName}"), texts(row(a, 12)))
        list(a).scrollBy(0, -100000)
        pullToRefresh(a)
        // The refresh drops the second page and keeps 10 rows.
        waitUntil { rows(a).size == 10 }
        tick(a, 1)
        click(a, R.id.submit)
        // Only row 1, whose bill id is B2, goes to the apply screen under "items".
        assertEquals(listOf("B2"), (started(a).getSerializableExtra("items") as List<*>).map { (it as BillItemBean).id })
    }

    @Test
    fun aFailedLoadMoreAsksForThatPageAgain() {
        val a = bills(10)
        // The failing route throws Refused, whose message reaches the user as a toast.
        backend.route("hpc/invoice/parking") { throw Backend.Refused("服务繁忙") }
        list(a).scrollBy(0, 100000)
        waitUntil { ShadowToast.getTextOfLatestToast() == "服务繁忙" }
        backend.reset()
        list(a).scrollBy(0, -100)
        list(a).scrollBy(0, 100000)
        // After the backend is reset, scrolling up and back down asks for the next page again, and
        // the list reaches 12 rows just as a first success would.
        waitUntil { rows(a).size == 12 }
    }

    @Test
    fun submitNeedsATickedBill() {
        val a = bills(10)
        tick(a, 0)
        // A second tap on the same box unticks it, so nothing is ticked and submit stays disabled.
        tick(a, 0)
        assertFalse(a.findViewById<View>(R.id.submit).isEnabled)
        // The disabled look is recorded as the background's current colour, to compare after
        // select-all.
        val disabledColor = (a.findViewById<View>(R.id.submit).background.current as ColorDrawable).color
        click(a, R.id.check)
        assertTrue(a.findViewById<View>(R.id.submit).isEnabled && rows(a).all { (it as BillItemBean).bChecked })
        assertNotEquals(disabledColor, (a.findViewById<View>(R.id.submit).background.current as ColorDrawable).color)
        // A second tap on `check` unticks all the bills again.
        click(a, R.id.check)
        assertFalse(a.findViewById<View>(R.id.submit).isEnabled)
    }

    @Test
    fun applyRecordsTheInvoiceForTheTickedBills() {
        val list = bills(10)
        tick(list, 0)
        tick(list, 1)
        click(list, R.id.submit)
        val a = open(list, ReceiptApplyActivity::class.java)
        // The two ticked bills add up to 13.00元.
        assertTrue(texts(a).contains("合计 13.00元"))
        // `performClick` returns a Boolean, so the header dialog is opened again on each try until
        // the loaded titles list 张三.
        waitUntil { click(a, R.id.header_tv) && "张三" in texts(ShadowDialog.getLatestDialog().window!!.decorView) }
        viewWithText(ShadowDialog.getLatestDialog().window!!.decorView, "张三").performClick()
        click(a, R.id.apply_tv)
        // `peekNextStartedActivity` leaves the intent queued for `opened` to take.
        waitUntil { shadowOf(a).peekNextStartedActivity() != null }
        opened(a, ReceiptApplyResultlActivity::class.java)
        // A fresh bill list no longer holds B1 or B2, the two bills just applied for.
        assertFalse(rows(bills(10)).any { (it as BillItemBean).id in listOf("B1", "B2") })
    }

    @Test
    fun resultOpensRecordsAndCloses() {
        val a = launch(ReceiptApplyResultlActivity::class.java)
        tap(a, "查看开票记录")
        opened(a, ReceiptRecordsActivity::class.java)
        click(a, R.id.back_iv)
        assertTrue(a.isFinishing)
    }

    @Test
    fun recordsOpenTheirDetail() {
        val a = launch(ReceiptRecordsActivity::class.java)
        waitUntil { rows(a).size == 3 }
        row(a, 2).performClick()
        // The third record is I1, passed to its detail under "bean".
        assertEquals("I1", (started(a).getSerializableExtra("bean") as ReceiptRecordBean).invoiceId)
    }

    /** State, time, content, title, taxpayer id and amount of the record at [position]. */
    private fun detail(position: Int): List<String> {
        val records = launch(ReceiptRecordsActivity::class.java)
        waitUntil { rows(records).size == 3 }
        row(records, position).performClick()
        val a = open(records, ReceiptDetailActivity::class.java)
        val ids = listOf(R.id.status_tv, R.id.time_value, R.id.type_value, R.id.name_value, R.id.vat_value, R.id.amount_value)
        // The detail fills in after loading, so the fields are read once the state text is
        // non-empty.
        waitUntil { a.findViewById<TextView>(ids[0]).text.isNotEmpty() }
        return ids.map { a.findViewById<TextView>(it).text.toString() }
    }

    @Test
    fun detailShowsTheInvoice() {
        assertEquals(listOf("已开票", "2026-11-11 09:00:00", "停车费", "深圳市某某科技有限公司", "91440300MA5F000001", "12.34元"), detail(2))
    }

    @Test
    fun detailStateTextsTimesAndYuan() {
        // Record 0 is in progress and record 1 failed; both amounts end in 元 with two decimals.
        assertEquals(listOf("开票中", "2026-11-18 10:00:00", "8.00元"), detail(0).slice(listOf(0, 1, 5)))
        assertEquals(listOf("开票失败", "2026-11-15 12:00:00", "15.00元"), detail(1).slice(listOf(0, 1, 5)))
    }

    private fun titles(size: Int) = launch(ReceiptHeaderActivity::class.java).also { a -> waitUntil { rows(a).size == size } }

    /** Opens the swipe menu of the row at [position] and taps 删除. */
    private fun delete(a: Activity, position: Int) {
        (list(a) as SwipeRecyclerView).smoothOpenRightMenu(position)
        (viewWithText(row(a, position), "删除").parent as View).performClick()
    }

    @Test
    fun titlesDeleteAndOpenAdd() {
        val a = titles(2)
        delete(a, 0)
        waitUntil { rows(a).size == 1 }
        assertFalse(texts(a).contains("深圳市某某科技有限公司"))
        tap(a, "添加发票抬头")
        opened(a, ReceiptHeaderAddActivity::class.java)
    }

    @Test
    fun deleteOnTheFooterRowDoesNothing() {
        val a = titles(2)
        // With two titles, position 2 is the footer, and deleting there leaves both rows.
        delete(a, 2)
        assertEquals(2, rows(a).size)
    }

    private fun type(a: Activity, id: Int, text: String) = a.findViewById<EditText>(id).setText(text)

    @Test
    fun addedTitleShowsInTheList() {
        val list = titles(2)
        tap(list, "添加发票抬头")
        val a = open(list, ReceiptHeaderAddActivity::class.java)
        type(a, R.id.name_et, "李四")
        type(a, R.id.vat_no_et, "91440300MA5F000003")
        click(a, R.id.btn_tv)
        waitUntil { a.isFinishing }
        assertEquals("添加成功！", ShadowToast.getTextOfLatestToast())
        // 200 ms lets the list run its refresh after the add screen finishes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        waitUntil { rows(list).size == 3 }
        assertTrue(texts(list).contains("李四"))
    }

    @Test
    fun addNeedsNameAndTaxNumber() {
        val a = launch(ReceiptHeaderAddActivity::class.java)
        val states = listOf("李四" to "", "李四" to "9144", "" to "9144").map { (name, tax) ->
            type(a, R.id.name_et, name)
            type(a, R.id.vat_no_et, tax)
            a.findViewById<View>(R.id.btn_tv).isEnabled
        }
        // The button needs both fields non-empty; a 4-digit tax number such as 9144 is enough to
        // enable it.
        assertEquals(listOf(false, true, false), states)
    }

    @Test
    fun descriptionClosesOnBack() {
        val a = launch(ReceiptDescriptionActivity::class.java)
        click(a, R.id.back_iv)
        assertTrue(a.isFinishing)
    }
}
