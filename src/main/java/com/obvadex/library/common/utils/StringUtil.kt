/*
 * String checks that accept null: emptiness and all-whitespace.
 */
package com.obvadex.library.common.utils

object StringUtil {

    /**
     * null 或长度为 0
     */
    fun isEmpty(s: CharSequence?): Boolean {
        return s == null || s.isEmpty()
    }

    /**
     * null 或只含空白字符
     */
    fun isSpace(s: String?): Boolean {
        // Null counts as blank, and an empty string skips the loop and also returns true.
        if (s == null) return true
        for (c in s) {
            if (!Character.isWhitespace(c)) return false
        }
        return true
    }
}
