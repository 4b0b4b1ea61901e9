/*
 * Holds app-wide constants and builds explicit intents for the image and art-grid activities.
 * Callers start these activities themselves, and the main activity's exit dialogs show _APP_NAME.
 */
package com.branetia.design;

import android.app.Activity;
import android.content.Intent;

import com.branetia.rangoli.design.festival.ArtGridActivity;
import com.branetia.rangoli.design.festival.ImageActivity;

public class Helper {

    public static String APIKEY = "LlqLDdOmNqnnQIobnUmtnPpm9ia3asFO7I7evxDR5HB+KVUJaR+Yj7jk+8TkwRMpaG5yBCzZDa910sV/ZMBjGnodf8JHOH4jQH2HdBUT4lC=";
    public static final String _APP_NAME = "Rangoli Design";
    public static final String _BASE_FOLDER = "rangoli";
    public static final String _SECOND_TAB = "Rangoli Design";


    /**
     * Returns a bare intent with no extras; callers add whatever data the target needs.
     */
    public static Intent getImageIntent(Activity activity) {
        return new Intent(activity, ImageActivity.class);
    }

    public static Intent getArtGridIntent(Activity activity) {
        return new Intent(activity, ArtGridActivity.class);
    }
}
