package com.elnenia.qa.ycyaw.bean

/**
 * 广告瀑布流接口返回：code 为广告位 ID
 */
class AdInfoBean {
    var code: String = ""
}
