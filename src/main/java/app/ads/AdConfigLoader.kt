/*
 * Runs work once the mediation SDK's configuration has loaded: at once if the SDK already reports
 * success, otherwise from a callback registered with the SDK.
 */
package app.ads

import com.bytedance.msdk.api.v2.GMMediationAdSdk
import com.bytedance.msdk.api.v2.GMSettingConfigCallback
import com.obvadex.library.common.utility.log.LogUtil

/**
 * 聚合 SDK 配置完成后的初始化流程。
 */
object AdConfigLoader {

    private object ConfigLogCallback : GMSettingConfigCallback {
        override fun configLoad() {
            LogUtil.Forest.d("ttSettingConfigCallback")
        }
    }

    private val configLogCallback: GMSettingConfigCallback = ConfigLogCallback

    /**
     * 当配置已加载时立即执行 [block]；否则注册回调，在配置加载后执行。
     */
    fun runWhenConfigReady(block: () -> Unit) {
        // The check happens at call time. Each call made before loading registers its own
        // ConfigCallback, so repeated early calls queue several blocks.
        if (GMMediationAdSdk.configLoadSuccess()) {
            block()
        } else {
            GMMediationAdSdk.registerConfigCallback(ConfigCallback(block))
        }
    }

    /**
     * Wraps one block as an SDK config listener; configLoad forwards straight to it.
     */
    class ConfigCallback(
        private val block: () -> Unit
    ) : GMSettingConfigCallback {
        override fun configLoad() {
            block()
        }
    }
}
