/*
 * Binds the fragment_network layout's graph and scrolling info views to final fields. inflate
 * creates the layout without attaching it, optionally adds it to a parent, and hands the root to
 * bind. bind checks three child ids in order and throws a NullPointerException naming the first
 * one that is missing. The root view is exposed twice, through getRoot and through
 * fragmentNetworkContainer.
 */
package com.telrilin.cqmini.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jjoe64.graphview.GraphView;
import com.telrilin.cqmini.R;

public final class FragmentNetworkBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final GraphView edGraph;

    /**
     * This is the same object as rootView; bind takes it from the root instead of looking it up,
     * so it can never be reported as missing.
     */
    @NonNull
    public final LinearLayout fragmentNetworkContainer;

    @NonNull
    public final ScrollView networkInfoScrollView;

    @NonNull
    public final LinearLayout networkInfoScrollViewContainer;

    private FragmentNetworkBinding(@NonNull LinearLayout rootView, @NonNull GraphView edGraph,
                                   @NonNull LinearLayout fragmentNetworkContainer,
                                   @NonNull ScrollView networkInfoScrollView,
                                   @NonNull LinearLayout networkInfoScrollViewContainer) {
        this.rootView = rootView;
        this.edGraph = edGraph;
        this.fragmentNetworkContainer = fragmentNetworkContainer;
        this.networkInfoScrollView = networkInfoScrollView;
        this.networkInfoScrollViewContainer = networkInfoScrollViewContainer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentNetworkBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentNetworkBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false so the returned view is the layout root; adding it to
        // parent happens separately below and requires a non-null parent when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.fragment_network, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentNetworkBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // id always holds the id of the lookup in progress, so a break carries the missing view's
        // id to the error below.
        missingId: {
            id = R.id.ed_graph;
            GraphView edGraph = ViewBindings.findChildViewById(rootView, id);
            if (edGraph == null) {
                break missingId;
            }

            // The root itself serves as the container and is cast without a lookup; if the layout
            // root is not a LinearLayout, this throws ClassCastException before either scroll view
            // id is checked.
            LinearLayout fragmentNetworkContainer = (LinearLayout) rootView;

            id = R.id.network_info_scroll_view;
            ScrollView networkInfoScrollView = ViewBindings.findChildViewById(rootView, id);
            if (networkInfoScrollView == null) {
                break missingId;
            }

            id = R.id.network_info_scroll_view_container;
            LinearLayout networkInfoScrollViewContainer = ViewBindings.findChildViewById(rootView,
                    id);
            if (networkInfoScrollViewContainer == null) {
                break missingId;
            }

            return new FragmentNetworkBinding((LinearLayout) rootView, edGraph,
                    fragmentNetworkContainer, networkInfoScrollView, networkInfoScrollViewContainer);
        }
        // The resource name is looked up only on failure, turning the integer id into a readable
        // name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
