/*
 * Reads the category from its intent, fills an ArtAdapter with one item per file in that
 * category's asset folder, and shows the adapter's grid.
 */
package com.branetia.rangoli.design.festival;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.branetia.design.common.ArtAdapter;
import com.branetia.design.model.ArtItem;

/**
 * A grid of one category's designs. A design's RESULT_OK is passed on as this screen's own.
 */
public class ArtGridActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String category = getIntent().getStringExtra("category");
        setTitle(category);
        ArtAdapter adapter = new ArtAdapter(this);
        for (String name : ArtItem.list(this, ArtItem.FOLDER + "/" + category)) {
            // Dropping .png gives the id: Flowers/3.png gives the id 3, which getBitmap turns back
            // into designs/Flowers/3.png.
            adapter.add(new ArtItem(category, name.replace(".png", "")));
        }
        setContentView(adapter.newGrid());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result, such as a back press, leaves this screen's result as it was. That is
        // RESULT_CANCELED by default, or RESULT_OK if an earlier design already set it.
        if (resultCode == RESULT_OK) {
            setResult(RESULT_OK);
        }
    }
}
