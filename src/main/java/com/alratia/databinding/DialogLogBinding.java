/*
 * Binds the log dialog layout, which holds a search field and button, a cancel image, a spinner, a
 * reminder text and a RecyclerView for log rows. The inflate overloads create the layout and hand
 * its root to bind. bind finds each of the seven views by id and fails on the first one that is
 * missing, so every non-null field annotation holds for any binding it returns.
 */
package com.alratia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alratia.R;

/**
 * Views are resolved once in bind and then kept in final fields, so callers can read the fields as
 * often as they like without repeating any lookup.
 */
public final class DialogLogBinding implements ViewBinding {
    /**
     * The root view of this binding.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The non-null annotations are kept because bind never builds an instance while any lookup has
     * returned null.
     */
    @NonNull
    public final FrameLayout containerPicSearch;
    @NonNull
    public final ImageView img2btnSearchLog;
    @NonNull
    public final ImageView imgCancel;
    @NonNull
    public final RecyclerView recyLogData;
    @NonNull
    public final EditText searchEdit;
    @NonNull
    public final Spinner spLogChoose;
    @NonNull
    public final TextView tvLogRemind;

    private DialogLogBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout containerPicSearch, @NonNull ImageView img2btnSearchLog,
            @NonNull ImageView imgCancel, @NonNull RecyclerView recyLogData,
            @NonNull EditText searchEdit, @NonNull Spinner spLogChoose,
            @NonNull TextView tvLogRemind) {
        this.rootView = rootView;
        this.containerPicSearch = containerPicSearch;
        this.img2btnSearchLog = img2btnSearchLog;
        this.imgCancel = imgCancel;
        this.recyLogData = recyLogData;
        this.searchEdit = searchEdit;
        this.spLogChoose = spLogChoose;
        this.tvLogRemind = tvLogRemind;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogLogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogLogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent true, parent must not be null, since addView is called on it
        // directly.
        View root = inflater.inflate(R.layout.dialog_log, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogLogBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view so a missing one can be reported by name.
        int id;
        // The lookups run in the order of the constructor parameters, and the first one that
        // returns null breaks to the error code after this block.
        missingId: {
            id = R.id.container_pic_search;
            FrameLayout containerPicSearch = ViewBindings.findChildViewById(rootView, id);
            if (containerPicSearch == null) {
                break missingId;
            }

            id = R.id.img2btnSearchLog;
            ImageView img2btnSearchLog = ViewBindings.findChildViewById(rootView, id);
            if (img2btnSearchLog == null) {
                break missingId;
            }

            id = R.id.imgCancel;
            ImageView imgCancel = ViewBindings.findChildViewById(rootView, id);
            if (imgCancel == null) {
                break missingId;
            }

            id = R.id.recyLogData;
            RecyclerView recyLogData = ViewBindings.findChildViewById(rootView, id);
            if (recyLogData == null) {
                break missingId;
            }

            id = R.id.search_edit;
            EditText searchEdit = ViewBindings.findChildViewById(rootView, id);
            if (searchEdit == null) {
                break missingId;
            }

            id = R.id.spLogChoose;
            Spinner spLogChoose = ViewBindings.findChildViewById(rootView, id);
            if (spLogChoose == null) {
                break missingId;
            }

            id = R.id.tvLogRemind;
            TextView tvLogRemind = ViewBindings.findChildViewById(rootView, id);
            if (tvLogRemind == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, otherwise the cast throws ClassCastException
            // once all seven views have been found.
            return new DialogLogBinding((ConstraintLayout) rootView, containerPicSearch,
                    img2btnSearchLog, imgCancel, recyLogData, searchEdit, spLogChoose, tvLogRemind);
        }
        // For example, when search_edit is missing but the four views looked up before it exist,
        // id is R.id.search_edit, and the exception message carries that id's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
