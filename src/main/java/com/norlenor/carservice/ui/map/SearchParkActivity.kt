/*
 * Finds parking near the user: it takes one high-accuracy location fix from the AMap location
 * client, sends the coordinates and a type to PartPresenter, and lists the results in a
 * RecyclerView. Control runs permissionCheck, then initLocation, then onLocationChanged, then
 * loadNearPart, and the presenter answers through the viewadapter callbacks. Pull-to-refresh
 * repeats the location step, and each success, HTTP error or location error ends the refresh.
 * Tapping an item stores it in curPart, then opens MapDetailsActivity1 for type 0 or starts AMap
 * driving navigation to the park for type 2.
 */
package com.norlenor.carservice.ui.map

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.Poi
import com.amap.api.navi.AmapNaviPage
import com.amap.api.navi.AmapNaviParams
import com.amap.api.navi.AmapNaviType
import com.amap.api.navi.AmapPageType
import com.amap.api.services.core.AMapException
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.geocoder.GeocodeResult
import com.amap.api.services.geocoder.GeocodeSearch
import com.amap.api.services.geocoder.RegeocodeQuery
import com.amap.api.services.geocoder.RegeocodeResult
import com.blankj.utilcode.util.LogUtils
import com.norlenor.carservice.MyApplication
import com.norlenor.carservice.R
import com.norlenor.carservice.adapter.PartAdapter
import com.norlenor.carservice.base.BaseActivity
import com.norlenor.carservice.base.BaseModel
import com.norlenor.carservice.ben.PartListBean
import com.norlenor.carservice.inner.IOnItemClick
import com.norlenor.carservice.inner.IOnItemStrDate
import com.norlenor.carservice.presenter.PartPresenter
import com.norlenor.carservice.ui.ext.click
import com.norlenor.carservice.util.ColorUtil
import com.norlenor.carservice.util.FunUtils
import com.norlenor.carservice.viewadapter.PartViewAdapter
import com.scwang.smartrefresh.layout.SmartRefreshLayout

import java.io.Serializable

/**
 * Describe: 找车位地图
 */
class SearchParkActivity:BaseActivity<PartPresenter,BaseModel>(),View.OnClickListener,IOnItemClick<PartListBean>,IOnItemStrDate<String>,AMapLocationListener {

    /**
     * Built in initEveryOne over mList; the result callback replaces its list contents and sets
     * its header view.
     */
    private var adapter : PartAdapter?=null
    /**
     * Set on each non-empty result: from the first entry of mList when isSameCity is false,
     * otherwise copied from the last fix in locLat/locLng.
     */
    private var curLat=0.0
    private var curLng=0.0

   // 当前选中的数据
    private var curPart:PartListBean?=null

    /**
     * Last successful fix from onLocationChanged; 0.0 means no fix yet, and loadNearPart then
     * leaves that coordinate out of the request.
     */
    private var locLat=0.0
    private var locLng=0.0

    /**
     * Replaced on every initLocation call and released in onDestroy.
     */
    private var mLocationClient: AMapLocationClient? = null
    /**
     * 当前查询的类型 */
    private var mType = "0"
    /**
     * Passed to the adapter's constructor when the adapter is built.
     */
    private var mList = arrayListOf<PartListBean>()
    private var isSameCity=true // 是否同城

    /**
     * Only the first location attempt shows the loading text; later attempts come from
     * pull-to-refresh, which shows its own header.
     */
    private var firstLoc=true  // 是否第一次定位


    override fun getLayoutId(): Int  =R.layout.activity_searchpak

    /**
     * The list and adapter are set up before the permission check, so the adapter already exists
     * when the first results come back.
     */
    override fun initEveryOne() {
        setImmersiveStatusBar(true,ColorUtil.getInstance().getColor(R.color.transparent))

        findViewById<TextView>(R.id.title_name_view).text ="找车位"

        findViewById<RecyclerView>(R.id.recyclerview).layoutManager = LinearLayoutManager(this)
        adapter = PartAdapter(applicationContext,mList,this,this)
        findViewById<RecyclerView>(R.id.recyclerview).adapter = adapter


        permissionCheck()

    }

