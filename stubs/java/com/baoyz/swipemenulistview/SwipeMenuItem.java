// Stand-in for SwipeMenuItem of the SwipeMenuListView library (com.baoyz.swipemenulistview),
// which no registry serves here: one button of a row's swipe menu.
package com.baoyz.swipemenulistview;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class SwipeMenuItem {

    private final Context context;
    private int id;
    Drawable background;
    Drawable icon;
    /** Colour of a title; the app gives its items icons and no titles. */
    int titleColor;
    /** Width of the button in pixels. */
    int width;

    public SwipeMenuItem(Context context) {
        this.context = context;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setBackground(Drawable background) {
        this.background = background;
    }

    public void setIcon(int resId) {
        this.icon = context.getDrawable(resId);
    }

    public void setTitleColor(int titleColor) {
        this.titleColor = titleColor;
    }

    public void setWidth(int width) {
        this.width = width;
    }
}
