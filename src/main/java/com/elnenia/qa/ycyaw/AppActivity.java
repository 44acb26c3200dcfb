/*
 * Hosts the Cocos2d-x game and exposes static entry points that the game's JavaScript reaches
 * through CocosBridge. These load and show banner, feed, interstitial and reward ads, run a login
 * flow, copy text and send analytics events. Most static methods read the static activity field,
 * which onCreate sets only for the task-root instance, so they must not run before onCreate has
 * stored it. Ad and login outcomes go back to JavaScript as JSON strings via
 * CocosBridge.nativeCallJS under the names lookVideo, interstitial and wxLogin. The lifecycle
 * overrides forward each event to SDKWrapper, some before and some after the superclass call.
 */
package com.elnenia.qa.ycyaw;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAd;
import com.bytedance.msdk.api.v2.ad.interstitial.GMInterstitialAd;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardAd;
import com.obvadex.library.common.utility.log.LogUtil;
import com.obvadex.library.common.utils.DeviceUtils;
import com.obvadex.library.network.cache.model.CacheMode;
import com.obvadex.library.network.exception.ApiException;
import com.elnenia.qa.ycyaw.bean.AdInfoBean;
import com.elnenia.ycyaw.R;

import app.analytics.Analytics;
import app.analytics.listeners.BannerAdListener;
import app.analytics.listeners.FeedAdListener;
import app.analytics.listener.InterstitialAdListener;
import app.analytics.listener.RewardAdListener;
import app.ads.BannerAds;
import app.ads.InterstitialAdManager;
import app.ads.NativeAds;
import app.ads.RewardAdManager;
import sdk.base.lib.login.LoginCallback;
import sdk.base.lib.login.LoginHelper;
import sdk.base.common.http.HttpClient;
import sdk.base.common.http.callback.JsonCallback;

import java.util.Map;

import org.cocos2dx.javascript.SDKWrapper;
import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.json.JSONException;

public class AppActivity extends Cocos2dxActivity {

	/**
	 * Set only in onCreate, and only when this instance is the task root; static callers
	 * dereference it directly, so it is null until then, and each later task-root creation
	 * replaces it.
	 */
	private static AppActivity activity;

	/**
	 * Both containers are created by the init methods in onCreate and stay null on an instance
	 * whose onCreate returned early.
	 */
	FrameLayout bannerContainer;
	FrameLayout feedContainer;

	/**
	 * Inflates the banner layout with no parent and adds it to the Cocos frame layout, then keeps
	 * the inner container that loadBannerAd renders into and hideBanner empties.
	 */
	private void initBannerView() {
		View rootView = LayoutInflater.from(this).inflate(R.layout.layout_banner_container, null);
		mFrameLayout.addView(rootView);
		bannerContainer = rootView.findViewById(R.id.banner_container);
	}

