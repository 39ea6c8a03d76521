/*
 * Wraps the recycler_item_setter_wifi layout, whose LinearLayout root holds eleven required
 * children: six text views, an EditText, two images and two nested LinearLayouts. The inflate
 * overloads build the tree and pass it to bind. bind resolves every child by id, stops at the
 * first one not found, and only then builds the binding through the private constructor. All
 * fields are final and checked before construction, so a returned binding never has a null view.
 */
package com.alratia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alratia.R;

public final class RecyclerItemSetterWifiBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * This is the root view itself, cast to LinearLayout, not a child found by id.
     */
    @NonNull
    public final LinearLayout clFileItemContain;

    @NonNull
    public final TextView connect;

    @NonNull
    public final TextView connectPwd;

    @NonNull
    public final TextView disconnect;

    @NonNull
    public final EditText edMainWifiPassword;

    @NonNull
    public final ImageView ivMainLockImg;

    @NonNull
    public final ImageView ivMainWifiImg;

    @NonNull
    public final LinearLayout llOnClickItemContain;

    @NonNull
    public final LinearLayout llWifiItemContain;

    @NonNull
    public final TextView reenter;

    @NonNull
    public final TextView tvMainWifiName;

    @NonNull
    public final TextView tvMainWifiPassword;

    /**
     * Receives views that bind has already verified as non-null, and only stores them.
     */
    private RecyclerItemSetterWifiBinding(@NonNull LinearLayout rootView,
                                          @NonNull LinearLayout clFileItemContain, @NonNull TextView connect,
                                          @NonNull TextView connectPwd, @NonNull TextView disconnect, @NonNull EditText edMainWifiPassword,
                                          @NonNull ImageView ivMainLockImg, @NonNull ImageView ivMainWifiImg,
                                          @NonNull LinearLayout llOnClickItemContain, @NonNull LinearLayout llWifiItemContain,
                                          @NonNull TextView reenter, @NonNull TextView tvMainWifiName,
                                          @NonNull TextView tvMainWifiPassword) {
        this.rootView = rootView;
        this.clFileItemContain = clFileItemContain;
        this.connect = connect;
        this.connectPwd = connectPwd;
        this.disconnect = disconnect;
        this.edMainWifiPassword = edMainWifiPassword;
        this.ivMainLockImg = ivMainLockImg;
        this.ivMainWifiImg = ivMainWifiImg;
        this.llOnClickItemContain = llOnClickItemContain;
        this.llWifiItemContain = llWifiItemContain;
        this.reenter = reenter;
        this.tvMainWifiName = tvMainWifiName;
        this.tvMainWifiPassword = tvMainWifiPassword;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RecyclerItemSetterWifiBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, leaving the caller to place the returned
        // root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecyclerItemSetterWifiBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach even when attachToParent is true, so the view is
        // added exactly once, by addView below. A null parent with attachToParent true throws a
        // NullPointerException there.
        View root = inflater.inflate(R.layout.recycler_item_setter_wifi, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecyclerItemSetterWifiBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which is reported below.
        int id;
        missingId: {
            // Casting first means a layout whose root is not a LinearLayout fails here with
            // ClassCastException before any id is looked up.
            LinearLayout clFileItemContain = (LinearLayout) rootView;

            // Lookups run in alphabetical order of the field names. If both connect and reenter
            // are missing, id still equals R.id.connect when the block breaks, so connect is the
            // one reported.
            id = R.id.connect;
            TextView connect = ViewBindings.findChildViewById(rootView, id);
            if (connect == null) {
                break missingId;
            }

            id = R.id.connectPwd;
            TextView connectPwd = ViewBindings.findChildViewById(rootView, id);
            if (connectPwd == null) {
                break missingId;
            }

            id = R.id.disconnect;
            TextView disconnect = ViewBindings.findChildViewById(rootView, id);
            if (disconnect == null) {
                break missingId;
            }

            // findChildViewById's result is cast to the declared type on assignment, so a view
            // with this id but of another type would throw ClassCastException.
            id = R.id.ed_main_wifiPassword;
            EditText edMainWifiPassword = ViewBindings.findChildViewById(rootView, id);
            if (edMainWifiPassword == null) {
                break missingId;
            }

            id = R.id.iv_main_lockImg;
            ImageView ivMainLockImg = ViewBindings.findChildViewById(rootView, id);
            if (ivMainLockImg == null) {
                break missingId;
            }

            id = R.id.iv_main_wifiImg;
            ImageView ivMainWifiImg = ViewBindings.findChildViewById(rootView, id);
            if (ivMainWifiImg == null) {
                break missingId;
            }

            id = R.id.llOnClickItemContain;
            LinearLayout llOnClickItemContain = ViewBindings.findChildViewById(rootView, id);
            if (llOnClickItemContain == null) {
                break missingId;
            }

            id = R.id.ll_wifiItemContain;
            LinearLayout llWifiItemContain = ViewBindings.findChildViewById(rootView, id);
            if (llWifiItemContain == null) {
                break missingId;
            }

            id = R.id.reenter;
            TextView reenter = ViewBindings.findChildViewById(rootView, id);
            if (reenter == null) {
                break missingId;
            }

            id = R.id.tv_main_wifiName;
            TextView tvMainWifiName = ViewBindings.findChildViewById(rootView, id);
            if (tvMainWifiName == null) {
                break missingId;
            }

            id = R.id.tv_main_wifiPassword;
            TextView tvMainWifiPassword = ViewBindings.findChildViewById(rootView, id);
            if (tvMainWifiPassword == null) {
                break missingId;
            }

            // Reached only after all eleven lookups succeed. The root is cast again for the
            // rootView argument, which refers to the same object as clFileItemContain.
            return new RecyclerItemSetterWifiBinding((LinearLayout) rootView, clFileItemContain, connect,
                    connectPwd, disconnect, edMainWifiPassword, ivMainLockImg, ivMainWifiImg,
                    llOnClickItemContain, llWifiItemContain, reenter, tvMainWifiName, tvMainWifiPassword);
        }
        // getResourceName turns the failing int id into a readable package:type/entry name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
