/*
 * Routes calls from the game's JavaScript to AppActivity's static methods by event name, maps
 * reward scene names, and sends results back by evaluating a script on the GL thread. Incoming
 * JSON is parsed with fastjson. Outgoing JSON is escaped and embedded as a single-quoted string
 * literal in a call to window CocosCaller with the event name and payload.
 */
package com.elnenia.qa.ycyaw;

import com.alibaba.fastjson.JSONObject;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class CocosBridge {
    /**
     * js调用native接口
     *
     * @param eventType  事件类型
     * @param jsonString 参数
     */
    public static void JSCallNative(String eventType, String jsonString) {
        StringBuilder eventTypeLog = new StringBuilder();
        eventTypeLog.append("" + eventType + jsonString);
        // Unknown event names match no case and are ignored; a null eventType throws
        // NullPointerException from the string switch.
        switch (eventType) {
            case "wxLogin":
                AppActivity.wxLogin();
                break;
            case "distinctId":
                AppActivity.setDistinctId(jsonString);
                break;
            case "preLoadRewardAd":
                // For these cases jsonString must be a JSON object; a missing token key yields
                // null, which is passed on unchanged.
                JSONObject preLoadRewardJSONObject = JSONObject.parseObject(jsonString);
                AppActivity.preLoadRewardAd((String) preLoadRewardJSONObject.get("token"));
                break;
            case "lookVideo":
                JSONObject lookVideoRewardJSONObject = JSONObject.parseObject(jsonString);
                String lookVideoScene = (String) lookVideoRewardJSONObject.get("type");
                String lookVideoToken = (String) lookVideoRewardJSONObject.get("token");
                AppActivity.loadRewardAd(lookVideoScene, lookVideoToken);
                break;
            case "preLoadBannerAd":
                AppActivity.preLoadBanner();
                break;
            case "loadBannerAd":
                // Here jsonString is a bare number, so "90" becomes height 90; non-numeric text
                // throws NumberFormatException.
                AppActivity.loadBannerAd(Integer.valueOf(jsonString));
                break;
            case "loadInterstitialAd":
                AppActivity.loadInterstitialAd();
                break;
            case "preLoadInterstitialAd":
                AppActivity.preLoadInterstitialAd();
                break;
            case "playDot":
                JSONObject jsonObject = JSONObject.parseObject(jsonString);
                // The dot field becomes the event id, and the full JSON goes to uploadAnalysis,
                // which leaves dot out of the properties.
                String dot = (String) jsonObject.get("dot");
                AppActivity.uploadAnalysis(dot, jsonString);
                break;
            case "copy":
                // Like distinctId, copy takes the raw string as text and does not parse it.
                AppActivity.copy(jsonString);
                break;
            case "hideBanner":
                AppActivity.hideBanner();
                break;
        }
    }

    /**
     * 根据js调用native接口传入的type字符串，返回对应的奖励类型
     *
     * @param type js调用native接口传入
     * @return 奖励类型
     */
    public static String getType(String type) {
        // Types with no matching case keep this initial value; a null type throws from the string
        // switch.
        String rewardType = "";
        switch (type) {
            case "changeAward":
                rewardType = "";
                break;
            case "surpriseWithDraw":
                rewardType = "";
                break;
            case "passivityAnswer":
                rewardType = "";
                break;
            case "jumpAnswer":
                rewardType = "";
                break;
            case "answerFail":
                rewardType = "";
                break;
            case "exam":
                rewardType = "";
                break;
        }
        return rewardType;
    }

    public static void nativeCallJS(AppActivity appActivity, String name, String json) {
        // 转义反斜杠和单引号，以便安全嵌入JS单引号字符串
        String escapedJson = json == null ? null : json.replace("\\", "\\\\").replace("'", "\\'");
        // Backslashes are escaped before quotes so the backslashes added for quotes are not
        // doubled. With name lookVideo and payload {"a":"it's"}, the script is
        // window["CocosCaller"]('lookVideo','{"a":"it\'s"}'); a null json is formatted as the text
        // null.
        final String jsString = String.format("window[\"CocosCaller\"]('%s','%s');", name, escapedJson);
        StringBuilder jsLog = new StringBuilder();
        jsLog.append("" + jsString);
        // evalString runs on the GL thread, where the Cocos JavaScript engine runs, so the script
        // is posted there.
        appActivity.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString(jsString);
            }
        });
    }
}
