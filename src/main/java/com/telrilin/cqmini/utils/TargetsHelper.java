/*
 * Arranges competition target lists in three ways: distributing targets into per-list results
 * while pairing a machine id across lists, applying one shared shuffle to several lists, and
 * turning a nested list into an array. setupControlZones changes both its input lists and the
 * targets inside them. shuffleTargets reorders its lists in place.
 */
package com.telrilin.cqmini.utils;

import com.telrilin.cqmini.DataModels.CompetitionModeTargetDataModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TargetsHelper {

    /**
     * Builds one result list per input list, taking itemsCount rounds per pass. A machine-assigned
     * target taken from list 0 sets removedItemId, and later lists take a target with id 0 and
     * stamp it with that id. The input lists are consumed; one pass per list rotates them back to
     * their original order.
     */
    public static List<List<CompetitionModeTargetDataModel>> setupControlZones(int itemsCount,
                                                                               List<List<CompetitionModeTargetDataModel>> lists) {
        final List<List<CompetitionModeTargetDataModel>> resultLists = new ArrayList<>();
        for (int i = 0; i < lists.size(); i++) {
            resultLists.add(new ArrayList<>());
        }
        // isRemovedItem marks that list 0 gave up a machine-assigned target in the current round,
        // which lets the other lists take one. It resets after every round.
        boolean isRemovedItem = false;
        int removedItemId = 0;
        for (int listsCounter = 0; listsCounter < lists.size(); listsCounter++) {
            for (int itemsCounter = 0; itemsCounter < itemsCount; itemsCounter++) {
                int listId = 0;
                // Lists are visited in index order, so list 0 always sets removedItemId before
                // lists 1 onward read it in the same round. If list 0 is empty or holds no target
                // with a nonzero machine id, no list gains a target in that round.
                for (List<CompetitionModeTargetDataModel> dataList : lists) {
                    if (!dataList.isEmpty()) {
                        if (isRemovedItem && removedItemId != 0) {
                            for (CompetitionModeTargetDataModel obj : dataList) {
                                if (obj.getTargetMachineId() == 0) {
                                    // The removal inside the for-each is followed at once by
                                    // break, so the iterator is never advanced over the changed
                                    // list.
                                    dataList.remove(obj);
                                    obj.setTargetMachineId(removedItemId);
                                    resultLists.get(listId).add(obj);
                                    break;
                                }
                            }
                        }

                        if (!isRemovedItem && listId == 0) {
                            for (CompetitionModeTargetDataModel obj : dataList) {
                                if (obj.getTargetMachineId() != 0) {
                                    resultLists.get(listId).add(obj);
                                    dataList.remove(obj);
                                    removedItemId = obj.getTargetMachineId();
                                    isRemovedItem = true;
                                    break;
                                }
                            }
                        }
                    }
                    listId++;
                }
                isRemovedItem = false;
            }

            // Moves the last list and its result list to the front together, so they stay paired
            // and a different list leads the next pass. With lists A, B and C, the leaders are A,
            // then C, then B.
            if (lists.size() >= 2) {
                List<CompetitionModeTargetDataModel> lastList = lists.remove(lists.size() - 1);
                lists.add(0, lastList);
                List<CompetitionModeTargetDataModel> lastResultList = resultLists.remove(resultLists.size() - 1);
                resultLists.add(0, lastResultList);
            }
        }

        return resultLists;
    }

    /**
     * Uses one random permutation for every list, so entries at the same index stay aligned after
     * the shuffle. At least one list must be given, and every list must be exactly as long as the
     * first, or the indexing fails.
     */
    @SafeVarargs
    public static void shuffleTargets(List<CompetitionModeTargetDataModel>... lists) {
        List<Integer> permutation = new ArrayList<>();
        for (int i = 0; i < lists[0].size(); i++) {
            permutation.add(i);
        }
        Collections.shuffle(permutation);
        for (List<CompetitionModeTargetDataModel> list : lists) {
            List<CompetitionModeTargetDataModel> tempList = new ArrayList<>(list);
            for (int i = 0; i < list.size(); i++) {
                list.set(i, tempList.get(permutation.get(i)));
            }
        }
    }

    /**
     * Puts the same inner list objects into an array that matches the varargs parameter of
     * shuffleTargets. Shuffling the array's lists therefore also reorders the lists inside
     * nestedList.
     */
    public static List<CompetitionModeTargetDataModel>[] convertTargetsNestedList(List<List<CompetitionModeTargetDataModel>> nestedList) {
        final List<CompetitionModeTargetDataModel>[] array = new List[nestedList.size()];
        for (int i = 0; i < nestedList.size(); i++) {
            array[i] = nestedList.get(i);
        }

        return array;
    }
}
