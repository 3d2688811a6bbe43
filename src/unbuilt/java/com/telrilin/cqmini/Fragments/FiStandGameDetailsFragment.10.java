package com.telrilin.cqmini.Fragments;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import com.telrilin.cqmini.Adapters.OnStartDragListener;
import com.telrilin.cqmini.Adapters.listener.OnPlayerLevelUpdatedListener;
import com.telrilin.cqmini.DataModels.BoxBirdTargetDataModel;
import com.telrilin.cqmini.DataModels.FieldSetupControlZoneDataModel;
import com.telrilin.cqmini.Globals;
import com.telrilin.cqmini.MainActivity;
import com.telrilin.cqmini.Mini;
import com.telrilin.cqmini.utils.PositionalUtils;

import java.util.ArrayList;
import java.util.Collections;

public class FiStandGameDetailsFragment extends Fragment implements View.OnClickListener,
        CompoundButton.OnCheckedChangeListener, RadioGroup.OnCheckedChangeListener, View.OnFocusChangeListener,
        TextView.OnEditorActionListener, AdapterView.OnItemClickListener, AdapterView.OnItemSelectedListener,
        OnStartDragListener,
        View.OnTouchListener, OnPlayerLevelUpdatedListener{
	
	/**
	 * Control zones for every machine and level. Their throw counters change as values are
	 * generated.
	 */
	ArrayList<FieldSetupControlZoneDataModel> fieldSetupArrayListLevel = new ArrayList<>();
	/**
	 * When not empty, the roll and tilt writers only update targets of machines that appear here.
	 */
	ArrayList<BoxBirdTargetDataModel> copyBoxBirdTargetList = new ArrayList<>();
	private MainActivity mainActivity;
	
	ArrayList<BoxBirdTargetDataModel> boxBirdTargetList = new ArrayList<>();
	
	/**
	 * Together with currentRounds, this gives the target total for every game type except team
	 * flurry.
	 */
	private int currentStands;
	private int currentRounds;
	
	/**
	 * Picks a random roll between the start and end roll values that passes the field setup check
	 * for this machine and type. It writes the roll to every target matching machine, stand and
	 * round.
	 */
	private void generateRandomValuesRollWithoutPlayerLevel(String type, int machineID, int standNumber, int roundNumber){
		int randomVal =0;
		int end = getEndRollValue();
		int start = getStartRollValue();
		int temp = 0;
		int tempNext = 0;
		ArrayList<String> tempArrayList = new ArrayList<>();


		if(end > start) {
			for (temp = start; temp <= end; temp++)
			{
				// Counting past 360 continues from 0.
				if (temp == 361)
				{
					temp = 0;
				}

				if (isDegreeWithinFieldSetupwithoutPlayerLevel(temp ,machineID , type)) {
					tempArrayList.add(String.valueOf(temp));
				}
			}
		}
		else if(end < start){
			// Descending pass for a wrapped range such as start 350, end 10. It adds 10 down to 0.
			// At -1 it adds start through 359, then jumps temp to start + 2, which ends the loop
			// because the decrement leaves it above start.
			for (temp = end; temp <= start; temp--)
			{
				if (temp == -1) {
					temp = start + 2;
					for (tempNext = start; tempNext <= 359; tempNext ++)
					{
						if (isDegreeWithinFieldSetupwithoutPlayerLevel(tempNext, machineID, type))
						{
							tempArrayList.add(String.valueOf(tempNext));
						}
					}
				}
				else {
					if (isDegreeWithinFieldSetupwithoutPlayerLevel(temp ,machineID , type)) {
						tempArrayList.add(String.valueOf(temp));
					}
				}
			}
		}
		else if(end == start){
			if (isDegreeWithinFieldSetupwithoutPlayerLevel(end ,machineID , type)) {
				tempArrayList.add(String.valueOf(end));
			}
		}

		// Shuffling and taking the first element gives a uniform pick among the allowed degrees.
		Collections.shuffle(tempArrayList);

		// With no allowed degree, the matching targets get roll 0.
		if (tempArrayList.size() > 0){
			randomVal = Integer.parseInt(tempArrayList.get(0));

			// When the copy list holds an entry for this machine, the same value is written once
			// for each such entry. The result is identical to a single write.
			if (copyBoxBirdTargetList.size() > 0){
				for (BoxBirdTargetDataModel copy : copyBoxBirdTargetList){
					if (copy.getMachineID() == machineID){
						for (BoxBirdTargetDataModel data : boxBirdTargetList){
							if (data.getMachineID() == machineID &&
									data.getStandNumber() == standNumber &&
									data.getRoundNumber() == roundNumber){

								data.setRoll(randomVal);
							}
						}
					}
				}
			}else{
				for (BoxBirdTargetDataModel data : boxBirdTargetList){
					if (data.getMachineID() == machineID &&
							data.getStandNumber() == standNumber &&
							data.getRoundNumber() == roundNumber){

						data.setRoll(randomVal);
					}
				}
			}
		}else{
			for (BoxBirdTargetDataModel data : boxBirdTargetList){
				if (data.getMachineID() == machineID &&
						data.getStandNumber() == standNumber &&
						data.getRoundNumber() == roundNumber){

					data.setRoll(randomVal);
				}
			}
		}
	}

	/**
	 * Tilt counterpart of the roll method above, using the start and end tilt values and setTilt.
	 */
	private void generateRandomValuesTiltWithoutPlayerLevel(String type, int machineID, int standNumber, int roundNumber){
		int randomVal =0;
		int end = getEndTiltValue();
		int start = getStartTiltValue();
		int temp = 0;
		int tempNext = 0;
		ArrayList<String> tempArrayList = new ArrayList<>();


		if(end > start) {
			for (temp = start; temp <= end; temp++)
			{
				if (temp == 361)
				{
					temp = 0;
				}

				if (isDegreeWithinFieldSetupwithoutPlayerLevel(temp ,machineID , type)) {
					tempArrayList.add(String.valueOf(temp));
				}
			}
		}
		else if(end < start){
			// Same wrap handling as the roll version: end down to 0, then start through 359, then
			// temp is pushed past start to leave the loop.
			for (temp = end; temp <= start; temp--)
			{
				if (temp == -1) {
					temp = start + 2;
					for (tempNext = start; tempNext <= 359; tempNext ++)
					{
						if (isDegreeWithinFieldSetupwithoutPlayerLevel(tempNext, machineID, type))
						{
							tempArrayList.add(String.valueOf(tempNext));
						}
					}
				}
				else {
					if (isDegreeWithinFieldSetupwithoutPlayerLevel(temp ,machineID , type)) {
						tempArrayList.add(String.valueOf(temp));
					}
				}
			}
		}
		else if(end == start){
			if (isDegreeWithinFieldSetupwithoutPlayerLevel(end ,machineID , type)) {
				tempArrayList.add(String.valueOf(end));
			}
		}

		Collections.shuffle(tempArrayList);

		// With no allowed degree, the matching targets get tilt 0.
		if (tempArrayList.size() > 0){
			randomVal = Integer.parseInt(tempArrayList.get(0));

			if (copyBoxBirdTargetList.size() > 0){
				for (BoxBirdTargetDataModel copy : copyBoxBirdTargetList){
					if (copy.getMachineID() == machineID){
						for (BoxBirdTargetDataModel data : boxBirdTargetList){
							if (data.getMachineID() == machineID &&
									data.getStandNumber() == standNumber &&
									data.getRoundNumber() == roundNumber){

								data.setTilt(randomVal);
							}
						}
					}
				}
			}else{
				for (BoxBirdTargetDataModel data : boxBirdTargetList){
					if (data.getMachineID() == machineID &&
							data.getStandNumber() == standNumber &&
							data.getRoundNumber() == roundNumber){

						data.setTilt(randomVal);
					}
				}
			}
		}else{
			for (BoxBirdTargetDataModel data : boxBirdTargetList){
				if (data.getMachineID() == machineID &&
						data.getStandNumber() == standNumber &&
						data.getRoundNumber() == roundNumber){

					data.setTilt(randomVal);
				}
			}
		}
	}

	/**
	 * Returns a rotation for the machine at this level from the first zone still under its quota,
	 * avoiding rotations the machine already uses. The caller's list is cleared and reused as
	 * scratch space.
	 */
	private int getRandomValueBasedOnThrowZonePercentage(ArrayList<Integer> tempArrayList, int machineID, int level){

		String tempMachineName = "";
		// The machine is matched by ID, but zones are keyed by name. If no connected machine has
		// this ID, the name stays empty and only zones with an empty name match.
		for (Mini mini : MainActivity.instance.machinesManager.getConnectedMachines()) {
			if (mini.getID() == machineID) {
				tempMachineName = mini.getName();
				break;
			}
		}


		int tempShuffledValue = 0;
		ArrayList<FieldSetupControlZoneDataModel> currentControlZones = new ArrayList<>();
		for (FieldSetupControlZoneDataModel data : fieldSetupArrayListLevel) {
            if (data.getMachineName().equals(tempMachineName) && data.getLevel() == level) {
                currentControlZones.add(data);
            }
        }

		ArrayList<Integer> rotationsForThisMachine = getAllRotationsForMachine(machineID);
		for(FieldSetupControlZoneDataModel data : currentControlZones){
			tempArrayList.clear();
			int totalTargets;
			// In team flurry each zone carries its own per-machine target count. Other game types
			// use stands times rounds as the total.
			if (Globals.GameType.equals(Globals.TEAMFLURRY)) {
				totalTargets = data.getPerMachineCount();
			}else{
				totalTargets = currentStands * currentRounds;
			}

			int percentage = data.getPercentage();
			// Integer division rounds the quota down. For example, 3 stands times 5 rounds is 15
			// targets, and at 30 percent that gives 4, not 4.5.
			int totalThrowsPerThrowZone = totalTargets * percentage / 100;
			if(data.getThrowZoneCount() < totalThrowsPerThrowZone){

				int start = Integer.parseInt(data.getRotateStart());
				int end = Integer.parseInt(data.getRotateEnd());
				ArrayList<Integer> randomRotations = PositionalUtils.genListOfRotationsFromRangeWithExceptions(start, end, rotationsForThisMachine);
				tempArrayList.addAll(randomRotations);

				if(tempArrayList.size() > 0) {
					int rngIndex = PositionalUtils.getRandomNumberFromRange(tempArrayList.size());
					tempShuffledValue = tempArrayList.get(rngIndex);
					data.setThrowZoneCount(data.getThrowZoneCount() + 1);

					// Only the first zone with both spare quota and a free rotation is used. Its
					// counter rises by one.
					break;
				}
			}
		}

		// Zero means nothing was picked, so this fallback also runs when the picked rotation was
		// itself 0. The fallback draws from a random zone whatever its quota, and the list still
		// holds any leftovers only if the last loop pass added none.
		if (tempShuffledValue == 0){
			int rngIndex = PositionalUtils.getRandomNumberFromRange(currentControlZones.size());
			FieldSetupControlZoneDataModel rngControlZone = currentControlZones.get(rngIndex);
			int start = Integer.parseInt(rngControlZone.getRotateStart());
			int end = Integer.parseInt(rngControlZone.getRotateEnd());
			ArrayList<Integer> randomRotations = PositionalUtils.genListOfRotationsFromRangeWithExceptions(start, end, rotationsForThisMachine);
			tempArrayList.addAll(randomRotations);

			rngIndex = PositionalUtils.getRandomNumberFromRange(tempArrayList.size());
			rngControlZone.setThrowZoneCount(rngControlZone.getThrowZoneCount()+1);
			tempShuffledValue = tempArrayList.get(rngIndex);
		}
		return tempShuffledValue;
	}

	/**
	 * Roll counterpart that builds the range itself instead of using PositionalUtils. Zones are
	 * tried in list order, and 0 is returned when every matching zone has met its roll quota.
	 */
	private int getRandomValueBasedOnThrowZonePercentageRoll(ArrayList<Integer> tempArrayList, int machineID, int level){
		int start;
		int end;

		String tempMachineName = "";
		for (Mini mini : MainActivity.instance.machinesManager.getConnectedMachines()) {
			if (mini.getID() == machineID) {
				tempMachineName = mini.getName();
				break;
			}
		}

		int tempShuffledValue = 0;
		for(FieldSetupControlZoneDataModel fsData : fieldSetupArrayListLevel){
			if (fsData.getMachineName().equals(tempMachineName) && fsData.getLevel() == level) {
				tempArrayList.clear();

				int TotalTargets ;

				if (Globals.GameType.equals(Globals.TEAMFLURRY)) {
					TotalTargets = fsData.getPerMachineCount();
				}else{
					TotalTargets = currentStands * currentRounds;
				}

				int percentage = fsData.getPercentage();
				int totalThrowsPerThrowZone = TotalTargets * percentage /100;
				if(fsData.getThrowZoneCountRoll() < totalThrowsPerThrowZone) {
					start = Integer.parseInt(fsData.getRollStart());
					end = Integer.parseInt(fsData.getRollEnd());

					if(end > start) {
						for (int temp = start; temp <= end; temp++) {

							if (temp == 361) {
								temp = 0;
							}
							tempArrayList.add(temp);
						}
					}
					else if (end < start){
						// A negative end with end < start is read as a signed range crossing zero,
						// for example -10 to 20, and is walked upward without wrapping.
						if (end < 0) {
							for (int temp = end; temp <= start; temp++) {

								if (temp == 361) {
									temp = 0;
								}
								tempArrayList.add(temp);
							}
						}
						else {
							// Wrapped roll range with a non-negative end: end down to 0, then
							// start through 359, then temp is set to start + 2 so the loop stops.
							for (int temp = end; temp <= start; temp--) {
								if (temp == -1) {
									temp = start + 2;
									for (int tempNext = start; tempNext <= 359; tempNext++) {

										tempArrayList.add(tempNext);
									}
								} else {
									tempArrayList.add(temp);
								}
							}
						}
					}
					else{
						tempArrayList.add(end);
					}

					if (tempArrayList.size() > 0) {
						Collections.shuffle(tempArrayList);
						tempShuffledValue = tempArrayList.get(0);

						// This repeats the quota check above, which is still true here, so the
						// counter is always raised before returning.
						if(fsData.getThrowZoneCountRoll() < totalThrowsPerThrowZone) {
							int tempTargetCount = fsData.getThrowZoneCountRoll();
							fsData.setThrowZoneCountRoll(tempTargetCount + 1);
							return  tempShuffledValue;
						}
					}
				}
			}

		}

		return tempShuffledValue;
	}
	
	/**
	 * Tilt counterpart. Candidates are held as strings in the caller's list, and 0 is returned
	 * when no matching zone is under its tilt quota.
	 */
	private int getRandomValueBasedOnThrowZonePercentageTilt(ArrayList<String> tempArrayList, int machineID, int level){
		int start;
		int end;

		String tempMachineName = "";
		for (Mini mini : MainActivity.instance.machinesManager.getConnectedMachines()) {
			if (mini.getID() == machineID) {
				tempMachineName = mini.getName();
				break;
			}
		}
				
		int tempShuffledValue = 0;
		for(FieldSetupControlZoneDataModel fsData : fieldSetupArrayListLevel){
			if (fsData.getMachineName().equals(tempMachineName) && fsData.getLevel() == level) {
				tempArrayList.clear();

				int TotalTargets ;
				if (Globals.GameType.equals(Globals.TEAMFLURRY)) {
					TotalTargets = fsData.getPerMachineCount();
				}else{
					TotalTargets = currentStands * currentRounds;
				}

				int percentage = fsData.getPercentage();
				int totalThrowsPerThrowZone = TotalTargets * percentage /100;
				if(fsData.getThrowZoneCountTilt() < totalThrowsPerThrowZone) {
					start = Integer.parseInt(fsData.getTiltStart());
					end = Integer.parseInt(fsData.getTiltEnd());

					if(end > start) {
						for (int temp = start; temp <= end; temp++) {

							if (temp == 361) {
								temp = 0;
							}
							tempArrayList.add(String.valueOf(temp));
						}
					}
					else if (end < start){
						for (int temp = end; temp <= start; temp--) {

							if (temp == -1) {
								temp = start + 2;
								for (int tempNext = start; tempNext <= 359; tempNext ++) {

									tempArrayList.add(String.valueOf(tempNext));
								}
							}
							else {
								tempArrayList.add(String.valueOf(temp));
							}
						}
					}
					else if(end == start){
						tempArrayList.add(String.valueOf(end));
					}

					if (tempArrayList.size() > 0) {
						Collections.shuffle(tempArrayList);
						tempShuffledValue = Integer.parseInt(tempArrayList.get(0));

						if(fsData.getThrowZoneCountTilt() < totalThrowsPerThrowZone) {
							int tempTargetCount = fsData.getThrowZoneCountTilt();
							fsData.setThrowZoneCountTilt(tempTargetCount + 1);
                            return tempShuffledValue;
						}
					}
				}
			}

		}

		return tempShuffledValue;
	}

	/**
	 * Builds one rotation, roll and tilt for a machine at a stand and round, spreading picks
	 * across that machine's control zones for the given level in proportion to each zone's
	 * percentage. A machine that is not connected is left unchanged.
	 */
	private void generateRandomRotationRollTilt(int machineId, int stand, int round, int level) {
        Mini machine = mainActivity.machinesManager.getConnectedMachineById(machineId);
        if (machine == null) {
            return;
        }

        ArrayList<FieldSetupControlZoneDataModel> currentControlZones = new ArrayList<>();
        for (FieldSetupControlZoneDataModel data : fieldSetupArrayListLevel) {
            if (data.getMachineName().equals(machine.getName()) && data.getLevel() == level) {
                currentControlZones.add(data);
            }
        }
		ArrayList<Integer> rotationsHolderList = new ArrayList<>();
		ArrayList<Integer> rollsHolderList = new ArrayList<>();
		ArrayList<Integer> tiltsHolderList = new ArrayList<>();

        ArrayList<Integer> existingRotations = getAllRotationsForMachine(machineId);

		Integer rotation = null;
		Integer roll = null;
		Integer tilt = null;

		// Zones are tried in list order, and each generator is asked again for every zone until
		// all three have a value. A zone can therefore bump its rotation counter even when a later
		// zone supplies the roll or tilt.
		for (FieldSetupControlZoneDataModel controlZone : currentControlZones) {
            rotation = generateRotationBasedOnPercentage(controlZone, rotationsHolderList, existingRotations);
            roll = generateRollBasedOnPercentage(controlZone, rollsHolderList);
			tilt = generateTiltBasedOnPercentage(controlZone, tiltsHolderList);
			if (rotation != null && roll != null && tilt != null){
				break;
			}
		}


		// Once every zone has used up its quota for some value, one zone is picked at random and
		// used for each value still missing. Its counters rise even beyond the quota, so later
		// calls keep falling back here.
		if (rotation == null || roll == null || tilt == null){
			int rngIndexControlZone = PositionalUtils.getRandomNumberFromRange(currentControlZones.size());
			if (rotation == null){
				rotation = generateRotation(currentControlZones.get(rngIndexControlZone), existingRotations);
			}
			if (roll == null){
				roll =  generateRoll(currentControlZones.get(rngIndexControlZone));
			}
			if (tilt == null){
				tilt = generateTilt(currentControlZones.get(rngIndexControlZone));
			}
		}

        // The rotation holder list is passed on because it still holds the candidate range of the
        // zone that produced the rotation. It is empty when the rotation came from the fallback.
        applyRotation(machineId, stand, round, rotation, rotationsHolderList);
        applyRoll(machineId, stand, round, roll);
		applyTilt(machineId, stand, round, tilt);
	}

    /**
     * Returns a rotation from this zone if the zone is under its quota and a rotation not already
     * used by the machine is free. Otherwise it returns null. The holder list ends up holding the
     * candidate range, or empty.
     */
    private Integer generateRotationBasedOnPercentage(FieldSetupControlZoneDataModel controlZone, ArrayList<Integer> holderList, ArrayList<Integer> existingRotations) {
        holderList.clear();
        int totalTargets;
        if (Globals.GameType.equals(Globals.TEAMFLURRY)) {
            totalTargets = controlZone.getPerMachineCount();
        } else {
            totalTargets = currentStands * currentRounds;
        }
        int percentage = controlZone.getPercentage();
        // For example, 10 targets at 25 percent gives 2 throws for this zone.
        int throwsPerZone = totalTargets * percentage / 100;
        if (controlZone.getThrowZoneCount() < throwsPerZone) {
            int rotateStart = Integer.parseInt(controlZone.getRotateStart());
            int rotateEnd = Integer.parseInt(controlZone.getRotateEnd());
            ArrayList<Integer> rangeOfPossibleRotations =
                    PositionalUtils.genListOfRotationsFromRangeWithExceptions(rotateStart, rotateEnd, existingRotations);

            if (rangeOfPossibleRotations.size() > 0) {
				holderList.addAll(rangeOfPossibleRotations);
                // The counter is raised only when a value is actually returned.
                controlZone.setThrowZoneCount(controlZone.getThrowZoneCount() + 1);
                int rngIndex = PositionalUtils.getRandomNumberFromRange(rangeOfPossibleRotations.size());
                return rangeOfPossibleRotations.get(rngIndex);
            }
        }
        return null;
    }

    /**
     * Returns a roll from this zone's roll range while the zone's roll quota is not met. Otherwise
     * it returns null. Roll quotas are counted apart from rotation and tilt.
     */
    private Integer generateRollBasedOnPercentage(FieldSetupControlZoneDataModel controlZone,  ArrayList<Integer> holderList) {
        holderList.clear();
        int totalTargets;
        if (Globals.GameType.equals(Globals.TEAMFLURRY)) {
            totalTargets = controlZone.getPerMachineCount();
        } else {
            totalTargets = currentStands * currentRounds;
        }
        int percentage = controlZone.getPercentage();
        int throwsPerZone = totalTargets * percentage / 100;

        if (controlZone.getThrowZoneCountRoll() < throwsPerZone) {
            int rollStart = Integer.parseInt(controlZone.getRollStart());
            int rollEnd = Integer.parseInt(controlZone.getRollEnd());
            ArrayList<Integer> rangeOfRolls =
                    PositionalUtils.genListOfRollsFromRange(rollStart, rollEnd);

            if (rangeOfRolls.size() > 0) {
				holderList.addAll(rangeOfRolls);
                controlZone.setThrowZoneCountRoll(controlZone.getThrowZoneCountRoll() + 1);
                int rngIndex = PositionalUtils.getRandomNumberFromRange(rangeOfRolls.size());
                return rangeOfRolls.get(rngIndex);
            }
        }
        return null;
    }

    /**
     * Returns a tilt from this zone's tilt range while the zone's tilt quota is not met. Otherwise
     * it returns null.
     */
    private Integer generateTiltBasedOnPercentage(FieldSetupControlZoneDataModel controlZone,  ArrayList<Integer> holderList) {
        holderList.clear();
        int totalTargets;
        if (Globals.GameType.equals(Globals.TEAMFLURRY)) {
            totalTargets = controlZone.getPerMachineCount();
        } else {
            totalTargets = currentStands * currentRounds;
        }
        int percentage = controlZone.getPercentage();
        int throwsPerZone = totalTargets * percentage / 100;

        if (controlZone.getThrowZoneCountTilt() < throwsPerZone) {
            int tiltStart = Integer.parseInt(controlZone.getTiltStart());
            int tiltEnd = Integer.parseInt(controlZone.getTiltEnd());
            ArrayList<Integer> rangeOfTilts =
                    PositionalUtils.genListOfTiltsFromRange(tiltStart, tiltEnd);

            if (rangeOfTilts.size() > 0) {
				holderList.addAll(rangeOfTilts);
                controlZone.setThrowZoneCountTilt(controlZone.getThrowZoneCountTilt() + 1);
                int rngIndex = PositionalUtils.getRandomNumberFromRange(rangeOfTilts.size());
                return rangeOfTilts.get(rngIndex);
            }
        }
        return null;
    }

    /**
     * Unconditional pick used after quotas run out. The count rises regardless of quota, and the
     * range must not be empty for the index lookup.
     */
    private Integer generateRotation(FieldSetupControlZoneDataModel controlZone, ArrayList<Integer> existingRotations) {
        int rotateStart = Integer.parseInt(controlZone.getRotateStart());
        int rotateEnd = Integer.parseInt(controlZone.getRotateEnd());
        ArrayList<Integer> rangeOfPossibleRotations =
                PositionalUtils.genListOfRotationsFromRangeWithExceptions(rotateStart, rotateEnd, existingRotations);

        controlZone.setThrowZoneCount(controlZone.getThrowZoneCount() + 1);
        int rngIndex = PositionalUtils.getRandomNumberFromRange(rangeOfPossibleRotations.size());
        return rangeOfPossibleRotations.get(rngIndex);
    }

    /**
     * Unconditional roll pick from the zone's full roll range. The roll counter always rises.
     */
    private Integer generateRoll(FieldSetupControlZoneDataModel controlZone) {
        int rollStart = Integer.parseInt(controlZone.getRollStart());
        int rollEnd = Integer.parseInt(controlZone.getRollEnd());
        ArrayList<Integer> rangeOfPossibleRolls =
                PositionalUtils.genListOfRollsFromRange(rollStart, rollEnd);

        controlZone.setThrowZoneCountRoll(controlZone.getThrowZoneCountRoll() + 1);
        int rngIndex = PositionalUtils.getRandomNumberFromRange(rangeOfPossibleRolls.size());
        return rangeOfPossibleRolls.get(rngIndex);
    }

    /**
     * Unconditional tilt pick from the zone's full tilt range. The tilt counter always rises.
     */
    private Integer generateTilt(FieldSetupControlZoneDataModel controlZone) {
        int tiltStart = Integer.parseInt(controlZone.getTiltStart());
        int tiltEnd = Integer.parseInt(controlZone.getTiltEnd());
        ArrayList<Integer> rangeOfPossibleTilts =
                PositionalUtils.genListOfTiltsFromRange(tiltStart, tiltEnd);

        controlZone.setThrowZoneCountTilt(controlZone.getThrowZoneCountTilt() + 1);
        int rngIndex = PositionalUtils.getRandomNumberFromRange(rangeOfPossibleTilts.size());
        return rangeOfPossibleTilts.get(rngIndex);
    }
}
