/*
 * Builds a JSONObject from android.util.Pair arguments in order, so a repeated key keeps its last
 * value; with no arguments it returns an empty object.
 */
package com.elnenia.qa.ycyaw

import android.util.Pair

import kotlin.jvm.JvmStatic

import org.json.JSONObject

/**
 * 构建JSONObject的工具
 */
object JsonParams {

    @JvmStatic
    fun <T> toJsonObject(vararg params: Pair<String, T>): JSONObject {
        val jObject = JSONObject()
        for (param in params) {
            jObject.put(param.first, param.second)
        }
        return jObject
    }
}
