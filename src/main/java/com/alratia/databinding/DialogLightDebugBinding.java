/*
 * Binds the views of the light debug dialog layout so callers reach them through typed fields
 * instead of repeated id lookups. Either inflate overload creates the layout and passes its root
 * to bind, and bind can also be called directly on a view that was inflated elsewhere. bind looks
 * up every child id in a fixed order and fails on the first one it cannot find, so a returned
 * binding always has every field set. The binding only holds references; all behaviour belongs to
 * whoever reads the fields.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alratia.R;
import com.alratia.robot.ui.views.CompositeImageText;
import com.alratia.robot.ui.views.Vertical_seekbar;

/**
 * Instances can only be made by bind through the private constructor, and every field is final, so
 * the set of views cannot change after creation.
 */
public final class DialogLightDebugBinding implements ViewBinding {
    /**
     * The root view of this binding.
     */
    private final RelativeLayout rootView;

    /**
     * There are 29 view fields: four CompositeImageText, eleven ImageView (a cancel button plus
     * Add/Sub pairs for Back, Far, Flood, Near and Plus), four LinearLayout, five Vertical_seekbar
     * and five TextView. Each matches one lookup in bind.
     */
    public final CompositeImageText cmtLightPowerMax;
    public final CompositeImageText cmtLightPowerMaxGet;
    public final CompositeImageText cmtLightPowerMin;
    public final CompositeImageText cmtLightPowerMinGet;
    public final ImageView img2btnCancelLightDebug;
    public final ImageView img2btnLightBackAdd;
    public final ImageView img2btnLightBackSub;
    public final ImageView img2btnLightFarAdd;
    public final ImageView img2btnLightFarSub;
    public final ImageView img2btnLightFloodAdd;
    public final ImageView img2btnLightFloodSub;
    public final ImageView img2btnLightNearAdd;
    public final ImageView img2btnLightNearSub;
    public final ImageView img2btnLightPlusAdd;
    public final ImageView img2btnLightPlusSub;
    public final LinearLayout llContain5;
    public final LinearLayout llContain6;
    public final LinearLayout llContain7;
    public final LinearLayout llContain8;
    /**
     * The five seekbars share their suffixes (Back, Flood, Front, Plus, Ptz) with the five PowNum
     * text views declared below.
     */
    public final Vertical_seekbar sbPowerBack;
    public final Vertical_seekbar sbPowerFlood;
    public final Vertical_seekbar sbPowerFront;
    public final Vertical_seekbar sbPowerPlus;
    public final Vertical_seekbar sbPowerPtz;
    public final TextView tvLightBackPowNum;
    public final TextView tvLightFloodPowNum;
    public final TextView tvLightFrontPowNum;
    public final TextView tvLightPlusPowNum;
    public final TextView tvLightPtzPowNum;

