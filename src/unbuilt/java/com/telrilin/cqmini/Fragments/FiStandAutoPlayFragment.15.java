package com.telrilin.cqmini.Fragments;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import com.telrilin.cqmini.Adapters.OnStartDragListener;
import com.telrilin.cqmini.DataModels.FiStandAutoPlayDataModel;
import com.telrilin.cqmini.DataModels.FiStandShooterPositions;
import com.telrilin.cqmini.DataModels.GameType;
import com.telrilin.cqmini.MainActivity;
import com.telrilin.cqmini.R;

import java.util.ArrayList;

/**
 * Auto-play screen for a stand-based game: shows the selected stand's shooter, round, throw type
 * and true-pair delays. Selection and round data live in static fields, so they outlive any single
 * fragment instance and are shared with other code.
 */
public class FiStandAutoPlayFragment extends Fragment implements View.OnClickListener, OnStartDragListener {

    private static MainActivity mainActivity;

    public static ArrayList<FiStandAutoPlayDataModel> autoPlayDataList;

    /**
     * Stand number, 1 to 6. Every switch in this class does nothing for other values, and the
     * lookups then fall back to empty text or the "0" and false defaults.
     */
    public static int playSelectedStandNumber;
    /**
     * Index into autoPlayDataList, not a 1-based round number; an index past the list's end makes
     * the get() calls throw.
     */
    public static int playSelectedRoundNumber;
    public static TextView machineClayInfoTxt;
    
    private ImageButton currentThrowType;

    private TextView currentStandLabel;
    private TextView currentOperationLabel;
    private TextView currentShooterName;

    private ImageView currentShooterSilhouette;

    private ImageView imgShooter1;
    private ImageView imgShooter2;
    private ImageView imgShooter3;
    private ImageView imgShooter4;
    private ImageView imgShooter5;
    private ImageView imgShooter6;

    private TextView txtTimerPart1;
    private TextView txtTimerPart2;

    private TextView menu_header_stand1;
    private TextView menu_header_stand2;
    private TextView menu_header_stand3;
    private TextView menu_header_stand4;
    private TextView menu_header_stand5;
    private TextView menu_header_stand6;
    
    public String currentThrow = "";
    
    /**
     * Written by getPresentationNos as a side effect, taken from the first target of the chosen
     * stand in the selected round.
     */
    int globalThrowTypeID = 0;
    
    private final ArrayList<FiStandShooterPositions> currentlyActiveStands = new ArrayList<>();

    
    //////////////////////////////////////////////////////////////////////////
    // NON-MODULARIZED METHODS FOR ACTIVITY SPECIFIC FUNCTIONS
    //////////////////////////////////////////////////////////////////////////
    
