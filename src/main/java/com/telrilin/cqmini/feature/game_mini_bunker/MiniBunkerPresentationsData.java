/*
 * Builds, for each of nine schemes, a list of 25 presentation models for the mini bunker game,
 * every one carrying the tilt passed in and a roll of 0. Each scheme method lays out five groups
 * of three fixed rotations and hands each group to generateGroup. That helper appends two extra
 * entries copied from randomly picked members of the group, and the method then concatenates the
 * five results in order. Ids come out as one unbroken run from 1 to 25 because the fixed ids leave
 * a gap of two after each group, which generateGroup fills. YearSchemes is the contract and
 * Year2016 is its only implementation here; each call builds a fresh list with its own random
 * extras, so two calls with the same tilt can differ in the last two entries of any group.
 */
package com.telrilin.cqmini.feature.game_mini_bunker;

import com.telrilin.cqmini.DataModels.MiniBunkerPresentationDataModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Holds the scheme contract, its 2016 implementation and the shared group-building helper. No
 * state is kept between calls, so the scheme methods can be called in any order and any number of
 * times.
 */
public class MiniBunkerPresentationsData
{

    /**
     * Declares one method per scheme number from 1 to 9. Each takes the tilt to stamp onto every
     * generated presentation and returns that scheme's complete list. An implementation may narrow
     * the return type, as Year2016 does with ArrayList.
     */
    public interface YearSchemes
    {

        /**
         * The shown implementation copies tilt unchanged into all 25 entries and does no range
         * check on it.
         */
        List<MiniBunkerPresentationDataModel> generatePresentationsForScheme1(int tilt);

        List<MiniBunkerPresentationDataModel> generatePresentationsForScheme2(int tilt);

        List<MiniBunkerPresentationDataModel> generatePresentationsForScheme3(int tilt);

        List<MiniBunkerPresentationDataModel> generatePresentationsForScheme4(int tilt);

        List<MiniBunkerPresentationDataModel> generatePresentationsForScheme5(int tilt);

        List<MiniBunkerPresentationDataModel> generatePresentationsForScheme6(int tilt);

        List<MiniBunkerPresentationDataModel> generatePresentationsForScheme7(int tilt);

        List<MiniBunkerPresentationDataModel> generatePresentationsForScheme8(int tilt);

        List<MiniBunkerPresentationDataModel> generatePresentationsForScheme9(int tilt);
    }

    /**
     * Copies the predefined presentations and appends two more that repeat
     * randomly chosen predefined ones, with ids continuing the sequence.
     */
    private static ArrayList<MiniBunkerPresentationDataModel> generateGroup(List<MiniBunkerPresentationDataModel>
                                                                                    predefinedData)
    {
        // Copying first means the two appends below never touch the caller's list. It also keeps
        // the predefined entries at the front of the result, in their given order.
        ArrayList<MiniBunkerPresentationDataModel> group = new ArrayList<>(predefinedData);
        // A second copy is what gets shuffled, so the picks are random while group keeps its
        // order; shuffling group itself would also reorder the fixed entries in the output.
        ArrayList<MiniBunkerPresentationDataModel> tempGroup = new ArrayList<>(group);
        // Collections.shuffle without a Random argument uses its own default source, so the picks
        // cannot be reproduced by seeding anything here. After the shuffle, indexes 0 and 1 hold
        // two different positions of the input. The two appended entries therefore never copy the
        // same predefined element, though they can carry equal values if the input repeats a
        // rotation.
        Collections.shuffle(tempGroup);
        // The new id is one past the id of the current last element, so this relies on the
        // predefined ids ending with the largest; ids 1, 2, 3 give 4. Values come from the first
        // shuffled entry, and a new model is built rather than the picked one reused, so every
        // output element is its own object with its own id. An empty input fails here, because
        // get(-1) throws IndexOutOfBoundsException.
        group.add(new MiniBunkerPresentationDataModel(group.get(group.size() - 1).getId() + 1,
                tempGroup.get(0).getRotation(),
                tempGroup.get(0).getRoll(), tempGroup.get(0).getTilt()));
        // group.size() now counts the entry just added, so this id is two past the last predefined
        // one, 5 in the example above. Values come from the second shuffled entry. A one-element
        // input throws here, since tempGroup has no index 1.
        group.add(new MiniBunkerPresentationDataModel(group.get(group.size() - 1).getId() + 1,
                tempGroup.get(1).getRotation(),
                tempGroup.get(1).getRoll(), tempGroup.get(1).getTilt()));
        // The result has the input size plus two entries; each three-entry group below becomes
        // five.
        return group;
    }


