// Stand-in for the StartApp ad SDK, an ad service that is not rebuilt here: it shows nothing.
package com.startapp.android.publish.ads.splash;

public class SplashConfig {

    public enum Theme { GLOOMY }

    public static SplashConfig getDefaultSplashConfig() {
        return new SplashConfig();
    }

    /**
     * The theme is dropped here, while in the StartApp SDK setTheme sets the theme the splash
     * screen uses.
     */
    public void setTheme(Theme theme) {
    }
}
