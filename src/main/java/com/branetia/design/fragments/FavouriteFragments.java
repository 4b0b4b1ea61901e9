/*
 * Shows the stored favourites in the shared design grid. update clears the adapter and reloads
 * every row from the app's DBHelper, so calling it again shows any adds and removes made since.
 */
package com.branetia.design.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.branetia.design.App;
import com.branetia.design.common.ArtAdapter;

public class FavouriteFragments extends Fragment {

    private ArtAdapter mAdapter;

    public static FavouriteFragments getInstance() {
        return new FavouriteFragments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mAdapter = new ArtAdapter(getActivity());
        update();
        return mAdapter.newGrid();
    }

    public void update() {
        mAdapter.clear();
        mAdapter.addAll(App.getInstance().getDBHelper().getFavourites());
    }
}
