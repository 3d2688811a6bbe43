/*
 * Hosts a tabbed setup screen for one game. It reads the game id, name and a "YES" return flag
 * from the GAMEDETAILS argument list, and titles the activity's action bar from any active field
 * setup found in the database. It then builds a non-swipeable pager whose tabs depend on
 * Globals.GameType, passing the id and name to the child tabs in a new bundle. The sub-header's
 * back controls either pop the back stack or swap in a game-sets screen, depending on that flag.
 * Tapping the title opens a rename dialog whose result is written only when no game of the same
 * type already has that name.
 */
package com.telrilin.cqmini.Fragments;

import android.app.AlertDialog;
import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.tabs.TabLayout;
import com.telrilin.cqmini.Adapters.FiStandViewPagerAdapter;
import com.telrilin.cqmini.Globals;
import com.telrilin.cqmini.MainActivity;
import com.telrilin.cqmini.NonSwipeableViewPager;
import com.telrilin.cqmini.R;
import com.telrilin.cqmini.database.DBGamesHelper;
import com.telrilin.cqmini.feature.setup_presentations.FiStandPresentationSetupFragment;

import java.util.ArrayList;
import java.util.Objects;

public class FiStandParentContainerFragment extends Fragment implements View.OnClickListener{
	/**
	 * Only guards the entry and exit trace lines printed by each method.
	 */
	private static final boolean METHOD_TRACE_DEBUGGING = false;
	private MainActivity mainActivity;
	private DBGamesHelper dbHelper;
	private View view;
	private TextView fiStandSubHeaderTitle;

	/**
	 * Parsed from the first GAMEDETAILS entry; Integer.parseInt throws NumberFormatException if
	 * that entry is not a whole number.
	 */
	private int gameID=0;
	private String gameName="";
	private Fragment currentFragment;
	private FiStandGameSetsFragment fiStandGameSetsFragment;
	FragmentTransaction transaction;
	private String mText="";
	/**
	 * Filled by setParametersForNextFragment; a new list is created on each onCreateView, so it
	 * starts empty.
	 */
	private ArrayList<String> parameters;
	/**
	 * Chooses the branch taken by goBack: pop the back stack when true, or replace the container
	 * with a game-sets fragment when false.
	 */
	private boolean isFromFiStandGameSetsScreen=false;

