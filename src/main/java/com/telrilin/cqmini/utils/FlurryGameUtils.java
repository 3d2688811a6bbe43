/*
 * Drops each stand entry whose game target id equals the id of the entry right after it. The given
 * list is edited in place and the same list is returned. Only neighbouring duplicates are caught,
 * so each run of equal ids keeps its last entry.
 */
package com.telrilin.cqmini.utils;

import com.telrilin.cqmini.DataModels.database.FlurryGameStandData;

import java.util.Iterator;
import java.util.List;

public class FlurryGameUtils {

    public static List<FlurryGameStandData> filterUniqueFlurryGameStands(List<FlurryGameStandData> list) {
        Iterator<FlurryGameStandData> iterator = list.iterator();
        int counter = 1;

        while (iterator.hasNext() && counter < list.size()) {
            // counter always indexes the element just after the one the iterator returned. After a
            // removal the successor shifts back into that slot, so counter stays put. Example: ids
            // [1, 1, 2] become [1, 2].
            if (iterator.next().getGameTargetId() == list.get(counter).getGameTargetId()) {
                iterator.remove();
            } else {
                counter++;
            }
        }
        return list;
    }
}
