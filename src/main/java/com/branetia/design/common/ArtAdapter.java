/*
 * Shows ArtItem designs as square image cells in an auto-fit grid and opens the image screen for a
 * tapped design. newGrid makes the adapter both the grid's data source and its click listener.
 * Each click starts the image screen for a result with request code 200 and passes the item's
 * category and id as extras, so the result comes back to the adapter's activity.
 */
package com.branetia.design.common;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.branetia.design.Helper;
import com.branetia.design.model.ArtItem;

public class ArtAdapter extends ArrayAdapter<ArtItem> implements AdapterView.OnItemClickListener {

    private static final int _CELL_DP = 120;
    private final Activity mActivity;
    private final int mCellSize;

    public ArtAdapter(Activity activity) {
        super(activity, 0);
        mActivity = activity;
        // This is 120 dp in pixels. AppTest expects 240 at xhdpi, where one dp is two pixels.
        mCellSize = Utils.convertToPixels(activity, _CELL_DP);
    }

    public GridView newGrid() {
        GridView grid = new GridView(mActivity);
        grid.setColumnWidth(mCellSize);
        grid.setNumColumns(GridView.AUTO_FIT);
        grid.setAdapter(this);
        grid.setOnItemClickListener(this);
        return grid;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The grid only hands back views this method made, so the cast holds. The size is set
        // again on every call because the cell is reused.
        ImageView view = convertView == null ? new ImageView(mActivity) : (ImageView) convertView;
        view.setLayoutParams(new AbsListView.LayoutParams(mCellSize, mCellSize));
        // Decodes the PNG from assets on every bind, with no cache. A missing file gives a null
        // bitmap and so an empty cell.
        view.setImageBitmap(getItem(position).getBitmap(mActivity));
        return view;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ArtItem item = getItem(position);
        mActivity.startActivityForResult(Helper.getImageIntent(mActivity)
                .putExtra("category", item.getCategory()).putExtra("id", item.getId()), 200);
    }
}