	@Override
	public void onAttach(Context activity) {
		if(METHOD_TRACE_DEBUGGING) System.out.println(">> FiStandParentContainerFragment.onAttach()");
		super.onAttach(activity);
		// Throws ClassCastException if the host activity is not a MainActivity.
		mainActivity = (MainActivity) activity;
		if(METHOD_TRACE_DEBUGGING) System.out.println("<< FiStandParentContainerFragment.onAttach()");
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		if(METHOD_TRACE_DEBUGGING) System.out.println(">> FiStandParentContainerFragment.onCreateView()");
		
		dbHelper = new DBGamesHelper(getActivity());
		// Created here so that goBack can show it later without building a new one.
		fiStandGameSetsFragment = new FiStandGameSetsFragment();
		view = inflater.inflate(R.layout.fragment_fi_stand_parent_container, container, false);
		parameters = new ArrayList<String>();
		// Expects at least three entries (id, name, flag); if the key is missing, the null list
		// makes the next line throw NullPointerException.
		ArrayList<String> params = getArguments().getStringArrayList("GAMEDETAILS");
		gameID = Integer.parseInt(params.get(0));
		gameName =params.get(1);
		// Exact match only, so "yes" or any other value leaves the flag false.
		if(params.get(2).equals("YES") ){
			isFromFiStandGameSetsScreen=true;
		}
		Cursor cursor = dbHelper.checkForActiveFieldSetup();
		// Every row with a non-empty name overwrites the title, so the last one wins: rows "A"
		// then "B" leave "5 Stand - Field B" for a 5 Stand game. A game type not listed below
		// leaves the title unchanged.
		if(cursor.getCount()>0){
			if(cursor.moveToFirst()){
				do{
					String fieldSetupName = cursor.getString(cursor.getColumnIndex("FieldSetupName"));
					if(!TextUtils.isEmpty(fieldSetupName)){
						if(Globals.GameType.equals(Globals.TRAPGAME)){
							((TextView)mainActivity.findViewById(R.id.actionbar_title)).setText( "TRAP - Field "+fieldSetupName);
						}else if(Globals.GameType.equals(Globals.FIVESTAND)){
							((TextView)mainActivity.findViewById(R.id.actionbar_title)).setText( "5 Stand - Field "+fieldSetupName);
						}else if(Globals.GameType.equals(Globals.BOXBIRDS)){
							// Box Birds games are titled by variant, using the 1-5-9 flag.
							if(Globals.isForOneFiveNine){
								((TextView)mainActivity.findViewById(R.id.actionbar_title)).setText( "1-5-9 - Field "+fieldSetupName);
							}else{
								((TextView)mainActivity.findViewById(R.id.actionbar_title)).setText( "Drop Zone - Field "+fieldSetupName);
							}
						}else if(Globals.GameType.equals(Globals.TEAMFLURRY)){
							((TextView)mainActivity.findViewById(R.id.actionbar_title)).setText( "Flurry - Field "+fieldSetupName);
						}
					}
				}while(cursor.moveToNext());
			}
		}
		if(METHOD_TRACE_DEBUGGING) System.out.println("<< FiStandParentContainerFragment.onCreateView()");
		return view;
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		if(METHOD_TRACE_DEBUGGING) System.out.println(">> FiStandParentContainerFragment.onActivityCreated()");
		super.onActivityCreated(savedInstanceState);
		// Runs after onCreateView, so view, gameID and gameName are already set here.
		mainActivity.mGlobals.updateContainersUI();
		final NonSwipeableViewPager viewPager =(NonSwipeableViewPager) view.findViewById(R.id.viewpager);
		viewPager.beginFakeDrag();
		setupViewPager(viewPager);
		TabLayout tabLayout = (TabLayout)view.findViewById(R.id.tabs);
		// Tabs are built from the pager's adapter, so setupViewPager has to run before this call.
		tabLayout.setupWithViewPager(viewPager);
		this.fiStandSubHeaderTitle = (TextView)view.findViewById(R.id.FiStandsubHeaderTitle);
		fiStandSubHeaderTitle.setText(gameName);
		fiStandSubHeaderTitle.setOnClickListener(this);
		TextView fiStandSubHeaderBack = (TextView)view.findViewById(R.id.TextViewBack);
		fiStandSubHeaderBack.setOnClickListener(this);
		ImageView fiStandSubHeaderBackImg = (ImageView)view.findViewById(R.id.ImgViewBack);
		fiStandSubHeaderBackImg.setOnClickListener(this);
		Button fiStandSubHeaderSave = (Button)view.findViewById(R.id.FiStandSubHeaderSave);
		fiStandSubHeaderSave.setOnClickListener(this);
		if(METHOD_TRACE_DEBUGGING) System.out.println("<< FiStandParentContainerFragment.onActivityCreated()");
	}


	private void hideKeyboard(){
		InputMethodManager imm = (InputMethodManager) mainActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
		// getView() is non-null only while this fragment's view exists.
		imm.hideSoftInputFromWindow(this.getView().getWindowToken(), 0);
	}
	
	private void setupViewPager(NonSwipeableViewPager viewPager) {
		if(METHOD_TRACE_DEBUGGING) System.out.println(">> FiStandParentContainerFragment.setupViewPager()");
		// One bundle is shared as the arguments of both the machines tab and the menu tab.
		Bundle bundle = setParametersForNextFragment();
		FiStandViewPagerAdapter adapter = new FiStandViewPagerAdapter(getChildFragmentManager());
		FiStandMachinesSetupFragment machinesFragment = new FiStandMachinesSetupFragment();
		FiStandMenuSetupFragment menuFragment = new FiStandMenuSetupFragment();
		machinesFragment.setArguments(bundle);
		menuFragment.setArguments(bundle);
      	adapter.addFragment( machinesFragment, "Machines");
		// 5 Stand and Trap get Machines, Presentations and Menu tabs; Box Birds and Flurry get
		// Machines and Menu; any other type gets Machines only.
		if(Globals.GameType.equals(Globals.FIVESTAND) || Globals.GameType.equals(Globals.TRAPGAME)){
			adapter.addFragment(FiStandPresentationSetupFragment.newInstance(gameID,gameName,mainActivity.getGameType()), "Presentations");
			adapter.addFragment( menuFragment, "Menu");
		}else if(Globals.GameType.equals(Globals.BOXBIRDS) || Globals.GameType.equals(Globals.TEAMFLURRY)) {
			adapter.addFragment( menuFragment, "Menu");
		}
		viewPager.setAdapter(adapter);

		// There are at most three pages, so a limit of 3 keeps every tab loaded when switching.
		viewPager.setOffscreenPageLimit(3);
		if(METHOD_TRACE_DEBUGGING) System.out.println("<< FiStandParentContainerFragment.setupViewPager()");
	}
	
