// Stand-in for the Cocos2d-x JavaScript bridge (org.cocos2dx.lib, not served here): no JavaScript engine runs,
// so evalString logs the script it would evaluate.
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {
    private static final String TAG = "Cocos2dxJavascriptJavaBridge";

    public static void evalString(String script) {
        Log.i(TAG, "evalString: " + script);
    }
}
