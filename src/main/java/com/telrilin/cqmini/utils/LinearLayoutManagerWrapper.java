/*
 * The single override answers false, so RecyclerView lays out adapter changes in one step without
 * predictive appear and disappear animations; the constructor passes orientation and reverse
 * layout through unchanged.
 */
package com.telrilin.cqmini.utils;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * LinearLayoutManager without predictive item animations, for lists whose adapters report
 * insertions and moves at positions RecyclerView cannot reconcile (such a pre-layout pass throws
 * "Inconsistency detected").
 */
public class LinearLayoutManagerWrapper extends LinearLayoutManager {

    public LinearLayoutManagerWrapper(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public boolean supportsPredictiveItemAnimations() {
        return false;
    }
}
