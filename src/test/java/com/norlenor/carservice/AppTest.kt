package com.norlenor.carservice

import android.app.Activity
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import backend.Backend
import org.junit.Before
import org.junit.BeforeClass
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Runs the app under Robolectric against the server stand-in, reset to its seed for each test. */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {

    companion object {
        lateinit var backend: Backend

        @JvmStatic
        @BeforeClass
        fun startServer() {
            if (!::backend.isInitialized) {
                backend = Backend.start(0)
                System.setProperty("carservice.server", backend.url())
            }
        }
    }

    @Before
    fun resetServer() {
        backend.reset()
    }

    fun <T : Activity> launch(type: Class<T>): T = Robolectric.buildActivity(type).setup().get()

    /** Runs the main looper until [done] holds: answers come back from another thread. */
    fun waitUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(10)
        }
    }

    /** Every text shown under [view]. */
    fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    fun texts(activity: Activity) = texts(activity.window.decorView)

    /**
     * Pulls the screen's SmartRefreshLayout down as a finger does. The drag starts the spinner, whose
     * listener runs when its animation ends; that needs frames Robolectric does not draw, so it is
     * called here.
     */
    fun pullToRefresh(activity: Activity) {
        val swipe = activity.findViewById<ViewGroup>(R.id.smartRefreshLayout).getChildAt(0) as SwipeRefreshLayout
        val t = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN to 10f, MotionEvent.ACTION_MOVE to 100f, MotionEvent.ACTION_MOVE to 1000f,
            MotionEvent.ACTION_UP to 1000f).forEach { (action, y) ->
            swipe.dispatchTouchEvent(MotionEvent.obtain(t, t, action, 100f, y, 0))
        }
        check(swipe.isRefreshing)
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
            .get(swipe) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
    }

    /** The view under [root] showing [text]. */
    fun viewWithText(root: View, text: String): View =
        requireNotNull(find(root) { it is TextView && it.text.toString() == text }) { "no view shows $text" }

    private fun find(view: View, match: (View) -> Boolean): View? = when {
        match(view) -> view
        view is ViewGroup -> (0 until view.childCount).asSequence().mapNotNull { find(view.getChildAt(it), match) }.firstOrNull()
        else -> null
    }
}