    /**
     * Supplies all nine schemes from hard-coded rotation triples. Roll is 0 and tilt is the
     * caller's value in every entry, so the only randomness in the output comes from
     * generateGroup.
     */
    public static class Year2016 implements YearSchemes
    {
        // 1
        @Override
        public ArrayList<MiniBunkerPresentationDataModel> generatePresentationsForScheme1(int tilt)
        {
            // The output list is filled only at the end, after all five groups are built. The
            // order of the addAll calls sets the output order, which leaves the entries sorted by
            // id.
            ArrayList<MiniBunkerPresentationDataModel> presentations = new ArrayList<>();
            // Fixed ids 1 to 3, after which generateGroup adds ids 4 and 5; this is why the next
            // group starts at 6. A fourth fixed entry here would push the generated ids to 5 and 6
            // and clash with the next group's first id.
            ArrayList<MiniBunkerPresentationDataModel> predefinedData1 = new ArrayList<>();
            predefinedData1.add(new MiniBunkerPresentationDataModel(1, 25, 0, tilt));
            predefinedData1.add(new MiniBunkerPresentationDataModel(2, 355, 0, tilt));
            predefinedData1.add(new MiniBunkerPresentationDataModel(3, 325, 0, tilt));

            // Worked trace: if the shuffle puts id 2 first and id 1 second, group1 becomes ids 1
            // to 5 with rotations 25, 355, 325, 355, 25.
            ArrayList<MiniBunkerPresentationDataModel> group1 = generateGroup(predefinedData1);

            // Ids 6 to 8; generateGroup will add 9 and 10, closing the gap before id 11.
            ArrayList<MiniBunkerPresentationDataModel> predefinedData2 = new ArrayList<>();
            predefinedData2.add(new MiniBunkerPresentationDataModel(6, 45, 0, tilt));
            predefinedData2.add(new MiniBunkerPresentationDataModel(7, 10, 0, tilt));
            predefinedData2.add(new MiniBunkerPresentationDataModel(8, 325, 0, tilt));

            ArrayList<MiniBunkerPresentationDataModel> group2 = generateGroup(predefinedData2);

            // Ids 11 to 13, with extras 14 and 15.
            ArrayList<MiniBunkerPresentationDataModel> predefinedData3 = new ArrayList<>();
            predefinedData3.add(new MiniBunkerPresentationDataModel(11, 35, 0, tilt));
            predefinedData3.add(new MiniBunkerPresentationDataModel(12, 355, 0, tilt));
            predefinedData3.add(new MiniBunkerPresentationDataModel(13, 315, 0, tilt));

            ArrayList<MiniBunkerPresentationDataModel> group3 = generateGroup(predefinedData3);

            // Ids 16 to 18, with extras 19 and 20.
            ArrayList<MiniBunkerPresentationDataModel> predefinedData4 = new ArrayList<>();
            predefinedData4.add(new MiniBunkerPresentationDataModel(16, 40, 0, tilt));
            predefinedData4.add(new MiniBunkerPresentationDataModel(17, 0, 0, tilt));
            predefinedData4.add(new MiniBunkerPresentationDataModel(18, 335, 0, tilt));

            ArrayList<MiniBunkerPresentationDataModel> group4 = generateGroup(predefinedData4);

            // Ids 21 to 23. The extras, 24 and 25, are the highest ids in the scheme.
            ArrayList<MiniBunkerPresentationDataModel> predefinedData5 = new ArrayList<>();
            predefinedData5.add(new MiniBunkerPresentationDataModel(21, 20, 0, tilt));
            predefinedData5.add(new MiniBunkerPresentationDataModel(22, 5, 0, tilt));
            predefinedData5.add(new MiniBunkerPresentationDataModel(23, 325, 0, tilt));

            ArrayList<MiniBunkerPresentationDataModel> group5 = generateGroup(predefinedData5);

            // Concatenation keeps each group's five entries together, giving 25 entries with ids 1
            // to 25 in sequence.
            presentations.addAll(group1);
            presentations.addAll(group2);
            presentations.addAll(group3);
            presentations.addAll(group4);
            presentations.addAll(group5);

            // Returns the concrete ArrayList, which the covariant override allows in place of the
            // interface's List.
            return presentations;
        }