    /**
     * Only stores its arguments; it checks nothing, because bind has already rejected any missing
     * view before calling it.
     */
    private DialogLightDebugBinding(RelativeLayout rootView,
            CompositeImageText cmtLightPowerMax, CompositeImageText cmtLightPowerMaxGet,
            CompositeImageText cmtLightPowerMin, CompositeImageText cmtLightPowerMinGet,
            ImageView img2btnCancelLightDebug, ImageView img2btnLightBackAdd,
            ImageView img2btnLightBackSub, ImageView img2btnLightFarAdd,
            ImageView img2btnLightFarSub, ImageView img2btnLightFloodAdd,
            ImageView img2btnLightFloodSub, ImageView img2btnLightNearAdd,
            ImageView img2btnLightNearSub, ImageView img2btnLightPlusAdd,
            ImageView img2btnLightPlusSub, LinearLayout llContain5, LinearLayout llContain6,
            LinearLayout llContain7, LinearLayout llContain8, Vertical_seekbar sbPowerBack,
            Vertical_seekbar sbPowerFlood, Vertical_seekbar sbPowerFront,
            Vertical_seekbar sbPowerPlus, Vertical_seekbar sbPowerPtz,
            TextView tvLightBackPowNum, TextView tvLightFloodPowNum, TextView tvLightFrontPowNum,
            TextView tvLightPlusPowNum, TextView tvLightPtzPowNum) {
        this.rootView = rootView;
        this.cmtLightPowerMax = cmtLightPowerMax;
        this.cmtLightPowerMaxGet = cmtLightPowerMaxGet;
        this.cmtLightPowerMin = cmtLightPowerMin;
        this.cmtLightPowerMinGet = cmtLightPowerMinGet;
        this.img2btnCancelLightDebug = img2btnCancelLightDebug;
        this.img2btnLightBackAdd = img2btnLightBackAdd;
        this.img2btnLightBackSub = img2btnLightBackSub;
        this.img2btnLightFarAdd = img2btnLightFarAdd;
        this.img2btnLightFarSub = img2btnLightFarSub;
        this.img2btnLightFloodAdd = img2btnLightFloodAdd;
        this.img2btnLightFloodSub = img2btnLightFloodSub;
        this.img2btnLightNearAdd = img2btnLightNearAdd;
        this.img2btnLightNearSub = img2btnLightNearSub;
        this.img2btnLightPlusAdd = img2btnLightPlusAdd;
        this.img2btnLightPlusSub = img2btnLightPlusSub;
        this.llContain5 = llContain5;
        this.llContain6 = llContain6;
        this.llContain7 = llContain7;
        this.llContain8 = llContain8;
        this.sbPowerBack = sbPowerBack;
        this.sbPowerFlood = sbPowerFlood;
        this.sbPowerFront = sbPowerFront;
        this.sbPowerPlus = sbPowerPlus;
        this.sbPowerPtz = sbPowerPtz;
        this.tvLightBackPowNum = tvLightBackPowNum;
        this.tvLightFloodPowNum = tvLightFloodPowNum;
        this.tvLightFrontPowNum = tvLightFrontPowNum;
        this.tvLightPlusPowNum = tvLightPlusPowNum;
        this.tvLightPtzPowNum = tvLightPtzPowNum;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogLightDebugBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Callers that pass attachToParent as true must also pass a non-null parent, because
     * parent.addView is called on it with no null check.
     */
    @NonNull
    public static DialogLightDebugBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false still lets LayoutInflater use parent to build the
        // root's layout params, while the view is added by hand just below. This way bind always
        // receives the layout's own root and not the parent.
        View root = inflater.inflate(R.layout.dialog_light_debug, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any view whose subtree holds all 29 required ids. It returns a binding only when
     * every lookup succeeds and otherwise throws NullPointerException naming the first missing id.
     */
    @NonNull
    public static DialogLightDebugBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view so a missing one can be reported by name.
        int id;
        // Each failed lookup breaks out of this labelled block, which skips the return and goes
        // straight to the error code after the block. The lookups run in field order, so when
        // several views are missing only the first one is reported.
        missingId: {
            id = R.id.cmtLightPowerMax;
            // ViewBindings.findChildViewById searches the views under rootView and returns null
            // when none carries the id, which is the case every null check below handles.
            CompositeImageText cmtLightPowerMax = ViewBindings.findChildViewById(rootView, id);
            if (cmtLightPowerMax == null) {
                break missingId;
            }

            id = R.id.cmtLightPowerMaxGet;
            CompositeImageText cmtLightPowerMaxGet = ViewBindings.findChildViewById(rootView, id);
            if (cmtLightPowerMaxGet == null) {
                break missingId;
            }

            id = R.id.cmtLightPowerMin;
            CompositeImageText cmtLightPowerMin = ViewBindings.findChildViewById(rootView, id);
            if (cmtLightPowerMin == null) {
                break missingId;
            }

            id = R.id.cmtLightPowerMinGet;
            CompositeImageText cmtLightPowerMinGet = ViewBindings.findChildViewById(rootView, id);
            if (cmtLightPowerMinGet == null) {
                break missingId;
            }

            id = R.id.img2btnCancelLightDebug;
            ImageView img2btnCancelLightDebug = ViewBindings.findChildViewById(rootView, id);
            if (img2btnCancelLightDebug == null) {
                break missingId;
            }

            id = R.id.img2btnLightBackAdd;
            ImageView img2btnLightBackAdd = ViewBindings.findChildViewById(rootView, id);
            if (img2btnLightBackAdd == null) {
                break missingId;
            }

            id = R.id.img2btnLightBackSub;
            ImageView img2btnLightBackSub = ViewBindings.findChildViewById(rootView, id);
            if (img2btnLightBackSub == null) {
                break missingId;
            }

            id = R.id.img2btnLightFarAdd;
            ImageView img2btnLightFarAdd = ViewBindings.findChildViewById(rootView, id);
            if (img2btnLightFarAdd == null) {
                break missingId;
            }

            id = R.id.img2btnLightFarSub;
            ImageView img2btnLightFarSub = ViewBindings.findChildViewById(rootView, id);
            if (img2btnLightFarSub == null) {
                break missingId;
            }

            id = R.id.img2btnLightFloodAdd;
            ImageView img2btnLightFloodAdd = ViewBindings.findChildViewById(rootView, id);
            if (img2btnLightFloodAdd == null) {
                break missingId;
            }

            id = R.id.img2btnLightFloodSub;
            ImageView img2btnLightFloodSub = ViewBindings.findChildViewById(rootView, id);
            if (img2btnLightFloodSub == null) {
                break missingId;
            }

            id = R.id.img2btnLightNearAdd;
            ImageView img2btnLightNearAdd = ViewBindings.findChildViewById(rootView, id);
            if (img2btnLightNearAdd == null) {
                break missingId;
            }

            id = R.id.img2btnLightNearSub;
            ImageView img2btnLightNearSub = ViewBindings.findChildViewById(rootView, id);
            if (img2btnLightNearSub == null) {
                break missingId;
            }

            id = R.id.img2btnLightPlusAdd;
            ImageView img2btnLightPlusAdd = ViewBindings.findChildViewById(rootView, id);
            if (img2btnLightPlusAdd == null) {
                break missingId;
            }

            id = R.id.img2btnLightPlusSub;
            ImageView img2btnLightPlusSub = ViewBindings.findChildViewById(rootView, id);
            if (img2btnLightPlusSub == null) {
                break missingId;
            }

            id = R.id.ll_contain5;
            LinearLayout llContain5 = ViewBindings.findChildViewById(rootView, id);
            if (llContain5 == null) {
                break missingId;
            }

            id = R.id.ll_contain6;
            LinearLayout llContain6 = ViewBindings.findChildViewById(rootView, id);
            if (llContain6 == null) {
                break missingId;
            }

            id = R.id.ll_contain7;
            LinearLayout llContain7 = ViewBindings.findChildViewById(rootView, id);
            if (llContain7 == null) {
                break missingId;
            }

            id = R.id.ll_contain8;
            LinearLayout llContain8 = ViewBindings.findChildViewById(rootView, id);
            if (llContain8 == null) {
                break missingId;
            }

            id = R.id.sbPowerBack;
            Vertical_seekbar sbPowerBack = ViewBindings.findChildViewById(rootView, id);
            if (sbPowerBack == null) {
                break missingId;
            }

            id = R.id.sbPowerFlood;
            Vertical_seekbar sbPowerFlood = ViewBindings.findChildViewById(rootView, id);
            if (sbPowerFlood == null) {
                break missingId;
            }

            id = R.id.sbPowerFront;
            Vertical_seekbar sbPowerFront = ViewBindings.findChildViewById(rootView, id);
            if (sbPowerFront == null) {
                break missingId;
            }

            id = R.id.sbPowerPlus;
            Vertical_seekbar sbPowerPlus = ViewBindings.findChildViewById(rootView, id);
            if (sbPowerPlus == null) {
                break missingId;
            }

            id = R.id.sbPowerPtz;
            Vertical_seekbar sbPowerPtz = ViewBindings.findChildViewById(rootView, id);
            if (sbPowerPtz == null) {
                break missingId;
            }

            id = R.id.tvLightBackPowNum;
            TextView tvLightBackPowNum = ViewBindings.findChildViewById(rootView, id);
            if (tvLightBackPowNum == null) {
                break missingId;
            }

            id = R.id.tvLightFloodPowNum;
            TextView tvLightFloodPowNum = ViewBindings.findChildViewById(rootView, id);
            if (tvLightFloodPowNum == null) {
                break missingId;
            }

            id = R.id.tvLightFrontPowNum;
            TextView tvLightFrontPowNum = ViewBindings.findChildViewById(rootView, id);
            if (tvLightFrontPowNum == null) {
                break missingId;
            }

            id = R.id.tvLightPlusPowNum;
            TextView tvLightPlusPowNum = ViewBindings.findChildViewById(rootView, id);
            if (tvLightPlusPowNum == null) {
                break missingId;
            }

            id = R.id.tvLightPtzPowNum;
            TextView tvLightPtzPowNum = ViewBindings.findChildViewById(rootView, id);
            if (tvLightPtzPowNum == null) {
                break missingId;
            }

            // The cast runs only after all lookups have passed, so a layout whose root is not a
            // RelativeLayout fails here with ClassCastException instead of the missing-view
            // message.
            return new DialogLightDebugBinding((RelativeLayout) rootView, cmtLightPowerMax,
                    cmtLightPowerMaxGet, cmtLightPowerMin, cmtLightPowerMinGet,
                    img2btnCancelLightDebug, img2btnLightBackAdd, img2btnLightBackSub,
                    img2btnLightFarAdd, img2btnLightFarSub, img2btnLightFloodAdd,
                    img2btnLightFloodSub, img2btnLightNearAdd, img2btnLightNearSub,
                    img2btnLightPlusAdd, img2btnLightPlusSub, llContain5, llContain6, llContain7,
                    llContain8, sbPowerBack, sbPowerFlood, sbPowerFront, sbPowerPlus, sbPowerPtz,
                    tvLightBackPowNum, tvLightFloodPowNum, tvLightFrontPowNum, tvLightPlusPowNum,
                    tvLightPtzPowNum);
        }
        // Reached only through a break, so id is the view that was not found. For example, if
        // cmtLightPowerMax is found but cmtLightPowerMaxGet is not, id is R.id.cmtLightPowerMaxGet
        // and the message ends with its full resource name in the package:id/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
