// Stand-in for the StartApp ad SDK, an ad service that is not rebuilt here: it shows no ad and
// only logs each call.
package com.startapp.android.publish.adsCommon;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.startapp.android.publish.ads.splash.SplashConfig;

public class StartAppAd {

    public static void showSplash(Activity activity, Bundle savedInstanceState, SplashConfig config) {
        Log.i("StartApp", "showSplash");
    }

    /**
     * Only writes the showAd log line that AppTest counts. The StartApp SDK shows an interstitial
     * ad here instead, and showSplash likewise shows nothing.
     */
    public static void showAd(Context context) {
        Log.i("StartApp", "showAd");
    }
}
