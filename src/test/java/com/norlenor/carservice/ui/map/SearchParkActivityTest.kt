/*
 * Checks the nearby-park search: the permission request, location fixes fed through Robolectric's
 * LocationManager shadow, the list sorted by distance, pull-to-refresh, opening a park,
 * navigation, and the failure paths. located() grants location before launch, so a fix alone
 * starts the load. names() cuts the list down to the known park names so that their order can be
 * compared. TestMapActivity's map setup is checked too, both when location is granted and when it
 * is denied.
 */
package com.norlenor.carservice.ui.map

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.app.Activity
import android.app.Application
import android.content.pm.PackageManager.PERMISSION_DENIED
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.graphics.Color
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.amap.api.maps.MapView
import com.norlenor.carservice.AppTest
import com.norlenor.carservice.R
import com.norlenor.carservice.ui.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@Config(qualifiers = "h1000dp") // all parks on screen
class SearchParkActivityTest : AppTest() {

    /**
     * Read through a getter each time, so it always returns the application Robolectric created
     * for the current test.
     */
    private val app: Application get() = RuntimeEnvironment.getApplication()
    private val perms = arrayOf(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION)
    private val parks = listOf("科技园停车场", "深南大道路边停车", "海岸城停车场")
    private val locations get() = shadowOf(app.getSystemService(LocationManager::class.java))

    /**
     * Delivers a GPS fix, stamped with the current time, to the listeners the activity registered.
     */
    private fun fix(lat: Double, lng: Double) = locations.simulateLocation(Location(LocationManager.GPS_PROVIDER).also {
        it.latitude = lat
        it.longitude = lng
        it.time = System.currentTimeMillis()
    })

    private fun list(activity: Activity) = activity.findViewById<RecyclerView>(R.id.recyclerview)
    private fun swipe(activity: Activity) = list(activity).parent as SwipeRefreshLayout
    /**
     * Keeps only the three known names, so the header and other row texts don't disturb the order
     * comparisons.
     */
    private fun names(activity: Activity) = texts(list(activity)).filter { it in parks }

    private fun located(): SearchParkActivity {
        shadowOf(app).grantPermissions(*perms)
        val activity = launch(SearchParkActivity::class.java)
        fix(22.5405, 113.9530)
        waitUntil { names(activity).size == 3 }
        return activity
    }

