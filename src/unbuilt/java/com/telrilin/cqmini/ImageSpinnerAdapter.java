/*
 * Supplies spinner rows that pair an image resource with a label, taken from two parallel arrays
 * given by the caller. getView inflates a fresh row layout on each call and fills its icon and its
 * text from the same index.
 */
package com.telrilin.cqmini;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

public class ImageSpinnerAdapter extends BaseAdapter {
    Context mainActivity;
    int[] flags;
    String[] countryNames;
    LayoutInflater inflter;
    public ImageSpinnerAdapter(Context applicationContext, int[] flags, String[] countryNames) {
        this.mainActivity = applicationContext;
        this.flags = flags;
        this.countryNames = countryNames;
        inflter = (LayoutInflater.from(applicationContext));
    }
    @Override
    public int getCount() {
        // The row count follows flags alone, so countryNames needs at least as many entries or
        // getView throws an index error.
        return flags.length;
    }
    @Override
    public Object getItem(int i) {
        // No item objects or ids are exposed, so callers work with the position alone.
        return null;
    }
    @Override
    public long getItemId(int i) {
        return 0;
    }
    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        view = inflter.inflate(R.layout.layout_image_spinner_item, null);
        ImageView icon = (ImageView) view.findViewById(R.id.spinnerItemImage);
        TextView names = (TextView) view.findViewById(R.id.spinnerItemText);
        MainActivity.instance.mGlobals.setTextSize(names, R.dimen.text_size_s);
        icon.setImageResource(flags[i]);
        names.setText(countryNames[i]);
        MainActivity.instance.mGlobals.setTextSize(names, R.dimen.text_size_xs);
        return view;
    }
}
