/*
 * Asks the user at runtime for the record-audio, camera, storage and call-phone permissions and
 * reports the result through an IPermissionCallback. Each permission has a private helper that
 * first asks PermissionUtils whether it is already held, and if so reports granted at once.
 * Otherwise it requests the permission through XXPermissions with an anonymous
 * OnPermissionCallback. That callback requests the same permission again after a partial grant or
 * a denial that is not permanent, so the prompt repeats until the user grants it fully or denies
 * it for good. The public Fragment and FragmentActivity extensions only forward to these helpers.
 */
package com.obvadex.library.common.utility.ext

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import com.obvadex.library.common.permissions.IPermissionCallback
import com.obvadex.library.common.permissions.OnPermissionCallback
import com.obvadex.library.common.permissions.PermissionUtils
import com.obvadex.library.common.permissions.XXPermissions
import com.obvadex.library.common.utility.log.LogUtil

private fun record(activity: FragmentActivity, callback: IPermissionCallback) {
    if (!PermissionUtils.isGrantedRecordPermission(activity)) {
        requestPermission(activity, "android.permission.RECORD_AUDIO", object : OnPermissionCallback {
            override fun onDenied(permissions: MutableList<String>?, never: Boolean) {
                // The caller hears onDenied only when never marks the denial as permanent; any
                // other denial starts the request again.
                if (never) {
                    callback.onDenied()
                } else {
                    // Passing this hands the same anonymous callback to the retry, so every round
                    // is handled the same way and the caller is told only once the loop ends.
                    requestPermission(activity, "android.permission.RECORD_AUDIO", this)
                }
            }

            override fun onGranted(permissions: MutableList<String>?, all: Boolean) {
                // With a single permission requested, the code treats all being false as not yet
                // granted and asks again, not as success.
                if (all) {
                    callback.onGranted()
                } else {
                    requestPermission(activity, "android.permission.RECORD_AUDIO", this)
                }
            }
        })
    } else {
        callback.onGranted()
    }
}

fun Fragment.recordPermission(callback: IPermissionCallback) {
    // Runs the request against the fragment's host activity, because XXPermissions.with is given a
    // FragmentActivity.
    if (activity.isNotNull()) {
        record(activity!!, callback)
    } else {
        callback.onGranted()
    }
}

fun FragmentActivity.recordPermission(callback: IPermissionCallback) {
    record(this, callback)
}

private fun camera(activity: FragmentActivity, callback: IPermissionCallback) {
    // Same check-then-retry flow as record, with each outcome also written to the log.
    if (!PermissionUtils.isGrantedCameraPermission(activity)) {
        requestPermission(activity, "android.permission.CAMERA", object : OnPermissionCallback {
            override fun onDenied(permissions: MutableList<String>?, never: Boolean) {
                if (never) {
                    LogUtil.i("相机权限已永久拒绝")
                    callback.onDenied()
                } else {
                    LogUtil.i("相机权限已拒绝, $permissions")
                    requestPermission(activity, "android.permission.CAMERA", this)
                }
            }

            override fun onGranted(permissions: MutableList<String>?, all: Boolean) {
                if (all) {
                    LogUtil.i("已允许相机权限")
                    callback.onGranted()
                } else {
                    requestPermission(activity, "android.permission.CAMERA", this)
                }
            }
        })
    } else {
        LogUtil.i("已允许相机权限")
        callback.onGranted()
    }
}

fun Fragment.cameraPermission(callback: IPermissionCallback) {
    if (activity.isNotNull()) {
        camera(activity!!, callback)
    } else {
        callback.onGranted()
    }
}

fun FragmentActivity.cameraPermission(callback: IPermissionCallback) {
    camera(this, callback)
}

private fun storage(activity: FragmentActivity, callback: IPermissionCallback) {
    if (!PermissionUtils.isGrantedStoragePermission(activity)) {
        // Storage is requested as MANAGE_EXTERNAL_STORAGE, the Android all-files access
        // permission, and PermissionUtils decides whether it already holds.
        requestPermission(activity, "android.permission.MANAGE_EXTERNAL_STORAGE", object : OnPermissionCallback {
            override fun onDenied(permissions: MutableList<String>?, never: Boolean) {
                if (never) {
                    LogUtil.i("存储权限已永久拒绝")
                    callback.onDenied()
                    // The caller's onDenied runs before the denied list is passed to
                    // XXPermissions.startPermissionActivity, so the caller learns of the denial
                    // first.
                    XXPermissions.startPermissionActivity(activity, permissions)
                } else if (!permissions.isNullOrEmpty()) {
                    LogUtil.i("存储权限已拒绝, $permissions")
                    requestPermission(activity, "android.permission.MANAGE_EXTERNAL_STORAGE", this)
                }
            }

            override fun onGranted(permissions: MutableList<String>?, all: Boolean) {
                if (all) {
                    LogUtil.i("已允许存储权限")
                    callback.onGranted()
                } else {
                    requestPermission(activity, "android.permission.MANAGE_EXTERNAL_STORAGE", this)
                }
            }
        })
    } else {
        LogUtil.i("已允许存储权限")
        callback.onGranted()
    }
}

fun Fragment.storagePermission(callback: IPermissionCallback) {
    if (activity.isNotNull()) {
        storage(activity!!, callback)
    } else {
        callback.onGranted()
    }
}

fun FragmentActivity.storagePermission(callback: IPermissionCallback) {
    storage(this, callback)
}

private fun callPhone(activity: FragmentActivity, callback: IPermissionCallback) {
    // Same retry loop as record, without logging.
    if (!PermissionUtils.isGrantedCallPhonePermission(activity)) {
        requestPermission(activity, "android.permission.CALL_PHONE", object : OnPermissionCallback {
            override fun onDenied(permissions: MutableList<String>?, never: Boolean) {
                if (never) {
                    callback.onDenied()
                } else {
                    requestPermission(activity, "android.permission.CALL_PHONE", this)
                }
            }

            override fun onGranted(permissions: MutableList<String>?, all: Boolean) {
                if (all) {
                    callback.onGranted()
                } else {
                    requestPermission(activity, "android.permission.CALL_PHONE", this)
                }
            }
        })
    } else {
        callback.onGranted()
    }
}

fun Fragment.callPhonePermission(callback: IPermissionCallback) {
    if (activity.isNotNull()) {
        callPhone(activity!!, callback)
    } else {
        callback.onGranted()
    }
}

fun FragmentActivity.callPhonePermission(callback: IPermissionCallback) {
    callPhone(this, callback)
}

/**
 * Every helper calls this, so each request covers exactly one permission string.
 */
private fun requestPermission(activity: FragmentActivity, permission: String, callback: OnPermissionCallback) {
    XXPermissions.with(activity).permission(permission).request(callback)
}

private fun requestPermissions(activity: FragmentActivity, permissions: Array<String>, callback: OnPermissionCallback) {
    // The builder from with is kept in a local so that permission and request are called on the
    // same instance.
    val request = XXPermissions.with(activity)
    request.permission(permissions)
    request.request(callback)
}
