/*
 * Binds one row layout of the log list: a LinearLayout container, three TextViews for operation,
 * status and time, and a plain View line. inflate creates the row layout, with or without
 * attaching it to a parent, and bind finds all five children by id. The first missing id ends bind
 * with a NullPointerException, so a binding is never built with a null field.
 */
package com.alratia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alratia.R;

public final class DialogLogItemBinding implements ViewBinding {
    /**
     * The root view of this binding.
     */
    private final RelativeLayout rootView;

    /**
     * These fields carry no nullness annotations, but bind only passes views it has already found,
     * so none of them is null in a built binding.
     */
    public final LinearLayout llLogItemContain;
    public final TextView tvLogItemOperate;
    public final TextView tvLogItemStatus;
    public final TextView tvLogItemTime;
    /**
     * Typed as a plain View because nothing here needs more than its presence and layout; bind
     * asks for no more specific class.
     */
    public final View viewLogLine;

    /**
     * Private so that bind's checks are the only way to create a binding.
     */
    private DialogLogItemBinding(RelativeLayout rootView, LinearLayout llLogItemContain,
            TextView tvLogItemOperate, TextView tvLogItemStatus, TextView tvLogItemTime,
            View viewLogLine) {
        this.rootView = rootView;
        this.llLogItemContain = llLogItemContain;
        this.tvLogItemOperate = tvLogItemOperate;
        this.tvLogItemStatus = tvLogItemStatus;
        this.tvLogItemTime = tvLogItemTime;
        this.viewLogLine = viewLogLine;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogLogItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogLogItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the row root gets matching layout params; attaching is done
        // by hand on the next line, so bind always receives the row root.
        View root = inflater.inflate(R.layout.dialog_log_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogLogItemBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view so a missing one can be reported by name.
        int id;
        missingId: {
            id = R.id.llLogItemContain;
            LinearLayout llLogItemContain = ViewBindings.findChildViewById(rootView, id);
            if (llLogItemContain == null) {
                break missingId;
            }

            id = R.id.tvLogItemOperate;
            TextView tvLogItemOperate = ViewBindings.findChildViewById(rootView, id);
            if (tvLogItemOperate == null) {
                break missingId;
            }

            id = R.id.tvLogItemStatus;
            TextView tvLogItemStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvLogItemStatus == null) {
                break missingId;
            }

            id = R.id.tvLogItemTime;
            TextView tvLogItemTime = ViewBindings.findChildViewById(rootView, id);
            if (tvLogItemTime == null) {
                break missingId;
            }

            id = R.id.viewLogLine;
            // viewLogLine is checked like the others, so a row layout without the line view fails
            // at bind even though it is a plain View.
            View viewLogLine = ViewBindings.findChildViewById(rootView, id);
            if (viewLogLine == null) {
                break missingId;
            }

            // Reached only after all five lookups succeed; a root that is not a RelativeLayout
            // makes the cast throw ClassCastException.
            return new DialogLogItemBinding((RelativeLayout) rootView, llLogItemContain,
                    tvLogItemOperate, tvLogItemStatus, tvLogItemTime, viewLogLine);
        }
        // id still holds the lookup that failed. For example, a missing tvLogItemTime after three
        // successful lookups leaves id as R.id.tvLogItemTime, and that is the name reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
