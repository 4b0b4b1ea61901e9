/*
 * Keeps favourite designs in a SQLite table keyed by category and id, so each pair is stored at
 * most once. setFavourite adds or removes a pair, isFavourite counts the matching rows, and
 * getFavourites rebuilds an ArtItem from each row. Only the two keys are stored, and the images
 * are loaded from assets each time they are needed.
 */
package com.branetia.design.db;

import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.branetia.design.model.ArtItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the favourite designs, one row for each category and id.
 */
public class DBHelper extends SQLiteOpenHelper {

    public DBHelper(Context context) {
        super(context, "favourites.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE favourites (category TEXT, id TEXT, PRIMARY KEY (category, id))");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void setFavourite(ArtItem item, boolean favourite) {
        String[] args = {item.getCategory(), item.getId()};
        if (favourite) {
            // OR IGNORE together with the primary key turns a second add into a no-op. AppTest
            // adds Diwali/2 twice and finds one row.
            getWritableDatabase().execSQL("INSERT OR IGNORE INTO favourites VALUES (?, ?)", args);
        } else {
            // Deleting a pair that is not stored changes nothing.
            getWritableDatabase().execSQL("DELETE FROM favourites WHERE category = ? AND id = ?", args);
        }
    }

    public boolean isFavourite(ArtItem item) {
        return DatabaseUtils.longForQuery(getReadableDatabase(), "SELECT COUNT(*) FROM favourites WHERE category = ? AND id = ?",
                new String[]{item.getCategory(), item.getId()}) > 0;
    }

    public List<ArtItem> getFavourites() {
        List<ArtItem> items = new ArrayList<>();
        // try-with-resources closes the cursor. The query has no ORDER BY, so rows come back in no
        // set order.
        try (Cursor cursor = getReadableDatabase().rawQuery("SELECT category, id FROM favourites", null)) {
            while (cursor.moveToNext()) {
                items.add(new ArtItem(cursor.getString(0), cursor.getString(1)));
            }
        }
        return items;
    }
}