    private String[] getTruePairDelayinformation(int standNumber, int roundNumber) {
        // Result layout: [0] first-part delay flag, [1] second-part delay flag, [2] first-part
        // delay time, [3] second-part delay time. Flags are stored as "true"/"false" strings, so
        // callers compare against "true".
        String[] delayInfo = new String[4];
        boolean isDelayPart1 = false;
        // Times stay "0" unless the matching flag is set. This keeps [2] and [3] parseable even
        // when there is no delay.
        String delayTimePart1 = "0";
        boolean isDelayPart2 = false;
        String delayTimePart2 = "0";
        
        // Only FIVE_STAND reads target data. Every other game type returns both flags false and
        // both times "0", so no timer is shown.
        if (getGameType() == GameType.FIVE_STAND) {
            switch (standNumber) {
                case 1:
                    // A true pair needs at least two target entries on the stand (indexes 0 and
                    // 1). With fewer, get(1) throws.
                    isDelayPart1 = autoPlayDataList.get(roundNumber).getGameTargetDetailsStand1().get(0).isDelay();
                    
                    if (isDelayPart1) {
                        delayTimePart1 = autoPlayDataList.get(roundNumber).getGameTargetDetailsStand1().get(0).getDelayTime();
                    }
                    
                    isDelayPart2 = autoPlayDataList.get(roundNumber).getGameTargetDetailsStand1().get(1).isDelay();
                    
                    if (isDelayPart2) {
                        delayTimePart2 = autoPlayDataList.get(roundNumber).getGameTargetDetailsStand1().get(1).getDelayTime();
                    }
                    
                    break;
                    
                case 2:
                    isDelayPart1 = autoPlayDataList.get(roundNumber).getGameTargetDetailsStand2().get(0).isDelay();
                    
                    if (isDelayPart1) {
                        delayTimePart1 = autoPlayDataList.get(roundNumber).getGameTargetDetailsStand2().get(0).getDelayTime();
                    }
                    
                    isDelayPart2 = autoPlayDataList.get(roundNumber).getGameTargetDetailsStand2().get(1).isDelay();
                    
                    if (isDelayPart2) {
                        delayTimePart2 = autoPlayDataList.get(roundNumber).getGameTargetDetailsStand2().get(1).getDelayTime();
                    }
                    
                    break;
                    
                case 3:
                    isDelayPart1 = autoPlayDataList.get(roundNumber).getGameTargetDetailsStand3().get(0).isDelay();
                    
                    if (isDelayPart1) {
                        delayTimePart1 = autoPlayDataList.get(roundNumber).getGameTargetDetailsStand3().get(0).getDelayTime();
                    }
                    
                    isDelayPart2 = autoPlayDataList.get(roundNumber).getGameTargetDetailsStand3().get(1).isDelay();
                    
                    if (isDelayPart2) {
                        delayTimePart2 = autoPlayDataList.get(roundNumber).getGameTargetDetailsStand3().get(1).getDelayTime();
                    }
                    
                    break;
                    
                case 4:
                    isDelayPart1 = autoPlayDataList.get(roundNumber).getGameTargetDetailsStand4().get(0).isDelay();
                    
                    if (isDelayPart1) {
                        delayTimePart1 = autoPlayDataList.get(roundNumber).getGameTargetDetailsStand4().get(0).getDelayTime();
                    }
                    
                    isDelayPart2 = autoPlayDataList.get(roundNumber).getGameTargetDetailsStand4().get(1).isDelay();
                    
                    if (isDelayPart2) {
                        delayTimePart2 = autoPlayDataList.get(roundNumber).getGameTargetDetailsStand4().get(1).getDelayTime();
                    }
                    
                    break;
                    
                case 5:
                    isDelayPart1 = autoPlayDataList.get(roundNumber).getGameTargetDetailsStand5().get(0).isDelay();
                    
                    if (isDelayPart1) {
                        delayTimePart1 = autoPlayDataList.get(roundNumber).getGameTargetDetailsStand5().get(0).getDelayTime();
                    }
                    
                    isDelayPart2 = autoPlayDataList.get(roundNumber).getGameTargetDetailsStand5().get(1).isDelay();
                    
                    if (isDelayPart2) {
                        delayTimePart2 = autoPlayDataList.get(roundNumber).getGameTargetDetailsStand5().get(1).getDelayTime();
                    }
                    
                    break;
                    
                case 6:
                    isDelayPart1 = autoPlayDataList.get(roundNumber).getGameTargetDetailsStand6().get(0).isDelay();
                    
                    if (isDelayPart1) {
                        delayTimePart1 = autoPlayDataList.get(roundNumber).getGameTargetDetailsStand6().get(0).getDelayTime();
                    }
                    
                    isDelayPart2 = autoPlayDataList.get(roundNumber).getGameTargetDetailsStand6().get(1).isDelay();
                    
                    if (isDelayPart2) {
                        delayTimePart2 = autoPlayDataList.get(roundNumber).getGameTargetDetailsStand6().get(1).getDelayTime();
                    }
                    
                    break;
            }
        }
        
        
        delayInfo[0] = String.valueOf(isDelayPart1);
        delayInfo[1] = String.valueOf(isDelayPart2);
        delayInfo[2] = delayTimePart1;
        delayInfo[3] = delayTimePart2;
        
        return delayInfo;
    }