	/**
	 * 展示激励视频广告
	 */
	private static void showRewardAd(String adUnitId, String type) {
		// Each result callback reports to JavaScript under lookVideo with the caller's type echoed
		// back, so the script can match the result to its request; skip and click only log.
		LogUtil.d("showRewardAd adUnitId:" + adUnitId);
		RewardAdManager.showRewardAd(activity, adUnitId, new RewardAdListener() {
			@Override
			public void onSkippedVideo() {
				super.onSkippedVideo();
				LogUtil.d("showRewardAd onSkippedVideo");
			}

			@Override
			public void onVideoComplete() {
				super.onVideoComplete();
				LogUtil.d("showRewardAd onVideoComplete");
				// Completion and error both call uploadPlayResult, the error path with its message
				// text.
				VideoManager.uploadPlayResult("");
			}

			@Override
			public void onRewardClick() {
				LogUtil.d("showRewardAd onRewardClick");
			}

			@Override
			public void onRewardClosed() {
				LogUtil.d("showRewardAd onRewardedAdClosed");
				// Close is reported separately from reward verification, so one view can deliver
				// both a verify message and a close message to the script.
				JSONObject jsonObject = new JSONObject();
				jsonObject.put("close", "close");
				jsonObject.put("type", type);
				CocosBridge.nativeCallJS(AppActivity.activity, "lookVideo", jsonObject.toJSONString());
			}

			@Override
			public void onRewardVerify(RewardItem rewardItem) {
				LogUtil.d("showRewardAd onRewardVerify");
				JSONObject jsonObject = new JSONObject();
				jsonObject.put("onRewardVerify", "onRewardVerify");
				jsonObject.put("type", type);
				CocosBridge.nativeCallJS(AppActivity.activity, "lookVideo", jsonObject.toJSONString());
			}

			@Override
			public void onRewardError(String msg) {
				LogUtil.d("showRewardAd onError msg:" + msg);
				JSONObject jsonObject = new JSONObject();
				jsonObject.put("error", msg);
				jsonObject.put("type", type);
				CocosBridge.nativeCallJS(AppActivity.activity, "lookVideo", jsonObject.toJSONString());
				VideoManager.uploadPlayResult("" + msg);
			}

			@Override
			public void onRewardShow(boolean isVerify, GMRewardAd gmRewardAd) {
				LogUtil.d("onRewardedAdShow");
				// The scene type is mapped before the null check, so uploadAnalysisRewardAd
				// receives it even when no ad object was delivered.
				String rewardType = CocosBridge.getType(type);
				LogUtil.d("rewardType:" + rewardType);
				// The show message reaches JavaScript only when the ad object is present, but the
				// analytics upload below runs in both cases and passes the possibly null ad.
				if (gmRewardAd != null) {
					String ecpm = gmRewardAd.getPreEcpm();
					LogUtil.d(ecpm + "");
					JSONObject jsonObject = new JSONObject();
					jsonObject.put("", ecpm);
					jsonObject.put("show", "show");
					jsonObject.put("type", type);
					LogUtil.d("onRewardedAdShow json:" + jsonObject.toJSONString());
					CocosBridge.nativeCallJS(AppActivity.activity, "lookVideo", jsonObject.toJSONString());
				}
				VideoManager.uploadAnalysisRewardAd(gmRewardAd, isVerify, rewardType);
			}
		});
	}

	/**
	 * Follows the same pattern as initBannerView: the feed layout is attached to the Cocos frame
	 * layout and its ad_container is kept for loadFeedAd.
	 */
	private void initFeedView() {
		View rootView = LayoutInflater.from(this).inflate(R.layout.layout_feed_container, null);
		mFrameLayout.addView(rootView);
		feedContainer = rootView.findViewById(R.id.ad_container);
	}

