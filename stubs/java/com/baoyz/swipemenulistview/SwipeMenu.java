// Stand-in for SwipeMenu of the SwipeMenuListView library (com.baoyz.swipemenulistview), which no
// registry serves here: the items of one row's swipe menu, in the order they were added.
package com.baoyz.swipemenulistview;

import java.util.ArrayList;
import java.util.List;

public class SwipeMenu {

    final List<SwipeMenuItem> items = new ArrayList<>();

    /**
     * The library's SwipeMenu constructor is public and takes a Context; this one takes none.
     */
    SwipeMenu() {
    }

    public void addMenuItem(SwipeMenuItem item) {
        items.add(item);
    }

    /** The item at the given index, 0 being the first item added. */
    public SwipeMenuItem getMenuItem(int index) {
        return items.get(index);
    }
}
