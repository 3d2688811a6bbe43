/*
 * Shows one FiStandGameDetailsDataModel per list row as a table row: a round name and up to six
 * stand cells. getView inflates fi_stand_menu_table_row, or reuses a recycled row, and keeps that
 * row's text views in a ViewHolder stored as the row's tag. It then fills the cells from the model
 * and calls showHideRounds, which shows as many stand cells as the model has stands. The
 * constructor expects a MainActivity as its context and builds a DBGamesHelper from it.
 */
package com.telrilin.cqmini.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.telrilin.cqmini.DataModels.FiStandGameDetailsDataModel;
import com.telrilin.cqmini.DataModels.FiStandGameTargetDetailsDataModel;
import com.telrilin.cqmini.MainActivity;
import com.telrilin.cqmini.R;
import com.telrilin.cqmini.database.DBGamesHelper;

import java.util.ArrayList;

public class FiStandGameDetailsAdapter extends ArrayAdapter<FiStandGameDetailsDataModel> implements View.OnClickListener {

    /**
     * This is the same list object passed to the superclass, which keeps it as its backing data,
     * so edits to it show up once notifyDataSetChanged is called.
     */
    private final ArrayList<FiStandGameDetailsDataModel> dataSet;
    //Adding the variables to hold a fragment and Get a reference to the Main Activity
    public Fragment currentFragment;
    FragmentTransaction transaction;
    public MainActivity mainActivity;
    private final DBGamesHelper dbHelper;
    private final Context mContext;
    private final ArrayList<String> parameters = new ArrayList<String>();
    private int roundNo, standNo;
    private Spinner target1, target2, target3;
    private Button Previous, Next;
    private RelativeLayout roundType, targetSet1, targetSet2,
            targetSet3;
    private LinearLayout targetDetails;
    private RadioGroup targetThrowType;


    private int currentTargets;
    private EditText targetCount;
    private ImageButton minusTargets, plusTargets;

    private ArrayAdapter<String> adapter;
    private ListView gameDetailsListView;
    private View tempView;
    private ArrayList<FiStandGameTargetDetailsDataModel> gameTargetDetailsList;

    /**
     * Caches the seven cell TextViews of one inflated row, so a recycled row needs no findViewById
     * lookups. getView only stores it as the tag of rows it inflated itself.
     */
    private static class ViewHolder {
        TextView
                menu_row_roundname, menu_row_stand1, menu_row_stand2, menu_row_stand3,
                menu_row_stand4, menu_row_stand5, menu_row_stand6;
        ListView gameDetailsListView;

    }

    public FiStandGameDetailsAdapter(ArrayList<FiStandGameDetailsDataModel> data, Context context) {
        super(context, R.layout.fi_stand_menu_table_row, data);
        dbHelper = new DBGamesHelper(context);
        // Throws ClassCastException if the context is not a MainActivity, for example an
        // application context.
        this.mainActivity = (MainActivity) context;
        this.dataSet = data;
        this.mContext = context;

    }

    @Override
    public void onClick(View v) {


    }


