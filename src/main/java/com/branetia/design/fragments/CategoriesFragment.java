/*
 * Lists the design categories as plain text rows, built from the entries of the asset folder, and
 * opens the category grid when a row is tapped. update reuses the adapter made in onCreateView, so
 * it must not run before the view exists. The started grid's result goes to the host activity with
 * request code 200.
 */
package com.branetia.design.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.branetia.design.Helper;
import com.branetia.design.model.ArtItem;

public class CategoriesFragment extends Fragment implements AdapterView.OnItemClickListener {

    private ArrayAdapter<String> mAdapter;

    public static CategoriesFragment getInstance(boolean flag) {
        return new CategoriesFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mAdapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1);
        update();
        ListView list = new ListView(getContext());
        list.setAdapter(mAdapter);
        list.setOnItemClickListener(this);
        return list;
    }

    public void update() {
        // Clearing first lets update run again to refresh the list without piling up rows.
        mAdapter.clear();
        for (String name : ArtItem.list(getContext(), ArtItem.FOLDER)) {
            // Some hosts list the files below as category/id.png.
            String category = name.split("/")[0];
            // getPosition searches the rows one by one, so several entries of one category
            // collapse into a single row. The row order follows the asset listing.
            if (mAdapter.getPosition(category) < 0) {
                mAdapter.add(category);
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        getActivity().startActivityForResult(Helper.getArtGridIntent(getActivity()).putExtra("category", mAdapter.getItem(position)), 200);
    }
}