        // 2
        @Override
        public ArrayList<MiniBunkerPresentationDataModel> generatePresentationsForScheme2(int tilt)
        {
            // Same five-group layout and id plan as scheme 1; only the rotations differ. Group 1
            // reuses scheme 1's triple 25, 355, 325.
            ArrayList<MiniBunkerPresentationDataModel> presentations = new ArrayList<>();
            ArrayList<MiniBunkerPresentationDataModel> predefinedData1 = new ArrayList<>();
            predefinedData1.add(new MiniBunkerPresentationDataModel(1, 25, 0, tilt));
            predefinedData1.add(new MiniBunkerPresentationDataModel(2, 355, 0, tilt));
            predefinedData1.add(new MiniBunkerPresentationDataModel(3, 325, 0, tilt));

            ArrayList<MiniBunkerPresentationDataModel> group1 = generateGroup(predefinedData1);

            ArrayList<MiniBunkerPresentationDataModel> predefinedData2 = new ArrayList<>();
            predefinedData2.add(new MiniBunkerPresentationDataModel(6, 40, 0, tilt));
            predefinedData2.add(new MiniBunkerPresentationDataModel(7, 0, 0, tilt));
            predefinedData2.add(new MiniBunkerPresentationDataModel(8, 315, 0, tilt));

            // Worked trace: with fixed ids 6 to 8, the shuffle picks two of rotations 40, 0, 315
            // for ids 9 and 10. If it picks 315 then 40, group2 ends with 315, 40.
            ArrayList<MiniBunkerPresentationDataModel> group2 = generateGroup(predefinedData2);

            ArrayList<MiniBunkerPresentationDataModel> predefinedData3 = new ArrayList<>();
            predefinedData3.add(new MiniBunkerPresentationDataModel(11, 45, 0, tilt));
            predefinedData3.add(new MiniBunkerPresentationDataModel(12, 0, 0, tilt));
            predefinedData3.add(new MiniBunkerPresentationDataModel(13, 320, 0, tilt));

            ArrayList<MiniBunkerPresentationDataModel> group3 = generateGroup(predefinedData3);

            ArrayList<MiniBunkerPresentationDataModel> predefinedData4 = new ArrayList<>();
            predefinedData4.add(new MiniBunkerPresentationDataModel(16, 15, 0, tilt));
            predefinedData4.add(new MiniBunkerPresentationDataModel(17, 5, 0, tilt));
            predefinedData4.add(new MiniBunkerPresentationDataModel(18, 325, 0, tilt));

            // Ids 16 to 18 become 16 to 20. The two extras copy two distinct elements among
            // rotations 15, 5, 325, never the same element twice.
            ArrayList<MiniBunkerPresentationDataModel> group4 = generateGroup(predefinedData4);

            ArrayList<MiniBunkerPresentationDataModel> predefinedData5 = new ArrayList<>();
            predefinedData5.add(new MiniBunkerPresentationDataModel(21, 35, 0, tilt));
            predefinedData5.add(new MiniBunkerPresentationDataModel(22, 355, 0, tilt));
            predefinedData5.add(new MiniBunkerPresentationDataModel(23, 320, 0, tilt));

            ArrayList<MiniBunkerPresentationDataModel> group5 = generateGroup(predefinedData5);

            // Five groups of five give 25 entries, ids 1 to 25 with no gaps or repeats.
            presentations.addAll(group1);
            presentations.addAll(group2);
            presentations.addAll(group3);
            presentations.addAll(group4);
            presentations.addAll(group5);

            // Each call returns a new list, so a caller may modify it without affecting later
            // calls.
            return presentations;
        }

