/*
 * Builds one list row per round of an auto-play score table, with a round name and up to six
 * stands, each stand shown as two cells (Part1 and Part2). getView fills the cells from a
 * FiStandAutoPlayDataModel and first colours each stand by a shooter number. It reads that number
 * from the tag of one of six image views held by the hosting MainActivity, not by the row. For the
 * box-birds, trap and five-stand game types it then restyles hit and miss cells and highlights the
 * cell being played in the selected round. Last, showHideRounds shows or hides stands from the
 * model's target-detail lists. Globals.GameType is read on every bind, so a change to it takes
 * effect when rows are next redrawn.
 */
package com.telrilin.cqmini.Adapters;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.telrilin.cqmini.Colors;
import com.telrilin.cqmini.DataModels.FiStandAutoPlayDataModel;
import com.telrilin.cqmini.DataModels.FiStandGameTargetDetailsDataModel;
import com.telrilin.cqmini.Globals;
import com.telrilin.cqmini.MainActivity;
import com.telrilin.cqmini.R;
import com.telrilin.cqmini.database.DBGamesHelper;
import com.telrilin.cqmini.utils.ScoreColorizer;

import java.util.ArrayList;

/**
 * ArrayAdapter whose rows are built by getView from fi_stand_auto_play_row using the view-holder
 * pattern. The constructor casts the Context to MainActivity, so the adapter can only be created
 * from that activity.
 */
public class FiStandAutoPlayAdapter extends ArrayAdapter<FiStandAutoPlayDataModel> {
    private final DBGamesHelper dbHelper;
    public MainActivity mainActivity;
    public ListView autoPlayListView;
    /**
     * The same list object handed to the ArrayAdapter superclass, so changes made to it through
     * the adapter show up here too.
     */
    private final ArrayList<FiStandAutoPlayDataModel> dataSet;
    private final Context mContext;

    // View lookup cache
    private static class ViewHolder {
        TextView menu_row_roundname;

        TextView menu_row_stand1Part1;
        TextView menu_row_stand2Part1;
        TextView menu_row_stand3Part1;
        TextView menu_row_stand4Part1;
        TextView menu_row_stand5Part1;
        TextView menu_row_stand6Part1;

        TextView menu_row_stand1Part2;
        TextView menu_row_stand2Part2;
        TextView menu_row_stand3Part2;
        TextView menu_row_stand4Part2;
        TextView menu_row_stand5Part2;
        TextView menu_row_stand6Part2;

        TextView txtShooter1;
        TextView txtShooter2;
        TextView txtShooter3;
        TextView txtShooter4;
        TextView txtShooter5;
        TextView txtShooter6;

        /**
         * Per-stand containers. showHideRounds sets them to GONE when a stand has no target-detail
         * list, which hides both of that stand's cells at once.
         */
        ConstraintLayout rl_row_stand1;
        ConstraintLayout rl_row_stand2;
        ConstraintLayout rl_row_stand3;
        ConstraintLayout rl_row_stand4;
        ConstraintLayout rl_row_stand5;
        ConstraintLayout rl_row_stand6;

        /**
         * Unlike the row cells, these are looked up in the activity, so every holder points at the
         * same six views. Their tags hold the shooter number that decides each stand's text
         * colour.
         */
        ImageView imgShooter1;
        ImageView imgShooter2;
        ImageView imgShooter3;
        ImageView imgShooter4;
        ImageView imgShooter5;
        ImageView imgShooter6;
    }

    private ArrayAdapter<String> adapter;
    private View view;

    /**
     * Creates the adapter over data. The context must be a MainActivity, or the cast below throws
     * ClassCastException while the adapter is being built.
     */
    public FiStandAutoPlayAdapter(ArrayList<FiStandAutoPlayDataModel> data, Context context) {
        super(context, R.layout.fi_stand_menu_table_row, data);

        this.dbHelper = new DBGamesHelper(context);
        // Kept so getView can find the shooter image and text views in the activity layout rather
        // than in a row.
        mainActivity = (MainActivity) context;
        this.dataSet = data;
        this.mContext = context;
    }

