/*
 * Checks the my-car screen against the backend's seeded cars: listing and reloading, choosing the
 * default car, the more popup's unbind, notice and balance-deduction switches, and the
 * verification label and dialog. The screen is reached from MainActivity's entry_car and built
 * from the recorded Intent. Rows are found by plate among the RecyclerView's attached children.
 * Results are checked both on screen and in backend.cars, and settle() covers the cases where no
 * request should be sent.
 */
package com.norlenor.carservice.ui.my.car

import android.view.View
import android.widget.CheckBox
import android.widget.Switch
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import com.norlenor.carservice.AppTest
import com.norlenor.carservice.R
import com.norlenor.carservice.ui.MainActivity
import com.norlenor.carservice.ui.my.event.EventAddCar
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

class MyCarActivityTest : AppTest() {

    /**
     * Waits until the given number of rows are laid out; the seed lists two cars.
     */
    private fun open(rows: Int = 2): MyCarActivity {
        val main = launch(MainActivity::class.java)
        main.findViewById<View>(R.id.entry_car).performClick()
        val activity = Robolectric.buildActivity(MyCarActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        waitUntil { rows(activity).size == rows }
        return activity
    }

    /**
     * Reads attached child views, not adapter items, so it counts only rows laid out on screen.
     */
    private fun rows(activity: MyCarActivity): List<View> {
        val list = activity.findViewById<RecyclerView>(R.id.recyclerview)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    /**
     * Throws NoSuchElementException when no attached row shows the plate.
     */
    private fun row(activity: MyCarActivity, plate: String) =
        rows(activity).first { it.findViewById<TextView>(R.id.plate).text == plate }

    /**
     * Reads the backend's own record, so assertions check what the server stored and not what the
     * screen shows.
     */
    private fun car(plate: String) = backend.cars.first { it.plate == plate }

    /**
     * Both the more popup and the confirmation dialogs are read here, as the most recent dialog.
     */
    private fun dialog(): View = ShadowDialog.getLatestDialog().window!!.decorView

    /** Gives a request that should not have been sent time to come back. */
    private fun settle() = repeat(30) { waitUntil { true }; Thread.sleep(10) }

    /**
     * Each call taps more_tv again, so each use gets a fresh popup that shows the current switch
     * states.
     */
    private fun popup(activity: MyCarActivity, plate: String): View {
        row(activity, plate).findViewById<View>(R.id.more_tv).performClick()
        return dialog()
    }

    @Test
    fun listsCarsAndReloadsOnEventAddCar() {
        val activity = open()
        assertTrue(texts(activity).containsAll(listOf("粤B12345", "粤B67890")))
        // Adding to the backend list changes nothing on screen; only posting EventAddCar makes the
        // screen reload.
        backend.cars.add(Backend.Car().apply { id = "3"; plate = "粤C00001"; defaultCar = "0"; isCa = "0" })
        EventBus.getDefault().post(EventAddCar(""))
        waitUntil { rows(activity).size == 3 }
        assertTrue(texts(activity).contains("粤C00001"))
    }

    @Test
    fun onlyANewlyTickedBoxSetsTheDefaultCar() {
        val activity = open()
        // Tapping the box of the car that is already default sends no request, so no toast
        // appears.
        row(activity, "粤B12345").findViewById<CheckBox>(R.id.checkTv).performClick()
        settle()
        assertEquals(0, ShadowToast.shownToastCount())
        row(activity, "粤B67890").findViewById<CheckBox>(R.id.checkTv).performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == "设置成功！" }
        // The backend now holds the second car as default and has cleared the first; the first
        // row's box unchecks after the reload.
        assertEquals(listOf("0", "1"), backend.cars.map { it.defaultCar })
        waitUntil { !row(activity, "粤B12345").findViewById<CheckBox>(R.id.checkTv).isChecked }
        assertTrue(row(activity, "粤B67890").findViewById<CheckBox>(R.id.checkTv).isChecked)
    }

    @Test
    fun morePopupUnbindsAndAsksBeforeNotices() {
        val activity = open()
        // Turning notices on opens a dialog that asks first, before anything is sent.
        popup(activity, "粤B67890").findViewById<View>(R.id.notice_switch).performClick()
        assertTrue(texts(dialog()).contains("一键开启进出场消息通知"))
        val popup = popup(activity, "粤B67890")
        // 粤B67890 starts with balance deduction off in the seed.
        assertFalse(popup.findViewById<Switch>(R.id.pay_switch).isChecked)
        // Unbinding removes the car from the backend list, and the screen drops to one row after
        // reloading.
        popup.findViewById<View>(R.id.delete_tv).performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == "解绑成功！" }
        assertEquals(listOf("粤B12345"), backend.cars.map { it.plate })
        waitUntil { rows(activity).size == 1 }
    }

