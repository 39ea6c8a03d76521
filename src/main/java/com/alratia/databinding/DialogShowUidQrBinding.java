/*
 * Binds the dialog_show_uid_qr layout, an image view and five text views under a RelativeLayout
 * root, to typed public final fields. inflate builds the tree and hands it to bind. bind looks up
 * each of the six children below the root in a fixed order and throws, naming the first one it
 * cannot find; otherwise it returns a binding with no null fields.
 */
package com.alratia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alratia.R;

/**
 * ViewBinding class for R.layout.dialog_show_uid_qr
 *
 * This class contains bindings for the views inside the layout.
 */
public final class DialogShowUidQrBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView imgUIdQr;

    @NonNull
    public final TextView tv2BtnCandelRemind;

    @NonNull
    public final TextView tv2BtnSureRemind;

    @NonNull
    public final TextView tvUIdMessage;

    @NonNull
    public final TextView tvUIdTime;

    @NonNull
    public final TextView tvUIdTitle;

    /**
     * Private, so the only instances are those bind returns after confirming every view.
     */
    private DialogShowUidQrBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgUIdQr,
            @NonNull TextView tv2BtnCandelRemind, @NonNull TextView tv2BtnSureRemind,
            @NonNull TextView tvUIdMessage, @NonNull TextView tvUIdTime,
            @NonNull TextView tvUIdTitle) {
        this.rootView = rootView;
        this.imgUIdQr = imgUIdQr;
        this.tv2BtnCandelRemind = tv2BtnCandelRemind;
        this.tv2BtnSureRemind = tv2BtnSureRemind;
        this.tvUIdMessage = tvUIdMessage;
        this.tvUIdTime = tvUIdTime;
        this.tvUIdTitle = tvUIdTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogShowUidQrBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent; nothing is attached and the root's layout parameters are not
        // resolved against a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogShowUidQrBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the return value the inflated root rather than the parent, which
        // bind needs, while the parent still shapes layout parameters. A true attachToParent then
        // adds the root here and requires a non-null parent.
        View root = inflater.inflate(R.layout.dialog_show_uid_qr, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogShowUidQrBinding bind(@NonNull View rootView) {
        // Each lookup records its ID so a missing view can be reported by name.
        int id;
        // A failed lookup breaks out with id still set to that view's ID. With both tv_uIdTime and
        // tv_uIdTitle absent, only tv_uIdTime is reported, since it is searched earlier.
        missingId: {
            id = R.id.img_uId_qr;
            ImageView imgUIdQr = ViewBindings.findChildViewById(rootView, id);
            if (imgUIdQr == null) {
                break missingId;
            }

            id = R.id.tv2Btn_candelRemind;
            TextView tv2BtnCandelRemind = ViewBindings.findChildViewById(rootView, id);
            if (tv2BtnCandelRemind == null) {
                break missingId;
            }

            id = R.id.tv2Btn_sureRemind;
            TextView tv2BtnSureRemind = ViewBindings.findChildViewById(rootView, id);
            if (tv2BtnSureRemind == null) {
                break missingId;
            }

            id = R.id.tv_uIdMessage;
            TextView tvUIdMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvUIdMessage == null) {
                break missingId;
            }

            id = R.id.tv_uIdTime;
            TextView tvUIdTime = ViewBindings.findChildViewById(rootView, id);
            if (tvUIdTime == null) {
                break missingId;
            }

            id = R.id.tv_uIdTitle;
            TextView tvUIdTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvUIdTitle == null) {
                break missingId;
            }

            // Reached only when all six views were found; the cast needs the root to be a
            // RelativeLayout and throws ClassCastException otherwise.
            return new DialogShowUidQrBinding((RelativeLayout) rootView, imgUIdQr,
                    tv2BtnCandelRemind, tv2BtnSureRemind, tvUIdMessage, tvUIdTime, tvUIdTitle);
        }
        // The ID is turned into its resource name only on this failure path.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
