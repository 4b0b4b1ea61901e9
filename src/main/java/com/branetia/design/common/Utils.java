/*
 * Bitmap and file helpers. They stamp the app name onto a copy of an image, convert dp to pixels,
 * and save an art item as a PNG in a fixed folder on external storage.
 */
package com.branetia.design.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Environment;

import com.branetia.design.App;
import com.branetia.design.model.ArtItem;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

public class Utils {

    private static final String text = "Rangoli Design";

    /**
     * Resolved once at class load, from the external storage root plus App._BASE_FOLDER.
     */
    public static final File _BASE_PATH = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + App._BASE_FOLDER);

    public static Bitmap writeTextOnBitmap(Bitmap bm, Typeface typeface) {
        // A mutable ARGB copy is needed so the canvas can draw on it; the input bitmap is left
        // unchanged.
        Bitmap resultBitmap = bm.copy(Bitmap.Config.ARGB_8888, true);
        Paint paintText = new Paint();
        paintText.setStyle(Paint.Style.FILL);
        paintText.setColor(Color.RED);
        paintText.setAlpha(90);

        if (typeface != null) {
            paintText.setTypeface(typeface);
        }

        int width = bm.getWidth();
        int height = bm.getHeight();

        // Sized from the shorter side; for an 800x600 image that is 600 / 20 = 30 px.
        float fontSize = (width < height ? width : height) / 20.0F;
        paintText.setTextSize(fontSize);
        Rect bounds = new Rect();
        paintText.getTextBounds(text, 0, text.length(), bounds);
        // Bottom-right corner, inset by half the font size
        float x = width + bounds.left - fontSize / 2;

        // bounds.bottom is how far the text reaches below the baseline, so subtracting it keeps
        // descenders inside the image.
        float y = height - bounds.bottom - fontSize / 2;
        Canvas canvas = new Canvas(resultBitmap);
        // Subtracting the measured width makes the text end at x instead of starting there, which
        // right-aligns it.
        canvas.drawText(text, x - paintText.measureText(text), y, paintText);


        return resultBitmap;
    }

    public static int convertToPixels(Context context, int nDP) {
        final float conversionScale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncation rounds to nearest: 3 dp at density 1.5 gives 4.5 + 0.5,
        // which is 5 rather than 4.
        return (int) ((nDP * conversionScale) + 0.5f);
    }

    public static File onSave(ArtItem artItem, Bitmap bitmap) {

        if (!_BASE_PATH.exists()) {
            _BASE_PATH.mkdirs();
        }
        // The file name is the category and the id joined with no separator. An existing file is
        // returned as is and never rewritten.
        File path = new File(_BASE_PATH, artItem.getCategory() + artItem.getId() + ".png");
        if (path.exists()) {
            return path;
        }
        try (OutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
            return path;
        } catch (Exception e) {
            e.printStackTrace();
            // If the write fails, the method returns null, so callers must check for it;
            // try-with-resources has already closed the stream.
            return null;
        }
    }


}