    @Test
    fun balanceDeductionDialogsSendOneOnOpenAndZeroOnHeartlessClose() {
        val activity = open()
        // off -> on: 取消 sends nothing, 开启 sends 1
        popup(activity, "粤B67890").findViewById<View>(R.id.pay_switch).performClick()
        viewWithText(dialog(), "取消").performClick()
        settle()
        popup(activity, "粤B67890").findViewById<View>(R.id.pay_switch).performClick()
        // 取消 in the first dialog left the backend state at 0.
        assertEquals(0, car("粤B67890").balanceDeductionState)
        viewWithText(dialog(), "开启").performClick()
        waitUntil { car("粤B67890").balanceDeductionState == 1 }
        // on -> off: 再想想 (confirm) sends nothing, 狠心关闭 (cancel) sends 0
        val popup = popup(activity, "粤B12345")
        // 粤B12345 starts with balance deduction on, so its switch opens the turn-off dialog.
        assertTrue(popup.findViewById<Switch>(R.id.pay_switch).isChecked)
        popup.findViewById<View>(R.id.pay_switch).performClick()
        viewWithText(dialog(), "再想想").performClick()
        settle()
        assertEquals(1, car("粤B12345").balanceDeductionState)
        popup(activity, "粤B12345").findViewById<View>(R.id.pay_switch).performClick()
        viewWithText(dialog(), "狠心关闭").performClick()
        waitUntil { car("粤B12345").balanceDeductionState == 0 }
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun failedVerificationShowsItsReason() {
        val activity = open()
        // The dialog is read right after the tap without waiting, so the rejection reason must
        // already be in the loaded list data.
        row(activity, "粤B67890").findViewById<View>(R.id.check_tv).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertEquals("粤B67890 认证未通过：行驶证照片不清晰", dialog.findViewById<TextView>(R.id.message).text.toString())
    }

    @Test
    @Config(qualifiers = "h800dp") // room for five rows
    fun verificationTextFollowsIsCa() {
        // Adds cars with isCa 0, 2 and 9; the 9 shows how a value outside the handled ones is
        // labelled.
        listOf("0", "2", "9").forEach { ca ->
            backend.cars.add(Backend.Car().apply { id = "c$ca"; plate = "粤D0000$ca"; defaultCar = "0"; isCa = ca })
        }
        // Waits for five attached rows, which the 800dp screen has room for.
        val activity = open(5)
        val shown = listOf("粤B12345", "粤B67890", "粤D00000", "粤D00002", "粤D00009")
            .map { row(activity, it).findViewById<TextView>(R.id.check_tv).text.toString() }
        // Both 0 and 9 show 未认证 and 2 shows 审核中; the two seeded cars show 已认证 and 认证未通过.
        assertEquals(listOf("已认证", "认证未通过", "未认证", "审核中", "未认证"), shown)
        row(activity, "粤D00002").findViewById<View>(R.id.check_tv).performClick()
        val message = ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.message).text.toString()
        // For a car under review, the dialog gives the plate and a wait message instead of a
        // reason.
        assertEquals("粤D00002 认证审核中，请耐心等待", message)
    }
}