        // 3
        @Override
        public ArrayList<MiniBunkerPresentationDataModel> generatePresentationsForScheme3(int tilt)
        {
            // Scheme 3 uses the same triple, 30, 0, 325, for its first and last groups. Equal
            // values still get distinct ids, 1 to 5 and 21 to 25, because ids come from each
            // group's own numbering.
            ArrayList<MiniBunkerPresentationDataModel> presentations = new ArrayList<>();
            ArrayList<MiniBunkerPresentationDataModel> predefinedData1 = new ArrayList<>();
            predefinedData1.add(new MiniBunkerPresentationDataModel(1, 30, 0, tilt));
            predefinedData1.add(new MiniBunkerPresentationDataModel(2, 0, 0, tilt));
            predefinedData1.add(new MiniBunkerPresentationDataModel(3, 325, 0, tilt));

            ArrayList<MiniBunkerPresentationDataModel> group1 = generateGroup(predefinedData1);

            ArrayList<MiniBunkerPresentationDataModel> predefinedData2 = new ArrayList<>();
            predefinedData2.add(new MiniBunkerPresentationDataModel(6, 45, 0, tilt));
            predefinedData2.add(new MiniBunkerPresentationDataModel(7, 355, 0, tilt));
            predefinedData2.add(new MiniBunkerPresentationDataModel(8, 320, 0, tilt));

            ArrayList<MiniBunkerPresentationDataModel> group2 = generateGroup(predefinedData2);

            ArrayList<MiniBunkerPresentationDataModel> predefinedData3 = new ArrayList<>();
            predefinedData3.add(new MiniBunkerPresentationDataModel(11, 30, 0, tilt));
            predefinedData3.add(new MiniBunkerPresentationDataModel(12, 5, 0, tilt));
            predefinedData3.add(new MiniBunkerPresentationDataModel(13, 315, 0, tilt));

            // Ids 11 to 13 with rotations 30, 5, 315. The extras, ids 14 and 15, take their
            // rotation, roll and tilt from the picked entries; roll stays 0 and tilt stays the
            // argument.
            ArrayList<MiniBunkerPresentationDataModel> group3 = generateGroup(predefinedData3);

            ArrayList<MiniBunkerPresentationDataModel> predefinedData4 = new ArrayList<>();
            predefinedData4.add(new MiniBunkerPresentationDataModel(16, 45, 0, tilt));
            predefinedData4.add(new MiniBunkerPresentationDataModel(17, 0, 0, tilt));
            predefinedData4.add(new MiniBunkerPresentationDataModel(18, 320, 0, tilt));

            ArrayList<MiniBunkerPresentationDataModel> group4 = generateGroup(predefinedData4);

            ArrayList<MiniBunkerPresentationDataModel> predefinedData5 = new ArrayList<>();
            predefinedData5.add(new MiniBunkerPresentationDataModel(21, 30, 0, tilt));
            predefinedData5.add(new MiniBunkerPresentationDataModel(22, 0, 0, tilt));
            predefinedData5.add(new MiniBunkerPresentationDataModel(23, 325, 0, tilt));

            // Because generateGroup shuffles independently per call, this group's extras are
            // picked independently of group1's, even though the fixed triples are the same.
            ArrayList<MiniBunkerPresentationDataModel> group5 = generateGroup(predefinedData5);

            // Groups are appended in creation order; reordering these calls would break the
            // ascending id order of the result.
            presentations.addAll(group1);
            presentations.addAll(group2);
            presentations.addAll(group3);
            presentations.addAll(group4);
            presentations.addAll(group5);

            // The returned list holds 25 entries, each with tilt equal to the argument.
            return presentations;
        }

        // 4
        @Override
        public ArrayList<MiniBunkerPresentationDataModel> generatePresentationsForScheme4(int tilt)
        {
            // Scheme 4 follows the same layout; its first group starts from rotations 40, 10, 330.
            ArrayList<MiniBunkerPresentationDataModel> presentations = new ArrayList<>();
            ArrayList<MiniBunkerPresentationDataModel> predefinedData1 = new ArrayList<>();
            predefinedData1.add(new MiniBunkerPresentationDataModel(1, 40, 0, tilt));
            predefinedData1.add(new MiniBunkerPresentationDataModel(2, 10, 0, tilt));
            predefinedData1.add(new MiniBunkerPresentationDataModel(3, 330, 0, tilt));

            ArrayList<MiniBunkerPresentationDataModel> group1 = generateGroup(predefinedData1);

            ArrayList<MiniBunkerPresentationDataModel> predefinedData2 = new ArrayList<>();
            predefinedData2.add(new MiniBunkerPresentationDataModel(6, 30, 0, tilt));
            predefinedData2.add(new MiniBunkerPresentationDataModel(7, 350, 0, tilt));
            predefinedData2.add(new MiniBunkerPresentationDataModel(8, 325, 0, tilt));

            ArrayList<MiniBunkerPresentationDataModel> group2 = generateGroup(predefinedData2);

            ArrayList<MiniBunkerPresentationDataModel> predefinedData3 = new ArrayList<>();
            predefinedData3.add(new MiniBunkerPresentationDataModel(11, 45, 0, tilt));
            predefinedData3.add(new MiniBunkerPresentationDataModel(12, 0, 0, tilt));
            predefinedData3.add(new MiniBunkerPresentationDataModel(13, 340, 0, tilt));

            // Worked trace: fixed rotations 45, 0, 340 at ids 11 to 13. If the shuffle puts id 13
            // first and id 12 second, ids 14 and 15 get rotations 340 and 0.
            ArrayList<MiniBunkerPresentationDataModel> group3 = generateGroup(predefinedData3);

            ArrayList<MiniBunkerPresentationDataModel> predefinedData4 = new ArrayList<>();
            predefinedData4.add(new MiniBunkerPresentationDataModel(16, 30, 0, tilt));
            predefinedData4.add(new MiniBunkerPresentationDataModel(17, 355, 0, tilt));
            predefinedData4.add(new MiniBunkerPresentationDataModel(18, 315, 0, tilt));

            ArrayList<MiniBunkerPresentationDataModel> group4 = generateGroup(predefinedData4);

            ArrayList<MiniBunkerPresentationDataModel> predefinedData5 = new ArrayList<>();
            predefinedData5.add(new MiniBunkerPresentationDataModel(21, 35, 0, tilt));
            predefinedData5.add(new MiniBunkerPresentationDataModel(22, 0, 0, tilt));
            predefinedData5.add(new MiniBunkerPresentationDataModel(23, 330, 0, tilt));

            // Last group: ids 21 to 23 with rotations 35, 0, 330, then extras 24 and 25.
            ArrayList<MiniBunkerPresentationDataModel> group5 = generateGroup(predefinedData5);

            // Final order is group1 to group5, ids 1 to 25.
            presentations.addAll(group1);
            presentations.addAll(group2);
            presentations.addAll(group3);
            presentations.addAll(group4);
            presentations.addAll(group5);

            return presentations;
        }

