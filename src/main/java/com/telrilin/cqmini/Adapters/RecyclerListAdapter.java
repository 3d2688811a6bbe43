/*
 * Backs a RecyclerView list of players, binding each PlayersDataModel to an item_main row that
 * shows name, yardage plus slide, level and an optional score; the active player is highlighted
 * and paused players are dimmed. Drag callbacks from ItemTouchHelperAdapter reorder mItems, copy
 * the new order into the static lists of FiStandGameDetailsFragment and FiStandAutoPlayFragment,
 * and recompute the active player's position. Tapping a row's handle opens an edit dialog whose
 * level choices come from DBGamesHelper. The dialog's views are kept in fields, and onClick later
 * reads them when OK is pressed, so the dialog must have been built first. The remove icon asks
 * for confirmation, deletes the player from the database and renumbers the remaining rows, while
 * the options menu passes select and pause requests to OnPlayerClickListener.
 */
package com.telrilin.cqmini.Adapters;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.telrilin.cqmini.Adapters.listener.OnPlayerLevelUpdatedListener;
import com.telrilin.cqmini.Colors;
import com.telrilin.cqmini.DataModels.FiStandAutoPlayDataModel;
import com.telrilin.cqmini.DataModels.FieldSetupDataModel;
import com.telrilin.cqmini.DataModels.GameScoreDataModel;
import com.telrilin.cqmini.DataModels.PlayersDataModel;
import com.telrilin.cqmini.DataModels.SpinnerClassModel;
import com.telrilin.cqmini.Fragments.FiStandAutoPlayFragment;
import com.telrilin.cqmini.Fragments.FiStandGameDetailsFragment;
import com.telrilin.cqmini.Globals;
import com.telrilin.cqmini.MainActivity;
import com.telrilin.cqmini.R;
import com.telrilin.cqmini.database.DBGamesHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RecyclerListAdapter extends RecyclerView.Adapter<RecyclerListAdapter.ItemViewHolder>
        implements ItemTouchHelperAdapter, View.OnClickListener {


    /**
     * Callbacks for the row options menu, each given the player's ID rather than a list position;
     * showDropDownMenu calls select for the select item and pause for any other item.
     */
    public interface OnPlayerClickListener {
        void onItemSelectClicked(int playerId);
        void onItemPauseClicked(int playerId);
    }

    /**
     * Receives the long-press on a row's handle so the host can start an ItemTouchHelper drag.
     */
    private final OnStartDragListener mDragStartListener;
    /**
     * The constructor and swap copy the element references into this list, so the list itself is
     * the adapter's own, but the PlayersDataModel objects are shared with the caller and with the
     * fragments' static lists.
     */
    private List<PlayersDataModel> mItems = new ArrayList<>();

    private final DBGamesHelper dbHelper;
    ArrayList<GameScoreDataModel>   FullGameScoreDetailsList    = new ArrayList<GameScoreDataModel>();
    ArrayList<FiStandAutoPlayDataModel>
            tempAutoPlayDataList = new ArrayList<>();
    /**
     * Level rows for the current game type, refilled by loadPlayerLevel each time the edit dialog
     * opens and turned into the level spinner entries.
     */
    ArrayList<FieldSetupDataModel>
            playerLevels                = new ArrayList<>();
    /**
     * Rebuilt on each edit dialog; adapterSpinnerCustom is also searched to map the stored yardage
     * to a spinner position.
     */
    private ArrayAdapter <SpinnerClassModel>
            adapterSpinnerCustom, adapterSpinnerCustomLevel;
    /**
     * itemsCustom holds the yardage entries that getPositionOfValue searches, so it must be filled
     * before that search runs.
     */
    SpinnerClassModel
            itemsCustom[], itemsCustomLevel[];
    /**
     * These dialog views are assigned in showAlertDialogEditPlayer and read by onClick when OK is
     * pressed; opening another dialog replaces them.
     */
    private AppCompatCheckBox cbUseScore;
    EditText   playerName;
    TextView   playerNameText,   playerLevelText;
    Spinner    spnPlayerYardage, spnPlayerLevel;
    Button     btnOK,            btnCancel;
    ItemViewHolder holderView;
    AlertDialog    dialogPlayerDetails;
    MainActivity   mainActivity;

    LinearLayout linearspnPlayerYardage;
    /**
     * Starts at 0 and is set by setGameTypeID; if Globals.GameType matches none of its cases, the
     * previous value is kept.
     */
    private int gametypeID  =   0;
    /**
     * Told about a player only when the OK handler sees that the level number has changed.
     */
    private final OnPlayerLevelUpdatedListener onPlayerLevelUpdatedListener;
    /**
     * When non-null, every row's options button is hidden, and this listener is told after a
     * confirmed delete.
     */
    private OnItemInteractionListener onItemInteractionListener;
    private OnPlayerClickListener onPlayerClickListener;


    // Provide a suitable constructor (depends on the kind of dataset)
    public RecyclerListAdapter(Context context, OnStartDragListener dragListener, List<PlayersDataModel> items,
                               OnPlayerLevelUpdatedListener onPlayerLevelUpdatedListener, OnItemInteractionListener onItemInteractionListener, OnPlayerClickListener onPlayerClickListener ) {
        mDragStartListener  =   dragListener;
        // The context must be a MainActivity, otherwise this cast throws ClassCastException.
        mainActivity         =   ((MainActivity)  context);
        dbHelper            =   new DBGamesHelper(context);
        mItems.addAll(items);
        this.onPlayerLevelUpdatedListener = onPlayerLevelUpdatedListener;
        this.onItemInteractionListener = onItemInteractionListener;
        this.onPlayerClickListener = onPlayerClickListener;
    }




    // Create new views (invoked by the layout manager)
    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_main, parent, false);

        // The row is inflated with the parent for layout params but not attached, since
        // RecyclerView attaches it itself.
        ItemViewHolder itemViewHolder = new ItemViewHolder(v);
        return itemViewHolder;
    }


    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(final ItemViewHolder holder, final int position) {
        // Any exception during binding is printed and swallowed, leaving the row only partly
        // updated.
        try {

            holderView                  =   holder;
            // currentItem and mainActivity are stored on the holder because onItemClear restyles
            // the row after a drag without access to mItems.
            holder.currentItem          =   mItems.get(position);
            holder.mainActivity         =   mainActivity;
            holder.textView.setText(mItems.get(position).getName());

            // The number shown is yardage plus slide, for example yardage "30" and slide 2 show
            // 32; a null yardage shows 0, and a non-numeric one throws and is caught below.
            String tempYardageVal       =   mItems.get(position).getYardage();
            int tempSlide          =   mItems.get(position).getSlide();
            int resultVal               =   0;
            if (tempYardageVal != null) {
                resultVal = Integer.valueOf(tempYardageVal) + tempSlide;
            }
            // In the isForOneFiveNine mode the slide column is left blank.
            if(! Globals.isForOneFiveNine) {
                holder.slide.setText(String.valueOf(resultVal));
            }
            else{
                holder.slide.setText("");
            }
            holder.displayScore.setText(mItems.get(position).getDisplayScore());
            // The model is stored as the tag so the shared onClick can recover the player from the
            // clicked view; the adapter itself is the click listener for every row.
            holder.textViewRemove.setTag(mItems.get(position));
            holder.handleView.setTag(mItems.get(position));
            holder.levelName.setText(mItems.get(position).getLevelName());

            // The score is shown only for players whose useScore flag is set.
            if (mItems.get(position).isUseScore()){
                holder.displayScore.setVisibility(View.VISIBLE);
            }else{
                holder.displayScore.setVisibility(View.GONE);
            }

            holder.handleView.setOnClickListener(this);
            holder.textViewRemove.setOnClickListener(this);





            // On the auto-play screen the remove icon is hidden, so rows there cannot be deleted.
            if(mItems.get(position).isAutoPlayScreen())
                holder.textViewRemove.setVisibility(View.GONE);
            else
                holder.textViewRemove.setVisibility(View.VISIBLE);

            // Both branches set every color and icon because views are recycled; this styling must
            // stay in step with the same block in onItemClear.
            if (mItems.get(position).isActivePlayer()){
                holder.linearParent.setBackgroundColor(Colors.ORANGE_STATIC);
                holder.handleView.setImageResource(mainActivity.mGlobals.getDrawableResId("ic_silhouette_white"));
                holder.textView.setTextColor(Colors.WHITE_STATIC);
                holder.levelName.setTextColor(Colors.WHITE_STATIC);
                holder.displayScore.setTextColor(Colors.WHITE_STATIC);
                holder.slide.setTextColor(Colors.ORANGE_STATIC);
                holder.btnOptionsMore.setImageDrawable(ContextCompat.getDrawable(mainActivity, R.drawable.ic_options_white));

            }else{
                holder.linearParent.setBackgroundColor(Color.TRANSPARENT);
                holder.handleView.setImageResource(mainActivity.mGlobals.getDrawableResId("ic_silhouette"));
                holder.textView.setTextColor(Colors.DARK_GREY_STATIC);
                holder.levelName.setTextColor(Colors.DARK_GREY_STATIC);
                holder.displayScore.setTextColor(Colors.DARK_GREY_STATIC);
                holder.slide.setTextColor(Colors.WHITE_STATIC);
                holder.btnOptionsMore.setImageDrawable(ContextCompat.getDrawable(mainActivity, R.drawable.ic_options_gray));
            }

            // Whenever an item-interaction listener was supplied, the options menu is not offered.
            if (onItemInteractionListener != null) {
                holder.btnOptionsMore.setVisibility(View.GONE);
            }

            // Start a drag whenever the handle view is long-pressed
            holder.handleView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    mDragStartListener.onStartDrag(holder);
                    return true;
                }
            });

            // The lambda reads the holder's bound player, so the menu reports the same player even
            // after later moves without a rebind.
            holder.btnOptionsMore.setOnClickListener(v -> showDropDownMenu(holder.btnOptionsMore, holder.currentItem.getID(), holder.currentItem.isPaused()));

            // Paused rows are drawn at half opacity; alpha is reset to 1 in the other branch
            // because a recycled view may carry the dimmed value.
            if (mItems.get(position).isPaused()) {
                holder.linearParent.setAlpha(0.5f);
            } else {
                holder.linearParent.setAlpha(1.0f);
            }

        }
        catch(Exception ex){
            ex.printStackTrace();
        }
    }

    /**
     * Players are matched by ID, not by object identity. Every match is marked and redrawn, and
     * nothing happens if no ID matches.
     */
    public void makePlayerPaused(PlayersDataModel player) {
        for (int i = 0; i < mItems.size(); i++) {
            if (mItems.get(i).getID() == player.getID()) {
                mItems.get(i).setPaused(true);
                notifyItemChanged(i);
            }
        }
    }

    /**
     * The counterpart to makePlayerPaused: it clears the paused flag on every row with the same
     * ID.
     */
    public void makePlayerResume(PlayersDataModel player) {
        for (int i = 0; i < mItems.size(); i++) {
            if (mItems.get(i).getID() == player.getID()) {
                mItems.get(i).setPaused(false);
                notifyItemChanged(i);
            }
        }
    }

    /**
     * Only mItems changes here; unlike the confirmed delete in showAlertDialogDeletePlayer, the
     * database and the fragments' static lists are not touched.
     */
    @Override
    public void onItemDismiss(int position) {
        mItems.remove(position);
        notifyItemRemoved(position);
    }

    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        // Negative positions, such as RecyclerView.NO_POSITION (-1), are ignored, but the move is
        // still reported as handled.
        if (fromPosition < 0 || toPosition < 0)
            return true;
        try {

            // Adjacent swaps carry the item step by step. For example, moving index 1 to 3 in
            // [A,B,C,D] gives [A,C,B,D] and then [A,C,D,B], so B lands at 3 and C and D each move
            // up one.
            if (fromPosition < toPosition) {
                for (int i = fromPosition; i < toPosition; i++) {
                    Collections.swap(mItems, i, i + 1);
                }
            } else {
                for (int i = fromPosition; i > toPosition; i--) {
                    Collections.swap(mItems, i, i - 1);
                }
            }


            // Both static lists are cleared and refilled so that the fragments see the same order
            // as the adapter; they receive the same object references.
            FiStandAutoPlayFragment.playerArrayListAutoPlay.clear();
            FiStandGameDetailsFragment.playerArrayList.clear();

            FiStandGameDetailsFragment.playerArrayList.addAll(mItems);
            FiStandAutoPlayFragment.playerArrayListAutoPlay.addAll(mItems);

            // This must run after the swaps so that the active player's index reflects the new
            // order.
            setNewActivePosition();
            notifyItemMoved(fromPosition, toPosition);
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
        return true;
    }


    /**
     * playerPosition is set to the 1-based index of the active player; for example, an active
     * player at index 2 gives 3. With several active players the last one wins, and with none the
     * value is left unchanged.
     */
    private void setNewActivePosition() {
        for(int temp = 0; temp<mItems.size(); temp++)
        {
            if(mItems.get(temp).isActivePlayer())
                FiStandAutoPlayFragment.playerPosition=temp+1;
        }
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    /**
     * A single listener handles four views by ID: the row's remove icon, the row's handle, and the
     * dialog's OK and Cancel buttons.
     */
    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.textRemove)
        {
            showAlertDialogDeletePlayer(v);
        }
        else if(v.getId() == R.id.handle)
        {
            PlayersDataModel data   =   (PlayersDataModel) v.getTag();

            // The edit dialog opens only for rows that are not on the auto-play screen.
            if(! data.isAutoPlayScreen())
                showAlertDialogEditPlayer(v);
        }
        else if(v.getId() == R.id.btnOk)
        {
            // The tag was set to the row's model in showAlertDialogEditPlayer.
            PlayersDataModel
                    tempdata = (PlayersDataModel) v.getTag();
            // The level is captured before setSkillLevelNumber below so that a level change can be
            // detected after saving.
            int previousLevelId = tempdata.getSkillLevelNumber();

            String
                    tempPlayerName = playerName.getText().toString();
            // An empty name returns before anything is saved and leaves the dialog open. The
            // message says "Team" for Team Flurry, and for Box Birds in the isForOneFiveNine mode.
            if (tempPlayerName.isEmpty())
            {
                if(Globals.GameType.equals(Globals.TEAMFLURRY) ||
                        (Globals.GameType.equals(Globals.BOXBIRDS) && Globals.isForOneFiveNine) )
                    mainActivity.mGlobals.toast("Please, enter Team Name.");
                else
                    mainActivity.mGlobals.toast("Please, enter Player Name.");
                return;
            }

            // The chosen level number and name are written onto the model before the zero check
            // below. Choosing "select" therefore leaves the model with level 0 and the name
            // "select" while the dialog stays open.
            int tempPlayerLevel =   Integer.valueOf(getSpinnerVal((SpinnerClassModel)spnPlayerLevel.getSelectedItem()));
            String tempPlayerLevelName =   getSpinnerText((SpinnerClassModel)spnPlayerLevel.getSelectedItem());
            tempdata.setSkillLevelNumber(tempPlayerLevel);
            tempdata.setLevelName(tempPlayerLevelName);

            if(tempPlayerLevel == 0)
            {
                if(Globals.GameType.equals(Globals.TEAMFLURRY) ||
                        (Globals.GameType.equals(Globals.BOXBIRDS) && Globals.isForOneFiveNine) )
                    mainActivity.mGlobals.toast("Please, select Team Level.");
                else
                    mainActivity.mGlobals.toast("Please, select Player Level.");
                return;
            }


            // A yardage of 0 is rejected only outside the isForOneFiveNine mode and Team Flurry.
            // In those modes the yardage row is hidden, and whatever the spinner holds, 0
            // included, is saved.
            int
                    tempPlayerYardage = Integer.valueOf(getSpinnerVal((SpinnerClassModel)spnPlayerYardage.getSelectedItem()));
            if((tempPlayerYardage   ==  0) && (! Globals.isForOneFiveNine) && (! Globals.GameType.equals(Globals.TEAMFLURRY))) {
                mainActivity.mGlobals.toast("Please, select Player Yardage.");
                return;
            }
            boolean useScore = cbUseScore.isChecked();

            // The yardage is written onto the model before the database update, so it is kept even
            // if the update changes no rows.
            tempdata.setYardage(String.valueOf(tempPlayerYardage));

            // The returned count decides the next step: only a positive result copies the edits
            // into FiStandGameDetailsFragment.playerArrayList and refreshes the list.
            int
                    result = dbHelper.updateBoxBirdsShooterDetails(tempdata.getID(),
                    tempPlayerName,
                    String.valueOf(tempPlayerYardage),
                    tempPlayerLevel, useScore);
            if(result > 0)
            {
                for(PlayersDataModel playerDetails: FiStandGameDetailsFragment.playerArrayList)
                {
                    if(playerDetails.getID() == tempdata.getID())
                    {
                        playerDetails.setYardage(String.valueOf(tempPlayerYardage));
                        playerDetails.setName(tempPlayerName);
                        playerDetails.setUseScore(useScore);

                        // The listener fires only when the saved level differs from the value
                        // captured before editing.
                        if (onPlayerLevelUpdatedListener != null && previousLevelId != tempPlayerLevel){
                            onPlayerLevelUpdatedListener.onPlayerLevelUpdated(playerDetails);
                        }
                    }
                }
                // Redraws every row, since a name, yardage, score flag or level may have changed.
                notifyDataSetChanged();
            }

            // Reached after a save attempt whether or not the update succeeded; each validation
            // failure returned earlier and left the dialog open.
            dialogPlayerDetails.dismiss();
        }
        else if(v.getId() == R.id.btnCancel)
        {
            dialogPlayerDetails.dismiss();
        }
    }

    /**
     * The menu resource depends on the paused state. Any item other than select is treated as
     * pause, and onPlayerClickListener must be non-null by the time an item is chosen.
     */
    private void showDropDownMenu(View anchorView, int playerId, boolean isPaused) {
        PopupMenu dropDownMenu = new PopupMenu(mainActivity, anchorView);

        if (isPaused) {
            dropDownMenu.getMenuInflater().inflate(R.menu.drop_down_menu_paused, dropDownMenu.getMenu());
        } else {
            dropDownMenu.getMenuInflater().inflate(R.menu.drop_down_menu_active, dropDownMenu.getMenu());
        }

        dropDownMenu.setOnMenuItemClickListener(menuItem -> {
            if (menuItem.getItemId() == R.id.drop_down_select) {
                onPlayerClickListener.onItemSelectClicked(playerId);
            } else {
                onPlayerClickListener.onItemPauseClicked(playerId);
            }
            return true;
        });

        dropDownMenu.show();
    }


    /**
     * Maps Globals.GameType to the ID passed to getFieldSetupPlayerLevel: Five Stand gives 1, Trap
     * gives 2, Box Birds gives 3 (or 4 in the isForOneFiveNine mode) and Team Flurry gives 5.
     */
    private void setGameTypeID()
    {
        if(Globals.GameType.equals(Globals.BOXBIRDS))
        {
            if(Globals.isForOneFiveNine)
                gametypeID  =   4;
            else
                gametypeID  =   3;
        }
        if(Globals.GameType.equals(Globals.FIVESTAND))
            gametypeID  =   1;
        if(Globals.GameType.equals(Globals.TRAPGAME))
            gametypeID  =   2;
        if(Globals.GameType.equals(Globals.TEAMFLURRY))
            gametypeID  =   5;
    }


    private String getSpinnerText(SpinnerClassModel data)
    {
        return String.valueOf(data.getText());
    }
    /**
     * The value is turned into a string here, and the callers parse it back with Integer.valueOf.
     */
    private String getSpinnerVal(SpinnerClassModel data)
    {
        return String.valueOf(data.getValue());
    }


    /**
     * The database delete and all list changes happen only in the OK handler; Cancel just closes
     * the dialog.
     */
    private void showAlertDialogDeletePlayer(final View v) {
        try {

            AlertDialog.Builder
                    builder2 = new AlertDialog.Builder(mainActivity);
            builder2.setTitle("Warning");
            TextView warningText    = new TextView(mainActivity);
            warningText.setText("Are you sure you want to delete this player.");
            warningText.setPadding(10, 10, 10, 10);
            warningText.setGravity(17);
            warningText.setTextColor(Color.GRAY);
            warningText.setTextSize(20);
            builder2.setView(warningText);

            builder2.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    // This is the model tagged on the remove icon in onBindViewHolder.
                    PlayersDataModel data = (PlayersDataModel) v.getTag();
                    dbHelper.deletePlayer(data.getID());

                    // The row is found in the current list order, which a drag may have changed
                    // since the positions were stored.
                    int index = mItems.indexOf(data);
                    mItems.remove(index);


                    // The fragments' static lists are rebuilt from mItems so they no longer
                    // contain the deleted player.
                    FiStandAutoPlayFragment.playerArrayListAutoPlay.clear();
                    FiStandGameDetailsFragment.playerArrayList.clear();

                    FiStandGameDetailsFragment.playerArrayList.addAll(mItems);
                    FiStandAutoPlayFragment.playerArrayListAutoPlay.addAll(mItems);


                    // Positions are renumbered from 1 and each one is saved, so stored positions
                    // stay contiguous. For example, deleting the second of four players leaves
                    // positions 1, 2 and 3.
                    for (int temp = 0; temp < mItems.size(); temp++) {
                        mItems.get(temp).setPosition(temp + 1);
                        dbHelper.updateGameplayers(mItems.get(temp));
                    }
                    // index is the position the player held before removal, which is what
                    // notifyItemRemoved expects.
                    notifyItemRemoved(index);

                    if (onItemInteractionListener != null) {
                        onItemInteractionListener.onItemRemoved();
                    }
                }
            });
            builder2.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();
                }
            });

            builder2.show();
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }


    /**
     * Reloads the level rows for the current game type on every call. The columns are read as
     * strings and parsed, so a non-numeric value throws, and the caller's catch abandons the
     * dialog.
     */
    private void loadPlayerLevel()
    {
        setGameTypeID();

        playerLevels.clear();

        Cursor  cursorLevel =   dbHelper.getFieldSetupPlayerLevel(gametypeID);
        if(cursorLevel.moveToFirst()) {
            do {
                FieldSetupDataModel     dataSaved   =   new FieldSetupDataModel();

                dataSaved.setLevel(Integer.parseInt(cursorLevel.getString(cursorLevel.getColumnIndex("Level"))));
                dataSaved.setFieldSetupID(      Integer.parseInt(cursorLevel.getString(cursorLevel.getColumnIndex("FieldSetupID"))));
                dataSaved.setFieldSetupName(cursorLevel.getString(cursorLevel.getColumnIndex("Name")));
                dataSaved.setMachineSlotsCount( Integer.parseInt(cursorLevel.getString(cursorLevel.getColumnIndex("MachinesSlotsCount"))));
                // An IsActive value of 1 maps to true; any other number maps to false.
                dataSaved.setActive(            (Integer.parseInt(cursorLevel.getString(cursorLevel.getColumnIndex("IsActive"))) ==1) ? true : false);


                // Both branches add the row, so every level, 0 included, becomes a spinner entry.
                if((dataSaved.getLevel() > 0))
                    playerLevels.add(dataSaved);
                else{
                    playerLevels.add(dataSaved);
                }

            } while (cursorLevel.moveToNext());
        }
    }



    /**
     * Builds a new dialog on each call and overwrites the shared view fields that onClick reads
     * when OK is pressed.
     */
    private void showAlertDialogEditPlayer(View v)
    {
        try{
            loadPlayerLevel();

            PlayersDataModel
                    data = (PlayersDataModel) v.getTag();

            View dialog_layoutView      =   LayoutInflater.from(mainActivity).inflate(R.layout.dialog_player_details, null);
            AlertDialog.Builder
                    builderDialog  = new AlertDialog.Builder(mainActivity);
            builderDialog.setTitle("Player Details");
            // The title switches to "Team Details" for Team Flurry, and for Box Birds in the
            // isForOneFiveNine mode.
            if(Globals.GameType.equals(Globals.TEAMFLURRY) ||
                    (Globals.GameType.equals(Globals.BOXBIRDS) && Globals.isForOneFiveNine) )
                builderDialog.setTitle("Team Details");

            builderDialog.setView(dialog_layoutView);

            playerNameText      = (TextView)dialog_layoutView.findViewById(R.id.playerNameText);
            playerLevelText     = (TextView)dialog_layoutView.findViewById(R.id.playerLevelText);
            playerName          = (EditText)dialog_layoutView.findViewById(R.id.playerName);

            spnPlayerYardage    = (Spinner)dialog_layoutView.findViewById(R.id.spnPlayerYardage);
            spnPlayerLevel      = (Spinner)dialog_layoutView.findViewById(R.id.spnPlayerLevel);

            btnOK               = (Button)dialog_layoutView.findViewById(R.id.btnOk);
            // The OK button carries the edited player, so onClick can update that model and its
            // database row.
            btnOK.setTag(data);
            btnCancel           = (Button)dialog_layoutView.findViewById(R.id.btnCancel);
            cbUseScore          = dialog_layoutView.findViewById(R.id.cbUseScore);
            // The score checkbox is shown and preset only for Team Flurry; in other modes it is
            // hidden, but onClick still reads its checked state.
            if (Globals.GameType.equals(Globals.TEAMFLURRY)) {
                cbUseScore.setChecked(data.isUseScore());
                cbUseScore.setVisibility(View.VISIBLE);
            } else {
                cbUseScore.setVisibility(View.GONE);
            }

            btnOK.setOnClickListener(this);
            btnCancel.setOnClickListener(this);

            // The yardage list is fixed: "select" with value 0, then 30 to 35, each with a value
            // equal to its label.
            itemsCustom         =   new SpinnerClassModel[7];
            SpinnerClassModel  tempItem    =   new SpinnerClassModel();
            tempItem.setText("select");
            tempItem.setValue(0);
            itemsCustom[0]     =   tempItem;


            tempItem        =   new SpinnerClassModel();
            tempItem.setText("30");
            tempItem.setValue(30);
            itemsCustom[1]     =   tempItem;

            tempItem        =   new SpinnerClassModel();
            tempItem.setText("31");
            tempItem.setValue(31);
            itemsCustom[2]     =   tempItem;

            tempItem        =   new SpinnerClassModel();
            tempItem.setText("32");
            tempItem.setValue(32);
            itemsCustom[3]     =   tempItem;

            tempItem        =   new SpinnerClassModel();
            tempItem.setText("33");
            tempItem.setValue(33);
            itemsCustom[4]     =   tempItem;

            tempItem        =   new SpinnerClassModel();
            tempItem.setText("34");
            tempItem.setValue(34);
            itemsCustom[5]     =   tempItem;

            tempItem        =   new SpinnerClassModel();
            tempItem.setText("35");
            tempItem.setValue(35);
            itemsCustom[6]     =   tempItem;


            adapterSpinnerCustom    =   new MySpinnerAdapter(mainActivity, android.R.layout.simple_spinner_dropdown_item, itemsCustom);

            spnPlayerYardage.setAdapter(adapterSpinnerCustom);
            spnPlayerYardage.setSelection(0);

            // Selects the entry whose value equals the stored yardage. An unmatched yardage yields
            // a new empty model that the adapter cannot find, and the earlier setSelection(0) is
            // meant to stay in effect. A null yardage keeps setSelection(0); a non-numeric one throws here.
            if (data.getYardage() != null)
                spnPlayerYardage.setSelection(adapterSpinnerCustom.getPosition(getPositionOfValue(Integer.valueOf(data.getYardage()))));

            linearspnPlayerYardage  =   (LinearLayout)dialog_layoutView.findViewById(R.id.linearspnPlayerYardage);


            // One slot more than the number of levels, because slot 0 holds "select" with value 0;
            // the levels follow in cursor order.
            itemsCustomLevel        =   new SpinnerClassModel[playerLevels.size()+1];
            tempItem                =   new SpinnerClassModel();
            tempItem.setText("select");
            tempItem.setValue(0);
            itemsCustomLevel[0]     =   tempItem;


            int
                    counter         =   0;
            for(FieldSetupDataModel player: playerLevels)
            {
                counter++;
                SpinnerClassModel tempItemLevel    =   new SpinnerClassModel();
                tempItemLevel.setText(player.getFieldSetupName());
                tempItemLevel.setValue(player.getLevel());

                itemsCustomLevel[counter]   =   tempItemLevel;
            }





            adapterSpinnerCustomLevel   =   new MySpinnerAdapter(mainActivity, android.R.layout.simple_spinner_dropdown_item, itemsCustomLevel);

            spnPlayerLevel.setAdapter(adapterSpinnerCustomLevel);
            spnPlayerLevel.setSelection(0);

            // Selects the first entry whose value equals the stored level. For example, a stored
            // level 2 with entries [select 0, A 1, B 2] selects index 2; with no match, "select"
            // stays chosen.
            for(int temp = 0; temp<adapterSpinnerCustomLevel.getCount(); temp++)
            {

                if(data.getSkillLevelNumber() == adapterSpinnerCustomLevel.getItem(temp).getValue())
                {
                    spnPlayerLevel.setSelection(temp);
                    break;
                }
            }

            // The yardage row is hidden in the isForOneFiveNine mode and, below, in the team
            // modes, where the labels also change to "Team".
            if(Globals.isForOneFiveNine)
                linearspnPlayerYardage.setVisibility(View.GONE);
            else
                linearspnPlayerYardage.setVisibility(View.VISIBLE);

            if(Globals.GameType.equals(Globals.TEAMFLURRY) ||
                    (Globals.GameType.equals(Globals.BOXBIRDS) && Globals.isForOneFiveNine) ) {
                playerNameText.setText("Team Name");
                playerLevelText.setText("Team Level");
                linearspnPlayerYardage.setVisibility(View.GONE);
            }

            playerName.setText(data.getName());



            // The dialog is kept in a field so that the OK and Cancel branches of onClick can
            // dismiss it.
            dialogPlayerDetails =   builderDialog.create();

            dialogPlayerDetails.show();
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }


    }



    /**
     * A linear search that returns the first yardage entry with the given value.
     */
    private SpinnerClassModel getPositionOfValue(int value)
    {
        for(SpinnerClassModel data: itemsCustom)
        {

            if(data.getValue() == value)
                return data;
        }

        return new SpinnerClassModel();
    }



    /**
     * Caches the row's views once at creation; currentItem and mainActivity are filled on each
     * bind and read by onItemClear.
     */
    public static class ItemViewHolder extends RecyclerView.ViewHolder
            implements ItemTouchHelperViewHolder {
        public       PlayersDataModel currentItem;
        public       MainActivity     mainActivity;
        public final TextView         textView;
        public final TextView         slide;
        public final ImageView        textViewRemove;
        public final ImageView        handleView;
        public final LinearLayout     linearParent;
        public final TextView         displayScore;
        public final TextView         levelName;
        public final ImageView        btnOptionsMore;

        public ItemViewHolder(View itemView) {
            super(itemView);
            textView        =   (TextView)  itemView.findViewById(R.id.text);
            slide           =   (TextView)  itemView.findViewById(R.id.slide);
            textViewRemove  =   (ImageView) itemView.findViewById(R.id.textRemove);
            handleView      =   (ImageView) itemView.findViewById(R.id.handle);
            linearParent    =   (LinearLayout)itemView.findViewById(R.id.linearParent);
            displayScore    =   (TextView)    itemView.findViewById(R.id.displayScore);
            levelName       =   (TextView)    itemView.findViewById(R.id.level);
            btnOptionsMore  =   itemView.findViewById(R.id.btn_options_more);
        }

        /**
         * Called while the row is being dragged; it marks the row with a light gray background.
         */
        @Override
        public void onItemSelected() {
            itemView.setBackgroundColor(Color.LTGRAY);
        }

        /**
         * Called when the drag ends. It reapplies the active or inactive styling from the model
         * bound to this holder, matching the block in onBindViewHolder.
         */
        @Override
        public void onItemClear() {

            try {
                if (currentItem.isActivePlayer()) {
                    linearParent.setBackgroundColor(Colors.ORANGE_STATIC);
                    handleView.setImageResource(mainActivity.mGlobals.getDrawableResId("ic_silhouette_white"));
                    textView.setTextColor(Colors.WHITE_STATIC);
                    levelName.setTextColor(Colors.WHITE_STATIC);
                    displayScore.setTextColor(Colors.WHITE_STATIC);
                    slide.setTextColor(Colors.ORANGE_STATIC);
                    btnOptionsMore.setImageDrawable(ContextCompat.getDrawable(mainActivity, R.drawable.ic_options_white));


                } else {
                    linearParent.setBackgroundColor(Color.TRANSPARENT);
                    handleView.setImageResource(mainActivity.mGlobals.getDrawableResId("ic_silhouette"));
                    textView.setTextColor(Colors.DARK_GREY_STATIC);
                    levelName.setTextColor(Colors.DARK_GREY_STATIC);
                    displayScore.setTextColor(Colors.DARK_GREY_STATIC);
                    slide.setTextColor(Colors.WHITE_STATIC);
                    btnOptionsMore.setImageDrawable(ContextCompat.getDrawable(mainActivity, R.drawable.ic_options_gray));
                }
            }
            catch (Exception ex)
            {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Notified after a confirmed delete has updated the database and the lists.
     */
    public interface OnItemInteractionListener {
        void onItemRemoved();
    }


    /**
     * Replaces the rows with the given list and redraws everything; the fragments' static lists
     * and the database are left as they are.
     */
    public void swap(List<PlayersDataModel> list) {
        if (mItems != null) {

            mItems.clear();
            mItems.addAll(list);
        } else {
            mItems = list;
        }
        notifyDataSetChanged();
    }
}
