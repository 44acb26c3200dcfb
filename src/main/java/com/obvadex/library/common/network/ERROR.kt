package com.obvadex.library.common.network

/**
 * @desc: 请求错误类型，key 为错误码，value 为提示信息
 **/
enum class ERROR(val key: Int, val value: String) {
    /**
     * 未知错误
     */
    UNKNOWN(1000, "未知错误"),

    /**
     * 解析错误
     */
    PARSE_ERROR(1001, "解析错误"),

    /**
     * 网络错误
     */
    NETWORK_ERROR(1002, "网络连接错误"),

    /**
     * 协议错误
     */
    HTTP_ERROR(1003, "网络请求错误"),

    /**
     * 连接超时
     */
    TIMEOUT_ERROR(1004, "网络连接超时"),

    /**
     * 接口返回的业务错误
     */
    HTTP_API_ERROR(1005, "接口请求错误"),

    /**
     * 登录失效
     */
    TOKEN_ERROR(1006, "登录已失效，请重新登录")
}
