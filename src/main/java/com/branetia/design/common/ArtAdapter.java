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

    public ArtAdapter(Activity activity) {
        super(activity, 0);
        mActivity = activity;
    }

    public GridView newGrid() {
        GridView grid = new GridView(mActivity);
        grid.setColumnWidth(Utils.convertToPixels(mActivity, _CELL_DP));
        grid.setNumColumns(GridView.AUTO_FIT);
        grid.setAdapter(this);
        grid.setOnItemClickListener(this);
        return grid;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView view = convertView == null ? new ImageView(mActivity) : (ImageView) convertView;
        int size = Utils.convertToPixels(mActivity, _CELL_DP);
        view.setLayoutParams(new AbsListView.LayoutParams(size, size));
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
