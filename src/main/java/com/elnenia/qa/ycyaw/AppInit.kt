/*
 * Performs start-up setup in two phases given to the base initializer: allInit configures core
 * settings, event reporting, analytics, MMKV storage and the shared HTTP client, and threadInit
 * turns on analytics auto-tracking. The thread each phase runs on is decided by BaseAppInit.
 */
package com.elnenia.qa.ycyaw

import android.app.Application

import cn.thinkingdata.android.ThinkingAnalyticsSDK

import com.obvadex.library.common.app.init.BaseAppInit
import com.obvadex.library.common.utils.MMKVUtil
import com.obvadex.library.network.interceptor.CommonInterceptor

import app.analytics.Analytics
import app.ads.AdConfigLoader
import sdk.ad.core.base.report.EventReporter
import sdk.base.common.config.CoreConfig
import sdk.base.common.http.HttpClient

/**
 * 程序初始化
 */
class AppInit : BaseAppInit() {
    override fun allInit(application: Application) {
        // The base setup runs first, before any SDK here is configured.
        super.allInit(application)
        CoreConfig.setup("")
        EventReporter.init(application, "", "")
        Analytics.init(application, "", "https://receiver.ta.thinkingdata.cn")
        MMKVUtil.initMMKV(application)
        HttpClient.init(application)
        // The singleton is configured in place after HttpClient.init: base URL, debug tag and
        // CommonInterceptor are set on the same instance that getInstance returns.
        HttpClient.getInstance().setBaseUrl("https://qa.api.app.example/")
        val client = HttpClient.getInstance()
        client.setDebugTag("debugli")
        client.addInterceptor(CommonInterceptor())
        // The callback is empty, so this only registers a no-op to run once the ad config is
        // ready.
        AdConfigLoader.runWhenConfigReady {}
    }

    override fun threadInit(application: Application) {
        super.threadInit(application)
        // Six auto-track types are collected (install, start, end, screen view, click and crash)
        // and then enabled in one call.
        val eventTypes: MutableList<ThinkingAnalyticsSDK.AutoTrackEventType> = ArrayList<ThinkingAnalyticsSDK.AutoTrackEventType>()
        eventTypes.add(ThinkingAnalyticsSDK.AutoTrackEventType.APP_INSTALL)
        eventTypes.add(ThinkingAnalyticsSDK.AutoTrackEventType.APP_START)
        eventTypes.add(ThinkingAnalyticsSDK.AutoTrackEventType.APP_END)
        eventTypes.add(ThinkingAnalyticsSDK.AutoTrackEventType.APP_VIEW_SCREEN)
        eventTypes.add(ThinkingAnalyticsSDK.AutoTrackEventType.APP_CLICK)
        eventTypes.add(ThinkingAnalyticsSDK.AutoTrackEventType.APP_CRASH)
        Analytics.enableAutoTrack(eventTypes)
    }
}
