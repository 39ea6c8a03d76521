/*
 * Binds the dialog_save_path_select layout, a RelativeLayout root holding an image, a
 * LinearLayout, a RecyclerView and three text views, to typed public final fields. The inflate
 * overloads produce the view tree and pass it to bind. bind checks each of the six children in
 * turn and throws on the first one missing, so a returned binding never has a null field.
 */
package com.alratia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alratia.R;

/**
 * ViewBinding class for R.layout.dialog_save_path_select
 *
 * This class contains bindings for the views inside the layout.
 */
public final class DialogSavePathSelectBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView imgCancelPathChoose;

    @NonNull
    public final LinearLayout llContainMenu;

    @NonNull
    public final RecyclerView recyclerPathChoose;

    /**
     * Field names follow the view IDs, e.g. tv_refersh_pahtSelect becomes tvRefershPahtSelect, so
     * renaming an ID in the layout renames the field.
     */
    @NonNull
    public final TextView tvCancelPahtSelect, tvRefershPahtSelect, tvSurePahtSelect;

    /**
     * Private: instances come only from bind, once all six views are confirmed present.
     */
    private DialogSavePathSelectBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView imgCancelPathChoose, @NonNull LinearLayout llContainMenu,
            @NonNull RecyclerView recyclerPathChoose, @NonNull TextView tvCancelPahtSelect,
            @NonNull TextView tvRefershPahtSelect, @NonNull TextView tvSurePahtSelect) {
        this.rootView = rootView;
        this.imgCancelPathChoose = imgCancelPathChoose;
        this.llContainMenu = llContainMenu;
        this.recyclerPathChoose = recyclerPathChoose;
        this.tvCancelPahtSelect = tvCancelPahtSelect;
        this.tvRefershPahtSelect = tvRefershPahtSelect;
        this.tvSurePahtSelect = tvSurePahtSelect;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogSavePathSelectBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root's XML layout parameters are not applied against a
        // container and the caller attaches getRoot itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSavePathSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false returns the layout root rather than the parent, which bind
        // requires; supplying the parent still lets layout parameters be built for it. A true
        // attachToParent then adds the root here and needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_save_path_select, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSavePathSelectBinding bind(@NonNull View rootView) {
        // Each lookup records its ID so a missing view can be reported by name.
        int id;
        // Each failing lookup breaks out with id holding that view's ID. Because lookups run in a
        // fixed order, when both ll_containMenu and tv_sure_pahtSelect are missing the exception
        // names ll_containMenu.
        missingId: {
            id = R.id.img_cancelPathChoose;
            ImageView imgCancelPathChoose = ViewBindings.findChildViewById(rootView, id);
            if (imgCancelPathChoose == null) {
                break missingId;
            }

            id = R.id.ll_containMenu;
            LinearLayout llContainMenu = ViewBindings.findChildViewById(rootView, id);
            if (llContainMenu == null) {
                break missingId;
            }

            id = R.id.recycler_pathChoose;
            RecyclerView recyclerPathChoose = ViewBindings.findChildViewById(rootView, id);
            if (recyclerPathChoose == null) {
                break missingId;
            }

            id = R.id.tv_cancel_pahtSelect;
            TextView tvCancelPahtSelect = ViewBindings.findChildViewById(rootView, id);
            if (tvCancelPahtSelect == null) {
                break missingId;
            }

            id = R.id.tv_refersh_pahtSelect;
            TextView tvRefershPahtSelect = ViewBindings.findChildViewById(rootView, id);
            if (tvRefershPahtSelect == null) {
                break missingId;
            }

            id = R.id.tv_sure_pahtSelect;
            TextView tvSurePahtSelect = ViewBindings.findChildViewById(rootView, id);
            if (tvSurePahtSelect == null) {
                break missingId;
            }

            // All six lookups succeeded; the cast requires the passed root to be a RelativeLayout
            // and throws ClassCastException otherwise.
            return new DialogSavePathSelectBinding((RelativeLayout) rootView,
                    imgCancelPathChoose, llContainMenu, recyclerPathChoose, tvCancelPahtSelect,
                    tvRefershPahtSelect, tvSurePahtSelect);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
