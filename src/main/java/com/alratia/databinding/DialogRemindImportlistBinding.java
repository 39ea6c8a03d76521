/*
 * Wraps the dialog_remind_importlist layout so its five required child views (a cancel image, two
 * text views, a RecyclerView and a title) are reachable as typed public final fields. Both inflate
 * overloads end in bind. bind looks up each child below the root, throws if one is absent, and
 * only then calls the private constructor, so a returned binding never holds a null view.
 */
package com.alratia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alratia.R;

/**
 * ViewBinding class for R.layout.dialog_remind_importlist
 *
 * This class contains bindings for the views inside the layout.
 */
public final class DialogRemindImportlistBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView remindImportCancelbtn;

    @NonNull
    public final TextView remindImportDelete, remindImportImportbtn;

    @NonNull
    public final RecyclerView remindImportRecyclerView;

    @NonNull
    public final TextView tvRemindTitle;

    /**
     * Private so that every instance comes from bind, which has already checked each argument for
     * null; the fields are final, so a binding never switches to other views later.
     */
    private DialogRemindImportlistBinding(@NonNull LinearLayout rootView, @NonNull ImageView remindImportCancelbtn,
            @NonNull TextView remindImportDelete, @NonNull TextView remindImportImportbtn,
            @NonNull RecyclerView remindImportRecyclerView, @NonNull TextView tvRemindTitle) {
        this.rootView = rootView;
        this.remindImportCancelbtn = remindImportCancelbtn;
        this.remindImportDelete = remindImportDelete;
        this.remindImportImportbtn = remindImportImportbtn;
        this.remindImportRecyclerView = remindImportRecyclerView;
        this.tvRemindTitle = tvRemindTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogRemindImportlistBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogRemindImportlistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation always passes false so that the inflater returns the layout's own root, which
        // bind needs, rather than the parent; the parent is still supplied so layout parameters
        // are generated for it. Attaching is then done by hand, so attachToParent set to true
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_remind_importlist, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogRemindImportlistBinding bind(@NonNull View rootView) {
        // Each lookup records its ID so a missing view can be reported by name.
        int id;
        // The labeled block gives one failure exit: a null lookup breaks out with id still set to
        // that view's ID. Lookups run in the fixed order below, so if both the delete text and the
        // title are missing, only remind_import_delete is reported.
        missingId: {
            id = R.id.remind_import_cancelbtn;
            ImageView remindImportCancelbtn = ViewBindings.findChildViewById(rootView, id);
            if (remindImportCancelbtn == null) {
                break missingId;
            }

            id = R.id.remind_import_delete;
            TextView remindImportDelete = ViewBindings.findChildViewById(rootView, id);
            if (remindImportDelete == null) {
                break missingId;
            }

            id = R.id.remind_import_importbtn;
            TextView remindImportImportbtn = ViewBindings.findChildViewById(rootView, id);
            if (remindImportImportbtn == null) {
                break missingId;
            }

            id = R.id.remind_import_recyclerView;
            RecyclerView remindImportRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (remindImportRecyclerView == null) {
                break missingId;
            }

            id = R.id.tv_remindTitle;
            TextView tvRemindTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvRemindTitle == null) {
                break missingId;
            }

            // Reached only when all five lookups succeeded; the cast requires the given root to be
            // a LinearLayout and throws ClassCastException otherwise.
            return new DialogRemindImportlistBinding((LinearLayout) rootView, remindImportCancelbtn,
                    remindImportDelete, remindImportImportbtn, remindImportRecyclerView, tvRemindTitle);
        }
        // getResourceName gives the full package:type/name form, so the message names the view
        // rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