    /**
     * Binds one round. Every bind resets the values it changes, such as text, background and
     * colour, because a recycled row may still carry the highlight or hit and miss styling of the
     * round it showed before. Steps run in order: text, grey borders, shooter-based colour,
     * game-type styling, current-stand highlight, then visibility. Each later step overrides the
     * earlier ones on the same cell.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        FiStandAutoPlayDataModel dataModel = getItem(position);
        int tempTag1;
        int tempTag2;
        int tempTag3;
        int tempTag4;
        int tempTag5;
        int tempTag6;

        // view lookup cache stored in tag
        ViewHolder viewHolder;

        // A null convertView means the list has no row to recycle, so a new row is inflated and
        // its child views are looked up once and cached in a ViewHolder stored as the row's tag.
        if (convertView == null) {

            viewHolder = new ViewHolder();
            LayoutInflater inflater = LayoutInflater.from(getContext());
            convertView = inflater.inflate(R.layout.fi_stand_auto_play_row, parent, false);

            viewHolder.menu_row_roundname = convertView.findViewById(R.id.menu_row_roundname);

            viewHolder.menu_row_stand1Part1 = convertView.findViewById(R.id.menu_row_stand1Part1);
            viewHolder.menu_row_stand1Part2 = convertView.findViewById(R.id.menu_row_stand1Part2);

            viewHolder.menu_row_stand2Part1 = convertView.findViewById(R.id.menu_row_stand2Part1);
            viewHolder.menu_row_stand2Part2 = convertView.findViewById(R.id.menu_row_stand2Part2);

            viewHolder.menu_row_stand3Part1 = convertView.findViewById(R.id.menu_row_stand3Part1);
            viewHolder.menu_row_stand3Part2 = convertView.findViewById(R.id.menu_row_stand3Part2);

            viewHolder.menu_row_stand4Part1 = convertView.findViewById(R.id.menu_row_stand4Part1);
            viewHolder.menu_row_stand4Part2 = convertView.findViewById(R.id.menu_row_stand4Part2);

            viewHolder.menu_row_stand5Part1 = convertView.findViewById(R.id.menu_row_stand5Part1);
            viewHolder.menu_row_stand5Part2 = convertView.findViewById(R.id.menu_row_stand5Part2);

            viewHolder.menu_row_stand6Part1 = convertView.findViewById(R.id.menu_row_stand6Part1);
            viewHolder.menu_row_stand6Part2 = convertView.findViewById(R.id.menu_row_stand6Part2);

            viewHolder.rl_row_stand1 = convertView.findViewById(R.id.rl_row_stand1);
            viewHolder.rl_row_stand2 = convertView.findViewById(R.id.rl_row_stand2);
            viewHolder.rl_row_stand3 = convertView.findViewById(R.id.rl_row_stand3);
            viewHolder.rl_row_stand4 = convertView.findViewById(R.id.rl_row_stand4);
            viewHolder.rl_row_stand5 = convertView.findViewById(R.id.rl_row_stand5);
            viewHolder.rl_row_stand6 = convertView.findViewById(R.id.rl_row_stand6);

            // These lookups use the activity, so all six views must exist in its current layout.
            // If one returns null, the getTag calls further down throw NullPointerException.
            viewHolder.imgShooter1 = mainActivity.findViewById(R.id.imgShooter1);
            viewHolder.imgShooter2 = mainActivity.findViewById(R.id.imgShooter2);
            viewHolder.imgShooter3 = mainActivity.findViewById(R.id.imgShooter3);
            viewHolder.imgShooter4 = mainActivity.findViewById(R.id.imgShooter4);
            viewHolder.imgShooter5 = mainActivity.findViewById(R.id.imgShooter5);
            viewHolder.imgShooter6 = mainActivity.findViewById(R.id.imgShooter6);

            viewHolder.txtShooter1 = mainActivity.findViewById(R.id.txtShooter1);
            viewHolder.txtShooter2 = mainActivity.findViewById(R.id.txtShooter2);
            viewHolder.txtShooter3 = mainActivity.findViewById(R.id.txtShooter3);
            viewHolder.txtShooter4 = mainActivity.findViewById(R.id.txtShooter4);
            viewHolder.txtShooter5 = mainActivity.findViewById(R.id.txtShooter5);
            viewHolder.txtShooter6 = mainActivity.findViewById(R.id.txtShooter6);

            convertView.setTag(viewHolder);
        } else {
            // A recycled row reuses its cached holder, skipping findViewById. This only works
            // because every row created above stores a ViewHolder as its tag.
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Cells get their model values as text. Later steps test this text: an empty Part1 skips
        // the colorizer, and a "1" or "0" inside it marks a hit or a miss.
        viewHolder.menu_row_roundname.setText(String.valueOf(dataModel.getRoundName()));

        viewHolder.menu_row_stand1Part1.setText(String.valueOf(dataModel.getMenuRowStand1Part1()));
        viewHolder.menu_row_stand1Part2.setText(String.valueOf(dataModel.getMenuRowStand1Part2()));

        viewHolder.menu_row_stand2Part1.setText(String.valueOf(dataModel.getMenuRowStand2Part1()));
        viewHolder.menu_row_stand2Part2.setText(String.valueOf(dataModel.getMenuRowStand2Part2()));

        viewHolder.menu_row_stand3Part1.setText(String.valueOf(dataModel.getMenuRowStand3Part1()));
        viewHolder.menu_row_stand3Part2.setText(String.valueOf(dataModel.getMenuRowStand3Part2()));

        viewHolder.menu_row_stand4Part1.setText(String.valueOf(dataModel.getMenuRowStand4Part1()));
        viewHolder.menu_row_stand4Part2.setText(String.valueOf(dataModel.getMenuRowStand4Part2()));

        viewHolder.menu_row_stand5Part1.setText(String.valueOf(dataModel.getMenuRowStand5Part1()));
        viewHolder.menu_row_stand5Part2.setText(String.valueOf(dataModel.getMenuRowStand5Part2()));

        viewHolder.menu_row_stand6Part1.setText(String.valueOf(dataModel.getMenuRowStand6Part1()));
        viewHolder.menu_row_stand6Part2.setText(String.valueOf(dataModel.getMenuRowStand6Part2()));

        // Puts all twelve cells back on the plain grey border, so a cell highlighted in an earlier
        // bind of this recycled row does not stay highlighted.
        viewHolder.menu_row_stand1Part1.setBackgroundResource(R.drawable.layout_border_all_grey);
        viewHolder.menu_row_stand1Part2.setBackgroundResource(R.drawable.layout_border_all_grey);

        viewHolder.menu_row_stand2Part1.setBackgroundResource(R.drawable.layout_border_all_grey);
        viewHolder.menu_row_stand2Part2.setBackgroundResource(R.drawable.layout_border_all_grey);

        viewHolder.menu_row_stand3Part1.setBackgroundResource(R.drawable.layout_border_all_grey);
        viewHolder.menu_row_stand3Part2.setBackgroundResource(R.drawable.layout_border_all_grey);

        viewHolder.menu_row_stand4Part1.setBackgroundResource(R.drawable.layout_border_all_grey);
        viewHolder.menu_row_stand4Part2.setBackgroundResource(R.drawable.layout_border_all_grey);

        viewHolder.menu_row_stand5Part1.setBackgroundResource(R.drawable.layout_border_all_grey);
        viewHolder.menu_row_stand5Part2.setBackgroundResource(R.drawable.layout_border_all_grey);

        viewHolder.menu_row_stand6Part1.setBackgroundResource(R.drawable.layout_border_all_grey);
        viewHolder.menu_row_stand6Part2.setBackgroundResource(R.drawable.layout_border_all_grey);

        // A tag must be null or a value whose toString is an integer string, or Integer.valueOf
        // throws NumberFormatException. A missing tag is read as 0.
        tempTag1 = viewHolder.imgShooter1.getTag() != null ? Integer.valueOf(viewHolder.imgShooter1.getTag().toString()) : 0;
        tempTag2 = viewHolder.imgShooter2.getTag() != null ? Integer.valueOf(viewHolder.imgShooter2.getTag().toString()) : 0;
        tempTag3 = viewHolder.imgShooter3.getTag() != null ? Integer.valueOf(viewHolder.imgShooter3.getTag().toString()) : 0;
        tempTag4 = viewHolder.imgShooter4.getTag() != null ? Integer.valueOf(viewHolder.imgShooter4.getTag().toString()) : 0;
        tempTag5 = viewHolder.imgShooter5.getTag() != null ? Integer.valueOf(viewHolder.imgShooter5.getTag().toString()) : 0;
        tempTag6 = viewHolder.imgShooter6.getTag() != null ? Integer.valueOf(viewHolder.imgShooter6.getTag().toString()) : 0;

        // Shooters without a tag get their default position as tag
        if (tempTag1 == 0) {
            tempTag1 = 1;
            viewHolder.imgShooter1.setTag(1);
        }
        if (tempTag2 == 0) {
            tempTag2 = 2;
            viewHolder.imgShooter2.setTag(2);
        }
        if (tempTag3 == 0) {
            tempTag3 = 3;
            viewHolder.imgShooter3.setTag(3);
        }
        if (tempTag4 == 0) {
            tempTag4 = 4;
            viewHolder.imgShooter4.setTag(4);
        }
        if (tempTag5 == 0) {
            tempTag5 = 5;
            viewHolder.imgShooter5.setTag(5);
        }
        if (tempTag6 == 0) {
            tempTag6 = 6;
            viewHolder.imgShooter6.setTag(6);
        }

        // A stand with at least one target-detail entry takes its shooter's colour. For example,
        // imgShooter2 tagged 5 gives stand 2 PURPLE_STATIC, and in box birds every stand is
        // ORANGE_STATIC. A null or empty list turns both cells LIGHT_GREY_STATIC.
        if (dataModel.getGameTargetDetailsStand1() != null && dataModel.getGameTargetDetailsStand1().size() > 0) {
            viewHolder.menu_row_stand1Part1.setTextColor(cellColorBasedOnShooterColor(tempTag1));
            viewHolder.menu_row_stand1Part2.setTextColor(cellColorBasedOnShooterColor(tempTag1));
        } else {
            viewHolder.menu_row_stand1Part1.setTextColor(Colors.LIGHT_GREY_STATIC);
            viewHolder.menu_row_stand1Part2.setTextColor(Colors.LIGHT_GREY_STATIC);
        }
        if (dataModel.getGameTargetDetailsStand2() != null && dataModel.getGameTargetDetailsStand2().size() > 0) {
            viewHolder.menu_row_stand2Part1.setTextColor(cellColorBasedOnShooterColor(tempTag2));
            viewHolder.menu_row_stand2Part2.setTextColor(cellColorBasedOnShooterColor(tempTag2));
        } else {
            viewHolder.menu_row_stand2Part1.setTextColor(Colors.LIGHT_GREY_STATIC);
            viewHolder.menu_row_stand2Part2.setTextColor(Colors.LIGHT_GREY_STATIC);
        }
        if (dataModel.getGameTargetDetailsStand3() != null && dataModel.getGameTargetDetailsStand3().size() > 0) {
            viewHolder.menu_row_stand3Part1.setTextColor(cellColorBasedOnShooterColor(tempTag3));
            viewHolder.menu_row_stand3Part2.setTextColor(cellColorBasedOnShooterColor(tempTag3));
        } else {
            viewHolder.menu_row_stand3Part1.setTextColor(Colors.LIGHT_GREY_STATIC);
            viewHolder.menu_row_stand3Part2.setTextColor(Colors.LIGHT_GREY_STATIC);
        }
        if (dataModel.getGameTargetDetailsStand4() != null && dataModel.getGameTargetDetailsStand4().size() > 0) {
            viewHolder.menu_row_stand4Part1.setTextColor(cellColorBasedOnShooterColor(tempTag4));
            viewHolder.menu_row_stand4Part2.setTextColor(cellColorBasedOnShooterColor(tempTag4));
        } else {
            viewHolder.menu_row_stand4Part1.setTextColor(Colors.LIGHT_GREY_STATIC);
            viewHolder.menu_row_stand4Part2.setTextColor(Colors.LIGHT_GREY_STATIC);
        }
        if (dataModel.getGameTargetDetailsStand5() != null && dataModel.getGameTargetDetailsStand5().size() > 0) {
            viewHolder.menu_row_stand5Part1.setTextColor(cellColorBasedOnShooterColor(tempTag5));
            viewHolder.menu_row_stand5Part2.setTextColor(cellColorBasedOnShooterColor(tempTag5));
        } else {
            viewHolder.menu_row_stand5Part1.setTextColor(Colors.LIGHT_GREY_STATIC);
            viewHolder.menu_row_stand5Part2.setTextColor(Colors.LIGHT_GREY_STATIC);
        }
        if (dataModel.getGameTargetDetailsStand6() != null && dataModel.getGameTargetDetailsStand6().size() > 0) {
            viewHolder.menu_row_stand6Part1.setTextColor(cellColorBasedOnShooterColor(tempTag6));
            viewHolder.menu_row_stand6Part2.setTextColor(cellColorBasedOnShooterColor(tempTag6));
        } else {
            viewHolder.menu_row_stand6Part1.setTextColor(Colors.LIGHT_GREY_STATIC);
            viewHolder.menu_row_stand6Part2.setTextColor(Colors.LIGHT_GREY_STATIC);
        }

        // Everything from here to showHideRounds runs only for these three game types. Other types
        // keep the shooter colours set above, and their stand visibility is left as the row was
        // last set.
        if (Globals.GameType.equals(Globals.BOXBIRDS) ||
                Globals.GameType.equals(Globals.TRAPGAME)||
                Globals.GameType.equals(Globals.FIVESTAND)) {
            viewHolder.menu_row_stand1Part1.setBackgroundResource(R.drawable.layout_border_all_grey);
            viewHolder.menu_row_stand2Part1.setBackgroundResource(R.drawable.layout_border_all_grey);
            viewHolder.menu_row_stand3Part1.setBackgroundResource(R.drawable.layout_border_all_grey);
            viewHolder.menu_row_stand4Part1.setBackgroundResource(R.drawable.layout_border_all_grey);
            viewHolder.menu_row_stand5Part1.setBackgroundResource(R.drawable.layout_border_all_grey);
            viewHolder.menu_row_stand6Part1.setBackgroundResource(R.drawable.layout_border_all_grey);

            // For five-stand rounds with throw type 3, every non-empty Part1 cell is enlarged to
            // 50 sp and its text is replaced by ScoreColorizer's spans. Part2 cells are not
            // touched in this branch, so they keep the shooter colour.
            if (dataModel.getThrowTypeID() == 3 && Globals.GameType.equals(Globals.FIVESTAND)){
                if (!viewHolder.menu_row_stand1Part1.getText().toString().isEmpty()) {
                    viewHolder.menu_row_stand1Part1.setTextSize(50);
                    Spannable spannable = ScoreColorizer.colorize(String.valueOf(dataModel.getMenuRowStand1Part1())); // take the input string and call the colorize(_str) function
                    viewHolder.menu_row_stand1Part1.setText(spannable, TextView.BufferType.SPANNABLE);
                }

                if (!viewHolder.menu_row_stand2Part1.getText().toString().isEmpty()){
                    viewHolder.menu_row_stand2Part1.setTextSize(50);
                    Spannable spannable = ScoreColorizer.colorize(String.valueOf(dataModel.getMenuRowStand2Part1())); // take the input string and call the colorize(_str) function
                    viewHolder.menu_row_stand2Part1.setText(spannable, TextView.BufferType.SPANNABLE);
                }

                if (!viewHolder.menu_row_stand3Part1.getText().toString().isEmpty()){
                    viewHolder.menu_row_stand3Part1.setTextSize(50);
                    Spannable spannable = ScoreColorizer.colorize(String.valueOf(dataModel.getMenuRowStand3Part1())); // take the input string and call the colorize(_str) function
                    viewHolder.menu_row_stand3Part1.setText(spannable, TextView.BufferType.SPANNABLE);
                }

                if (!viewHolder.menu_row_stand4Part1.getText().toString().isEmpty()){
                    viewHolder.menu_row_stand4Part1.setTextSize(50);
                    Spannable spannable = ScoreColorizer.colorize(String.valueOf(dataModel.getMenuRowStand4Part1())); // take the input string and call the colorize(_str) function
                    viewHolder.menu_row_stand4Part1.setText(spannable, TextView.BufferType.SPANNABLE);
                }

                if (!viewHolder.menu_row_stand5Part1.getText().toString().isEmpty()) {
                    viewHolder.menu_row_stand5Part1.setTextSize(50);
                    Spannable spannable = ScoreColorizer.colorize(String.valueOf(dataModel.getMenuRowStand5Part1())); // take the input string and call the colorize(_str) function
                    viewHolder.menu_row_stand5Part1.setText(spannable, TextView.BufferType.SPANNABLE);
                }
                if (!viewHolder.menu_row_stand6Part1.getText().toString().isEmpty()){
                    viewHolder.menu_row_stand6Part1.setTextSize(50);
                    Spannable spannable = ScoreColorizer.colorize(String.valueOf(dataModel.getMenuRowStand6Part1())); // take the input string and call the colorize(_str) function
                    viewHolder.menu_row_stand6Part1.setText(spannable, TextView.BufferType.SPANNABLE);
                }
            } else { // Common Code -------------------------------------------------------------------------------
                // In every other case each cell is checked for "1" (green) and then "0" (red),
                // both at 50 sp. Because the miss check runs second, a cell whose text is "10"
                // ends up red. A cell containing neither keeps the shooter or grey colour chosen
                // earlier.
                if (viewHolder.menu_row_stand1Part1.getText().toString().contains("1")) { // Hit
                    viewHolder.menu_row_stand1Part1.setTextSize(50);
                    viewHolder.menu_row_stand1Part1.setTextColor(Colors.GREEN_STATIC);
                }
                if (viewHolder.menu_row_stand1Part1.getText().toString().contains("0")) {  // Miss
                    viewHolder.menu_row_stand1Part1.setTextSize(50);
                    viewHolder.menu_row_stand1Part1.setTextColor(Color.RED);
                }

                // Stand 2 follows the same hit-then-miss order as stand 1, so red wins when both
                // digits are present.
                if (viewHolder.menu_row_stand2Part1.getText().toString().contains("1")) { // Hit
                    viewHolder.menu_row_stand2Part1.setTextSize(50);
                    viewHolder.menu_row_stand2Part1.setTextColor(Colors.GREEN_STATIC);
                }

                if (viewHolder.menu_row_stand2Part1.getText().toString().contains("0")) { // Miss
                    viewHolder.menu_row_stand2Part1.setTextSize(50);
                    viewHolder.menu_row_stand2Part1.setTextColor(Color.RED);
                }

                if (viewHolder.menu_row_stand3Part1.getText().toString().contains("1")) { // Hit
                    viewHolder.menu_row_stand3Part1.setTextSize(50);
                    viewHolder.menu_row_stand3Part1.setTextColor(Colors.GREEN_STATIC);
                }

                if (viewHolder.menu_row_stand3Part1.getText().toString().contains("0")) { // Miss
                    viewHolder.menu_row_stand3Part1.setTextSize(50);
                    viewHolder.menu_row_stand3Part1.setTextColor(Color.RED);
                }

                if (viewHolder.menu_row_stand4Part1.getText().toString().contains("1")) { // Hit
                    viewHolder.menu_row_stand4Part1.setTextSize(50);
                    viewHolder.menu_row_stand4Part1.setTextColor(Colors.GREEN_STATIC);
                }

                if (viewHolder.menu_row_stand4Part1.getText().toString().contains("0")) { // Miss
                    viewHolder.menu_row_stand4Part1.setTextSize(50);
                    viewHolder.menu_row_stand4Part1.setTextColor(Color.RED);
                }

                // Stands 5 and 6 use the same two checks; each check is independent, so a cell's
                // result never depends on another stand.
                if (viewHolder.menu_row_stand5Part1.getText().toString().contains("1")) { // Hit
                    viewHolder.menu_row_stand5Part1.setTextSize(50);
                    viewHolder.menu_row_stand5Part1.setTextColor(Colors.GREEN_STATIC);
                }

                if (viewHolder.menu_row_stand5Part1.getText().toString().contains("0")) { // Miss
                    viewHolder.menu_row_stand5Part1.setTextSize(50);
                    viewHolder.menu_row_stand5Part1.setTextColor(Color.RED);
                }

                if (viewHolder.menu_row_stand6Part1.getText().toString().contains("1")) { // Hit
                    viewHolder.menu_row_stand6Part1.setTextSize(50);
                    viewHolder.menu_row_stand6Part1.setTextColor(Colors.GREEN_STATIC);
                }

                if (viewHolder.menu_row_stand6Part1.getText().toString().contains("0")) { // Miss
                    viewHolder.menu_row_stand6Part1.setTextSize(50);
                    viewHolder.menu_row_stand6Part1.setTextColor(Color.RED);
                }


                // Part2 cells get the same substring test as the Part1 cells above. A Part2 cell
                // that is GONE is still coloured, so it shows correctly if showHideRounds makes it
                // visible again.
                if (viewHolder.menu_row_stand1Part2.getText().toString().contains("1")) {
                    viewHolder.menu_row_stand1Part2.setTextSize(50);
                    viewHolder.menu_row_stand1Part2.setTextColor(Colors.GREEN_STATIC);
                }

                if (viewHolder.menu_row_stand1Part2.getText().toString().contains("0")) {
                    viewHolder.menu_row_stand1Part2.setTextSize(50);
                    viewHolder.menu_row_stand1Part2.setTextColor(Color.RED);
                }

                if (viewHolder.menu_row_stand2Part2.getText().toString().contains("1")) {
                    viewHolder.menu_row_stand2Part2.setTextSize(50);
                    viewHolder.menu_row_stand2Part2.setTextColor(Colors.GREEN_STATIC);
                }

                if (viewHolder.menu_row_stand2Part2.getText().toString().contains("0")) {
                    viewHolder.menu_row_stand2Part2.setTextSize(50);
                    viewHolder.menu_row_stand2Part2.setTextColor(Color.RED);
                }
                if (viewHolder.menu_row_stand3Part2.getText().toString().contains("1")) {
                    viewHolder.menu_row_stand3Part2.setTextSize(50);
                    viewHolder.menu_row_stand3Part2.setTextColor(Colors.GREEN_STATIC);
                }

                if (viewHolder.menu_row_stand3Part2.getText().toString().contains("0")) {
                    viewHolder.menu_row_stand3Part2.setTextSize(50);
                    viewHolder.menu_row_stand3Part2.setTextColor(Color.RED);
                }

                // Stand 4's second cell follows the same order; a value such as "01" also ends
                // red.
                if (viewHolder.menu_row_stand4Part2.getText().toString().contains("1")) {
                    viewHolder.menu_row_stand4Part2.setTextSize(50);
                    viewHolder.menu_row_stand4Part2.setTextColor(Colors.GREEN_STATIC);
                }

                if (viewHolder.menu_row_stand4Part2.getText().toString().contains("0")) {
                    viewHolder.menu_row_stand4Part2.setTextSize(50);
                    viewHolder.menu_row_stand4Part2.setTextColor(Color.RED);
                }

                if (viewHolder.menu_row_stand5Part2.getText().toString().contains("1")) {
                    viewHolder.menu_row_stand5Part2.setTextSize(50);
                    viewHolder.menu_row_stand5Part2.setTextColor(Colors.GREEN_STATIC);
                }

                if (viewHolder.menu_row_stand5Part2.getText().toString().contains("0")) {
                    viewHolder.menu_row_stand5Part2.setTextSize(50);
                    viewHolder.menu_row_stand5Part2.setTextColor(Color.RED);
                }

                if (viewHolder.menu_row_stand6Part2.getText().toString().contains("1")) {
                    viewHolder.menu_row_stand6Part2.setTextSize(50);
                    viewHolder.menu_row_stand6Part2.setTextColor(Colors.GREEN_STATIC);
                }

                if (viewHolder.menu_row_stand6Part2.getText().toString().contains("0")) {
                    viewHolder.menu_row_stand6Part2.setTextSize(50);
                    viewHolder.menu_row_stand6Part2.setTextColor(Color.RED);
                }
            }

            // Highlight current stand ----------------------------------------

            if (dataModel.getPlaySelectedRoundnumber() == position) {

                // Only the row whose list position equals the model's selected round number is
                // highlighted, so the two are compared as zero-based indices. The selected stand
                // picks the cell: a pair counter of 2 highlights Part2, and any other value
                // highlights Part1. For example, round 0, stand 3, pair counter 2 gives row 0's
                // stand3Part2 the grey_2 background with white text, replacing its hit or miss
                // colour.
                switch (dataModel.getPlaySelectedStandnumber()) {
                    case 1:
                        // This read cannot meet a null tag, because the defaulting step above gave
                        // every shooter view a tag.
                        tempTag1 = Integer.valueOf(viewHolder.imgShooter1.getTag().toString());
                        // A pair counter of 2 points at the second cell of a pair; 1, 0 or any
                        // other value points at the first.
                        if (dataModel.getPairCounter() == 2) {
                            viewHolder.menu_row_stand1Part2.setBackgroundResource(R.drawable.layout_border_all_grey_2);
                            viewHolder.menu_row_stand1Part2.setTextColor(Colors.WHITE_STATIC);
                        } else {
                            viewHolder.menu_row_stand1Part1.setBackgroundResource(R.drawable.layout_border_all_grey_2);
                            viewHolder.menu_row_stand1Part1.setTextColor(Colors.WHITE_STATIC);
                        }
                        break;

                    case 2:
                        tempTag2 = Integer.valueOf(viewHolder.imgShooter2.getTag().toString());
                        if (dataModel.getPairCounter() == 2) {
                            viewHolder.menu_row_stand2Part2.setBackgroundResource(R.drawable.layout_border_all_grey_2);
                            viewHolder.menu_row_stand2Part2.setTextColor(Colors.WHITE_STATIC);
                        } else{
                            viewHolder.menu_row_stand2Part1.setBackgroundResource(R.drawable.layout_border_all_grey_2);
                            viewHolder.menu_row_stand2Part1.setTextColor(Colors.WHITE_STATIC);
                        }
                        break;

                    case 3:
                        tempTag3 = Integer.valueOf(viewHolder.imgShooter3.getTag().toString());
                        if (dataModel.getPairCounter() == 2) {
                            viewHolder.menu_row_stand3Part2.setBackgroundResource(R.drawable.layout_border_all_grey_2);
                            viewHolder.menu_row_stand3Part2.setTextColor(Colors.WHITE_STATIC);
                        } else{
                            viewHolder.menu_row_stand3Part1.setBackgroundResource(R.drawable.layout_border_all_grey_2);
                            viewHolder.menu_row_stand3Part1.setTextColor(Colors.WHITE_STATIC);
                        }
                        break;

                    case 4:
                        tempTag4 = Integer.valueOf(viewHolder.imgShooter4.getTag().toString());
                        if (dataModel.getPairCounter() == 2) {
                            viewHolder.menu_row_stand4Part2.setBackgroundResource(R.drawable.layout_border_all_grey_2);
                            viewHolder.menu_row_stand4Part2.setTextColor(Colors.WHITE_STATIC);
                        } else{
                            viewHolder.menu_row_stand4Part1.setBackgroundResource(R.drawable.layout_border_all_grey_2);
                            viewHolder.menu_row_stand4Part1.setTextColor(Colors.WHITE_STATIC);
                        }
                        break;

                    // Stand 5 uses the same Part1/Part2 choice. A selected stand number outside 1
                    // to 6 matches no case, and the row shows no highlight.
                    case 5:
                        tempTag5 = Integer.valueOf(viewHolder.imgShooter5.getTag().toString());
                        if (dataModel.getPairCounter() == 2) {
                            viewHolder.menu_row_stand5Part2.setBackgroundResource(R.drawable.layout_border_all_grey_2);
                            viewHolder.menu_row_stand5Part2.setTextColor(Colors.WHITE_STATIC);
                        } else{
                            viewHolder.menu_row_stand5Part1.setBackgroundResource(R.drawable.layout_border_all_grey_2);
                            viewHolder.menu_row_stand5Part1.setTextColor(Colors.WHITE_STATIC);
                        }
                        break;

                    case 6:
                        tempTag6 = Integer.valueOf(viewHolder.imgShooter6.getTag().toString());
                        if (dataModel.getPairCounter() == 2) {
                            viewHolder.menu_row_stand6Part2.setBackgroundResource(R.drawable.layout_border_all_grey_2);
                            viewHolder.menu_row_stand6Part2.setTextColor(Colors.WHITE_STATIC);
                        } else{
                            viewHolder.menu_row_stand6Part1.setBackgroundResource(R.drawable.layout_border_all_grey_2);
                            viewHolder.menu_row_stand6Part1.setTextColor(Colors.WHITE_STATIC);
                        }
                        break;
                }
            }

            // Visibility is set last, after all colouring, and only for the three game types
            // handled by this block.
            showHideRounds(viewHolder, dataModel);
        }

        return convertView;
    }

    /**
     * Maps a shooter number to a text colour. Box birds always returns ORANGE_STATIC before the
     * tag is looked at. Otherwise tags 1 to 6 map to orange, green, red, dark blue, purple and
     * teal, and any other value, such as 0 or 7, keeps the DARK_BLUE_STATIC default, the same as
     * tag 4.
     */
    private int cellColorBasedOnShooterColor(int tag) {
        int color = Colors.DARK_BLUE_STATIC;
        if (Globals.GameType.equals(Globals.BOXBIRDS)) {
            return Colors.ORANGE_STATIC;
        }
        switch (tag) {
            case 1:
                color = Colors.ORANGE_STATIC;
                break;
            case 2:
                color = Colors.GREEN_STATIC;
                break;
            case 3:
                color = Colors.RED_STATIC;
                break;
            case 4:
                color = Colors.DARK_BLUE_STATIC;
                break;
            case 5:
                color = Colors.PURPLE_STATIC;
                break;
            case 6:
                color = Colors.TEAL_STATIC;
                break;

        }
        return color;
    }

