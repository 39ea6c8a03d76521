/*
 * Binds the dialog_rename_rule layout, a RelativeLayout holding eight check boxes, a LinearLayout
 * and four text views, to typed public final fields. The inflate overloads create the view tree
 * and pass it to bind. bind looks up all thirteen children beneath the root in a fixed order and
 * either builds the binding or throws, naming the first one not found. No field can be null once a
 * binding exists, because the private constructor is reached only after every lookup.
 */
package com.alratia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alratia.R;

/**
 * ViewBinding class for R.layout.dialog_rename_rule
 *
 * This class contains bindings for the views inside the layout.
 */
public final class DialogRenameRuleBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    /**
     * All eight are typed CheckBox, so callers read or set their state with isChecked and
     * setChecked.
     */
    @NonNull
    public final CheckBox rbTaskDiameter, rbTaskDirection, rbTaskId, rbTaskMat, rbTaskName,
            rbTaskPlace, rbTaskSort, rbWellId;

    /**
     * Typed LinearLayout; because findChildViewById is generic, the cast happens at the assignment
     * in bind, so a different view class under this ID fails there with ClassCastException.
     */
    @NonNull
    public final LinearLayout rgRenameRule;

    @NonNull
    public final TextView tv2BtnCancelRule, tv2BtnSureRule, tvFileroll, tvRemindTitle;

    /**
     * Private; only bind calls it, passing views it has already confirmed exist.
     */
    private DialogRenameRuleBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox rbTaskDiameter,
            @NonNull CheckBox rbTaskDirection, @NonNull CheckBox rbTaskId, @NonNull CheckBox rbTaskMat,
            @NonNull CheckBox rbTaskName, @NonNull CheckBox rbTaskPlace, @NonNull CheckBox rbTaskSort,
            @NonNull CheckBox rbWellId, @NonNull LinearLayout rgRenameRule, @NonNull TextView tv2BtnCancelRule,
            @NonNull TextView tv2BtnSureRule, @NonNull TextView tvFileroll, @NonNull TextView tvRemindTitle) {
        this.rootView = rootView;
        this.rbTaskDiameter = rbTaskDiameter;
        this.rbTaskDirection = rbTaskDirection;
        this.rbTaskId = rbTaskId;
        this.rbTaskMat = rbTaskMat;
        this.rbTaskName = rbTaskName;
        this.rbTaskPlace = rbTaskPlace;
        this.rbTaskSort = rbTaskSort;
        this.rbWellId = rbWellId;
        this.rgRenameRule = rgRenameRule;
        this.tv2BtnCancelRule = tv2BtnCancelRule;
        this.tv2BtnSureRule = tv2BtnSureRule;
        this.tvFileroll = tvFileroll;
        this.tvRemindTitle = tvRemindTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogRenameRuleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogRenameRuleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater always gets false so that it returns the inflated RelativeLayout rather
        // than the parent; giving it the parent still lets it build matching layout parameters.
        // When attachToParent is true the root is added here by hand, which requires parent to be
        // non-null.
        View root = inflater.inflate(R.layout.dialog_rename_rule, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogRenameRuleBinding bind(@NonNull View rootView) {
        // Each lookup records its ID so a missing view can be reported by name.
        int id;
        // Thirteen lookups share one exit: each assigns id before searching, so a break leaves id
        // naming the view that failed. Order matters only for the message: with rb_taskMat and
        // tv_fileroll both missing, the exception names rb_taskMat because it is searched first.
        missingId: {
            id = R.id.rb_taskDiameter;
            CheckBox rbTaskDiameter = ViewBindings.findChildViewById(rootView, id);
            if (rbTaskDiameter == null) {
                break missingId;
            }

            id = R.id.rb_taskDirection;
            CheckBox rbTaskDirection = ViewBindings.findChildViewById(rootView, id);
            if (rbTaskDirection == null) {
                break missingId;
            }

            id = R.id.rb_taskId;
            CheckBox rbTaskId = ViewBindings.findChildViewById(rootView, id);
            if (rbTaskId == null) {
                break missingId;
            }

            id = R.id.rb_taskMat;
            CheckBox rbTaskMat = ViewBindings.findChildViewById(rootView, id);
            if (rbTaskMat == null) {
                break missingId;
            }

            id = R.id.rb_taskName;
            CheckBox rbTaskName = ViewBindings.findChildViewById(rootView, id);
            if (rbTaskName == null) {
                break missingId;
            }

            id = R.id.rb_taskPlace;
            CheckBox rbTaskPlace = ViewBindings.findChildViewById(rootView, id);
            if (rbTaskPlace == null) {
                break missingId;
            }

            id = R.id.rb_taskSort;
            CheckBox rbTaskSort = ViewBindings.findChildViewById(rootView, id);
            if (rbTaskSort == null) {
                break missingId;
            }

            id = R.id.rb_wellId;
            CheckBox rbWellId = ViewBindings.findChildViewById(rootView, id);
            if (rbWellId == null) {
                break missingId;
            }

            id = R.id.rg_renameRule;
            LinearLayout rgRenameRule = ViewBindings.findChildViewById(rootView, id);
            if (rgRenameRule == null) {
                break missingId;
            }

            id = R.id.tv2Btn_cancelRule;
            TextView tv2BtnCancelRule = ViewBindings.findChildViewById(rootView, id);
            if (tv2BtnCancelRule == null) {
                break missingId;
            }

            id = R.id.tv2Btn_sureRule;
            TextView tv2BtnSureRule = ViewBindings.findChildViewById(rootView, id);
            if (tv2BtnSureRule == null) {
                break missingId;
            }

            id = R.id.tv_fileroll;
            TextView tvFileroll = ViewBindings.findChildViewById(rootView, id);
            if (tvFileroll == null) {
                break missingId;
            }

            id = R.id.tv_remindTitle;
            TextView tvRemindTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvRemindTitle == null) {
                break missingId;
            }

            // Reached only after all thirteen lookups succeed; the cast demands that the passed
            // root be a RelativeLayout and throws ClassCastException otherwise.
            return new DialogRenameRuleBinding((RelativeLayout) rootView, rbTaskDiameter,
                    rbTaskDirection, rbTaskId, rbTaskMat, rbTaskName, rbTaskPlace, rbTaskSort,
                    rbWellId, rgRenameRule, tv2BtnCancelRule, tv2BtnSureRule, tvFileroll,
                    tvRemindTitle);
        }
        // The resource name is resolved only on failure, so the success path never touches
        // Resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
