/*
 * Binds the dialog_show_msg layout's two text views, a message and a title, to typed public final
 * fields under a RelativeLayout root. Both inflate overloads end in bind, which finds each view
 * below the root and either builds the binding or throws, naming the missing one.
 */
package com.alratia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alratia.R;

/**
 * ViewBinding class for R.layout.dialog_show_msg
 *
 * This class contains bindings for the views inside the layout.
 */
public final class DialogShowMsgBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView tvRemindMessage, tvRemindTitle;

    private DialogShowMsgBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView tvRemindMessage, @NonNull TextView tvRemindTitle) {
        this.rootView = rootView;
        this.tvRemindMessage = tvRemindMessage;
        this.tvRemindTitle = tvRemindTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogShowMsgBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogShowMsgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // False makes the inflater return this layout's root rather than the parent; the parent
        // only supplies layout parameters, and attaching, which needs a non-null parent, is done
        // next by hand.
        View root = inflater.inflate(R.layout.dialog_show_msg, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogShowMsgBinding bind(@NonNull View rootView) {
        // Each lookup records its ID so a missing view can be reported by name.
        int id;
        // tv_remindMessage is searched first, so when both views are absent the exception names it
        // rather than tv_remindTitle.
        missingId: {
            id = R.id.tv_remindMessage;
            TextView tvRemindMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvRemindMessage == null) {
                break missingId;
            }

            id = R.id.tv_remindTitle;
            TextView tvRemindTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvRemindTitle == null) {
                break missingId;
            }

            // The cast assumes the given root is a RelativeLayout and throws ClassCastException if
            // not.
            return new DialogShowMsgBinding((RelativeLayout) rootView, tvRemindMessage,
                    tvRemindTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
