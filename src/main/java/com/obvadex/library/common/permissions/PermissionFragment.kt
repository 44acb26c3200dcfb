package com.obvadex.library.common.permissions

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.Settings

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/**
 * @description 无界面 Fragment：为一次 XXPermissions 请求向系统申请权限，得到结果后移除自己并回调。
 * Runtime permissions go through requestPermissions. MANAGE_EXTERNAL_STORAGE (Android 11+) is
 * granted on its settings page, so that page is opened and Environment.isExternalStorageManager()
 * is read when it returns; a refusal there is reported with never = true (no dialog can ask again).
 */
@Suppress("DEPRECATION", "OVERRIDE_DEPRECATION")
class PermissionFragment : Fragment() {
    private val granted = ArrayList<String>()
    private val denied = ArrayList<String>()
    private val pending = ArrayList<String>()
    private var callback: OnPermissionCallback? = null
    private var cancelled = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Recreated by the system without its request: nothing to ask.
        if (callback == null) remove() else askNext()
    }

    private fun askNext() {
        when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.R &&
                pending.remove(Manifest.permission.MANAGE_EXTERNAL_STORAGE) -> startActivityForResult(
                Intent(
                    Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION,
                    Uri.parse("package:" + requireContext().packageName)
                ), REQUEST_CODE
            )
            pending.isNotEmpty() -> requestPermissions(pending.toTypedArray(), REQUEST_CODE)
            else -> answer()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        (if (Environment.isExternalStorageManager()) granted else denied)
            .add(Manifest.permission.MANAGE_EXTERNAL_STORAGE)
        askNext()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        pending.forEach {
            val index = permissions.indexOf(it)
            // Missing from the result: Android cancelled the request (e.g. one was already
            // showing), so it counts as denied for good, lest a caller that asks again loop.
            if (index < 0) cancelled = true
            (if (index >= 0 && grantResults[index] == PackageManager.PERMISSION_GRANTED) granted else denied).add(it)
        }
        pending.clear()
        askNext()
    }

    private fun answer() {
        val callback = callback ?: return
        // Android will not show its dialog again for a denied permission without a rationale.
        val never = cancelled || denied.any {
            it == Manifest.permission.MANAGE_EXTERNAL_STORAGE || !shouldShowRequestPermissionRationale(it)
        }
        remove()
        if (denied.isEmpty()) {
            callback.onGranted(ArrayList(granted), true)
        } else {
            if (granted.isNotEmpty()) callback.onGranted(ArrayList(granted), false)
            callback.onDenied(ArrayList(denied), never)
        }
    }

    private fun remove() {
        callback = null
        parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
    }

    companion object {
        private const val REQUEST_CODE = 1

        internal fun start(
            activity: FragmentActivity,
            granted: List<String>,
            pending: List<String>,
            callback: OnPermissionCallback
        ) {
            val fragment = PermissionFragment()
            fragment.granted.addAll(granted)
            fragment.pending.addAll(pending)
            fragment.callback = callback
            activity.supportFragmentManager.beginTransaction().add(fragment, null)
                .commitAllowingStateLoss()
        }
    }
}