    /**
     * Shows or hides the cells for each stand. A null list hides the whole stand container and a
     * non-null list shows it again; an empty list shows only the first cell.
     */
    private void showHideRounds(ViewHolder holder, FiStandAutoPlayDataModel model) {

        model.getNumberOfStands();
        // The round name is forced visible on every bind, whatever the stand lists hold.
        holder.menu_row_roundname.setVisibility(View.VISIBLE);
        ArrayList<FiStandGameTargetDetailsDataModel> list;
        if (model.getGameTargetDetailsStand1() != null) {
            list = model.getGameTargetDetailsStand1();
            // The container is shown before its cells are set, so a recycled row whose stand was
            // hidden for an earlier round appears again.
            holder.rl_row_stand1.setVisibility(View.VISIBLE);
            if (list.size() > 0) {
                // Each entry overwrites the same two cells, so only the last entry's throw type
                // counts. In five-stand, entries with throw types [2, 1] leave Part2 GONE, while
                // [1, 2] leave it visible. In every other game type Part2 is always GONE and Part1
                // visible.
                for (FiStandGameTargetDetailsDataModel data : list) {
                    if (Globals.GameType.equals(Globals.FIVESTAND)){
                        if (data.getThrowTypeID() == 2){
                            holder.menu_row_stand1Part1.setVisibility(View.VISIBLE);
                            holder.menu_row_stand1Part2.setVisibility(View.VISIBLE);
                        } else{
                            holder.menu_row_stand1Part1.setVisibility(View.VISIBLE);
                            holder.menu_row_stand1Part2.setVisibility(View.GONE);
                        }
                    } else{
                        holder.menu_row_stand1Part1.setVisibility(View.VISIBLE);
                        holder.menu_row_stand1Part2.setVisibility(View.GONE);
                    }
                }
            } else{
                // An empty but non-null list keeps the stand on screen with only Part1 shown.
                // Because getView treated that same empty list as having no targets, that cell's
                // text is light grey.
                holder.menu_row_stand1Part1.setVisibility(View.VISIBLE);
                holder.menu_row_stand1Part2.setVisibility(View.GONE);
            }
        } else {
            // A null list hides the whole stand, both cells together. Their text and colours were
            // still set in getView, ready for the next bind.
            holder.rl_row_stand1.setVisibility(View.GONE);
        }

        // Stand 2 uses the same null, empty and last-entry rules as stand 1 with its own container
        // and cells, so hiding one stand never changes another.
        if (model.getGameTargetDetailsStand2() != null) {
            list = model.getGameTargetDetailsStand2();
            holder.rl_row_stand2.setVisibility(View.VISIBLE);
            if (list.size() > 0) {
                for (FiStandGameTargetDetailsDataModel data : list) {
                    if (Globals.GameType.equals(Globals.FIVESTAND)){
                        if (data.getThrowTypeID() == 2){
                            holder.menu_row_stand2Part1.setVisibility(View.VISIBLE);
                            holder.menu_row_stand2Part2.setVisibility(View.VISIBLE);
                        } else{
                            holder.menu_row_stand2Part1.setVisibility(View.VISIBLE);
                            holder.menu_row_stand2Part2.setVisibility(View.GONE);
                        }
                    } else{
                        holder.menu_row_stand2Part1.setVisibility(View.VISIBLE);
                        holder.menu_row_stand2Part2.setVisibility(View.GONE);
                    }
                }
            } else{
                holder.menu_row_stand2Part1.setVisibility(View.VISIBLE);
                holder.menu_row_stand2Part2.setVisibility(View.GONE);
            }
        } else {
            holder.rl_row_stand2.setVisibility(View.GONE);
        }


        // Stand 3 follows the same rules. In five-stand, a throw type of 2 on its last entry is
        // the only way its Part2 cell becomes visible.
        if (model.getGameTargetDetailsStand3() != null) {
            list = model.getGameTargetDetailsStand3();
            holder.rl_row_stand3.setVisibility(View.VISIBLE);
            if (list.size() > 0) {
                for (FiStandGameTargetDetailsDataModel data : list) {
                    if (Globals.GameType.equals(Globals.FIVESTAND)){
                        if (data.getThrowTypeID() == 2){
                            holder.menu_row_stand3Part1.setVisibility(View.VISIBLE);
                            holder.menu_row_stand3Part2.setVisibility(View.VISIBLE);
                        } else{
                            holder.menu_row_stand3Part1.setVisibility(View.VISIBLE);
                            holder.menu_row_stand3Part2.setVisibility(View.GONE);
                        }
                    } else{
                        holder.menu_row_stand3Part1.setVisibility(View.VISIBLE);
                        holder.menu_row_stand3Part2.setVisibility(View.GONE);
                    }
                }
            } else{
                holder.menu_row_stand3Part1.setVisibility(View.VISIBLE);
                holder.menu_row_stand3Part2.setVisibility(View.GONE);
            }
        } else {
            holder.rl_row_stand3.setVisibility(View.GONE);
        }


        // Stand 4 follows the same rules. Outside five-stand its throw types are never read, and a
        // non-empty list always shows just Part1.
        if (model.getGameTargetDetailsStand4() != null) {
            list = model.getGameTargetDetailsStand4();
            holder.rl_row_stand4.setVisibility(View.VISIBLE);
            if (list.size() > 0) {
                for (FiStandGameTargetDetailsDataModel data : list) {
                    if (Globals.GameType.equals(Globals.FIVESTAND)){
                        if (data.getThrowTypeID() == 2){
                            holder.menu_row_stand4Part1.setVisibility(View.VISIBLE);
                            holder.menu_row_stand4Part2.setVisibility(View.VISIBLE);
                        } else{
                            holder.menu_row_stand4Part1.setVisibility(View.VISIBLE);
                            holder.menu_row_stand4Part2.setVisibility(View.GONE);
                        }
                    } else{
                        holder.menu_row_stand4Part1.setVisibility(View.VISIBLE);
                        holder.menu_row_stand4Part2.setVisibility(View.GONE);
                    }
                }
            } else{
                holder.menu_row_stand4Part1.setVisibility(View.VISIBLE);
                holder.menu_row_stand4Part2.setVisibility(View.GONE);
            }
        } else {
            holder.rl_row_stand4.setVisibility(View.GONE);
        }


        // Stand 5 follows the same rules. A null list here hides only rl_row_stand5, leaving the
        // earlier stands as already set.
        if (model.getGameTargetDetailsStand5() != null) {
            list = model.getGameTargetDetailsStand5();
            holder.rl_row_stand5.setVisibility(View.VISIBLE);
            if (list.size() > 0) {
                for (FiStandGameTargetDetailsDataModel data : list) {
                    if (Globals.GameType.equals(Globals.FIVESTAND)){
                        if (data.getThrowTypeID() == 2){
                            holder.menu_row_stand5Part1.setVisibility(View.VISIBLE);
                            holder.menu_row_stand5Part2.setVisibility(View.VISIBLE);
                        } else{
                            holder.menu_row_stand5Part1.setVisibility(View.VISIBLE);
                            holder.menu_row_stand5Part2.setVisibility(View.GONE);
                        }
                    } else{
                        holder.menu_row_stand5Part1.setVisibility(View.VISIBLE);
                        holder.menu_row_stand5Part2.setVisibility(View.GONE);
                    }
                }
            } else{
                holder.menu_row_stand5Part1.setVisibility(View.VISIBLE);
                holder.menu_row_stand5Part2.setVisibility(View.GONE);
            }
        } else {
            holder.rl_row_stand5.setVisibility(View.GONE);
        }


        // Stand 6, the last one, follows the same rules. A round with only five non-null lists
        // (stands 1 to 5) ends with this container GONE.
        if (model.getGameTargetDetailsStand6() != null) {
            list = model.getGameTargetDetailsStand6();
            holder.rl_row_stand6.setVisibility(View.VISIBLE);

            if (list.size() > 0) {
                for (FiStandGameTargetDetailsDataModel data : list) {
                    if (Globals.GameType.equals(Globals.FIVESTAND)){
                        if (data.getThrowTypeID() == 2){
                            holder.menu_row_stand6Part1.setVisibility(View.VISIBLE);
                            holder.menu_row_stand6Part2.setVisibility(View.VISIBLE);
                        } else{
                            holder.menu_row_stand6Part1.setVisibility(View.VISIBLE);
                            holder.menu_row_stand6Part2.setVisibility(View.GONE);
                        }
                    } else{
                        holder.menu_row_stand6Part1.setVisibility(View.VISIBLE);
                        holder.menu_row_stand6Part2.setVisibility(View.GONE);
                    }
                }
            } else{
                holder.menu_row_stand6Part1.setVisibility(View.VISIBLE);
                holder.menu_row_stand6Part2.setVisibility(View.GONE);
            }
        } else {
            holder.rl_row_stand6.setVisibility(View.GONE);
        }

    }

}