        // 5
        @Override
        public ArrayList<MiniBunkerPresentationDataModel> generatePresentationsForScheme5(int tilt)
        {
            // Scheme 5 follows the same layout; its first group is 45, 0, 345.
            ArrayList<MiniBunkerPresentationDataModel> presentations = new ArrayList<>();
            ArrayList<MiniBunkerPresentationDataModel> predefinedData1 = new ArrayList<>();
            predefinedData1.add(new MiniBunkerPresentationDataModel(1, 45, 0, tilt));
            predefinedData1.add(new MiniBunkerPresentationDataModel(2, 0, 0, tilt));
            predefinedData1.add(new MiniBunkerPresentationDataModel(3, 345, 0, tilt));

            ArrayList<MiniBunkerPresentationDataModel> group1 = generateGroup(predefinedData1);

            ArrayList<MiniBunkerPresentationDataModel> predefinedData2 = new ArrayList<>();
            predefinedData2.add(new MiniBunkerPresentationDataModel(6, 40, 0, tilt));
            predefinedData2.add(new MiniBunkerPresentationDataModel(7, 350, 0, tilt));
            predefinedData2.add(new MiniBunkerPresentationDataModel(8, 315, 0, tilt));

            // Ids 6 to 8 with rotations 40, 350, 315; generateGroup returns five entries with ids
            // 6 to 10.
            ArrayList<MiniBunkerPresentationDataModel> group2 = generateGroup(predefinedData2);

            ArrayList<MiniBunkerPresentationDataModel> predefinedData3 = new ArrayList<>();
            predefinedData3.add(new MiniBunkerPresentationDataModel(11, 35, 0, tilt));
            predefinedData3.add(new MiniBunkerPresentationDataModel(12, 5, 0, tilt));
            predefinedData3.add(new MiniBunkerPresentationDataModel(13, 320, 0, tilt));

            ArrayList<MiniBunkerPresentationDataModel> group3 = generateGroup(predefinedData3);

            ArrayList<MiniBunkerPresentationDataModel> predefinedData4 = new ArrayList<>();
            predefinedData4.add(new MiniBunkerPresentationDataModel(16, 25, 0, tilt));
            predefinedData4.add(new MiniBunkerPresentationDataModel(17, 0, 0, tilt));
            predefinedData4.add(new MiniBunkerPresentationDataModel(18, 330, 0, tilt));

            ArrayList<MiniBunkerPresentationDataModel> group4 = generateGroup(predefinedData4);

            // Rotations 30, 10, 345, the same triple as group 5 of scheme 8, with the same ids 21
            // to 25; only the random extras can differ between the two.
            ArrayList<MiniBunkerPresentationDataModel> predefinedData5 = new ArrayList<>();
            predefinedData5.add(new MiniBunkerPresentationDataModel(21, 30, 0, tilt));
            predefinedData5.add(new MiniBunkerPresentationDataModel(22, 10, 0, tilt));
            predefinedData5.add(new MiniBunkerPresentationDataModel(23, 345, 0, tilt));

            ArrayList<MiniBunkerPresentationDataModel> group5 = generateGroup(predefinedData5);

            // Appending the groups in order keeps the ids contiguous for callers that index by id.
            presentations.addAll(group1);
            presentations.addAll(group2);
            presentations.addAll(group3);
            presentations.addAll(group4);
            presentations.addAll(group5);

            return presentations;
        }

