/*
 * Shows the splash ad: initView hands the splash_ad container to the view model to load the ad,
 * and onDestroy releases it through SplashAdManager.
 */
package com.elnenia.qa.ycyaw

import android.os.Bundle
import android.view.ViewGroup

import com.obvadex.library.common.mvvm.BaseMvvmActivity
import com.obvadex.library.common.utility.immersion.ImmersionBar
import com.elnenia.qa.ycyaw.vm.SplashVM
import com.elnenia.ycyaw.R
import com.elnenia.ycyaw.databinding.ActivitySplashBinding

import app.ads.SplashAdManager

/**
 * 开屏Activity
 */
@ImmersionBar(fitsSystemWindows = false)
class SplashActivity : BaseMvvmActivity<SplashVM, ActivitySplashBinding>() {

    override fun layoutId(): Int {
        return R.layout.activity_splash
    }

    override fun initView(savedInstanceState: Bundle?) {
        // An instance that is not the root of its task closes at once and never requests an ad.
        if(!isTaskRoot) {
            finish()
            return
        }
        viewModel.loadSplashAd(findViewById(R.id.splash_ad) as ViewGroup)
    }

    override fun initData() {
    }

    override fun onDestroy() {
        super.onDestroy()
        // The ad is released after the base teardown on every destroy, including for an instance
        // that finished early in initView.
        SplashAdManager.destroyAd()
    }
}
