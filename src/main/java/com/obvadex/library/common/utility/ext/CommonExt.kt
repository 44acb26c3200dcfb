package com.obvadex.library.common.utility.ext

/**
 * 是否为 null（函数形式，与扩展 Any?.isNull() 同义）
 */
fun isNull(any: Any?): Boolean = any == null