        // 6
        @Override
        public ArrayList<MiniBunkerPresentationDataModel> generatePresentationsForScheme6(int tilt)
        {
            // Scheme 6 follows the same layout; its first group is 40, 0, 325.
            ArrayList<MiniBunkerPresentationDataModel> presentations = new ArrayList<>();
            ArrayList<MiniBunkerPresentationDataModel> predefinedData1 = new ArrayList<>();
            predefinedData1.add(new MiniBunkerPresentationDataModel(1, 40, 0, tilt));
            predefinedData1.add(new MiniBunkerPresentationDataModel(2, 0, 0, tilt));
            predefinedData1.add(new MiniBunkerPresentationDataModel(3, 325, 0, tilt));

            ArrayList<MiniBunkerPresentationDataModel> group1 = generateGroup(predefinedData1);

            ArrayList<MiniBunkerPresentationDataModel> predefinedData2 = new ArrayList<>();
            predefinedData2.add(new MiniBunkerPresentationDataModel(6, 35, 0, tilt));
            predefinedData2.add(new MiniBunkerPresentationDataModel(7, 10, 0, tilt));
            predefinedData2.add(new MiniBunkerPresentationDataModel(8, 325, 0, tilt));

            ArrayList<MiniBunkerPresentationDataModel> group2 = generateGroup(predefinedData2);

            ArrayList<MiniBunkerPresentationDataModel> predefinedData3 = new ArrayList<>();
            predefinedData3.add(new MiniBunkerPresentationDataModel(11, 35, 0, tilt));
            predefinedData3.add(new MiniBunkerPresentationDataModel(12, 355, 0, tilt));
            predefinedData3.add(new MiniBunkerPresentationDataModel(13, 320, 0, tilt));

            // Worked trace: fixed ids 11, 12, 13 with rotations 35, 355, 320. A shuffle order of
            // 12, 11, 13 makes ids 14 and 15 copy 355 and 35; the third shuffled entry is never
            // used.
            ArrayList<MiniBunkerPresentationDataModel> group3 = generateGroup(predefinedData3);

            ArrayList<MiniBunkerPresentationDataModel> predefinedData4 = new ArrayList<>();
            predefinedData4.add(new MiniBunkerPresentationDataModel(16, 45, 0, tilt));
            predefinedData4.add(new MiniBunkerPresentationDataModel(17, 350, 0, tilt));
            predefinedData4.add(new MiniBunkerPresentationDataModel(18, 335, 0, tilt));

            // Ids 16 to 18 with rotations 45, 350, 335, extras 19 and 20.
            ArrayList<MiniBunkerPresentationDataModel> group4 = generateGroup(predefinedData4);

            ArrayList<MiniBunkerPresentationDataModel> predefinedData5 = new ArrayList<>();
            predefinedData5.add(new MiniBunkerPresentationDataModel(21, 25, 0, tilt));
            predefinedData5.add(new MiniBunkerPresentationDataModel(22, 5, 0, tilt));
            predefinedData5.add(new MiniBunkerPresentationDataModel(23, 315, 0, tilt));

            ArrayList<MiniBunkerPresentationDataModel> group5 = generateGroup(predefinedData5);

            // Concatenating gives 25 entries; generateGroup already copied the fixed lists, so the
            // predefinedData lists are not referenced by the result list itself.
            presentations.addAll(group1);
            presentations.addAll(group2);
            presentations.addAll(group3);
            presentations.addAll(group4);
            presentations.addAll(group5);

            return presentations;
        }

