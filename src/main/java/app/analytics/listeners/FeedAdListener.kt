/*
 * Native feed ad events: shown, clicked, and rendering, which on success passes the rendered view
 * with its width and height.
 */
package app.analytics.listeners

import android.view.View
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd

/**
 * 信息流（原生模板）广告回调（NativeAds 调用）
 */
interface FeedAdListener {
    fun onAdShow(nativeAd: GMNativeAd?, isServerBidding: Boolean)

    fun onAdClick()

    fun onRenderSuccess(view: View?, width: Float, height: Float)

    fun onRenderFail(code: Int?, msg: String?)
}
