/*
 * Fills a three-column grid with items from ImageAdapter and offers requestResetAlignment, which
 * sends packet 7 addressed to 255 through mGlobals. onAttach has to store the MainActivity before
 * setup, because the grid is found in the activity's view hierarchy.
 */
package com.telrilin.cqmini.Fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.fragment.app.Fragment;

import com.telrilin.cqmini.MainActivity;
import com.telrilin.cqmini.R;

public class CommandsFragment extends Fragment {

    private MainActivity mainActivity;

    // Class Debugging
    private final boolean METHOD_TRACE_DEBUGGING = false;

    public CommandsFragment() {
        // Required empty public constructor
    }

    public void onAttach(Context activity) {
        super.onAttach(activity);
        mainActivity = (MainActivity) activity;
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_commands, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        /**
         * The following methods should be run every time the Fragment data is reset/recreated
         */
        setupUIElements();
    }

    // The default Setup method for the Fragment
    private void setupUIElements() {

        GridView gridview;
        mainActivity.mGlobals.updateContainersUI();
        gridview = (GridView) mainActivity.findViewById(R.id._gridview);
        gridview.setBackgroundColor(mainActivity.mColors.WHITE);
        // The column count is fixed at 3, with widths stretched to fill the row and 50 px between
        // cells.
        gridview.setNumColumns(3);
        gridview.setColumnWidth(GridView.AUTO_FIT);
        gridview.setVerticalSpacing(50);
        gridview.setHorizontalSpacing(50);
        gridview.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
        // With clipToPadding off, items scroll up through the 50 px top padding instead of being
        // cut off at it.
        gridview.setClipToPadding(false);
        gridview.setScrollBarStyle(GridView.SCROLLBARS_OUTSIDE_OVERLAY);
        gridview.setPadding(0, 50, 0, 0);
        gridview.setAdapter(new ImageAdapter(mainActivity));

    }

    /*
        COMMANDS FRAGMENT METHODS
     */
    public void requestResetAlignment() {

        // This only sends the packet; nothing in the grid setup calls it.
        MainActivity.instance.mGlobals.sendNewBLEPacket(7, 255, true, true);

    }
}
