package com.obvadex.library.common.data.entity

/**
 * @desc: 分页接口的数据结构
 **/
data class BaseApiPageEntity<T>(
    val data: List<T>
)
