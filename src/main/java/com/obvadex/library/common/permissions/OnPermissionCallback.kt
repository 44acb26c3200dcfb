package com.obvadex.library.common.permissions

/**
 * @description XXPermissions 申请结果
 */
interface OnPermissionCallback {
    /** [permissions] are the granted ones; [all] is true when every requested one is granted. */
    fun onGranted(permissions: MutableList<String>?, all: Boolean)

    /** [permissions] are the denied ones; [never] is true when Android will no longer ask for one of them. */
    fun onDenied(permissions: MutableList<String>?, never: Boolean)
}
