// Stand-in for the StartApp ad SDK, an ad service that is not rebuilt here: it only logs the call.
package com.startapp.android.publish.adsCommon;

import android.app.Activity;
import android.util.Log;

public class StartAppSDK {

    /**
     * Only logs the id and ignores returnAds. The StartApp SDK initialises itself with that id
     * here.
     */
    public static void init(Activity activity, String appId, boolean returnAds) {
        Log.i("StartApp", "init " + appId);
    }
}
