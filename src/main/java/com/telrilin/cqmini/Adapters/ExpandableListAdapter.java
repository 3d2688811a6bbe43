package com.telrilin.cqmini.Adapters;

import android.widget.BaseExpandableListAdapter;

/**
 * Adapter type of MainActivity's expandable drawer menu (MenuModel headers and children). That
 * menu is declared but never filled or shown, so nothing builds this adapter.
 */
public abstract class ExpandableListAdapter extends BaseExpandableListAdapter {
}
