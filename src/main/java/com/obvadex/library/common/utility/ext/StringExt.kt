/*
 * String helpers that are safe on null and blank input, plus a formatter that turns an Int number
 * of cents into an amount; isSpace is the exact negation of isNotNullOrBlank.
 */
package com.obvadex.library.common.utility.ext

import com.obvadex.library.common.utils.StringUtil

/**
 * 处理可空类型无效内容 null
 */
fun Any?.invalid(): String = if (isNull()) "" else "$this"

/**
 * 处理可空字符类型无效内容 null, "" , space
 */
fun String?.invalid(): String =
    if (this == null || this.isBlank()) "" else this

/**
 * 处理可空字符类型无效内容 null, "" , space
 */
fun String?.invalid(invalid: String): String =
    if (this == null || this.isBlank()) invalid else this

/**
 * 字符串不为null和空白
 */
fun String?.isNotNullOrBlank(): Boolean {
    return !StringUtil.isEmpty(this) && !StringUtil.isSpace(this)
}

/**
 * 是否为空格或空内容
 */
fun String?.isSpace(): Boolean {
    return StringUtil.isEmpty(this) || StringUtil.isSpace(this)
}

/**
 * Int类型金额边 String
 */
fun Int.price(): String {
    // Dividing by 100.0 gives a Double, so 1999 becomes "19.99" and 100 becomes "1.0".
    return (this / 100.0).toString()
}
