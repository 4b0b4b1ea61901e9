/*
 * Shows one design named by the category and id extras, with buttons to toggle it as a favourite
 * and to save a copy. The bitmap is decoded once in onCreate and reused by onSave. After each
 * toggle the button's label is read back from the database. Every toggle sets RESULT_OK, so the
 * grid and the main screen below get an OK result.
 */
package com.branetia.rangoli.design.festival;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.branetia.design.App;
import com.branetia.design.R;
import com.branetia.design.common.Utils;
import com.branetia.design.db.DBHelper;
import com.branetia.design.model.ArtItem;

import java.io.File;

public class ImageActivity extends AppCompatActivity {

    private ArtItem mArtItem;
    private Bitmap mBitmap;
    private Button mFavourite;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mArtItem = new ArtItem(getIntent().getStringExtra("category"), getIntent().getStringExtra("id"));
        mBitmap = mArtItem.getBitmap(this);
        setTitle(mArtItem.getCategory());
        setContentView(R.layout.activity_image);
        ((ImageView) findViewById(R.id.image)).setImageBitmap(mBitmap);
        mFavourite = findViewById(R.id.btn_favourite);
        showFavourite();
    }

    private void showFavourite() {
        mFavourite.setText(App.getInstance().getDBHelper().isFavourite(mArtItem) ? "Unfavourite" : "Favourite");
    }

    public void onFavourite(View view) {
        DBHelper db = App.getInstance().getDBHelper();
        // The toggle reads the current state first, so a second tap undoes the first yet still
        // leaves RESULT_OK.
        db.setFavourite(mArtItem, !db.isFavourite(mArtItem));
        showFavourite();
        setResult(RESULT_OK);
    }

    public void onSave(View view) {
        // Saves the output of writeTextOnBitmap, not the bitmap on screen. AppTest checks that the
        // saved file differs from the design while the view keeps the unmarked image. A null file
        // is reported as a failed save.
        File file = Utils.onSave(mArtItem, Utils.writeTextOnBitmap(mBitmap, null));
        Toast.makeText(this, file == null ? "Could not save the design" : "Saved to " + file, Toast.LENGTH_LONG).show();
    }
}
