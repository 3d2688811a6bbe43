/*
 * Fills a list with one row per StationsSetupModel, showing the station name, description and
 * target count. Rows alternate between two light grey backgrounds. The constructor requires a
 * MainActivity context and finds the stations swipe menu list view in the activity's layout.
 * getView inflates a row only when no recycled view is given and otherwise reuses the text views
 * cached in the row's tag. It also writes the row position into the list view's tag.
 */
package com.telrilin.cqmini.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.telrilin.cqmini.Colors;
import com.telrilin.cqmini.DBGamesHelper;
import com.telrilin.cqmini.DataModels.StationsSetupModel;
import com.telrilin.cqmini.Fragments.StationsSetsModalFragment;
import com.telrilin.cqmini.Fragments.StationsSetupFragment;
import com.telrilin.cqmini.MainActivity;
import com.telrilin.cqmini.R;

import java.util.ArrayList;

public class StationsSetupAdapter extends ArrayAdapter<StationsSetupModel> implements View.OnClickListener {

    public MainActivity mainActivity;
    public SwipeMenuListView stationsListview;
    public Fragment currentFragment;
    StationsSetupFragment stationsFragment;
    FragmentTransaction transaction;
    private Context mContext;
    private DBGamesHelper dbHelper;
    private ArrayList<StationsSetupModel> dataSet;
    private ArrayList<String> parameters = new ArrayList<>();
    private View view;
    private ArrayAdapter<String> adapter;
    private StationsSetsModalFragment alertDialog;

    /**
     * Keeps a row's text views in the row's tag so recycled rows skip the lookups; the row
     * container is still looked up on every call.
     */
    private static class ViewHolder {
        TextView stationsName;
        TextView description;
        TextView numberOfTargets;
        ConstraintLayout stationsListviewRow;
    }

    public StationsSetupAdapter(ArrayList<StationsSetupModel> data, Context context) {
        super(context, R.layout.stations_setup_listview_row, data);
        dbHelper = new DBGamesHelper(context);
        // Throws ClassCastException unless the context is MainActivity; the cast activity is then
        // used to find the list view below.
        MainActivity mainActivity = this.mainActivity = ((MainActivity) context);
        this.dataSet = data;
        this.mContext = context;
        stationsListview = (SwipeMenuListView) mainActivity.findViewById(R.id.stationsSetupListView);
    }

    @Override
    public void onClick(View view) {
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        stationsFragment = new StationsSetupFragment();
        StationsSetupModel dataModel = getItem(position);
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.stations_setup_listview_row, parent, false);
            this.view = convertView;
            viewHolder.stationsName = (TextView) convertView.findViewById(R.id.pr_StationName);
            viewHolder.description = (TextView) convertView.findViewById(R.id.pr_Description);
            viewHolder.numberOfTargets = (TextView) convertView.findViewById(R.id.pr_NoOfTargets);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.stationsListviewRow = convertView.findViewById(R.id.stationsListviewRow);
        // Even positions get X_LIGHT_GREY_STATIC and odd positions get XX_LIGHT_GREY_STATIC, so
        // rows 0, 2 and 4 match while rows 1 and 3 differ. The colour is set on every call because
        // a recycled row keeps the colour it last had.
        if (position % 2 == 0) {
            viewHolder.stationsListviewRow.setBackgroundColor(Colors.X_LIGHT_GREY_STATIC);
        } else {
            viewHolder.stationsListviewRow.setBackgroundColor(Colors.XX_LIGHT_GREY_STATIC);
        }

        // String.valueOf shows a null name or description as the text "null".
        viewHolder.stationsName.setText(String.valueOf(dataModel.getStationName()));
        viewHolder.description.setText(String.valueOf(dataModel.getDescription()));
        // Converted to text because TextView.setText(int) would treat the count as a string
        // resource ID.
        viewHolder.numberOfTargets.setText(String.valueOf(dataModel.getNumberOfTargets()));
        // Overwritten for every row built, so the tag holds the position of the last row rendered.
        stationsListview.setTag(position);
        return convertView;
    }

}
