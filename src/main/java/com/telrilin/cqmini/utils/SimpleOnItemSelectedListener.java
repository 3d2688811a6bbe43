/*
 * The framework calls the four-argument onItemSelected, which passes only the position on to the
 * one-argument version that subclasses implement; the parent, view and row id are dropped.
 */
package com.telrilin.cqmini.utils;

import android.view.View;
import android.widget.AdapterView;

/**
 * Spinner selection listener for callers that only need the selected position; nothing is done
 * when the selection is cleared.
 */
public abstract class SimpleOnItemSelectedListener implements AdapterView.OnItemSelectedListener {

    public abstract void onItemSelected(int position);

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        onItemSelected(position);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