    private void setMenuDetails() {
        
        // Setting the Current Shooter Silhouette
        
        for (int tempVal = 0; tempVal < currentlyActiveStands.size(); tempVal++) {
            
            // Get the associated PlayerNumber based on the playSelectedStandNumber
            // and translate to the associated drawable resource desired!
            
            if (playSelectedStandNumber == currentlyActiveStands.get(tempVal).getStandNumber()) {
                
                // Determine correct name of drawable to associate to the
                // Silhouette Button
                int playNumber = currentlyActiveStands.get(tempVal).getPlayerNumber();
                // The drawable is found by name, "ic_silhouette_" plus the player number. For
                // example, player 3 gives "ic_silhouette_3", so a matching resource must exist for
                // every player number in use. If no active stand matches, the previous image stays
                // in place.
                currentShooterSilhouette.setImageResource(mainActivity.mGlobals.getDrawableResId("ic_silhouette_" + playNumber));
            }
        }
        
        // The view id is found by name, for example "txtShooter2" for stand 2. The view is looked
        // up on the activity, not in this fragment, so it must be in the activity's current layout
        // or nxtTxtView is null.
        int nxtTextViewID = mainActivity.mGlobals.getIDResId("txtShooter" + playSelectedStandNumber);
        TextView nxtTxtView = (TextView) mainActivity.findViewById(nxtTextViewID);
        
        String tempPlayerName = nxtTxtView.getText().toString();
        currentShooterName.setText(tempPlayerName);
        
        // Stand Number
        String tempStandName = getStandName(playSelectedStandNumber);
        currentStandLabel.setText(tempStandName);
        
        //////// HIGHLIGHT THE SILHOUETTE [START] /////////////////
        
        // Browse through all Stands - Make the currently selected one highlighted.
        if (tempStandName.equals("1")) {
            imgShooter1.setImageResource(R.drawable.ic_silhouette_selected);
            
        } else {imgShooter1.setImageResource(R.drawable.ic_silhouette);}
        
        if (tempStandName.equals("2")) {
            imgShooter2.setImageResource(R.drawable.ic_silhouette_selected);
            
        } else {imgShooter2.setImageResource(R.drawable.ic_silhouette);}
        
        if (tempStandName.equals("3")) {
            imgShooter3.setImageResource(R.drawable.ic_silhouette_selected);
            
        } else {imgShooter3.setImageResource(R.drawable.ic_silhouette);}
        
        if (tempStandName.equals("4")) {
            imgShooter4.setImageResource(R.drawable.ic_silhouette_selected);
            
        } else {imgShooter4.setImageResource(R.drawable.ic_silhouette);}
        
        if (tempStandName.equals("5")) {
            imgShooter5.setImageResource(R.drawable.ic_silhouette_selected);
            
        } else {imgShooter5.setImageResource(R.drawable.ic_silhouette);}
        
        if (tempStandName.equals("6")) {
            imgShooter6.setImageResource(R.drawable.ic_silhouette_selected);
            
        } else {imgShooter6.setImageResource(R.drawable.ic_silhouette);}
        
        //////// HIGHLIGHT THE SILHOUETTE [END] /////////////////
        
        String tempRoundName = autoPlayDataList.get(playSelectedRoundNumber).getRoundName();
        // Must run before getThrowTypeID in this order only if that method depends on
        // globalThrowTypeID, which this call sets as a side effect.
        String tempPresentationNos = getPresentationNos(playSelectedStandNumber);
        
        int tempThrowTypeID = getThrowTypeID(playSelectedStandNumber, playSelectedRoundNumber);
        
        // Throw type ids: 1 single, 2 report pair, 3 true pair, 5 to 10 the trap variants. Any
        // other id, including 4, leaves the previous icon showing.
        if (tempThrowTypeID == 1) {
            currentThrowType.setImageResource(R.drawable.ic_5stand_single);
            
        } else if (tempThrowTypeID == 2) {
            currentThrowType.setImageResource(R.drawable.ic_5stand_report);
            
        } else if (tempThrowTypeID == 3) {
            currentThrowType.setImageResource(R.drawable.ic_5stand_true);
            
        } else if (tempThrowTypeID == 5) {
            currentThrowType.setImageResource(R.drawable.ic_standard_trap);
            
        } else if (tempThrowTypeID == 6) {
            currentThrowType.setImageResource(R.drawable.ic_wobble_trap);
            
        } else if (tempThrowTypeID == 7) {
            currentThrowType.setImageResource(R.drawable.ic_crazy_trap);
            
        } else if (tempThrowTypeID == 8) {
            currentThrowType.setImageResource(R.drawable.ic_two_hole_ata);
            
        } else if (tempThrowTypeID == 9) {
            currentThrowType.setImageResource(R.drawable.ic_three_hole_ata);
            
        } else if (tempThrowTypeID == 10) {
            currentThrowType.setImageResource(R.drawable.ic_international_trap);
        }
        
        // Check for Special Settings for TRUE PAIR of Pre Presentations
        // (detect the dash "-" character inbetween the two singles)
        
        if (tempThrowTypeID == 3 && tempPresentationNos.contains("-")) {
            String[] ps = tempPresentationNos.split("-");
            String p1 = ps[0];
            String p2 = ps[1];
            
            tempPresentationNos = p1 + ":" + p2;
        }
        
        currentOperationLabel.setText(tempRoundName + " " + tempPresentationNos);
        
        // currentThrow holds the colon form for true pairs, and refreshTargetString receives this
        // same form.
        currentThrow = tempPresentationNos;
        
        // For True-Pair related ThrowTypes
        // (enable or disable TrueTimer Objects)
        
        txtTimerPart1.setVisibility(View.INVISIBLE);
        txtTimerPart2.setVisibility(View.INVISIBLE);
        
        if (tempThrowTypeID == 3) {
            setMenuDetailsForTimer();
        }
        
        machineClayInfoTxt.setVisibility(View.INVISIBLE);
        
        // This must come after currentThrow is set above, because it is passed the value just
        // built.
        refreshTargetString(currentThrow, playSelectedStandNumber, playSelectedRoundNumber);
        
        adjustHitLossVisibilityOnType();
        adjustTargetTypeText();
    }
    