        // 7
        @Override
        public ArrayList<MiniBunkerPresentationDataModel> generatePresentationsForScheme7(int tilt)
        {
            // Scheme 7 follows the same layout; its first group is 35, 355, 340.
            ArrayList<MiniBunkerPresentationDataModel> presentations = new ArrayList<>();
            ArrayList<MiniBunkerPresentationDataModel> predefinedData1 = new ArrayList<>();
            predefinedData1.add(new MiniBunkerPresentationDataModel(1, 35, 0, tilt));
            predefinedData1.add(new MiniBunkerPresentationDataModel(2, 355, 0, tilt));
            predefinedData1.add(new MiniBunkerPresentationDataModel(3, 340, 0, tilt));

            ArrayList<MiniBunkerPresentationDataModel> group1 = generateGroup(predefinedData1);

            ArrayList<MiniBunkerPresentationDataModel> predefinedData2 = new ArrayList<>();
            predefinedData2.add(new MiniBunkerPresentationDataModel(6, 40, 0, tilt));
            predefinedData2.add(new MiniBunkerPresentationDataModel(7, 0, 0, tilt));
            predefinedData2.add(new MiniBunkerPresentationDataModel(8, 315, 0, tilt));

            // Rotations 40, 0, 315, the same triple as group 2 of scheme 8; both use ids 6 to 10.
            ArrayList<MiniBunkerPresentationDataModel> group2 = generateGroup(predefinedData2);

            ArrayList<MiniBunkerPresentationDataModel> predefinedData3 = new ArrayList<>();
            predefinedData3.add(new MiniBunkerPresentationDataModel(11, 40, 0, tilt));
            predefinedData3.add(new MiniBunkerPresentationDataModel(12, 0, 0, tilt));
            predefinedData3.add(new MiniBunkerPresentationDataModel(13, 320, 0, tilt));

            ArrayList<MiniBunkerPresentationDataModel> group3 = generateGroup(predefinedData3);

            ArrayList<MiniBunkerPresentationDataModel> predefinedData4 = new ArrayList<>();
            predefinedData4.add(new MiniBunkerPresentationDataModel(16, 45, 0, tilt));
            predefinedData4.add(new MiniBunkerPresentationDataModel(17, 5, 0, tilt));
            predefinedData4.add(new MiniBunkerPresentationDataModel(18, 325, 0, tilt));

            ArrayList<MiniBunkerPresentationDataModel> group4 = generateGroup(predefinedData4);

            ArrayList<MiniBunkerPresentationDataModel> predefinedData5 = new ArrayList<>();
            predefinedData5.add(new MiniBunkerPresentationDataModel(21, 20, 0, tilt));
            predefinedData5.add(new MiniBunkerPresentationDataModel(22, 355, 0, tilt));
            predefinedData5.add(new MiniBunkerPresentationDataModel(23, 315, 0, tilt));

            // Ids 21 to 23 with rotations 20, 355, 315. Whichever two the shuffle selects become
            // ids 24 and 25.
            ArrayList<MiniBunkerPresentationDataModel> group5 = generateGroup(predefinedData5);

            // The output is built only from the five returned groups, in id order.
            presentations.addAll(group1);
            presentations.addAll(group2);
            presentations.addAll(group3);
            presentations.addAll(group4);
            presentations.addAll(group5);

            return presentations;
        }

        // 8
        @Override
        public ArrayList<MiniBunkerPresentationDataModel> generatePresentationsForScheme8(int tilt)
        {
            // Scheme 8 follows the same layout; its first group is 25, 5, 340.
            ArrayList<MiniBunkerPresentationDataModel> presentations = new ArrayList<>();
            ArrayList<MiniBunkerPresentationDataModel> predefinedData1 = new ArrayList<>();
            predefinedData1.add(new MiniBunkerPresentationDataModel(1, 25, 0, tilt));
            predefinedData1.add(new MiniBunkerPresentationDataModel(2, 5, 0, tilt));
            predefinedData1.add(new MiniBunkerPresentationDataModel(3, 340, 0, tilt));

            ArrayList<MiniBunkerPresentationDataModel> group1 = generateGroup(predefinedData1);

            ArrayList<MiniBunkerPresentationDataModel> predefinedData2 = new ArrayList<>();
            predefinedData2.add(new MiniBunkerPresentationDataModel(6, 40, 0, tilt));
            predefinedData2.add(new MiniBunkerPresentationDataModel(7, 0, 0, tilt));
            predefinedData2.add(new MiniBunkerPresentationDataModel(8, 315, 0, tilt));

            ArrayList<MiniBunkerPresentationDataModel> group2 = generateGroup(predefinedData2);

            ArrayList<MiniBunkerPresentationDataModel> predefinedData3 = new ArrayList<>();
            predefinedData3.add(new MiniBunkerPresentationDataModel(11, 35, 0, tilt));
            predefinedData3.add(new MiniBunkerPresentationDataModel(12, 355, 0, tilt));
            predefinedData3.add(new MiniBunkerPresentationDataModel(13, 315, 0, tilt));

            // Worked trace: rotations 35, 355, 315 at ids 11 to 13. If the shuffle order is 13,
            // 11, 12, ids 14 and 15 copy 315 and 35.
            ArrayList<MiniBunkerPresentationDataModel> group3 = generateGroup(predefinedData3);

            ArrayList<MiniBunkerPresentationDataModel> predefinedData4 = new ArrayList<>();
            predefinedData4.add(new MiniBunkerPresentationDataModel(16, 45, 0, tilt));
            predefinedData4.add(new MiniBunkerPresentationDataModel(17, 0, 0, tilt));
            predefinedData4.add(new MiniBunkerPresentationDataModel(18, 330, 0, tilt));

            ArrayList<MiniBunkerPresentationDataModel> group4 = generateGroup(predefinedData4);

            ArrayList<MiniBunkerPresentationDataModel> predefinedData5 = new ArrayList<>();
            predefinedData5.add(new MiniBunkerPresentationDataModel(21, 30, 0, tilt));
            predefinedData5.add(new MiniBunkerPresentationDataModel(22, 10, 0, tilt));
            predefinedData5.add(new MiniBunkerPresentationDataModel(23, 345, 0, tilt));

            // Ids 21 to 23, extras 24 and 25, with rotations drawn from 30, 10, 345.
            ArrayList<MiniBunkerPresentationDataModel> group5 = generateGroup(predefinedData5);

            // 25 entries in total, ids 1 to 25 ascending.
            presentations.addAll(group1);
            presentations.addAll(group2);
            presentations.addAll(group3);
            presentations.addAll(group4);
            presentations.addAll(group5);

            return presentations;
        }

