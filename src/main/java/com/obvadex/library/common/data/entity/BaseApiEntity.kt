package com.obvadex.library.common.data.entity

/**
 * @desc: 接口返回的公共结构，code 为 0 表示成功
 **/
data class BaseApiEntity<T>(
    val code: Int,
    val message: String,
    val data: T
)
