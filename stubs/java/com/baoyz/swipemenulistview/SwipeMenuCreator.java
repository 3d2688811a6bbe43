// Stand-in for SwipeMenuCreator of the SwipeMenuListView library (com.baoyz.swipemenulistview),
// which no registry serves here: builds the swipe menu of a SwipeMenuListView row.
package com.baoyz.swipemenulistview;

public interface SwipeMenuCreator {

    /** Adds the row's menu items to the given, still empty menu. */
    void create(SwipeMenu menu);
}
