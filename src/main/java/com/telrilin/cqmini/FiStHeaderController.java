/*
 * Runs the header bar shared by two setup screens: a saved-menu spinner, shooter and stand count
 * spinners, a skip-singles checkbox and a save button, all looked up by id when the controller is
 * built. Each listener reads mainActivity.mGlobals.ON_FRAGMENT_FLAG to pick which screen's
 * fragment to call, and writes the shared menu state held in mGlobals. The two count spinners
 * check each other through those globals, so shooters never exceed stands. loadTableDataIntoHeader
 * copies globals into the widgets, while syncHeaderDataWithGlobals copies widget values back into
 * the globals before a save.
 */
package com.telrilin.cqmini;

import android.app.Activity;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.telrilin.cqmini.Adapters.ImageSpinnerAdapter;

import java.util.ArrayList;
import java.util.List;

public class FiStHeaderController {
	/**
	 * Entry i of each names array is the count i+1, so spinner position 2 means 3; each array has
	 * six entries to match its image array.
	 */
	final String[] numShootersNames 	= { "1", "2", "3", "4", "5", "6" };
	final String[] numStandsNames 		= { "1", "2", "3", "4", "5", "6" };	
	public ImageSpinnerAdapter customAdapter,customAdapter2;
	
	public Spinner numShootersSpinner,numStandsSpinner,menuTitleText;
	public CheckBox skipSingleRound;
	public ImageButton saveMenuBtn;
	
