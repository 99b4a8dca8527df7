/*
 * Abstract binding for a feedback layout with no variables that gives code direct access to its
 * input, counter input, container, two lists and empty text view. The constructor also accepts a
 * LinearLayout and a ScrollView that it does not keep as fields.
 */
package com.fenvatro.wifi.databinding;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.fenvatro.wifi.app.view.EditTextWithCounterText;

public abstract class FeedbackBinding extends android.databinding.ViewDataBinding {

    // views
    @NonNull
    public final EditText input;
    @NonNull
    public final EditTextWithCounterText counterInput;
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final RecyclerView listView;
    @NonNull
    public final RecyclerView recentList;
    @NonNull
    public final TextView emptyText;
    
    /**
     * Each view is placed by its position in the argument list, so this order must match the casts
     * in the subclass constructor.
     */
    protected FeedbackBinding(Object bindingComponent, android.view.View root_, int localFieldCount
        , EditText input, EditTextWithCounterText counterInput, FrameLayout container, LinearLayout hints
        , RecyclerView listView, RecyclerView recentList, ScrollView root, TextView emptyText) {
        super(bindingComponent, root_, localFieldCount);
        this.input = input;
        this.counterInput = counterInput;
        this.container = container;
        this.listView = listView;
        this.recentList = recentList;
        this.emptyText = emptyText;
    }
}
