/*
 * Reports whether permissions are already granted, without requesting anything. The four public
 * helpers each check one permission and are @JvmStatic, so Java can call them on the class. All of
 * them go through isGranted, which handles the all-files permission separately by Android version.
 */
package com.obvadex.library.common.permissions

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Environment

import androidx.core.content.ContextCompat

/**
 * @description 权限是否已授予
 */
object PermissionUtils {

    @JvmStatic
    fun isGrantedRecordPermission(context: Context): Boolean =
        isGranted(context, Manifest.permission.RECORD_AUDIO)

    @JvmStatic
    fun isGrantedCameraPermission(context: Context): Boolean =
        isGranted(context, Manifest.permission.CAMERA)

    /** On Android 11+ the all-files access (MANAGE_EXTERNAL_STORAGE), before it read and write. */
    @JvmStatic
    fun isGrantedStoragePermission(context: Context): Boolean =
        isGranted(context, Manifest.permission.MANAGE_EXTERNAL_STORAGE)

    @JvmStatic
    fun isGrantedCallPhonePermission(context: Context): Boolean =
        isGranted(context, Manifest.permission.CALL_PHONE)

    internal fun isGranted(context: Context, permission: String): Boolean =
        if (permission == Manifest.permission.MANAGE_EXTERNAL_STORAGE) {
            // This permission is granted on a settings page rather than at runtime, so
            // Environment.isExternalStorageManager answers it instead of checkSelfPermission.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                Environment.isExternalStorageManager()
            } else {
                // Below Android 11 both permissions are needed: for example, READ granted but
                // WRITE denied gives false.
                isGranted(context, Manifest.permission.READ_EXTERNAL_STORAGE) &&
                    isGranted(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)
            }
        } else {
            // Any other permission is a normal runtime check against the given context.
            ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
        }
}