	private LinearLayout fistHeaderContainer;
	private final MainActivity mainActivity;
	boolean METHOD_TRACE_DEBUGGING = true;
	
	
	/**
	 * One drawable per spinner entry; the length must match the names array passed with it to
	 * ImageSpinnerAdapter.
	 */
	int[] numShootersImages = {
			   R.drawable.ic_silhouette,
			   R.drawable.ic_silhouette,
			   R.drawable.ic_silhouette,
			   R.drawable.ic_silhouette,		   
			   R.drawable.ic_silhouette,
			   R.drawable.ic_silhouette
			};
	 int[] numStandsImages = {
	    		   R.drawable.ic_stand,
	    		   R.drawable.ic_stand,
	    		   R.drawable.ic_stand,
	    		   R.drawable.ic_stand,		   
	    		   R.drawable.ic_stand,
	    		   R.drawable.ic_stand
	    		};
	
	
	/**
	 * The cast throws ClassCastException for any other Activity, and the views must already be
	 * inflated because setup calls findViewById right away.
	 */
	public FiStHeaderController(Activity act){
    	mainActivity = ((MainActivity)act);	
    	setupUIElements();
		
    }
	/**
	 * Field initializers run before the constructor body, so this map already exists when
	 * setupUIElements fills it. Keys 0 to 4 are fixed, and enableDisableHeader depends on 0 being
	 * the title and 4 the save button.
	 */
	private final SparseArray<View> allElements = new SparseArray<View>();
	private void setupUIElements() {	
		fistHeaderContainer = (LinearLayout) mainActivity.findViewById(R.id.fistHeaderContainer);
			
		buildSpinner(true);
		buildSpinner(false);
	
		menuTitleText = (Spinner)mainActivity.findViewById(R.id.menuTitleText);
		// Returns early with fewer than two connected machines, leaving the title spinner without
		// a new adapter.
		loadSavedMenusIntoTitleSpinner();
		menuTitleText.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
        	@Override
        	public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
        				// position 0 is "New Menu"; saved menus follow it
        				if (position != 0){		
        					switch (mainActivity.mGlobals.ON_FRAGMENT_FLAG){        					
        					case 16: // presentation setup screen
        						// Title position 0 is "New Menu", so position 1 loads menu 0,
        						// position 2 loads menu 1, and so on.
        						mainActivity.FRAGMENT_FIST_PRES_SETUP.loadTableData(position-1);
        						break;       						
        					case 18: // autoplay layout screen
        						mainActivity.FRAGMENT_FIST_AUTOPLAY_LAYOUT.loadTableData(position-1);	
        							mainActivity.FRAGMENT_FIST_AUTOPLAY_LAYOUT.updateUI(true);
        						break;
        					default:
        						break;
        					}
	        			}
        	}
        	@Override
        	public void onNothingSelected(AdapterView<?> parentView) {
        	}    		     		
        });
		
		skipSingleRound = (CheckBox)mainActivity.findViewById(R.id.skipSingleRound);		
		skipSingleRound.setOnClickListener(new View.OnClickListener() { 
			  @Override
			  public void onClick(View v) {
			    // Both branches store the same flag on either screen; only the autoplay screen
			    // also toggles the singles row, then rebuilds its cell map and redraws.
			    if (((CheckBox)v).isChecked() == true){			    	
			    	switch (mainActivity.mGlobals.ON_FRAGMENT_FLAG){        					
						case 16: // presentation setup screen
							mainActivity.mGlobals.CURRENT_MENU_SKIP_SINGLES = 1;
							break;       						
						case 18: // autoplay layout screen
							mainActivity.mGlobals.CURRENT_MENU_SKIP_SINGLES = 1;
							mainActivity.FRAGMENT_FIST_AUTOPLAY_LAYOUT.enableSinglesRow(false);
							mainActivity.FRAGMENT_FIST_AUTOPLAY_LAYOUT.buildCellMap();
							mainActivity.FRAGMENT_FIST_AUTOPLAY_LAYOUT.updateUI(true);
							break;
						default:
							break;
					}		
			    }else{			    		   
			    	switch (mainActivity.mGlobals.ON_FRAGMENT_FLAG){        					
						case 16: // presentation setup screen
							mainActivity.mGlobals.CURRENT_MENU_SKIP_SINGLES = 0;
							break;       						
						case 18: // autoplay layout screen
							mainActivity.mGlobals.CURRENT_MENU_SKIP_SINGLES = 0;
							mainActivity.FRAGMENT_FIST_AUTOPLAY_LAYOUT.enableSinglesRow(true);
						    mainActivity.FRAGMENT_FIST_AUTOPLAY_LAYOUT.buildCellMap();
						    mainActivity.FRAGMENT_FIST_AUTOPLAY_LAYOUT.updateUI(true);
							break;
						default:
							break;
					}		
			    }			   
			    // Set on every click, whichever screen is showing.
			    mainActivity.mGlobals.CURRENT_MENU_HAS_CHANGED = true;	
		}	});	
		mainActivity.mGlobals.setTextSize(skipSingleRound, R.dimen.text_size_xs);
		
		saveMenuBtn = (ImageButton)mainActivity.findViewById(R.id.saveMenuBtn);
    	saveMenuBtn.setOnClickListener (new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Order matters: the fragment writes its on-screen data to the globals first, then
				// the header adds name, id and skip flag, and only then is the menu saved and the
				// changed flag cleared.
				switch (mainActivity.mGlobals.ON_FRAGMENT_FLAG){        					
				case 16: // presentation setup screen
					mainActivity.FRAGMENT_FIST_PRES_SETUP.updateAllGlobalDataWithOnScreenData();
					break;       						
				case 18: // autoplay layout screen
					mainActivity.FRAGMENT_FIST_AUTOPLAY_LAYOUT.updateAllGlobalDataWithOnScreenData();
					break;
				default:
					break;
				}	
				syncHeaderDataWithGlobals();
				mainActivity.mGlobals.FIST_DB_Helper.saveFistMenu(false,false);
				mainActivity.mGlobals.CURRENT_MENU_HAS_CHANGED = false;				
			} });			
    	
    	// Each key is an index that enableDisableHeader loops over.
    	allElements.put(0, menuTitleText);
		allElements.put(1, numShootersSpinner);
	    allElements.put(2, numStandsSpinner);
		allElements.put(3, skipSingleRound);
		allElements.put(4, saveMenuBtn);	
}
	public void buildSpinner(boolean isShootersSpinner){
		
		if (isShootersSpinner ){
			numShootersSpinner = (Spinner)mainActivity.findViewById(R.id.numShootersSpinner);
			customAdapter = new ImageSpinnerAdapter(mainActivity.getApplicationContext(),numShootersImages,numShootersNames);
			numShootersSpinner.setAdapter(customAdapter);
			numShootersSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
				@Override
				public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
					// Read before any change, so a rejected pick can be undone. Example: with 4
					// stands, picking position 4 (5 shooters) fails 5 > 4, shows the alert and
					// restores the previous count's position.
					int prevNumShootersIndex = (mainActivity.mGlobals.CURRENT_MENU_NUM_PLAYERS-1);					
					if ((position+1) > (mainActivity.mGlobals.CURRENT_MENU_NUM_STANDS)){			            	
						mainActivity.mGlobals.dialog_alert("Invalid Selection", "You cannot select more shooters than there are stands.\n\nFor the current setup, you must select "+mainActivity.mGlobals.CURRENT_MENU_NUM_STANDS+" or less shooters."); 
						// Restoring the selection can fire this listener again with the old
						// position, which passes the check and stores the same count.
						numShootersSpinner.setSelection(prevNumShootersIndex);						
					}else  mainActivity.mGlobals.CURRENT_MENU_NUM_PLAYERS = (position+1);//1-6				
					// Set even when the pick was rejected.
					mainActivity.mGlobals.CURRENT_MENU_HAS_CHANGED = true;		            			
				}
				@Override
				public void onNothingSelected(AdapterView<?> parentView) {  } });
			numShootersSpinner.setOnTouchListener(new View.OnTouchListener() {
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					switch (event.getAction()) {
					case MotionEvent.ACTION_DOWN:					
						mainActivity.mGlobals.toast("Select Number of Shooters");
						break;
					case MotionEvent.ACTION_UP:					
						break;
					}
					// Returning false leaves the touch to the spinner, so it still opens its list
					// after the toast.
					return false;
				}
			});
		}else{
			numStandsSpinner = (Spinner)mainActivity.findViewById(R.id.numStandsSpinner);
			customAdapter2 = new ImageSpinnerAdapter(mainActivity.getApplicationContext(), numStandsImages, numStandsNames);
			numStandsSpinner.setAdapter(customAdapter2);
			numStandsSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
				@Override
				public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {					
					int prevNumStandsIndex = (mainActivity.mGlobals.CURRENT_MENU_NUM_STANDS-1);
					// Mirror of the shooters check. Example: with 3 shooters, position 1 (2
					// stands) fails 2 < 3 and is reverted.
					if ((position+1) < (mainActivity.mGlobals.CURRENT_MENU_NUM_PLAYERS)){
						mainActivity.mGlobals.dialog_alert("Invalid Selection", "You cannot select less stands than there are shooters.\n\nFor the current setup, you must select "+mainActivity.mGlobals.CURRENT_MENU_NUM_PLAYERS+" or more stands."); 					
						numStandsSpinner.setSelection(prevNumStandsIndex);
					}else  mainActivity.mGlobals.CURRENT_MENU_NUM_STANDS = (position + 1);//1-6
	            	mainActivity.mGlobals.CURRENT_MENU_HAS_CHANGED = true;
					
				}@Override
				public void onNothingSelected(AdapterView<?> parentView) { }  });
			
			numStandsSpinner.setOnTouchListener(new View.OnTouchListener() {
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					switch (event.getAction()) {
					case MotionEvent.ACTION_DOWN:					
						mainActivity.mGlobals.toast("Select Number of Stands");
						break;
					case MotionEvent.ACTION_UP:					
						break;
					}
					return false;
				}
			});
		}	
	}
	public void loadSavedMenusIntoTitleSpinner(){
		if (mainActivity.machinesManager.getConnectedMachinesCount() < 2) return;
		menuTitleText.setAdapter(null);
		List<String> menusList = new ArrayList<String>();
			menusList.add("New Menu");		
		// With two or more stored menus, entries 0 and 1 get the two game names and the rest "My
		// Menu n". Example: 4 menus give New Menu, the two game names, My Menu 2, My Menu 3. With
		// one menu the list is New Menu, My Menu 0.
		for (int count = 0; count < mainActivity.mGlobals.FIST_DB_Helper.getNumberOfMenusInDB(); count++){
			// the first two stored menus are the NRA games
			if (mainActivity.mGlobals.FIST_DB_Helper.getNumberOfMenusInDB() >= 2 ){
			     if (count==0)  	menusList.add( mainActivity.mGlobals.NRA_GAME_SPORT_TRAP );
			     else if (count ==1) menusList.add(mainActivity.mGlobals.NRA_GAME_6_STAND);
			     else menusList.add("My Menu "+count);
			}else
			     menusList.add("My Menu "+count);            
		}
		// Only the closed spinner view is restyled here; drop-down rows come from the drop-down
		// resource set below.
		ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this.mainActivity, android.R.layout.simple_spinner_item, menusList){
		    @Override
		    public View getView(int position, View convertView, ViewGroup parent) {
		        View v = super.getView(position, convertView, parent);
		        // simple_spinner_item's root is a TextView, so the cast holds for this layout.
		        TextView tv = (TextView) v;
		        if (tv != null) {
		            tv.setTextColor(Colors.GREY_STATIC);
		            tv.setEllipsize(TextUtils.TruncateAt.END);
		            if(MainActivity.instance.mGlobals.isTablet()){
		            tv.setTextSize( MainActivity.instance.mGlobals.getRealTextSize(R.dimen.text_size_s_tablet));
		            }else
		            	tv.setTextSize(MainActivity.instance.mGlobals.getRealTextSize(R.dimen.text_size_xs));
		        }
		        return v;
		    }
		};
		dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		menuTitleText.setAdapter(dataAdapter);
	}	
	/**
	 * The title is chosen from CURRENT_MENU_ID, and menuID is used only to build the "My Menu"
	 * name. Counts are stored 1-based, so 3 players selects position 2.
	 */
	public void loadTableDataIntoHeader(int menuID) { 
		if (mainActivity.mGlobals.CURRENT_MENU_ID == 0) menuTitleText.setSelection(mainActivity.mGlobals.getSpinnerItemIndex(menuTitleText, mainActivity.mGlobals.NRA_GAME_SPORT_TRAP));
		else if (mainActivity.mGlobals.CURRENT_MENU_ID == 1) menuTitleText.setSelection(mainActivity.mGlobals.getSpinnerItemIndex(menuTitleText, mainActivity.mGlobals.NRA_GAME_6_STAND) );
		else menuTitleText.setSelection(mainActivity.mGlobals.getSpinnerItemIndex(menuTitleText, "My Menu "+menuID));
		numShootersSpinner.setSelection(mainActivity.mGlobals.CURRENT_MENU_NUM_PLAYERS-1  );
		numStandsSpinner.setSelection(mainActivity.mGlobals.CURRENT_MENU_NUM_STANDS-1  );//-1 bc index starts at 0
		// Setting the spinner positions above can fire their listeners, which re-run the shooter
		// and stand checks against the globals.
		skipSingleRound.setChecked((mainActivity.mGlobals.CURRENT_MENU_SKIP_SINGLES==1)?true:false);
	}
	public void syncHeaderDataWithGlobals(){		
		mainActivity.mGlobals.CURRENT_MENU_NAME =menuTitleText.getSelectedItem().toString();
		if(skipSingleRound.isChecked())
			 mainActivity.mGlobals.CURRENT_MENU_SKIP_SINGLES = 1;
		else mainActivity.mGlobals.CURRENT_MENU_SKIP_SINGLES = 0;
		// "New Menu" gets the next free id, the current menu count; otherwise the id is the number
		// after the last space, so "My Menu 3" gives 3.
		try{
		    if (mainActivity.mGlobals.CURRENT_MENU_NAME.equals("New Menu")){ 
		    	mainActivity.mGlobals.CURRENT_MENU_ID =(int)mainActivity.mGlobals.FIST_DB_Helper.getNumberOfMenusInDB();
		    }else 
		    	mainActivity.mGlobals.CURRENT_MENU_ID = Integer.parseInt( mainActivity.mGlobals.CURRENT_MENU_NAME.substring(mainActivity.mGlobals.CURRENT_MENU_NAME.lastIndexOf(' ')+1) );
		    // The name is rebuilt from the id so it always matches the format the title list uses.
		    if (mainActivity.mGlobals.CURRENT_MENU_ID == 0)  	mainActivity.mGlobals.CURRENT_MENU_NAME = mainActivity.mGlobals.NRA_GAME_SPORT_TRAP;
		    else if (mainActivity.mGlobals.CURRENT_MENU_ID == 1) 	mainActivity.mGlobals.CURRENT_MENU_NAME = mainActivity.mGlobals.NRA_GAME_6_STAND;
		    else mainActivity.mGlobals.CURRENT_MENU_NAME = "My Menu "+ mainActivity.mGlobals.CURRENT_MENU_ID;
		}catch(Exception e){e.printStackTrace();DebugLog.loge("ERR: "+e.getMessage()); 
			// Any name whose text after the last space is not a number makes parseInt throw, and
			// lands here, where it is saved as a new menu.
			mainActivity.mGlobals.CURRENT_MENU_ID =(int)mainActivity.mGlobals.FIST_DB_Helper.getNumberOfMenusInDB();
			mainActivity.mGlobals.CURRENT_MENU_NAME = "My Menu "+ mainActivity.mGlobals.CURRENT_MENU_ID;
		}
}		
	public void enableDisableHeader(boolean isEditable, boolean enableSave){
		// Editable gives full opacity; locked widgets are dimmed to half.
		float alphaVal = (isEditable==true)? 1:(float) .5;
		for (int i= 0; i < allElements.size(); i++){				
			allElements.get(i).setEnabled(isEditable);			
			allElements.get(i).setAlpha(alphaVal);
			// With enableSave, the title and save button are switched back on after the loop dims
			// them. Example: (false, true) leaves both count spinners and the checkbox disabled at
			// 0.5, title and save enabled at 1.
			if(enableSave)			
				if (i == 4 || i == 0) { //name and save button always on 
					allElements.get(i).setEnabled(true);			
					allElements.get(i).setAlpha(1);
			}
		}
	}
	/**
	 * Collects the distinct first values of the first FIST_NUMBER_OF_PRESENATIONS presentations in
	 * order of first appearance. Example: first values 2, 1, 2 give [2, 1].
	 */
	public List<Integer> getDifferentMinisInCurrentMenu(){
		List<Integer> diffMinisInMenu = new ArrayList<Integer>();
		for (int m = 0; m < mainActivity.mGlobals.FIST_NUMBER_OF_PRESENATIONS; m++){
			if ( !(diffMinisInMenu.contains(mainActivity.mGlobals.CURRENT_PRESENTATIONS.get(m)[0]) ))
				diffMinisInMenu.add(mainActivity.mGlobals.CURRENT_PRESENTATIONS.get(m)[0]);
		}
		return diffMinisInMenu;		
	}	
	/**
	 * The shortfall shown is needed minus connected; needing 3 with 1 connected asks for a menu
	 * needing 2 fewer minis.
	 */
	public void alert_notEnoughMinis(int connectedMinisSize, int numMinisNeeded){
		mainActivity.mGlobals.dialog_alert("Warning! Not enough Minis", "Menu \""+mainActivity.mGlobals.CURRENT_MENU_NAME+"\" requires "+numMinisNeeded+" minis"
				+ " to run. You only have "+connectedMinisSize+" minis connected.\n\nPlease create a New Menu or select one that only requires "+(numMinisNeeded-connectedMinisSize)+" Minis.");
		// Position 0 is "New Menu", which the title listener ignores, so no menu table is loaded.
		menuTitleText.setSelection(0);
	}
	
}
