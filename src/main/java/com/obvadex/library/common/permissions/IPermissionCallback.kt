/*
 * Reduces a permission request to a single yes or no, without naming the permissions.
 */
package com.obvadex.library.common.permissions

/**
 * @description 权限申请的最终结果
 */
interface IPermissionCallback {
    fun onGranted()

    fun onDenied()
}
