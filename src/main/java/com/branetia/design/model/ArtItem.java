/*
 * Names a design by category and id, and loads its PNG from assets only when asked. list returns
 * the entries under an asset path.
 */
package com.branetia.design.model;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

/**
 * One design, shipped as assets/designs/category/id.png.
 */
public class ArtItem {

    public static final String FOLDER = "designs";
    private final String mCategory;
    private final String mId;

    public ArtItem(String category, String id) {
        mCategory = category;
        mId = id;
    }

    public String getCategory() {
        return mCategory;
    }

    public String getId() {
        return mId;
    }

    /**
     * Builds the path designs/category/id.png. A missing or unreadable file gives null, and so
     * does a file that decodeStream cannot decode.
     */
    public Bitmap getBitmap(Context context) {
        try (InputStream in = context.getAssets().open(FOLDER + "/" + mCategory + "/" + mId + ".png")) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * An IOException yields an empty array, so callers simply loop over nothing.
     */
    public static String[] list(Context context, String path) {
        try {
            return context.getAssets().list(path);
        } catch (IOException e) {
            return new String[0];
        }
    }
}