    /**
     * The soft keyboard is hidden for the window that v is attached to. If v is detached,
     * getWindowToken returns null and nothing is hidden.
     */
    private void hideKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager) mainActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Get the data item for this position
        FiStandGameDetailsDataModel dataModel = getItem(position);
        // Check if an existing view is being reused, otherwise inflate the view
        ViewHolder viewHolder; // view lookup cache stored in tag

        // A null convertView means the list has no row to recycle. attachToRoot is false because
        // the ListView adds the returned row to the parent itself.
        if (convertView == null) {

            viewHolder = new ViewHolder();
            LayoutInflater inflater = LayoutInflater.from(getContext());
            convertView = inflater.inflate(R.layout.fi_stand_menu_table_row, parent, false);
            viewHolder.menu_row_roundname = (TextView) convertView.findViewById(R.id.menu_row_roundname);
            viewHolder.menu_row_stand1 = (TextView) convertView.findViewById(R.id.menu_row_stand1);
            viewHolder.menu_row_stand2 = (TextView) convertView.findViewById(R.id.menu_row_stand2);
            viewHolder.menu_row_stand3 = (TextView) convertView.findViewById(R.id.menu_row_stand3);
            viewHolder.menu_row_stand4 = (TextView) convertView.findViewById(R.id.menu_row_stand4);
            viewHolder.menu_row_stand5 = (TextView) convertView.findViewById(R.id.menu_row_stand5);
            viewHolder.menu_row_stand6 = (TextView) convertView.findViewById(R.id.menu_row_stand6);

            convertView.setTag(viewHolder);
        } else {
            // A recycled row always comes from this branch's inflate call above, so its tag is the
            // ViewHolder made then.
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // String.valueOf turns each getter's value into text. If a getter returns a null object
        // reference, the cell shows the literal text null.
        viewHolder.menu_row_roundname.setText(String.valueOf(dataModel.getRoundName()));
        viewHolder.menu_row_stand1.setText(String.valueOf(dataModel.getMenuRowStand1()));
        viewHolder.menu_row_stand2.setText(String.valueOf(dataModel.getMenuRowStand2()));
        viewHolder.menu_row_stand3.setText(String.valueOf(dataModel.getMenuRowStand3()));
        viewHolder.menu_row_stand4.setText(String.valueOf(dataModel.getMenuRowStand4()));
        viewHolder.menu_row_stand5.setText(String.valueOf(dataModel.getMenuRowStand5()));
        viewHolder.menu_row_stand6.setText(String.valueOf(dataModel.getMenuRowStand6()));

        // Visibility has to be set on every bind, because a recycled row may last have shown a
        // model with a different stand count.
        showHideRounds(viewHolder, dataModel);


        // Return the completed view to render on screen
        return convertView;
    }


    /**
     * For a stand count of 4, stands 1 to 4 become VISIBLE and stands 5 and 6 become GONE, so the
     * row takes up no space for unused columns. For counts outside 1 to 6 no branch runs, and the
     * stand cells keep whatever visibility the row had before.
     */
    private void showHideRounds(ViewHolder viewHolder, FiStandGameDetailsDataModel dataModel) {
        int currentStands = dataModel.getNumberOfStands();
        // Show one stand column per stand in the game
        viewHolder.menu_row_roundname.setVisibility(View.VISIBLE);
        if (currentStands == 1) {
            viewHolder.menu_row_stand1.setVisibility(View.VISIBLE);
            viewHolder.menu_row_stand2.setVisibility(View.GONE);
            viewHolder.menu_row_stand3.setVisibility(View.GONE);
            viewHolder.menu_row_stand4.setVisibility(View.GONE);
            viewHolder.menu_row_stand5.setVisibility(View.GONE);
            viewHolder.menu_row_stand6.setVisibility(View.GONE);
        }
        if (currentStands == 2) {
            viewHolder.menu_row_stand1.setVisibility(View.VISIBLE);
            viewHolder.menu_row_stand2.setVisibility(View.VISIBLE);
            viewHolder.menu_row_stand3.setVisibility(View.GONE);
            viewHolder.menu_row_stand4.setVisibility(View.GONE);
            viewHolder.menu_row_stand5.setVisibility(View.GONE);
            viewHolder.menu_row_stand6.setVisibility(View.GONE);

        }

        if (currentStands == 3) {
            viewHolder.menu_row_stand1.setVisibility(View.VISIBLE);
            viewHolder.menu_row_stand2.setVisibility(View.VISIBLE);
            viewHolder.menu_row_stand3.setVisibility(View.VISIBLE);
            viewHolder.menu_row_stand4.setVisibility(View.GONE);
            viewHolder.menu_row_stand5.setVisibility(View.GONE);
            viewHolder.menu_row_stand6.setVisibility(View.GONE);

        }

        if (currentStands == 4) {
            viewHolder.menu_row_stand1.setVisibility(View.VISIBLE);
            viewHolder.menu_row_stand2.setVisibility(View.VISIBLE);
            viewHolder.menu_row_stand3.setVisibility(View.VISIBLE);
            viewHolder.menu_row_stand4.setVisibility(View.VISIBLE);
            viewHolder.menu_row_stand5.setVisibility(View.GONE);
            viewHolder.menu_row_stand6.setVisibility(View.GONE);

        }

        if (currentStands == 5) {
            viewHolder.menu_row_stand1.setVisibility(View.VISIBLE);
            viewHolder.menu_row_stand2.setVisibility(View.VISIBLE);
            viewHolder.menu_row_stand3.setVisibility(View.VISIBLE);
            viewHolder.menu_row_stand4.setVisibility(View.VISIBLE);
            viewHolder.menu_row_stand5.setVisibility(View.VISIBLE);
            viewHolder.menu_row_stand6.setVisibility(View.GONE);

        }

        // Six is the largest count handled, and it shows every column.
        if (currentStands == 6) {
            viewHolder.menu_row_stand1.setVisibility(View.VISIBLE);
            viewHolder.menu_row_stand2.setVisibility(View.VISIBLE);
            viewHolder.menu_row_stand3.setVisibility(View.VISIBLE);
            viewHolder.menu_row_stand4.setVisibility(View.VISIBLE);
            viewHolder.menu_row_stand5.setVisibility(View.VISIBLE);
            viewHolder.menu_row_stand6.setVisibility(View.VISIBLE);

        }


    }

}