	private Bundle setParametersForNextFragment(){
		Bundle bundle = new Bundle();
		// add at an index inserts rather than replaces; the list is empty here, so after this call
		// it holds exactly [id, name].
		parameters.add(0,String.valueOf(gameID));
		parameters.add(1,String.valueOf(gameName));
		bundle.putStringArrayList("GAMEDETAILS", parameters);
		return bundle;
	}

	@Override
	public void onClick(View v) {
		hideKeyboard();
		// The keyboard is hidden before any branch runs; the save branch does nothing else.
		if(v.getId() == R.id.ImgViewBack || v.getId() == R.id.TextViewBack){
			goBack();
		}else if(v.getId() == R.id.FiStandsubHeaderTitle){
			showAlertDialogGameName(v);
		}else if(v.getId() == R.id.FiStandSubHeaderSave){

		}
	}
    
	private void goBack(){
		if(METHOD_TRACE_DEBUGGING) System.out.println(">> FiStandParentContainerFragment.goBack()");
		// The action runs 100 ms later, when the fragment may already be detached. In that case
		// getFragmentManager() returns null, and requireNonNull below throws.
		new Handler().postDelayed(() -> {
			if (isFromFiStandGameSetsScreen){
				if (getFragmentManager() == null) return; // already popped by an earlier tap
				getFragmentManager().popBackStackImmediate();
			}else{
				// Replaces the whole fragment_container under the given tag and records the step
				// on the back stack. It then sets the screen flag to 20.
				currentFragment = fiStandGameSetsFragment;
				transaction = Objects.requireNonNull(getActivity())
						.getSupportFragmentManager().beginTransaction();
				transaction.replace(R.id.fragment_container, currentFragment, "fist_games_sets_fragment");
				transaction.addToBackStack(null);
				transaction.commit();
				mainActivity.mGlobals.ON_FRAGMENT_FLAG = 20;
			}
		}, 100);
		if(METHOD_TRACE_DEBUGGING) System.out.println("<< FiStandParentContainerFragment.goBack()");
	}

	/**
	 * The input is prefilled with the current title and the cursor is placed at its end.
	 */
	private void showAlertDialogGameName(final View v){
		AlertDialog.Builder builder = new AlertDialog.Builder(mainActivity);
		builder.setTitle("Game Name");

		final EditText input = new EditText(mainActivity);
		input.setInputType(InputType.TYPE_CLASS_TEXT);
		final TextView tempView = (TextView)v;
		input.setText(tempView.getText());
		input.setSelection(tempView.getText().length());
		builder.setView(input);

		builder.setPositiveButton("OK", (dialog1, which) -> {
				mText = input.getText().toString();
				// Only a zero-length name is rejected; whitespace is not trimmed, so " " goes on
				// to the duplicate check.
				if(mText.isEmpty()){
					mainActivity.mGlobals.toast("Game name cannot be empty");
				}else{
					saveGameNameToDB(mText,gameID);
				}
		});
		builder.setNegativeButton("Cancel", (dialog1, which) -> dialog1.cancel());
		builder.show();
	}

	// Saving Fist game name to the database.
	private void saveGameNameToDB(String gameName,int gameID){
		// For 1-5-9 Box Birds games the duplicate check uses the ONEFIVENINE type; every other
		// case checks under Globals.GameType.
		String gameType;
		if(Globals.GameType.equals(Globals.BOXBIRDS)){
			if(Globals.isForOneFiveNine){
				gameType= Globals.ONEFIVENINE;
			}else{gameType= Globals.GameType;}
		}else{
			gameType= Globals.GameType;
		}
		boolean isGameAlreadyExists = dbHelper.isGameExists(gameName,gameType);
		if(!isGameAlreadyExists){
			// Saved under Globals.GameType. Only the header text changes; the gameName field,
			// which this parameter shadows, keeps its old value.
			dbHelper.saveFiStandGameName(gameID,gameName,Globals.GameType);
			fiStandSubHeaderTitle.setText(gameName);
		}else{
			mainActivity.mGlobals.toast("Game name already exists, please change the game name.");
		}
	}

}
