package com.elnenia.qa.ycyaw

import android.os.Looper
import apiserver.ApiServer
import com.obvadex.library.common.idle
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import java.time.Duration

/**
 * The app's start, with Robolectric as the Android host: the stand-in API server runs on a free
 * local port, the manifest's App is created by the host, then the launcher SplashActivity; the main
 * looper runs until the splash ad has ended, and the activity it starts (AppActivity) is brought up.
 * Run alone with `mvn -B test -Dtest=AppStart`; it prints the app's log.
 */
@RunWith(RobolectricTestRunner::class)
class AppStart {
    private val server = ApiServer.start(0)

    init {
        System.setProperty("api.host", "http://127.0.0.1:${server.address.port}")
    }

    @After
    fun stop() {
        server.stop(0)
        ShadowLog.getLogs().forEach { println("${"VDIWEA"[it.type - 2]}/${it.tag}: ${it.msg}") }
    }

    @Test
    fun start() {
        val splashController = Robolectric.buildActivity(SplashActivity::class.java).setup()
        val splash = splashController.get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        val next = shadowOf(splash).nextStartedActivity
        assertEquals(AppActivity::class.java.name, next.component?.className)
        splashController.pause()
        val game = Robolectric.buildActivity(AppActivity::class.java, next).setup().get()
        splashController.stop().destroy()
        idle()
        println("SplashActivity finished: ${splash.isFinishing}; AppActivity up: ${!game.isFinishing}")
    }
}
