/*
 * ArrayAdapter over a SpinnerClassModel array that lets the base class inflate or recycle row
 * views, then overwrites each row's text with the item's getText. Both the closed spinner and the
 * drop-down go through withText, which reads items through the null-replacing getItem, so a null
 * entry never reaches getText.
 */
package com.telrilin.cqmini.Adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.telrilin.cqmini.DataModels.SpinnerClassModel;

/**
 * Spinner adapter that shows the text of each SpinnerClassModel, in the closed spinner and in its
 * drop-down list.
 */
public class MySpinnerAdapter extends ArrayAdapter<SpinnerClassModel> {

    public MySpinnerAdapter(Context context, int textViewResourceId, SpinnerClassModel[] values) {
        super(context, textViewResourceId, values);
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        return withText(super.getView(position, convertView, parent), position);
    }

    @Override
    public View getDropDownView(int position, View convertView, @NonNull ViewGroup parent) {
        return withText(super.getDropDownView(position, convertView, parent), position);
    }

    /**
     * A null item (the lists pass a single null one when there is nothing to choose) shows an
     * empty text.
     */
    @Override
    public SpinnerClassModel getItem(int position) {
        SpinnerClassModel item = super.getItem(position);
        // A new empty model is built on each call for a null entry, so nothing is cached.
        return item != null ? item : new SpinnerClassModel();
    }

    /**
     * The layout resource given to the constructor must have a TextView as its root, or this cast
     * throws.
     */
    private View withText(View view, int position) {
        ((TextView) view).setText(getItem(position).getText());
        return view;
    }
}
