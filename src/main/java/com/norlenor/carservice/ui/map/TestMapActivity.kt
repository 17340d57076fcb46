/*
 * Shows an AMap map with a custom my-location marker and one fixed red polyline, once the location
 * permissions are granted. initEveryOne runs the permission check, which calls initMap either at
 * once or from onRequestPermissionsResult; a refused request closes the activity. Each activity
 * lifecycle callback, together with instance-state saving, is forwarded to the MapView found in
 * the layout, which the AMap MapView needs to create, pause, resume, save and release its map.
 */
package com.norlenor.carservice.ui.map

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.MapView
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.MyLocationStyle
import com.amap.api.maps.model.PolylineOptions
import com.norlenor.carservice.R
import com.norlenor.carservice.base.BaseActivity
import com.norlenor.carservice.base.BaseBen
import com.norlenor.carservice.base.BaseModel
import com.norlenor.carservice.inner.IOnItemClick
import com.norlenor.carservice.presenter.EmptyPresenter
import com.norlenor.carservice.util.ColorUtil

class TestMapActivity:BaseActivity<EmptyPresenter,BaseModel>(),View.OnClickListener,IOnItemClick<BaseBen> {
    /**
     * Null until initMap runs; every map call goes through ?., so nothing happens if the layout
     * has no mapView.
     */
    private var aMap: AMap? = null

    override fun getLayoutId() = R.layout.activity_test_map

    override fun bindViewAndModel() {

    }

    /**
     * The back icon is routed to onClick.
     */
    override fun addListener() {
        findViewById<ImageView>(R.id.ivLeft).setOnClickListener(this)
    }

    /**
     * The status bar is made immersive with a white color before the permission check starts the
     * map.
     */
    override fun initEveryOne() {
        setImmersiveStatusBar(true, ColorUtil.getInstance().getColor(R.color.white))
        permissionCheck()
    }
    /**
     * 权限检测
     */
    fun permissionCheck() {
        // Below API 23 permissions are granted at install, so the map is set up right away.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            var permission = true
            val mustPower = arrayOf(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            )
            for (s in mustPower) {
                if (ContextCompat.checkSelfPermission(
                        mActivity,
                        s
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    permission = false
                }
            }
            // Request code 100 is the one onRequestPermissionsResult checks.
            if (!permission) {
                ActivityCompat.requestPermissions(
                    mActivity,
                    mustPower,
                    100
                )
            } else {
                //  初始化地图
                initMap()
            }
        } else {
            initMap()
        }
    }

    /**
     * 初始化高德地图
     */
    private fun initMap() {
        // Takes the AMap instance from the MapView in the layout; the style and polyline below are
        // applied to it.
        aMap = findViewById<MapView>(R.id.mapView)?.map
        // The location marker uses the ic_car image instead of the default blue dot, and the
        // accuracy circle gets a 2f stroke with the color_594477ee resource for border and fill.
        val style = MyLocationStyle()

        // 自定义定位蓝点图标
        style.myLocationIcon(
            BitmapDescriptorFactory.fromResource(R.mipmap.ic_car)
        )
        // 自定义精度范围的圆形边框宽度
        style.strokeWidth(2f)
        // 自定义精度范围的圆形边框颜色
        style.strokeColor(ColorUtil.getInstance().getColor(R.color.color_594477ee))
        // 自定义精度范围的圆形边框填充颜色
        style.radiusFillColor(ColorUtil.getInstance().getColor(R.color.color_594477ee))
        // 定位蓝点的展现模式
        style.myLocationType(4)
        style.interval(2000);

        // 将自定义的 myLocationStyle 对象添加到地图上
        aMap?.myLocationStyle = style

        // 隐藏缩放按钮
        aMap?.uiSettings?.isZoomControlsEnabled = false
        // 隐藏SDK 自带定位按钮
        aMap?.uiSettings?.isMyLocationButtonEnabled = false
        // 显示定位蓝点
        aMap?.isMyLocationEnabled = true
        //  设置开始地图等级
        aMap?.moveCamera(CameraUpdateFactory.zoomTo(15f))

        // 开始画线
        val latLons= mutableListOf<LatLng>()
        // The polyline joins these two fixed points in order and is drawn 18f wide, fully opaque
        // with color argb(255, 220, 20, 60), and solid rather than dotted.
        latLons.add(LatLng(22.5309391,113.955972));
        latLons.add(LatLng(22.5308323,113.957694))
        aMap?.addPolyline(PolylineOptions().
        addAll(latLons).width( 18f)
            .color(Color.argb(255, 220, 20, 60)).setDottedLine(false));



    }
    // 回调权限
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 100) { // 获取权限成功
            // Any denied permission closes the activity; when all are granted the map is set up.
            var isSuccess = true
            for (index in permissions.indices) {
                if (grantResults[index] != PackageManager.PERMISSION_GRANTED) {
                    Log.e("权限错误》》》》", permissions[index])
                    isSuccess = false
                }
            }
            if (!isSuccess) {
                finish()
            } else {
                initMap()
            }
        }
    }

    // 高德地图生命周期
    override fun onCreate(savedInstanceState: Bundle?) {
        // The MapView receives the saved state here so it can restore the map that
        // onSaveInstanceState stored.
        super.onCreate(savedInstanceState)
        findViewById<MapView>(R.id.mapView)?.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the map's resources when the activity is destroyed.
        findViewById<MapView>(R.id.mapView)?.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // The map resumes and pauses with the activity.
        findViewById<MapView>(R.id.mapView)?.onResume()
    }

    override fun onPause() {
        super.onPause()
        findViewById<MapView>(R.id.mapView)?.onPause()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Stores the map's state in the same bundle the activity saves.
        findViewById<MapView>(R.id.mapView)?.onSaveInstanceState(outState)
    }

    /**
     * Closes the activity when the clicked view's id matches ivLeft.
     */
    override fun onClick(v: View?) {
        when(v?.id){
            // This id is read from the com.norlenor.lc.bgbu R class.
            com.norlenor.lc.bgbu.R.id.ivLeft->{ finish()}
        }

    }

    /**
     * Required by IOnItemClick; it does nothing.
     */
    override fun onItemClick(position: Int, type: Int, data: BaseBen?) {

    }
}
