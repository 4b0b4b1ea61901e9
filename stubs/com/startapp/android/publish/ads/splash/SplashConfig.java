// Stand-in for the StartApp ad SDK, an ad service that is not rebuilt here: it shows nothing.
package com.startapp.android.publish.ads.splash;

public class SplashConfig {

    public enum Theme { GLOOMY }

    private Theme mTheme;

    public static SplashConfig getDefaultSplashConfig() {
        return new SplashConfig();
    }

    public SplashConfig setTheme(Theme theme) {
        mTheme = theme;
        return this;
    }

    @Override
    public String toString() {
        return "SplashConfig " + mTheme;
    }
}
