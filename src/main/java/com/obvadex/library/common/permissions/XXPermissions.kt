package com.obvadex.library.common.permissions

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings

import androidx.fragment.app.FragmentActivity

/**
 * @description 权限申请：with(activity).permission(...).request(callback)。
 * Permissions already held are not asked again; if all are held the callback hears
 * onGranted(all, true) at once. Otherwise a [PermissionFragment] asks Android and answers.
 */
class XXPermissions private constructor(private val activity: FragmentActivity) {
    private val permissions = ArrayList<String>()

    fun permission(permission: String): XXPermissions {
        // Before Android 11, all-files access is the read and write storage permissions.
        if (permission == Manifest.permission.MANAGE_EXTERNAL_STORAGE && Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE)
            permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        } else {
            permissions.add(permission)
        }
        return this
    }

    fun permission(permissions: Array<String>): XXPermissions {
        permissions.forEach { permission(it) }
        return this
    }

    fun request(callback: OnPermissionCallback) {
        val (granted, pending) = permissions.distinct().partition { PermissionUtils.isGranted(activity, it) }
        if (pending.isEmpty()) {
            callback.onGranted(granted.toMutableList(), true)
        } else {
            PermissionFragment.start(activity, granted, pending, callback)
        }
    }

    companion object {
        @JvmStatic
        fun with(activity: FragmentActivity): XXPermissions = XXPermissions(activity)

        /** Opens this app's details page in the system settings, where its permissions can be changed. */
        @JvmStatic
        fun startPermissionActivity(activity: Activity, permissions: List<String>?) {
            activity.startActivity(
                Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    .setData(Uri.fromParts("package", activity.packageName, null))
            )
        }
    }
}