    /**
     * Shows each part's delay in milliseconds only when that part's flag is set.
     */
    private void setMenuDetailsForTimer() {
        txtTimerPart1.setVisibility(View.INVISIBLE);
        txtTimerPart2.setVisibility(View.INVISIBLE);

        String[] delayinfo = getTruePairDelayinformation(playSelectedStandNumber, playSelectedRoundNumber);
        
        if (delayinfo[0].equals("true")) {
            // The stored delay time must be a plain integer string; a value like "1.5" or a blank
            // makes parseInt throw NumberFormatException.
            int delayPart1 = Integer.parseInt(delayinfo[2]);
            
            int tempVal = delayPart1;
            
            txtTimerPart1.setText(tempVal + " ms");
            txtTimerPart1.setVisibility(View.VISIBLE);
        }
        
        if (delayinfo[1].equals("true")) {
            int delayPart2 = Integer.parseInt(delayinfo[3]);
            
            int tempVal = delayPart2;
            
            txtTimerPart2.setText(tempVal + " ms");
            txtTimerPart2.setVisibility(View.VISIBLE);
        }
    }
    
    /**
     * Returns the presentation text for the given stand in the selected round, or "" for a stand
     * outside 1 to 6. It always uses playSelectedRoundNumber, never a round passed in.
     */
    private String getPresentationNos(int standNo) {
        String presentationNos = "";
        
        switch(standNo) {
            case 1:
                globalThrowTypeID = autoPlayDataList.get(playSelectedRoundNumber).getGameTargetDetailsStand1().get(0).getThrowTypeID();

                // *** REPORT PAIR - PAIR COUNTER 1 TAKES THE PRE PRESENTATION NUMBERS,
                // OTHERWISE PART 2 ***

                if (autoPlayDataList.get(playSelectedRoundNumber).getGameTargetDetailsStand1().get(0).getThrowTypeID() == 2) {
                    // Report pairs are shown in two steps. Pair counter 1 shows the
                    // pre-presentation numbers; any other counter value shows part 2. All other
                    // throw types always show part 1.
                    if (autoPlayDataList.get(playSelectedRoundNumber).getPairCounter() == 1) {
                        presentationNos = autoPlayDataList.get(playSelectedRoundNumber).getStand1PresNos();
                    } else {
                        presentationNos = autoPlayDataList.get(playSelectedRoundNumber).getStand1Part2();
                    }
                } else {
                    presentationNos = autoPlayDataList.get(playSelectedRoundNumber).getStand1Part1();
                }
                break;
                
            case 2:
                globalThrowTypeID = autoPlayDataList.get(playSelectedRoundNumber).getGameTargetDetailsStand2().get(0).getThrowTypeID();

                // *** REPORT PAIR - PAIR COUNTER 1 TAKES THE PRE PRESENTATION NUMBERS,
                // OTHERWISE PART 2 ***

                if (autoPlayDataList.get(playSelectedRoundNumber).getGameTargetDetailsStand2().get(0).getThrowTypeID() == 2) {
                    if (autoPlayDataList.get(playSelectedRoundNumber).getPairCounter() == 1) {
                        presentationNos = autoPlayDataList.get(playSelectedRoundNumber).getStand2PresNos();
                    } else {
                        presentationNos = autoPlayDataList.get(playSelectedRoundNumber).getStand2Part2();
                    }
                } else {
                    presentationNos = autoPlayDataList.get(playSelectedRoundNumber).getStand2Part1();
                }
                break;
                
            case 3:
                globalThrowTypeID = autoPlayDataList.get(playSelectedRoundNumber).getGameTargetDetailsStand3().get(0).getThrowTypeID();

                // *** REPORT PAIR - PAIR COUNTER 1 TAKES THE PRE PRESENTATION NUMBERS,
                // OTHERWISE PART 2 ***

                if (autoPlayDataList.get(playSelectedRoundNumber).getGameTargetDetailsStand3().get(0).getThrowTypeID() == 2) {
                    if (autoPlayDataList.get(playSelectedRoundNumber).getPairCounter() == 1) {
                        presentationNos = autoPlayDataList.get(playSelectedRoundNumber).getStand3PresNos();
                    } else {
                        presentationNos = autoPlayDataList.get(playSelectedRoundNumber).getStand3Part2();
                    }
                } else {
                    presentationNos = autoPlayDataList.get(playSelectedRoundNumber).getStand3Part1();
                }
                break;
                
            case 4:
                globalThrowTypeID = autoPlayDataList.get(playSelectedRoundNumber).getGameTargetDetailsStand4().get(0).getThrowTypeID();

                // *** REPORT PAIR - PAIR COUNTER 1 TAKES THE PRE PRESENTATION NUMBERS,
                // OTHERWISE PART 2 ***

                if (autoPlayDataList.get(playSelectedRoundNumber).getGameTargetDetailsStand4().get(0).getThrowTypeID() == 2) {
                    if (autoPlayDataList.get(playSelectedRoundNumber).getPairCounter() == 1) {
                        presentationNos = autoPlayDataList.get(playSelectedRoundNumber).getStand4PresNos();
                    } else {
                        presentationNos = autoPlayDataList.get(playSelectedRoundNumber).getStand4Part2();
                    }
                } else {
                    presentationNos = autoPlayDataList.get(playSelectedRoundNumber).getStand4Part1();
                }
                break;
                
            case 5:
                globalThrowTypeID = autoPlayDataList.get(playSelectedRoundNumber).getGameTargetDetailsStand5().get(0).getThrowTypeID();

                // *** REPORT PAIR - PAIR COUNTER 1 TAKES THE PRE PRESENTATION NUMBERS,
                // OTHERWISE PART 2 ***

                if (autoPlayDataList.get(playSelectedRoundNumber).getGameTargetDetailsStand5().get(0).getThrowTypeID() == 2) {
                    if (autoPlayDataList.get(playSelectedRoundNumber).getPairCounter() == 1) {
                        presentationNos = autoPlayDataList.get(playSelectedRoundNumber).getStand5PresNos();
                    } else {
                        presentationNos = autoPlayDataList.get(playSelectedRoundNumber).getStand5Part2();
                    }
                } else {
                    presentationNos = autoPlayDataList.get(playSelectedRoundNumber).getStand5Part1();
                }
                break;
                
            case 6:
                globalThrowTypeID = autoPlayDataList.get(playSelectedRoundNumber).getGameTargetDetailsStand6().get(0).getThrowTypeID();

                // *** REPORT PAIR - PAIR COUNTER 1 TAKES THE PRE PRESENTATION NUMBERS,
                // OTHERWISE PART 2 ***

                if (autoPlayDataList.get(playSelectedRoundNumber).getGameTargetDetailsStand6().get(0).getThrowTypeID() == 2) {
                    if (autoPlayDataList.get(playSelectedRoundNumber).getPairCounter() == 1) {
                        presentationNos = autoPlayDataList.get(playSelectedRoundNumber).getStand6PresNos();
                    } else {
                        presentationNos = autoPlayDataList.get(playSelectedRoundNumber).getStand6Part2();
                    }
                } else {
                    presentationNos = autoPlayDataList.get(playSelectedRoundNumber).getStand6Part1();
                }
                break;
        }
        
        return presentationNos;
    }
    
    /**
     * Returns the stand header's current display text, or "" for a stand number outside 1 to 6.
     */
    private String getStandName(int standNo) {
        String standName = "";
        
        switch(standNo) {
            case 1:
                standName = menu_header_stand1.getText().toString();
                break;
            case 2:
                standName = menu_header_stand2.getText().toString();
                break;
            case 3:
                standName = menu_header_stand3.getText().toString();
                break;
            case 4:
                standName = menu_header_stand4.getText().toString();
                break;
            case 5:
                standName = menu_header_stand5.getText().toString();
                break;
            case 6:
                standName = menu_header_stand6.getText().toString();
                break;
        }
        
        return standName;
    }
}
