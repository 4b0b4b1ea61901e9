/*
 * Application subclass that keeps a static reference to itself and owns one DBHelper. Both are set
 * in onCreate; onTerminate clears the helper, and getDBHelper rebuilds it on demand, so callers
 * should fetch it through that getter rather than cache it.
 */
package com.branetia.design;

import androidx.multidex.MultiDexApplication;

import com.branetia.design.db.DBHelper;

public class App extends MultiDexApplication {

    /**
     * Null until onCreate runs, so getInstance returns null before that point.
     */
    private static App sInstance;
    public static final String _APP_NAME = "Rangoli Design";
    public static final String _BASE_FOLDER = "rangoli";
    public static final String _SECOND_TAB = "Rangoli Design";
    private DBHelper mDbHelper;

    public static App getInstance() {
        return sInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
        mDbHelper = new DBHelper(getApplicationContext());
    }


    @Override
    public void onLowMemory() {
        super.onLowMemory();
    }

    @Override
    public void onTerminate() {
        if (mDbHelper != null) {
            mDbHelper = null;
        }
        super.onTerminate();
    }

    public DBHelper getDBHelper() {
        try {
            // Lazily recreates the helper after onTerminate cleared it; if construction throws,
            // the exception is ignored and null is returned.
            if (mDbHelper == null) {
                mDbHelper = new DBHelper(getApplicationContext());
            }
        } catch (Exception e) {

        }
        return mDbHelper;
    }

}
