/*
 * Reads device identity values, mostly through the Application held by BaseApp.instance, and falls
 * back to an empty string when a value cannot be read. getMyUUID creates a random UUID once and
 * persists it in private SharedPreferences. The other getters query package metadata, telephony,
 * secure settings or the wlan0 interface on every call.
 */
package com.obvadex.library.common.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.provider.Settings
import android.telephony.TelephonyManager
import com.obvadex.library.common.app.BaseApp
import java.net.NetworkInterface
import java.util.UUID

/**
 * 设备信息；无参方法读取 BaseApp 保存的 Application，取不到的值返回 ""
 */
object DeviceUtils {
    private const val PREFS_NAME = "device_utils"
    private const val KEY_UUID = "my_uuid"
    private const val KEY_CHANNEL = "CHANNEL"

    /**
     * 屏幕宽度（像素）
     */
    @JvmStatic
    fun getWidthPixels(activity: Activity): Int {
        return activity.resources.displayMetrics.widthPixels
    }

    /**
     * Made once, then kept in SharedPreferences, so later calls return the same id.
     */
    @JvmStatic
    @Synchronized
    fun getMyUUID(): String {
        val prefs = BaseApp.instance.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        var uuid = prefs.getString(KEY_UUID, null)
        // An absent or an empty stored value both lead to a fresh UUID; @Synchronized keeps two
        // threads from creating different ids.
        if (uuid.isNullOrEmpty()) {
            uuid = UUID.randomUUID().toString()
            prefs.edit().putString(KEY_UUID, uuid).apply()
        }
        return uuid
    }

    /**
     * 渠道名：manifest 中 meta-data "CHANNEL" 的值
     */
    @JvmStatic
    @Suppress("DEPRECATION")
    fun getChannelName(): String {
        val application = BaseApp.instance
        return try {
            val info = application.packageManager.getApplicationInfo(
                application.packageName,
                PackageManager.GET_META_DATA
            )
            // Missing meta-data or a missing CHANNEL key yields an empty string; a non-string
            // value becomes its text form, so an integer 7 gives "7".
            info.metaData?.get(KEY_CHANNEL)?.toString() ?: ""
        } catch (e: PackageManager.NameNotFoundException) {
            ""
        }
    }

    /**
     * Needs READ_PHONE_STATE; on Android 10 and later ordinary apps are refused, giving "".
     */
    @JvmStatic
    @SuppressLint("MissingPermission", "HardwareIds")
    @Suppress("DEPRECATION")
    fun getIMEI(): String {
        return try {
            val manager = BaseApp.instance.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
            // A missing service or a null deviceId also gives an empty string.
            manager?.deviceId ?: ""
        } catch (e: SecurityException) {
            ""
        }
    }

    @JvmStatic
    @SuppressLint("HardwareIds")
    fun getAndroidID(): String {
        return Settings.Secure.getString(
            BaseApp.instance.contentResolver,
            Settings.Secure.ANDROID_ID
        ) ?: ""
    }

    /**
     * The hardware address of wlan0 as "aa:bb:cc:dd:ee:ff"; "" when there is none.
     */
    @JvmStatic
    fun getMacAddress(): String {
        return try {
            // getByName returns null when no wlan0 interface exists.
            val address = NetworkInterface.getByName("wlan0")?.hardwareAddress
            if (address == null || address.isEmpty()) {
                ""
            } else {
                // Each byte becomes two lowercase hex digits, so 0x0A prints as "0a" and a
                // negative byte such as -1 prints as "ff".
                address.joinToString(":") { String.format("%02x", it) }
            }
        } catch (e: Exception) {
            ""
        }
    }
}
