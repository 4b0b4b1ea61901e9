/*
 * Shows a single text view with the app name and, on the next line, the build's version name.
 * AppTest expects this text to be the whole About section.
 */
package com.branetia.design.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.branetia.design.BuildConfig;
import com.branetia.design.Helper;

public class AboutFragment extends Fragment {

    /**
     * Each call makes a new fragment with no arguments.
     */
    public static AboutFragment getInstance() {
        return new AboutFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView text = new TextView(getContext());
        text.setText(Helper._APP_NAME + "\nVersion " + BuildConfig.VERSION_NAME);
        return text;
    }
}
