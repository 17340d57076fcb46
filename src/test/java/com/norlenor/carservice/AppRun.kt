package com.norlenor.carservice

import com.norlenor.carservice.ui.MainActivity
import org.junit.Test

/**
 * The README's run command: starts the app with the server stand-in, launches MainActivity and
 * prints what its screen shows; with -Dopen=<entry> it taps that entry and prints the next screen.
 */
class AppRun : AppTest() {

    @Test
    fun run() {
        var activity: android.app.Activity = launch(MainActivity::class.java)
        waitUntil { MyApplication.instances.userInfoBean != null }
        println("== ${activity.javaClass.simpleName}\n" + texts(activity).joinToString("\n"))
        val entry = System.getProperty("open") ?: return
        viewWithText(activity.window.decorView, entry).performClick()
        val next = org.robolectric.Shadows.shadowOf(activity).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(next.component!!.className) as Class<android.app.Activity>
        activity = org.robolectric.Robolectric.buildActivity(type, next).setup().get()
        repeat(50) { waitUntil { true }; Thread.sleep(20) }  // the screen's requests come back
        println("== ${activity.javaClass.simpleName}\n" + texts(activity).joinToString("\n"))
    }
}