    @Test
    fun asksLocatesAndShowsNearbyParksNearestFirst() {
        val main = launch(MainActivity::class.java)
        main.findViewById<View>(R.id.entry_park).performClick()
        // The click only records an Intent, because Robolectric does not start activities itself,
        // so the screen is built from that Intent.
        val activity = Robolectric.buildActivity(SearchParkActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        val asked = shadowOf(activity).lastRequestedPermission
        assertEquals(100, asked.requestCode)
        shadowOf(app).grantPermissions(*perms)
        // The grant comes first because checkSelfPermission reads the shadow's grants; the result
        // callback alone would not change what it returns.
        activity.onRequestPermissionsResult(100, asked.requestedPermissions, intArrayOf(PERMISSION_GRANTED, PERMISSION_GRANTED))
        fix(22.5405, 113.9530)
        waitUntil { names(activity).isNotEmpty() }
        // Adapter position 0 is the 附近停车场 header, ahead of the park rows.
        assertEquals("附近停车场", texts(list(activity))[0])
        assertEquals(parks, names(activity))
        // Once the fix arrives, its latitude is stored as a string in the fun_utils preferences.
        assertEquals("22.5405", app.getSharedPreferences("fun_utils", 0).getString("latitude", null))

        pullToRefresh(activity)
        // Pulling down asks for a new fix. The second fix reverses the order, so sorting follows
        // distance from the latest fix.
        fix(22.5170, 113.9360)
        waitUntil { !swipe(activity).isRefreshing }
        assertEquals(parks.reversed(), names(activity))
    }

    @Test
    fun opensTheParkAndNavigatesToIt() {
        val activity = located()
        // Position 0 is the header, so position 2 is the second park, 深南大道路边停车.
        val row = list(activity).findViewHolderForAdapterPosition(2)!!.itemView
        row.performClick()
        val details = Robolectric.buildActivity(MapDetailsActivity1::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        assertTrue(texts(details).contains("深南大道路边停车"))

        row.findViewById<View>(R.id.tv_navi).performClick()
        // The navigate tap stores the park id before starting; that Intent goes through the
        // application, so it is read from shadowOf(app).
        assertEquals("p2", app.getSharedPreferences("fun_utils", 0).getString("mapParkId", null))
        val navi = Robolectric.buildActivity(NaviCustomActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        assertTrue(texts(navi).contains("终点：深南大道路边停车"))
    }

    @Test
    fun testMapShowsItsStyleAndLineAndClosesWhenDenied() {
        shadowOf(app).grantPermissions(*perms)
        val map = launch(TestMapActivity::class.java).findViewById<MapView>(R.id.mapView).map
        // On a grant, the location style gets its type and the ic_car icon, and exactly one
        // polyline is drawn in opaque ARGB 255, 220, 20, 60.
        assertEquals(4, map.myLocationStyle.type)
        assertEquals(R.mipmap.ic_car, map.myLocationStyle.icon.resId)
        assertEquals(Color.argb(255, 220, 20, 60), map.polylines.single().color)

        shadowOf(app).denyPermissions(*perms)
        val denied = launch(TestMapActivity::class.java)
        assertEquals(100, shadowOf(denied).lastRequestedPermission.requestCode)
        denied.onRequestPermissionsResult(100, perms, intArrayOf(PERMISSION_DENIED, PERMISSION_DENIED))
        // After a denial no location style is ever set, and the activity finishes itself.
        assertNull(denied.findViewById<MapView>(R.id.mapView).map.myLocationStyle)
        assertTrue(denied.isFinishing)
    }

    @Test
    fun deniedPermissionOrFailedFixLoadsNothing() {
        val denied = launch(SearchParkActivity::class.java)
        // A denial sent through the result callback shows this toast and loads nothing.
        denied.onRequestPermissionsResult(100, perms, intArrayOf(PERMISSION_DENIED, PERMISSION_DENIED))
        assertEquals("未授权,请先到应用设置授权位置信息!", ShadowToast.getTextOfLatestToast())

        shadowOf(app).grantPermissions(*perms)
        // With both the GPS and network providers off, no fix can arrive, so the location request
        // must fail.
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, false)
        locations.setProviderEnabled(LocationManager.NETWORK_PROVIDER, false)
        val failed = launch(SearchParkActivity::class.java)
        // Idling, sleeping and idling again lets a failure callback posted from another thread
        // reach the main looper.
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(300)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, list(failed).adapter!!.itemCount)
        assertEquals(0, list(denied).adapter!!.itemCount)
        // Exactly one toast in total, the denial message, so a failed fix shows no toast of its
        // own.
        assertEquals(1, ShadowToast.shownToastCount())
        // 定位失败：加载框和刷新都关掉
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        // Even after a failed fix, pull-to-refresh must still end with the spinner stopped.
        pullToRefresh(failed)
        waitUntil { !swipe(failed).isRefreshing }
    }

    @Test
    fun emptyAnswerKeepsTheListAndZeroCoordinateIsLeftOut() {
        val activity = located()
        pullToRefresh(activity)
        // The backend returns no parks for this fix; the empty answer leaves the earlier list in
        // place.
        fix(39.9042, 116.4074)
        waitUntil { !swipe(activity).isRefreshing }
        assertEquals(parks, names(activity))

        pullToRefresh(activity)
        // A longitude of 0.0 is left out of the request, so the backend answers with its
        // missing-lng message and the list is kept.
        fix(22.5405, 0.0)
        waitUntil { !swipe(activity).isRefreshing }
        assertEquals("缺少参数 lng", ShadowToast.getTextOfLatestToast())
        assertEquals(parks, names(activity))
    }
}
