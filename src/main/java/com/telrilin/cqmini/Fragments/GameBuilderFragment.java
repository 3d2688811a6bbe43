/*
 * Shows the game builder screen. Once the activity exists, it asks the activity's helpers to
 * refresh the containers, set up the games container and default games, and start an image builder
 * on the field container. The public continueTBuilder takes the field container's width and
 * height, builds a TTTBuilder on that field and its three degree labels, and then pads the control
 * buttons.
 */
package com.telrilin.cqmini.Fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.telrilin.cqmini.DebugLog;
import com.telrilin.cqmini.MainActivity;
import com.telrilin.cqmini.R;
import com.telrilin.cqmini.TTTBuilder;

public class GameBuilderFragment extends Fragment{
	private final boolean METHOD_TRACE_DEBUGGING = false;
	private MainActivity mainActivity;

	/**
	 * The ten control buttons that setupButtons walks through; all must exist in the activity's
	 * layout.
	 */
	private final int[] controlBtnsIDs = {R.id.gcNewBtn, R.id.gcLoadBtn, R.id.gcSaveBtn, R.id.gcDifficultyBtn,
			R.id.gcPreviousBtn, R.id.gcNextBtn, R.id.gcPlayBtn, R.id.gcPauseBtn, R.id.gcStopBtn, R.id.gcRecordBtn};

	@Override
	public void onAttach(Context activity) {
		if(METHOD_TRACE_DEBUGGING) System.out.println(">> GameBuilderFragment.onAttach()");
		super.onAttach(activity);
		// Throws ClassCastException if the host activity is not a MainActivity.
		mainActivity = (MainActivity) activity;
		if(METHOD_TRACE_DEBUGGING) System.out.println("<< GameBuilderFragment.onAttach()");
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		if(METHOD_TRACE_DEBUGGING) System.out.println(">> GameBuilderFragment.onCreateView()");
		View view = inflater.inflate(R.layout.fragment_game_builder, container, false);

		if(METHOD_TRACE_DEBUGGING) System.out.println("<< GameBuilderFragment.onCreateView()");
		return view;
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		if(METHOD_TRACE_DEBUGGING) System.out.println(">> GameBuilderFragment.onActivityCreated()");
		super.onActivityCreated(savedInstanceState);
		
		// Order matters: containers are refreshed first, then the games container and default
		// games are set up, and only then does the image builder start on tttgbFieldContainer.
		mainActivity.mGlobals.updateContainersUI();
		mainActivity.mGames.setupGamesContainer(); 
		mainActivity.mGames.setupDefaultGames();

		mainActivity.mGlobals.beginImageBuilder(R.id.tttgbFieldContainer, null);

		if(METHOD_TRACE_DEBUGGING) System.out.println("<< GameBuilderFragment.onActivityCreated()");
	}
	
	public void continueTBuilder(int containerWidth,int containerHeight) {
		if(METHOD_TRACE_DEBUGGING) System.out.println(">> GameBuilderFragment.continueTBuilder()");
		// Views are looked up through the activity, so the builder layout must already be in
		// place.
		TTTBuilder TBuilder = new TTTBuilder(mainActivity,
                (TextView)mainActivity.findViewById(R.id.tttgbFieldRotDegree), (TextView)mainActivity.findViewById(R.id.tttgbFieldRolDegree),
                (TextView)mainActivity.findViewById(R.id.tttgbFieldTilDegree), (RelativeLayout)mainActivity.findViewById(R.id.tttgbFieldContainer));
		// Both sizes are assigned before setupField and fieldTouchListener run.
		TBuilder.testWidth = containerWidth;
		TBuilder.testHeight = containerHeight;

		TBuilder.setupField(null,null);
		TBuilder.fieldTouchListener(null);
		setupButtons();

		if(METHOD_TRACE_DEBUGGING) System.out.println("<< GameBuilderFragment.continueTBuilder()");
	}
	
	public void setupButtons(){
		if(METHOD_TRACE_DEBUGGING) System.out.println(">> GameBuilderFragment.setupButtons()");		
		// On tablets, 10 goes through getDpFromPixels and is cast to int, which drops any
		// fraction.
		int possiblePadding = 10;

		// Only logs the device class; the padding decision is made again inside the loop.
		if (mainActivity.mGlobals.isTablet()) {
			DebugLog.loge("Yes tablet!");
		}
		else {
			DebugLog.loge("No tablet!");
		}
		for (int tempID : controlBtnsIDs) {
			// A missing id gives null here, and the tablet branch would then throw
			// NullPointerException; on phones the buttons are left untouched.
			ImageButton tempButton = (ImageButton)mainActivity.findViewById(tempID);
			if (mainActivity.mGlobals.isTablet()) {
				int padding = (int) mainActivity.mGlobals.getDpFromPixels(possiblePadding);
				tempButton.setPadding(padding, padding, padding, padding);
			}
		}
		
		if(METHOD_TRACE_DEBUGGING) System.out.println("<< GameBuilderFragment.setupButtons()");
	}
}
