/*
 * Drives the splash screen. It shows a loading state, asks SplashAdManager to load and show a
 * splash ad in the given container, and moves on to AppActivity once the ad ends. Load errors,
 * timeouts, skips and dismissals all lead to gotoLogin, which clears loading, starts AppActivity
 * and finishes the current activity. When an ad is shown, its eCPM is sent as an analytics event.
 */
package com.elnenia.qa.ycyaw.vm

import android.app.Activity
import android.content.Intent
import android.view.ViewGroup
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAd
import com.obvadex.library.common.app.IAppComponent
import com.obvadex.library.common.mvvm.BaseViewModel
import com.obvadex.library.common.utility.log.LogUtil
import com.elnenia.qa.ycyaw.AppActivity
import app.analytics.Analytics
import app.ads.SplashAdManager
import app.analytics.listeners.SplashAdListener
import org.json.JSONArray
import org.json.JSONObject

class SplashVM(appComponent: IAppComponent) : BaseViewModel(appComponent) {

    fun checkAndRequestPermission() {

    }

    /**
     * The view model's activity must be set, since it is cast to Activity without a null check and
     * the cast throws on null.
     */
    fun loadSplashAd(container: ViewGroup) {
        LogUtil.Forest.d("loadSplashAd")
        defUI.loading.postValue(true)
        SplashAdManager.loadAndShowSplash(activity as Activity, container, "", object : SplashAdListener {
            override fun onAdLoaded(ad: GMSplashAd?) {
                LogUtil.Forest.d("onSplashAdLoadSuccess")
                defUI.loading.postValue(false)
            }

            // Errors go straight to the next screen, so a failed ad does not hold up startup.
            override fun onAdError(code: Int?, message: String?) {
                LogUtil.Forest.d("onSplashAdLoadFail code:$code, message:$message")
                gotoLogin()
            }

            override fun onAdShown(ad: GMSplashAd?) {
                LogUtil.Forest.d("")
                defUI.loading.postValue(false)
                if (ad != null) {
                    // 上报展示事件：eCPM 大于 0 时按 /100 换算后上报
                    val pairs = if (ad.preEcpm.toFloat() > 0) {
                        arrayOf<Pair<String, Any?>>("hierarchy_2" to "", "" to ad.preEcpm.toFloat() / 100)
                    } else {
                        arrayOf<Pair<String, Any?>>("hierarchy_2" to "", "" to ad.preEcpm.toFloat())
                    }
                    val properties = JSONObject()
                    // List values are wrapped in a JSONArray so they serialize as arrays; with the
                    // pairs above, every value goes through put directly.
                    for (pair in pairs) {
                        if (pair.second is List<*>) {
                            properties.put(pair.first, JSONArray(pair.second as List<*>))
                        } else {
                            properties.put(pair.first, pair.second)
                        }
                    }
                    Analytics.track("advertisement_2", properties)
                }
            }

            override fun onAdClicked(ad: GMSplashAd?) {
                LogUtil.Forest.d("onAdClicked")
            }

            override fun onAdDismiss() {
                LogUtil.Forest.d("onAdDismiss")
                gotoLogin()
            }

            override fun onAdLoadTimeout() {
                LogUtil.Forest.d("onAdLoadTimeout")
                gotoLogin()
            }

            override fun onAdSkip() {
                LogUtil.Forest.d("")
                gotoLogin()
            }
        }, "", "")
    }

    /**
     * Clears loading first, so the indicator goes away even when activity is null and no
     * navigation happens. Finishing keeps the splash screen off the back stack.
     */
    fun gotoLogin() {
        defUI.loading.postValue(false)
        activity?.let {
            val mainIntent = Intent(it, AppActivity::class.java)
            it.startActivity(mainIntent)
            it.finish()
        }
    }
}
