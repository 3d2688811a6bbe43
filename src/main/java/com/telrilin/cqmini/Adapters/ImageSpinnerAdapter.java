/*
 * Spinner adapter that shows an image and a label for each index, taking flags[i] and
 * countryNames[i] together. The item count comes from flags, so countryNames must be at least as
 * long.
 */
package com.telrilin.cqmini.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.telrilin.cqmini.MainActivity;
import com.telrilin.cqmini.R;

public class ImageSpinnerAdapter extends BaseAdapter {
    Context mainActivity;
    int[] flags;
    String[] countryNames;
    LayoutInflater inflter;

    public ImageSpinnerAdapter(Context applicationContext, int[] flags, String[] countryNames) {
        this.mainActivity = applicationContext;
        this.flags = flags;
        this.countryNames = countryNames;
        this.inflter = LayoutInflater.from(applicationContext);
    }

    @Override
    public int getCount() {
        // A countryNames array shorter than flags makes getView throw
        // ArrayIndexOutOfBoundsException.
        return flags.length;
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        // Inflates a new view on every call; the recycled view passed in is replaced, not reused.
        view = inflter.inflate(R.layout.layout_image_spinner_item, null);
        ImageView icon = view.findViewById(R.id.spinnerItemImage);
        TextView names = view.findViewById(R.id.spinnerItemText);

        // Sets the label's text size through the activity's globals. The call after setText, using
        // text_size_xs, is the size that remains.
        MainActivity.instance.mGlobals.setTextSize(names, R.dimen.text_size_s);
        icon.setImageResource(flags[position]);
        names.setText(countryNames[position]);
        MainActivity.instance.mGlobals.setTextSize(names, R.dimen.text_size_xs);
        return view;
    }
}
