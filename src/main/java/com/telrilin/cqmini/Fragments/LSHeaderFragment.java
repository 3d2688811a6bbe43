/*
 * Only inflates the header layout; it holds no state.
 */
package com.telrilin.cqmini.Fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.telrilin.cqmini.R;

/**
 * The load/save header of the game recorder (fragment_lsheader); LSHeaderController wires its
 * views. MainActivity keeps one instance.
 */
public class LSHeaderFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_lsheader, container, false);
    }
}
