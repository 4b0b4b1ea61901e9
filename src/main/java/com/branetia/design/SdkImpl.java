/*
 * Turns the drawer's actions into intents started from one stored activity, and shows ads through
 * that same activity. Every launch goes through start, which catches ActivityNotFoundException and
 * shows a short toast, so a missing store, browser or WhatsApp app gives a message rather than an
 * exception. Both share actions build the same plain-text message: the app name followed by its
 * Play Store link. One wraps that message in a chooser, and the other sends it straight to the
 * WhatsApp package.
 */
package com.branetia.design;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.startapp.android.publish.adsCommon.StartAppAd;

/**
 * Store, share and ad actions of the drawer; init keeps the host activity until destroy.
 */
public class SdkImpl {

    private static SdkImpl sInstance;
    private final Activity mActivity;

    private SdkImpl(Activity activity) {
        mActivity = activity;
    }

    public static void init(Activity activity) {
        sInstance = new SdkImpl(activity);
    }

    public static void destroy() {
        sInstance = null;
    }

    public static SdkImpl getInstance() {
        return sInstance;
    }

    public static void onSurprise() {
        // Reads the static instance with no null check, so this throws NullPointerException before
        // init or after destroy. getInstance gives null in those cases instead.
        sInstance.showRandomApps();
    }

    public void showRandomApps() {
        StartAppAd.showAd(mActivity);
    }

    public void onRate() {
        open("market://details?id=" + BuildConfig.APPLICATION_ID);
    }

    public void onFacebookLike() {
        open(mActivity.getString(R.string.facebook_page));
    }

    public void onDeveloper() {
        open(mActivity.getString(R.string.developer_page));
    }

    public void onShareApp() {
        start(Intent.createChooser(shareIntent(), "Share " + Helper._APP_NAME));
    }

    public void onWhatsAppShareApp() {
        start(shareIntent().setPackage("com.whatsapp"));
    }

    private Intent shareIntent() {
        return new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT,
                Helper._APP_NAME + ": https://play.google.com/store/apps/details?id=" + BuildConfig.APPLICATION_ID);
    }

    private void open(String uri) {
        start(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)));
    }

    private void start(Intent intent) {
        try {
            mActivity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(mActivity, "No app can open this", Toast.LENGTH_SHORT).show();
        }
    }
}
