/*
 * Wraps the recycler_item_setter_overlay layout, exposing its root, an image and two text views as
 * final fields. inflate produces the tree and defers to bind, which resolves each child by id in a
 * fixed order. bind calls the private constructor only when all three are found; otherwise it
 * throws, naming the missing id.
 */
package com.alratia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alratia.R;

public final class RecyclerItemSetterOverlayBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Holds the root itself, not a child: bind passes the cast root view for this argument as well
     * as for rootView.
     */
    @NonNull
    public final ConstraintLayout clFileItemContain;

    @NonNull
    public final ImageView ivMainOverlayImg;

    @NonNull
    public final TextView tvMainOverlayName;

    @NonNull
    public final TextView tvMainOverlayValue;

    private RecyclerItemSetterOverlayBinding(@NonNull ConstraintLayout rootView,
                                             @NonNull ConstraintLayout clFileItemContain, @NonNull ImageView ivMainOverlayImg,
                                             @NonNull TextView tvMainOverlayName, @NonNull TextView tvMainOverlayValue) {
        this.rootView = rootView;
        this.clFileItemContain = clFileItemContain;
        this.ivMainOverlayImg = ivMainOverlayImg;
        this.tvMainOverlayName = tvMainOverlayName;
        this.tvMainOverlayValue = tvMainOverlayValue;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RecyclerItemSetterOverlayBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater creates no layout params for the root from the layout file.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecyclerItemSetterOverlayBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is handled separately: the inflater never attaches, and addView below
        // runs only when requested, throwing if parent is null.
        View root = inflater.inflate(R.layout.recycler_item_setter_overlay, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecyclerItemSetterOverlayBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which is reported below.
        int id;
        missingId: {
            // A root that is not a ConstraintLayout throws ClassCastException here, before any
            // child is searched.
            ConstraintLayout clFileItemContain = (ConstraintLayout) rootView;

            id = R.id.iv_main_overlayImg;
            ImageView ivMainOverlayImg = ViewBindings.findChildViewById(rootView, id);
            if (ivMainOverlayImg == null) {
                break missingId;
            }

            id = R.id.tv_main_overlayName;
            TextView tvMainOverlayName = ViewBindings.findChildViewById(rootView, id);
            if (tvMainOverlayName == null) {
                break missingId;
            }

            // Checked last, so if this view and the name view are both absent, the name view's id
            // is reported.
            id = R.id.tv_main_overlayValue;
            TextView tvMainOverlayValue = ViewBindings.findChildViewById(rootView, id);
            if (tvMainOverlayValue == null) {
                break missingId;
            }

            return new RecyclerItemSetterOverlayBinding((ConstraintLayout) rootView, clFileItemContain,
                    ivMainOverlayImg, tvMainOverlayName, tvMainOverlayValue);
        }
        // Resolves the numeric id held in id to its resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
