/*
 * Stores the location and the navigation park id as strings in the private fun_utils preferences
 * file.
 */
package com.norlenor.carservice.util

import android.content.Context
import com.norlenor.carservice.MyApplication

/**
 * 本地保存：定位与导航的停车场
 */
object FunUtils {
    /**
     * The file is looked up on every call, and apply() writes in the background.
     */
    private fun prefs() = MyApplication.instances.getSharedPreferences("fun_utils", Context.MODE_PRIVATE)

    fun saveLongitude(lng: String) = prefs().edit().putString("longitude", lng).apply()

    fun saveLatitude(lat: String) = prefs().edit().putString("latitude", lat).apply()

    /**
     * putString with a null parkId removes the key.
     */
    fun saveMapParkId(parkId: String?) = prefs().edit().putString("mapParkId", parkId).apply()
}