    override fun addListener() {
        findViewById<ImageView>(R.id.left_img_view).click{ finish() }
        // A refresh gets a new fix, which in turn sends a new query; the refresh is finished by
        // getNearByPartSucc, httpError or a failed fix.
        findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).setOnRefreshListener {
            initLocation()
        }
    }

    override fun bindViewAndModel() {
        // Binds the presenter to viewadapter, so every result or error of getNearByPart arrives in
        // the overrides below.
        mPresenter.bindModeAndView(mModel,viewadapter)
    }

    /**
     * Receives the presenter's callbacks and updates the loading dialog, the refresh header and
     * the list.
     */
    private val viewadapter= object : PartViewAdapter(){
        override fun showLoading(message: String?) {
            super.showLoading(message)
        }

        override fun dismissLoading() {
            super.dismissLoading()
            // Closes the dialog opened by changeLoad in initLocation.
            dismissload()
        }

        override fun httpError(result: String?) {
            super.httpError(result)
            shortToast(result)
            // Without this the refresh header would keep spinning after a failed request.
            findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).finishRefresh()
        }

        override fun getNearByPartSucc(list: List<PartListBean>?) { //  搜索附近停车场
            findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).finishRefresh()
            // A null or empty result leaves the previous list and header as they were; the refresh
            // has already been ended above.
            if(list.isNullOrEmpty()) return
            if(!isSameCity){
                curLat=mList[0].lat
                curLng=mList[0].lng
            }else{
                curLat=locLat
                curLng=locLng
            }
            // The contents are replaced in place rather than by assigning a new list, so the
            // adapter keeps the same list object.
            adapter?.list?.clear()
            adapter?.list?.addAll(list)


            adapter?.notifyDataSetChanged()

            // The parent is passed only for layout parameters; attachToRoot is false because the
            // adapter places the header itself.
            val headView=layoutInflater.inflate(R.layout.item_searchmap_header,findViewById<RecyclerView>(R.id.recyclerview),false)
            adapter?.headerView=headView

        }
    }

    override fun onClick(v: View?) {

    }




    /**
     * 权限检测
     */
    private fun permissionCheck() {
        // Runtime permissions exist only from API 23; below that, location permissions are granted
        // at install and the fix starts at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            var permission = true
            val mustPower = arrayOf(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            )
            for (s in mustPower) {
                // If either permission is missing, both are requested together with code 100,
                // which onRequestPermissionsResult checks.
                if (ContextCompat.checkSelfPermission(
                        mActivity,
                        s
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    permission = false
                }
            }
            if (!permission) {
                ActivityCompat.requestPermissions(
                    mActivity,
                    mustPower,
                    100
                )
            } else {
                //  初始化定位
                initLocation()
            }
        } else {
            initLocation()
        }
    }

    /**
     * 初始化定位
     */
    private fun initLocation() {
        // Example: on the first call the flag turns false and "正在寻找车位" is shown; a later
        // pull-to-refresh skips this dialog.
        if(firstLoc){
            firstLoc=false
            changeLoad("正在寻找车位")
        }
        // Each call, including every pull-to-refresh, makes a new client; the one before it is
        // destroyed first.
        mLocationClient?.onDestroy()
        mLocationClient = AMapLocationClient(mActivity.applicationContext)
        mLocationClient?.setLocationListener(this)
        // The options ask for one high-accuracy fix, taking the most accurate recent one, so
        // onLocationChanged is expected once per call.
        val mLocationOption = AMapLocationClientOption()
        // 设置高精度定位模式
        mLocationOption.locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy
        //  单次 true 持续定位  false
        mLocationOption.isOnceLocation = true

        //  获取最近一次精度最高的定位结果
        mLocationOption.isOnceLocationLatest = true
        // Asks for address data with the fix.
        mLocationOption.isNeedAddress = true
        // 设置定位参数
        mLocationClient?.setLocationOption(mLocationOption)
        // 启动定位
        mLocationClient?.startLocation()
    }


    /**
     * 逆地理编码
     */
    @Throws(AMapException::class)
    private fun getLocationCity() {
        val geocodeSearch = GeocodeSearch(this)
        geocodeSearch.setOnGeocodeSearchListener(object : GeocodeSearch.OnGeocodeSearchListener {
            override fun onRegeocodeSearched(result: RegeocodeResult?, rCode: Int) {
                LogUtils.e("daasdasd",result?.regeocodeAddress,rCode)
                if (rCode == 1000) {
                    LogUtils.e("wt",result?.regeocodeAddress?.city+"")
                    LogUtils.e("wt", MyApplication.getInstances().curCity)
                    isSameCity = MyApplication.getInstances().curCity==result?.regeocodeAddress?.city!!.replace("市","")
                    loadNearPart(mType)
                }
            }

            override fun onGeocodeSearched(result: GeocodeResult?, rCode: Int) {}
        })
        val latLonPoint = LatLonPoint(locLat, locLng)

        // 逆编码查询
        val query = RegeocodeQuery(latLonPoint, 200f,"autonavi")
        geocodeSearch.getFromLocationAsyn(query)
    }


    /**
     *  查询附近停车场
     */
    private fun loadNearPart(type:String){
        // Example: a fix at lat 31.2, lng 121.5 with mType "0" sends {lng: "121.5", lat: "31.2",
        // type: "0"}; before any fix only type is sent.
        val paramMap= hashMapOf<String,String>()

        if(locLng!=0.0){ paramMap.put("lng",locLng.toString()) }
        if(locLat!=0.0){ paramMap.put("lat",locLat.toString()) }
        paramMap.put("type",type)
        mPresenter.getNearByPart(paramMap)
    }

    // 回调权限
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 100) { // 获取权限成功
            // If the request is cancelled, both arrays are empty and it counts as refused.
            var isSuccess = grantResults.isNotEmpty()
            // Any denied entry makes the result a refusal, which shows a toast and does not start
            // location.
            for (index in permissions.indices) {
                if (grantResults[index] != PackageManager.PERMISSION_GRANTED) {
                    Log.e("权限错误》》》》", permissions[index])
                    isSuccess = false
                }
            }
            if (!isSuccess) {
                shortToast("未授权,请先到应用设置授权位置信息!")
            } else {
                initLocation()
            }
        }
    }


    /**
     * 点击item
     */
    private fun goDetailsActivity(){
        // The tapped item is passed to MapDetailsActivity1 under the key "curPart".
        starActivity(MapDetailsActivity1::class.java,"curPart",curPart as Serializable?)
    }

    /**
     * curPart is stored for every click type, but only types 0 and 2 open another screen.
     */
    override fun onItemClick(position: Int, type: Int, data: PartListBean?) {
        curPart=data
        when(type){
            0->{ goDetailsActivity() }
            2->{  // 去规划路线
                goRouteActivity()
            }
        }
    }

    // 导航
    private fun goRouteActivity(){
        // The park id is saved through FunUtils before navigation starts.
        FunUtils.saveMapParkId(curPart?.parkId)
        // The destination is built from the tapped park's name and coordinates, with an empty POI
        // id.
        val endPoi = Poi(curPart?.parkName,LatLng(curPart?.lat!!,curPart?.lng!!),"")
        // No start point and no waypoints are given.
        val naviParams = AmapNaviParams(null,null,endPoi,AmapNaviType.DRIVER,AmapPageType.NAVI)
        // Opens AMap's route page in driving mode, with NaviCustomActivity passed as the custom
        // navigation activity.
        AmapNaviPage.getInstance().showRouteActivity(applicationContext,naviParams,null, NaviCustomActivity::class.java)
    }



    // 搜索框的key
    private var mKeyWord=""
    /**
     * Returns the stored keyword whatever data is passed in.
     */
    override fun getStrKey(data: String?): String {
        return mKeyWord
    }

    private var marks=arrayListOf<Marker>()

    // 定位回调
    override fun onLocationChanged(amapLocation: AMapLocation?) {
        if (amapLocation != null) {
            // 可在其中解析amapLocation获取相应内容。
            if (amapLocation.errorCode == 0) {
                // errorCode 0 is a successful fix: the coordinates are stored and saved through
                // FunUtils, the query is sent, and location stops.
                locLat = amapLocation.latitude
                locLng = amapLocation.longitude
                FunUtils.saveLongitude(locLng.toString())
                FunUtils.saveLatitude(locLat.toString())
                loadNearPart(mType)
                // Stops the client after the first fix so a refresh does not leave it running.
                mLocationClient?.stopLocation()
            } else { // 定位失败：关闭加载和刷新
                // On a failed fix no query is sent, so the list keeps its old contents while the
                // loading dialog and refresh header are closed.
                dismissload()
                findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).finishRefresh()
            }
        }
    }
    override fun onDestroy() {
        super.onDestroy()
        if(mLocationClient!=null){
            // The client is stopped only while it is still started; it is always unregistered and
            // destroyed.
            if(mLocationClient!!.isStarted){
                mLocationClient?.stopLocation()
            }
            // Removes this activity as listener so the client holds no callback to it after it is
            // destroyed.
            mLocationClient?.unRegisterLocationListener(this)
            mLocationClient?.onDestroy()
        }

    }
}