        // 9
        @Override
        public ArrayList<MiniBunkerPresentationDataModel> generatePresentationsForScheme9(int tilt)
        {
            // Scheme 9 follows the same layout; its first group is 40, 0, 340.
            ArrayList<MiniBunkerPresentationDataModel> presentations = new ArrayList<>();
            ArrayList<MiniBunkerPresentationDataModel> predefinedData1 = new ArrayList<>();
            predefinedData1.add(new MiniBunkerPresentationDataModel(1, 40, 0, tilt));
            predefinedData1.add(new MiniBunkerPresentationDataModel(2, 0, 0, tilt));
            predefinedData1.add(new MiniBunkerPresentationDataModel(3, 340, 0, tilt));

            ArrayList<MiniBunkerPresentationDataModel> group1 = generateGroup(predefinedData1);

            ArrayList<MiniBunkerPresentationDataModel> predefinedData2 = new ArrayList<>();
            predefinedData2.add(new MiniBunkerPresentationDataModel(6, 15, 0, tilt));
            predefinedData2.add(new MiniBunkerPresentationDataModel(7, 350, 0, tilt));
            predefinedData2.add(new MiniBunkerPresentationDataModel(8, 325, 0, tilt));

            // Ids 6 to 8 with rotations 15, 350, 325, which become ids 6 to 10.
            ArrayList<MiniBunkerPresentationDataModel> group2 = generateGroup(predefinedData2);

            ArrayList<MiniBunkerPresentationDataModel> predefinedData3 = new ArrayList<>();
            predefinedData3.add(new MiniBunkerPresentationDataModel(11, 45, 0, tilt));
            predefinedData3.add(new MiniBunkerPresentationDataModel(12, 0, 0, tilt));
            predefinedData3.add(new MiniBunkerPresentationDataModel(13, 330, 0, tilt));

            ArrayList<MiniBunkerPresentationDataModel> group3 = generateGroup(predefinedData3);

            ArrayList<MiniBunkerPresentationDataModel> predefinedData4 = new ArrayList<>();
            predefinedData4.add(new MiniBunkerPresentationDataModel(16, 30, 0, tilt));
            predefinedData4.add(new MiniBunkerPresentationDataModel(17, 355, 0, tilt));
            predefinedData4.add(new MiniBunkerPresentationDataModel(18, 345, 0, tilt));

            // Ids 16 to 18 with rotations 30, 355, 345. The extras 19 and 20 copy two distinct
            // members of this group, never members of another group.
            ArrayList<MiniBunkerPresentationDataModel> group4 = generateGroup(predefinedData4);

            ArrayList<MiniBunkerPresentationDataModel> predefinedData5 = new ArrayList<>();
            predefinedData5.add(new MiniBunkerPresentationDataModel(21, 35, 0, tilt));
            predefinedData5.add(new MiniBunkerPresentationDataModel(22, 0, 0, tilt));
            predefinedData5.add(new MiniBunkerPresentationDataModel(23, 315, 0, tilt));

            // Ids 21 to 23 with rotations 35, 0, 315; the extras 24 and 25 close the id run for
            // the scheme.
            ArrayList<MiniBunkerPresentationDataModel> group5 = generateGroup(predefinedData5);

            // The five groups of five are concatenated in order to form the scheme's 25
            // presentations.
            presentations.addAll(group1);
            presentations.addAll(group2);
            presentations.addAll(group3);
            presentations.addAll(group4);
            presentations.addAll(group5);

            // Returns a fresh list; a second call with the same tilt gives the same fixed entries
            // but may give different extras.
            return presentations;
        }
    }
}
