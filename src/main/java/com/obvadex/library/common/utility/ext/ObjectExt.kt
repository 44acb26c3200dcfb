package com.obvadex.library.common.utility.ext

/**
 * 是否为 null
 */
fun Any?.isNull(): Boolean = this == null

/**
 * 是否不为 null
 */
fun Any?.isNotNull(): Boolean = this != null
