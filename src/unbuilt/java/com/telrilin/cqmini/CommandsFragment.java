/*
 * Shows the command menu screen: once the activity exists, it refreshes the shared containers and
 * configures the layout's grid view as three stretched columns with 50-pixel spacing and top
 * padding, filled by an ImageAdapter bound to the activity. requestResetAlignment separately
 * broadcasts a reset-alignment packet through the shared globals.
 */
package com.telrilin.cqmini;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.fragment.app.Fragment;

public class CommandsFragment extends Fragment {
    private MainActivity mainActivity;
    private final boolean METHOD_TRACE_DEBUGGING = false;


    //******************************************************************************************************
    // Lifecycle Events
    //******************************************************************************************************

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be MainActivity; any other activity throws ClassCastException at attach
        // time.
        mainActivity = (MainActivity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        android.view.View rootView = inflater.inflate(R.layout.fragment_commands, container, false);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs here because the grid is found through the activity, which only works once this
        // fragment's layout is attached.
        setupUIElements();
    }
    //******************************************************************************************************
    // End of Lifecycle Events
    //******************************************************************************************************

    //******************************************************************************************************
    // implementation
    //******************************************************************************************************
    private void setupUIElements() {
        mainActivity.mGlobals.updateContainersUI();
        final GridView gridView = (GridView) mainActivity.findViewById(R.id._gridview);
        gridView.setBackgroundColor(mainActivity.mColors.WHITE);
        gridView.setNumColumns(3);
        // With STRETCH_COLUMN_WIDTH, the three columns split the available row width between them;
        // the spacing values are in pixels.
        gridView.setColumnWidth(-1);
        gridView.setVerticalSpacing(50);
        gridView.setHorizontalSpacing(50);
        gridView.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
        // Turning off padding clipping lets items scroll through the 50-pixel top padding instead
        // of being cut off at its edge.
        gridView.setClipToPadding(false);
        gridView.setScrollBarStyle(GridView.SCROLLBARS_OUTSIDE_INSET);
        gridView.setPadding(0,50,0,0);
        gridView.setAdapter(new ImageAdapter(mainActivity));
    }


    /**
     * Uses the static MainActivity.instance rather than the mainActivity field, so it does not
     * depend on this fragment being attached.
     */
    public void requestResetAlignment(){
        // reset alignment on all devices (broadcast id 255)
        MainActivity.instance.mGlobals.sendNewBLEPacket(7, 255, true, true);
    }
}
