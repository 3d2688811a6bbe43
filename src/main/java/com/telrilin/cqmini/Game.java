package com.telrilin.cqmini;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class  Game {

    public String game_name = "Game";
    public String game_author = "CQ";
    public int game_clay_id = 0;
    public int game_difficulty_level = 1;

    public int number_of_machines = 0;
    public int number_of_clays = 0;
    public int total_run_time = 0;
    public String creation_date = "";
    public int [] clay_time_points;
    public int [] temp_throw_array =  {1, 1, 1};

    public int is_demo_game = 0;
    public int x_offset = 0;
    public int y_offset = 0;

    // Playback data
    public int game_current_time = 0;
    public int game_current_clay_number = 0;
    public int game_current_thumb_position = 0;

    /**
     * All clay maps are keyed by 1-based clay id; ids 1..number_of_clays stay contiguous and in
     * ascending time order, so every map must be shifted together on insert or remove.
     */
    public LinkedHashMap<Integer, int[]> clayPositions = new LinkedHashMap<Integer, int[]>();
    public LinkedHashMap<Integer, Integer> clayTimes = new LinkedHashMap<Integer, Integer>();
    public LinkedHashMap<Integer, ArrayList<Integer>> clayMachineIDs = new LinkedHashMap<Integer, ArrayList<Integer>>();
    public LinkedHashMap<Integer, Integer> clayXPos = new LinkedHashMap<Integer, Integer>();
    public LinkedHashMap<Integer, Integer> clayYPos = new LinkedHashMap<Integer, Integer>();
    public LinkedHashMap<Integer, ArrayList<Integer>> clayMachineIndexes = new LinkedHashMap<Integer, ArrayList<Integer>>(); //-1 if all are targeted

    public Game() {
        this.game_name = "New Game";
        this.game_author = "User";
        this.game_difficulty_level = 2;
    }

    public Game(String _name, String _author, int _diff_level) {
        this.game_name = _name;
        this.game_author = _author;
        this.game_difficulty_level = _diff_level;
    }

    public void addThrow(int _rotate_value, int _roll_value, int _tilt_value, int _clay_time, ArrayList<Integer> _assigned_mini_ids, int _x_offset, int _y_offset, boolean _update_game_recorder) {

        // Can't add more than 30 clays to a 60 second game
        if (this.number_of_clays > 30) {
            DebugLog.loge("Can't add clay: Can't add more than 30 clays to 60 seconds game");
            return;
        }

        // Try to add to end
        int new_clay_id = game_clay_id + 1;

        // Check if new clay should be put in the middle of list, or overwritten
        boolean overwrite_throw = false;
        boolean isFirstThrow = false;

        // FRAG_STATE 2 with more than one clay skips overwrite and fit checks and only pushes the
        // time to at least 2 seconds after clay new_clay_id - 1; e.g. last at 10 and requested 11
        // becomes 12.
        if (MainActivity.instance.FRAGMENT_GAME_RECORDER.FRAG_STATE == 2 && game_clay_id > 1) {
            // Keep the new throw at least 2 seconds after the last one
            int last_clay_time = clayTimes.get(new_clay_id - 1);
            if (_clay_time - last_clay_time < 2) {
                // Force 2 seconds from last clay time to avoid game issue
                _clay_time = last_clay_time + 2;
            }

        } else {
            // Check if there is a clay already at this time
            int clay_id_at_same_time = isClayAtThisTime(_clay_time,new_clay_id - 1);
            if (clay_id_at_same_time != -1) {
                // Overwrite throw
                overwrite_throw = true;
                new_clay_id = clay_id_at_same_time;

            } else if (new_clay_id == 2) {
                // Second throw
                // Require at least 2 seconds between the two throws
                int last_clay_time = clayTimes.get(new_clay_id - 1);

                int time_from_other_clay = _clay_time - last_clay_time;
                // time_from_other_clay of 0 is caught here, so the later "before" branch only sees
                // -1; e.g. first clay at 5, request 4 is moved to 3, request 6 is moved to 7.
                if (time_from_other_clay < 2 && time_from_other_clay >= 0) {
                    // Force 2 seconds from last clay time to avoid game issue

                    int forced_time = last_clay_time + 2;
                    // Times are bounded to 0..60 seconds; a push past 60 or below 0 rejects the
                    // throw.
                    if (forced_time > 60) {
                        MainActivity.instance.mGlobals.toast("Can't add clay: Time End");
                        DebugLog.loge("Can't add clay: Time End");
                        return;
                    }

                    _clay_time = forced_time;

                } else if (time_from_other_clay > -2 && time_from_other_clay <= 0) {
                    // Force 2 seconds before the other clay time to avoid game issue

                    int forced_time = last_clay_time - 2;
                    if (forced_time < 0) {
                        MainActivity.instance.mGlobals.toast("Can't add clay: Time Beginning");
                        DebugLog.loge("Can't add clay: Time Beginning");
                        return;
                    }

                    _clay_time = forced_time;
                }

            } else if (new_clay_id >= 3) {
                // Check if throw will fit here, inbetween 2 clays, or after a clay, or before a single future clay..
                int fit_result = willClayFitHere(_clay_time);
                // A clay within under 2 seconds on either side rejects the throw; only the message
                // differs by side.
                if (fit_result == 2) {
                    // Clay conflict at this time.  Check for related clays

                    // Collect clays less than 2 seconds before and after this time
                    ArrayList<Integer> past_nearby_clays = new ArrayList<Integer>();
                    ArrayList<Integer> future_nearby_clays = new ArrayList<Integer>();

                    for (int j = 1; j <= new_clay_id - 1; j++) {

                        int another_clay_time = clayTimes.get(j);

                        // Equal times match neither branch, so an exact-time clay never counts as
                        // nearby.
                        if (_clay_time > another_clay_time) {
                            // This clay is in future, or after another clay.  Look for past clays

                            if (_clay_time - another_clay_time < 2 && _clay_time - another_clay_time >= 0) {
                                // Clay found
                                past_nearby_clays.add(j);
                            }

                        } else if (_clay_time < another_clay_time) {
                            // This clay is in the past, or before another clay.  Look for future clays
                            if (another_clay_time - _clay_time < 2 && another_clay_time - _clay_time >= 0) {
                                // Clay found
                                future_nearby_clays.add(j);
                            }

                        }
                    }

                    if (past_nearby_clays.size() > 0 && future_nearby_clays.size() > 0) {
                        MainActivity.instance.mGlobals.toast("Can't add clay: Clays Surrounding");
                        DebugLog.loge("Can't add clay: Clays Surrounding");
                        return;
                    } else if (past_nearby_clays.size() > 0) {
                        MainActivity.instance.mGlobals.toast("Can't add clay: Previous Clay Too Close");
                        DebugLog.loge("Can't add clay: Previous Clay Too Close");
                        return;
                    } else if (future_nearby_clays.size() > 0) {
                        MainActivity.instance.mGlobals.toast("Can't add clay: Next Clay Too Close");
                        DebugLog.loge("Can't add clay: Next Clay Too Close");
                        return;
                    }

                } else if (fit_result == 1) {
                    // Check if there is a clay at this time, thats not too close
                    clay_id_at_same_time = isClayAtThisTime(_clay_time,new_clay_id - 1);
                    if (clay_id_at_same_time != -1) {
                        // Overwrite throw
                        overwrite_throw = true;
                        new_clay_id = clay_id_at_same_time;
                    }
                }
            } else {
                // Reached when new_clay_id is 1, so the throw goes straight into slot 1 without
                // insertion.
                isFirstThrow = true;
            }
        }

        // This is a normal Add and not Update
        if (!overwrite_throw && !isFirstThrow) {
            // Add to middle of list if needed
            new_clay_id = insertThrowInBetween(_clay_time, game_clay_id);
        }

        // Store the throw position values
        temp_throw_array = null;
        // A fresh array per throw, because clayPositions stores this reference and reusing one
        // array would change earlier throws too.
        temp_throw_array = new int[]{1,1,1};
        temp_throw_array[0] = _rotate_value;
        temp_throw_array[1] = _roll_value;
        temp_throw_array[2] = _tilt_value;

        clayXPos.put(new_clay_id, _x_offset);
        clayYPos.put(new_clay_id, _y_offset);
        clayPositions.put(new_clay_id, temp_throw_array);
        clayTimes.put(new_clay_id, _clay_time);

        // The last key (size) holds the latest throw because ids are kept time-ordered; e.g. times
        // {1:3, 2:7, 3:12} give a run time of 12.
        total_run_time = clayTimes.get(clayTimes.size());
        saveMachinesTargeted(new_clay_id, _assigned_mini_ids);

        this.calculateNumberOfClays();
        this.getNumberOfMachines();

        // Recalculate run clay_time_points
        calculateClayPoints();

        // Update game recorder UI
        if (_update_game_recorder) {
            // Set recorder seekbar to new throw time and clay id
            refreshGameInUI(new_clay_id);
        }

    }

    private int insertThrowInBetween(int _clay_time, int _new_clay_id) {

        // Default is appending after the current last id; if any existing clay is later, the
        // lowest such id is returned instead and later clays move up by one.
        int actual_clay_id = _new_clay_id + 1;

        // Shift later clays up one slot, if new clay time is less than existing
        for(int i = _new_clay_id; i >= 1; i--) {
            // Every id from 1.._new_clay_id must exist in clayTimes, or unboxing the null time
            // throws.
            int existing_clay_time = clayTimes.get(i);
            if (_clay_time < existing_clay_time) {
                clayPositions.put(i + 1, clayPositions.get(i));
                clayTimes.put(i + 1, clayTimes.get(i));
                clayMachineIDs.put(i + 1, clayMachineIDs.get(i));
                clayMachineIndexes.put(i+1, clayMachineIndexes.get(i));
                clayXPos.put(i + 1, clayXPos.get(i));
                clayYPos.put(i + 1, clayYPos.get(i));
                // Keeps lowering as earlier later-timed clays are found, ending at the first slot
                // whose old clay was later than the new time.
                actual_clay_id = i;
            }
        }

        return actual_clay_id;
    }

    public void removeThrow(int throw_clay_id) {

        // Last clay slot, freed after shifting
        int last_clay_id = number_of_clays;

        // Go through all other clays and shift them back if needed
        for(int i = 1; i <= number_of_clays; i++) {

            int existing_clay_time = clayTimes.get(i);
            int clay_to_remove_time = clayTimes.get(throw_clay_id);

            if (existing_clay_time > clay_to_remove_time) {
                // Shift this clay back
                clayPositions.put(i - 1, clayPositions.get(i));
                clayTimes.put(i - 1, clayTimes.get(i));
                clayMachineIDs.put(i - 1, clayMachineIDs.get(i));
                clayMachineIndexes.put(i - 1, clayMachineIndexes.get(i));
                clayXPos.put(i - 1, clayXPos.get(i));
                clayYPos.put(i - 1, clayYPos.get(i));
            }
        }

        // Cleanup
        if (last_clay_id >= 2) {
            clayPositions.remove(last_clay_id);
            clayTimes.remove(last_clay_id);
            clayMachineIDs.remove(last_clay_id);
            clayMachineIndexes.remove(last_clay_id);
            clayXPos.remove(last_clay_id);
            clayYPos.remove(last_clay_id);
        }

        total_run_time = clayTimes.get(clayTimes.size());

        this.calculateNumberOfClays();
        calculateClayPoints();
        refreshGameInUI(-1);
    }

    public void refreshGameInUI(int throw_id) {
        // UI state is touched only when ON_FRAGMENT_FLAG is 10; otherwise game_clay_id keeps its
        // old value until the next count.
        if (MainActivity.instance.mGlobals.ON_FRAGMENT_FLAG == 10) {
            // Set recorder seekbar to new throw time and clay id
            game_clay_id = number_of_clays;
            // -1 places the seekbar at the end of the game on the last clay.
            if (throw_id == -1) {
                game_current_clay_number = game_clay_id;
                game_current_time = total_run_time;
                game_current_thumb_position = game_current_time;
            } else {
                game_current_clay_number = throw_id;
                game_current_time = clayTimes.get(throw_id);
                game_current_thumb_position = clayTimes.get(throw_id);
            }
            MainActivity.instance.FRAGMENT_GAME_RECORDER.GAME_TEMP = this;
            MainActivity.instance.mGames.CURRENT_GAME = this;
            MainActivity.instance.FRAGMENT_GAME_RECORDER.setupSeekbar(game_current_time);
            MainActivity.instance.FRAGMENT_GAME_RECORDER.updateUI();
        }
    }

    // Return 0 if it fits, 1 if a clay is already at this exact time, 2 if another clay is less than 2 seconds away
    private int willClayFitHere(int _new_clay_time) {

        for(int existing_clay = 1; existing_clay <= this.number_of_clays; existing_clay++) {

            // Get time of this existing clay
            int existing_clay_time = clayTimes.get(existing_clay);

            if (_new_clay_time > existing_clay_time) {

                // Check difference between new throw time and this one
                int time_difference = _new_clay_time - existing_clay_time;
                if (time_difference < 2 && time_difference >= 0) {
                    // Clays are too close, this one wont fit
                    return 2;
                }

            } else {

                // Reached only when new time is not greater, so this is true only for equal times.
                if (_new_clay_time >= existing_clay_time) {

                    return 1;

                } else {

                    // Check difference between the 2 throws
                    int time_difference = existing_clay_time - _new_clay_time;

                    if (time_difference < 2 && time_difference >= 0) {
                        // Throws are too close, this one wont fit
                        return 2;
                    }
                }
            }
        }

        return 0;
    }

    private void calculateNumberOfClays() {

        // The count trusts the map sizes; when they disagree it takes the smaller of clayTimes and
        // clayPositions and logs the mismatch.
        number_of_clays = game_clay_id;

        // Validate throw count by checking if the list sizes are the same
        if (clayTimes.size() == clayPositions.size() && clayTimes.size() == clayMachineIDs.size()) {
            number_of_clays = clayTimes.size();
        } else {

            DebugLog.loge("Number of clays calculation error");

            // Check which size is not the same
            if (clayTimes.size() < clayPositions.size()) {
                number_of_clays = clayTimes.size();
            } else {
                number_of_clays = clayPositions.size();
            }
        }

        game_clay_id = number_of_clays; // Override
    }

    /**
     * Fills one slot directly from stored data without time checks or shifting; callers must
     * supply ids 1..n in time order and call the count and point updates themselves.
     */
    public void addLoadedThrow(int _clay_id, int rotate_value, int roll_value, int tilt_value, int time, ArrayList<Integer> mini_ids, int x_offset, int y_offset, ArrayList<Integer> mini_indexes) {

        this.game_clay_id = _clay_id;
        this.temp_throw_array = null;
        this.temp_throw_array = new int[]{1,1,1};
        this.temp_throw_array[0] = rotate_value;
        this.temp_throw_array[1] = roll_value;
        this.temp_throw_array[2] = tilt_value;
        this.clayPositions.put(_clay_id,temp_throw_array);
        this.clayTimes.put(this.game_clay_id,time);
        this.clayMachineIDs.put(this.game_clay_id,mini_ids);
        this.clayMachineIndexes.put(this.game_clay_id,mini_indexes);
        this.clayXPos.put(this.game_clay_id,x_offset);
        this.clayYPos.put(this.game_clay_id,y_offset);
    }

    public boolean hasClayAtTime(int time) {

        for(int x = 1; x <= this.number_of_clays; x++) {
            if (clayTimes.get(x) == time) {
                return true;
            }
        }

        return false;
    }

    public int isClayAtThisTime(int _new_clay_time, int _last_clay_id) {

        int found_clay_id = -1;

        // Keeps scanning to the end, so with duplicate times the highest matching id is returned;
        // -1 when none match.
        for(int x = 1; x <= _last_clay_id; x++) {

            if (_new_clay_time == clayTimes.get(x)) {

                found_clay_id = x;
            }
        }

        return found_clay_id;
    }

    public String getName() {
        return this.game_name;
    }

    public void saveMachinesTargeted(int _clay_id, ArrayList<Integer> _assigned_machine_ids) {

        // Array list of target machine i.d.s
        this.clayMachineIDs.put(_clay_id,_assigned_machine_ids);

        // array list of target machine indexes
        ArrayList<Integer> temp_indexes = new ArrayList<Integer>();
        for(int x = 0; x < _assigned_machine_ids.size(); x++) {
            int index = 0;
            for (Mini mach_temp: MainActivity.instance.machinesManager.getConnectedMachines()) {
                int getID = mach_temp.getID();

                // Save index of connected machine array if ID is found
                if (getID == _assigned_machine_ids.get(x)) {
                    temp_indexes.add(index);
                    break;
                }
                index++;
            }
        }
        this.clayMachineIndexes.put(_clay_id,temp_indexes);
    }

    public int getNumberOfMachines() {

        int num_machines = 0;

        // Determine highest machine index in this game; -1 while no throw names a connected machine
        int most_index = -1;
        int assigned_broadcast_cmds = 0;
        // Each clay id from 1..number_of_clays needs an index list, or get(x).size() fails on
        // null.
        for(int x = 1; x <= this.number_of_clays; x++) {

            // Check each machine index in this throw
            for(int y = 0; y < clayMachineIndexes.get(x).size(); y++) {

                if (clayMachineIndexes.get(x).get(y) > most_index) {
                    most_index = clayMachineIndexes.get(x).get(y);
                } else {
                    // Only reached for values not above most_index; -1 marks a throw aimed at all
                    // machines.
                    if (clayMachineIndexes.get(x).get(y) == -1) {
                        assigned_broadcast_cmds++;
                    }
                }
            }
        }

        // Machine count is 1 when every throw is a broadcast, else the highest index plus one
        if (assigned_broadcast_cmds == this.number_of_clays) {
            num_machines = 1;
        } else {
            num_machines = most_index + 1;
        }

        this.number_of_machines = num_machines;
        return num_machines;
    }

    public void calculateClayPoints() {
        // Point i-1 holds the time of clay i, so the array follows id order; e.g. times 3, 7, 12
        // give {3, 7, 12}.
        this.clay_time_points = new int[this.number_of_clays];
        for(int x = 1; x <= this.number_of_clays; x++) {
            this.clay_time_points[x - 1] = this.clayTimes.get(x);
        }
    }

}
