/*
 * Binds the dialog_report_data layout's six required children, among them a RecyclerView, a nested
 * RelativeLayout and three text views, to typed public final fields on an object whose root is a
 * RelativeLayout. inflate creates the tree and delegates to bind. bind finds each child below the
 * root and either returns a fully populated binding or throws, naming the first absent view.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alratia.R;

/**
 * ViewBinding class for R.layout.dialog_report_data
 *
 * This class contains bindings for the views inside the layout.
 */
public final class DialogReportDataBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView img2BtnCancelDialog;

    @NonNull
    public final RecyclerView recyReportData;

    /**
     * A RelativeLayout nested under the root, separate from rootView even though both have the
     * same type.
     */
    @NonNull
    public final RelativeLayout rlContainBtn;

    @NonNull
    public final TextView tvCancelReportData, tvSureReportData, tvTitleReport;

    /**
     * Only bind calls this, after every argument has been found, so the fields never hold null.
     */
    private DialogReportDataBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView img2BtnCancelDialog, @NonNull RecyclerView recyReportData,
            @NonNull RelativeLayout rlContainBtn, @NonNull TextView tvCancelReportData,
            @NonNull TextView tvSureReportData, @NonNull TextView tvTitleReport) {
        this.rootView = rootView;
        this.img2BtnCancelDialog = img2BtnCancelDialog;
        this.recyReportData = recyReportData;
        this.rlContainBtn = rlContainBtn;
        this.tvCancelReportData = tvCancelReportData;
        this.tvSureReportData = tvSureReportData;
        this.tvTitleReport = tvTitleReport;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogReportDataBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogReportDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // False keeps the inflater returning this layout's root, not the parent, while the parent
        // still shapes the generated layout parameters; attaching happens next by hand and then
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_report_data, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogReportDataBinding bind(@NonNull View rootView) {
        // Each lookup records its ID so a missing view can be reported by name.
        int id;
        // A null lookup breaks out of this block with id left at the failing view's ID. Since
        // img2Btn_cancelDialog is searched first, it is the one reported whenever it is missing,
        // whatever else is absent.
        missingId: {
            id = R.id.img2Btn_cancelDialog;
            ImageView img2BtnCancelDialog = ViewBindings.findChildViewById(rootView, id);
            if (img2BtnCancelDialog == null) {
                break missingId;
            }

            id = R.id.recy_reportData;
            RecyclerView recyReportData = ViewBindings.findChildViewById(rootView, id);
            if (recyReportData == null) {
                break missingId;
            }

            id = R.id.rl_containBtn;
            RelativeLayout rlContainBtn = ViewBindings.findChildViewById(rootView, id);
            if (rlContainBtn == null) {
                break missingId;
            }

            id = R.id.tv_cancelReportData;
            TextView tvCancelReportData = ViewBindings.findChildViewById(rootView, id);
            if (tvCancelReportData == null) {
                break missingId;
            }

            id = R.id.tv_sureReportData;
            TextView tvSureReportData = ViewBindings.findChildViewById(rootView, id);
            if (tvSureReportData == null) {
                break missingId;
            }

            id = R.id.tv_titleReport;
            TextView tvTitleReport = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleReport == null) {
                break missingId;
            }

            // Only reached with all six views found; the root must be a RelativeLayout or the cast
            // throws ClassCastException.
            return new DialogReportDataBinding((RelativeLayout) rootView, img2BtnCancelDialog,
                    recyReportData, rlContainBtn, tvCancelReportData, tvSureReportData,
                    tvTitleReport);
        }
        // Converts the numeric ID into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