	public static void copy(final String str) {
		// Posted to the UI thread because clipboard access and Toast belong there.
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				ClipboardManager myClipboard = (ClipboardManager) activity.getSystemService(CLIPBOARD_SERVICE);
				ClipData myClip = ClipData.newPlainText("Label", str);
				// A missing clipboard service ends the copy without a toast.
				if (myClipboard == null) {
					return;
				}
				myClipboard.setPrimaryClip(myClip);
				Toast.makeText(activity, "", Toast.LENGTH_SHORT).show();
			}
		});
	}

	public static void hideBanner() {
		LogUtil.d("hideBanner");
		// The views are removed on the UI thread, and BannerAds.destroy runs even when the
		// container is null.
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (activity.bannerContainer != null) {
					activity.bannerContainer.removeAllViews();
				}
				BannerAds.destroy();
			}
		});
	}

	/**
	 * 加载banner广告
	 *
	 * @param height banner广告高度
	 */
	public static void loadBannerAd(final int height) {
		LogUtil.d("loadBannerAd height:" + height);
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// Renders into the container created by initBannerView, at the height the script
				// passed in.
				BannerAds.showBannerSimple(activity, "", activity.bannerContainer, height, new BannerAdListener() {
					@Override
					public void onAdError(int code, String message) {
						LogUtil.d("loadBannerAd onAdShowFail code:" + code + ", msg:" + message);
					}

					@Override
					public void onAdShow(GMBannerAd gmBannerAd, boolean isServerBidding) {
						String adSource = isServerBidding ? "" : "";
						// The price is added only when the pre-eCPM string parses above zero, and
						// it is sent divided by 100 as a float: "250" is sent as 2.5, while "0"
						// takes the else branch and sends only hierarchy and source. The string
						// must be numeric, or parseFloat throws.
						if (gmBannerAd != null && Float.parseFloat(gmBannerAd.getPreEcpm()) > 0) {
							Analytics.INSTANCE.track("advertisement_5", JsonParams.toJsonObject(
								Pair.create("hierarchy_5", ""),
								Pair.create("ad_source_5", adSource),
								Pair.create("", Float.parseFloat(gmBannerAd.getPreEcpm()) / 100.0f)));
						} else {
							Analytics.INSTANCE.track("advertisement_5", JsonParams.toJsonObject(
								Pair.create("hierarchy_5", ""),
								Pair.create("ad_source_5", adSource)));
						}
					}

					@Override
					public void onAdClicked() {
						LogUtil.d("loadBannerAd onAdClicked");
					}

					@Override
					public void onAdClosed() {
						LogUtil.d("loadBannerAd onAdClosed");
					}
				});
			}
		});
	}

	public static void loadFeedAd() {
		// The render callback swaps the view in feedContainer; old views are removed first, so a
		// null view leaves the container empty.
		NativeAds.loadNativeAd(activity, "", new FeedAdListener() {
			@Override
			public void onRenderSuccess(View view, float width, float height) {
				activity.feedContainer.removeAllViews();
				if (view != null) {
					activity.feedContainer.addView(view);
				}
			}

			@Override
			public void onAdShow(GMNativeAd gmNativeAd, boolean isServerBidding) {
				String adSource = isServerBidding ? "" : "";
				// Follows the same eCPM rule as the banner: a positive value is sent divided by
				// 100, otherwise it is left out. Feed events use the _4 keys, interstitial _3 and
				// banner _5.
				if (gmNativeAd != null && Float.parseFloat(gmNativeAd.getPreEcpm()) > 0) {
					Analytics.INSTANCE.track("advertisement_4", JsonParams.toJsonObject(
						Pair.create("hierarchy_4", ""),
						Pair.create("ad_source_4", adSource),
						Pair.create("", Float.parseFloat(gmNativeAd.getPreEcpm()) / 100.0f)));
				} else {
					Analytics.INSTANCE.track("advertisement_4", JsonParams.toJsonObject(
						Pair.create("hierarchy_4", ""),
						Pair.create("ad_source_4", adSource)));
				}
			}

			@Override
			public void onAdClick() {
			}

			@Override
			public void onRenderFail(Integer code, String msg) {

			}
		});
	}

	/**
	 * 加载插屏广告
	 */
	public static void loadInterstitialAd() {
		LogUtil.d("loadInterstitialAd");
		// Interstitial outcomes go to JavaScript under the interstitial name; only errors and
		// close are reported, and the other callbacks just log.
		InterstitialAdManager.showInterstitial(activity, "", new InterstitialAdListener() {
			@Override
			public void onAdOpened() {
				LogUtil.d("loadInterstitialAd onAdOpened");
			}

			@Override
			public void onAdShow(GMInterstitialAd gmInterstitialAd, boolean isServerBidding) {
				String adSource = isServerBidding ? "" : "";
				// A positive pre-eCPM is sent divided by 100; for example "120" becomes 1.2.
				if (gmInterstitialAd != null && Float.parseFloat(gmInterstitialAd.getPreEcpm()) > 0) {
					Analytics.INSTANCE.track("advertisement_3", JsonParams.toJsonObject(
						Pair.create("hierarchy_3", ""),
						Pair.create("ad_source_3", adSource),
						Pair.create("", Float.parseFloat(gmInterstitialAd.getPreEcpm()) / 100.0f)));
				} else {
					Analytics.INSTANCE.track("advertisement_3", JsonParams.toJsonObject(
						Pair.create("hierarchy_3", ""),
						Pair.create("ad_source_3", adSource)));
				}

			}

			@Override
			public void onInterstitialAdClick() {
				LogUtil.d("loadInterstitialAd onInterstitialAdClick");
			}

			@Override
			public void onAdError(Integer code, String msg) {
				LogUtil.d("loadInterstitialAd onError code:" + code + ", msg:" + msg);
				JSONObject jsonObject = new JSONObject();
				jsonObject.put("error", msg);
				CocosBridge.nativeCallJS(AppActivity.activity, "interstitial", jsonObject.toJSONString());
			}

			@Override
			public void onAdLeftApplication() {
				LogUtil.d("loadInterstitialAd onAdLeftApplication");
			}

			@Override
			public void onInterstitialClosed() {
				LogUtil.d("loadInterstitialAd onInterstitialClosed");
				JSONObject jsonObject = new JSONObject();
				jsonObject.put("close", "close");
				CocosBridge.nativeCallJS(AppActivity.activity, "interstitial", jsonObject.toJSONString());
			}
		});
	}

	/**
	 * 展示激励视频广告
	 *
	 * @param type  视频广告所属event
	 * @param token 请求广告参数，token
	 */
	public static void loadRewardAd(final String type, String token) {
		LogUtil.d("loadRewardAd type:" + type);
		// Fetches the reward placement from the waterfall endpoint, with the caller's token as
		// Authorization and caching off, before showing anything.
		HttpClient.request("https://api.app.example/v1.ad/waterfall")
			.addHeader("Authorization", token)
			.addHeader("APP", "YOUR_APP_ID")
			.cacheMode(CacheMode.NO_CACHE)
			.execute(new JsonCallback<AdInfoBean>() {
				@Override
				public void onError(final ApiException e) {
					// The error uses the same shape as showRewardAd's error message, so the script
					// handles a failed request and a failed ad the same way.
					JSONObject jsonObject = new JSONObject();
					jsonObject.put("error", e.getMessage());
					jsonObject.put("type", type);
					CocosBridge.nativeCallJS(AppActivity.activity, "lookVideo", jsonObject.toJSONString());
				}

				@Override
				public void onSuccess(AdInfoBean response) {
					// The response code is used as the ad unit id for the reward ad.
					showRewardAd(response.getCode(), type);
				}

				@Override
				public void onStart() {

				}

				@Override
				public void onFinish() {
				}

				@Override
				public void onCancel() {
				}
			});
	}

	public static void preLoadBanner() {
		LogUtil.d("preLoadBanner");
		// Preloads with a fixed height of 50, independent of the height later passed to
		// loadBannerAd.
		BannerAds.loadBanner(activity, "", 50);
	}

	public static void preLoadInterstitialAd() {
		LogUtil.d("preLoadInterstitialAd");
		InterstitialAdManager.preload(activity, "");
	}

	public static void preLoadRewardAd(String token) {
		LogUtil.d("preLoadRewardAd");
		// VideoManager makes its own waterfall request with this token; loadRewardAd still makes a
		// separate request when a video is actually shown.
		VideoManager.requestAdWaterfall(token, activity);
	}

	public static void setDistinctId(String distinctId) {
		LogUtil.d("setDistinctId:" + distinctId);
		Analytics.identify(distinctId);
	}

	public static void uploadAnalysis(String eventId, String json) {
		LogUtil.d("eventId:" + eventId + ", json:" + json);
		// The fastjson object is copied into an org.json object for Analytics.track, and every
		// value is stringified: {"dot":"e1","level":3,"ok":true} yields properties level="3" and
		// ok="true".
		JSONObject jsonObject = JSONObject.parseObject(json);
		org.json.JSONObject properties = new org.json.JSONObject();
		for (Map.Entry<String, Object> entry : jsonObject.entrySet()) {
			// Null values are dropped, and the dot key is skipped because CocosBridge already
			// passes it as the event id.
			if (entry.getValue() != null) {
				try {
					if (!entry.getKey().equals("dot")) {
						properties.put(entry.getKey(), entry.getValue().toString());
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}
		// The event is sent even when every entry was dropped, with an empty property set.
		Analytics.INSTANCE.track(eventId, properties);
	}

	/**
	 * code 登录code
	 * channel 渠道的id
	 * imei imei
	 * android_id android id
	 * mac mac
	 * distinct_id distinct id
	 * oaid oaid
	 */
	public static void wxLogin() {
		LogUtil.d("wxLogin");
		// The login code is bundled with the channel, device identifiers and the analytics
		// distinct id, then handed to JavaScript under wxLogin.
		LoginHelper.login(new LoginCallback() {
			@Override
			public void onLogin(int type, String code) {
				LogUtil.d("code:" + code);
				try {
					JSONObject jsonObject = new JSONObject();
					jsonObject.put("code", code);
					jsonObject.put("channel", DeviceUtils.getChannelName());
					jsonObject.put("imei", DeviceUtils.getIMEI());
					jsonObject.put("android_id", DeviceUtils.getAndroidID());
					jsonObject.put("mac", DeviceUtils.getMacAddress());
					jsonObject.put("distinct_id", Analytics.getDistinctId());
					jsonObject.put("oaid", GMMediationAdSdk.getZbh(Cocos2dxActivity.getContext()));
					String wxJson = jsonObject.toString();
					LogUtil.d("wxLogin json:" + wxJson);
					CocosBridge.nativeCallJS(AppActivity.activity, "wxLogin", wxJson);
				} catch (Exception e) {
					// Any exception while gathering identifiers is only printed, and the script
					// then receives no wxLogin message.
					e.printStackTrace();
				}

			}
		});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Forwarded after the superclass has handled the result.
		SDKWrapper.getInstance().onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Only the task-root instance initialises; a second instance opened on top of an existing
		// task returns here without storing itself or building the ad containers.
		if (!isTaskRoot()) {
			return;
		}
		AppActivity.activity = this;
		// DO OTHER INITIALIZATION BELOW
		SDKWrapper.getInstance().init(this);
		// The feed container is added before the banner container, so the banner layout is drawn
		// above it in the frame layout.
		initFeedView();
		initBannerView();
		// The oaid is read here only to log it; wxLogin reads it again when building its payload.
		String oaid =GMMediationAdSdk.getZbh(Cocos2dxActivity.getContext());
		LogUtil.d("oaid:" + oaid);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Mirrors onCreate, so only an instance that initialised SDKWrapper tears it down.
		if (!isTaskRoot()) {
			return;
		}
		SDKWrapper.getInstance().onDestroy();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		SDKWrapper.getInstance().onNewIntent(intent);
	}

	@Override
	protected void onPause() {
		super.onPause();
		SDKWrapper.getInstance().onPause();
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		SDKWrapper.getInstance().onRestart();
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		// Restore, save, start, back and configuration changes notify SDKWrapper before the
		// superclass; the other callbacks call the superclass first.
		SDKWrapper.getInstance().onRestoreInstanceState(savedInstanceState);
		super.onRestoreInstanceState(savedInstanceState);
	}

	@Override
	protected void onResume() {
		super.onResume();
		SDKWrapper.getInstance().onResume();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		SDKWrapper.getInstance().onSaveInstanceState(outState);
		super.onSaveInstanceState(outState);
	}

	@Override
	protected void onStart() {
		SDKWrapper.getInstance().onStart();
		super.onStart();
	}

	@Override
	protected void onStop() {
		super.onStop();
		SDKWrapper.getInstance().onStop();
	}

	@Override
	public void onBackPressed() {
		SDKWrapper.getInstance().onBackPressed();
		super.onBackPressed();
	}

	@Override
	public void onConfigurationChanged(final Configuration newConfig) {
		SDKWrapper.getInstance().onConfigurationChanged(newConfig);
		super.onConfigurationChanged(newConfig);
	}

	@Override
	public Cocos2dxGLSurfaceView onCreateView() {
		Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
		// TestCpp should create stencil buffer
		glSurfaceView.setEGLConfigChooser(8, 8, 8, 8, 16, 8);
		glSurfaceView.getHolder().setFormat(PixelFormat.RGBA_8888);
		// Places the GL surface above other regular surface views in the window, while it stays
		// behind the window itself.
		glSurfaceView.setZOrderMediaOverlay(true);
		// SDKWrapper receives the surface and the activity before the view is returned to
		// Cocos2dxActivity.
		SDKWrapper.getInstance().setGLSurfaceView(glSurfaceView, this);

		return glSurfaceView;
	}


}
