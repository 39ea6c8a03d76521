/*
 * Holds the views of the pwin_cam_wbalance_set layout, whose LinearLayout root contains image
 * buttons, layout containers, two SeekBars, a Spinner and six TextViews, all exposed as final
 * fields. The inflate overloads build the layout and pass its root to bind. bind performs nineteen
 * lookups by id in a fixed order and throws, naming the first id that comes back null. If all are
 * found, it builds the holder through the private constructor. The root is reachable both through
 * getRoot and through rlContainerTakeAndPayWire, which is the same object.
 */
package com.alratia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alratia.R;

public final class PwinCamWbalanceSetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Five ImageView fields follow; bind resolves each by its own id, so any one of them being
   * absent from the layout makes bind fail.
   */
  @NonNull
  public final ImageView img2BtnBlueOffsetAdd;

  @NonNull
  public final ImageView img2BtnBlueOffsetSub;

  @NonNull
  public final ImageView img2BtnRedOffsetAdd;

  @NonNull
  public final ImageView img2BtnRedOffsetSub;

  @NonNull
  public final ImageView img2btnCancelBset;

  @NonNull
  public final LinearLayout llContainWireSet;

  @NonNull
  public final LinearLayout llTitle1Contain;

  @NonNull
  public final LinearLayout llTitle2Contain;

  @NonNull
  public final RelativeLayout rlContainBlueOffset;

  @NonNull
  public final RelativeLayout rlContainRedOffset;

  /**
   * Same object as rootView and getRoot's result: bind assigns it from the cast root instead of a
   * lookup, so it can never be the missing view.
   */
  @NonNull
  public final LinearLayout rlContainerTakeAndPayWire;

  @NonNull
  public final SeekBar sbBlueOffset;

  @NonNull
  public final SeekBar sbRedOffset;

  @NonNull
  public final Spinner spBalanceModel;

  @NonNull
  public final TextView tvBlueOffsetNum;

  @NonNull
  public final TextView tvBlueOffsetTitle;

  @NonNull
  public final TextView tvBlueOffsetTitle2;

  @NonNull
  public final TextView tvRedOffset;

  @NonNull
  public final TextView tvRedOffset2;

  @NonNull
  public final TextView tvRedOffsetNum;

  /**
   * Many parameters share a type: five ImageViews, six TextViews, four LinearLayouts besides the
   * root, and two each of RelativeLayout and SeekBar. The argument order in bind must therefore
   * match this list exactly, because a swap of same-typed views would compile and put the wrong
   * view in a field.
   */
  private PwinCamWbalanceSetBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView img2BtnBlueOffsetAdd, @NonNull ImageView img2BtnBlueOffsetSub,
      @NonNull ImageView img2BtnRedOffsetAdd, @NonNull ImageView img2BtnRedOffsetSub,
      @NonNull ImageView img2btnCancelBset, @NonNull LinearLayout llContainWireSet,
      @NonNull LinearLayout llTitle1Contain, @NonNull LinearLayout llTitle2Contain,
      @NonNull RelativeLayout rlContainBlueOffset, @NonNull RelativeLayout rlContainRedOffset,
      @NonNull LinearLayout rlContainerTakeAndPayWire, @NonNull SeekBar sbBlueOffset,
      @NonNull SeekBar sbRedOffset, @NonNull Spinner spBalanceModel,
      @NonNull TextView tvBlueOffsetNum, @NonNull TextView tvBlueOffsetTitle,
      @NonNull TextView tvBlueOffsetTitle2, @NonNull TextView tvRedOffset,
      @NonNull TextView tvRedOffset2, @NonNull TextView tvRedOffsetNum) {
    this.rootView = rootView;
    this.img2BtnBlueOffsetAdd = img2BtnBlueOffsetAdd;
    this.img2BtnBlueOffsetSub = img2BtnBlueOffsetSub;
    this.img2BtnRedOffsetAdd = img2BtnRedOffsetAdd;
    this.img2BtnRedOffsetSub = img2BtnRedOffsetSub;
    this.img2btnCancelBset = img2btnCancelBset;
    this.llContainWireSet = llContainWireSet;
    this.llTitle1Contain = llTitle1Contain;
    this.llTitle2Contain = llTitle2Contain;
    this.rlContainBlueOffset = rlContainBlueOffset;
    this.rlContainRedOffset = rlContainRedOffset;
    this.rlContainerTakeAndPayWire = rlContainerTakeAndPayWire;
    this.sbBlueOffset = sbBlueOffset;
    this.sbRedOffset = sbRedOffset;
    this.spBalanceModel = spBalanceModel;
    this.tvBlueOffsetNum = tvBlueOffsetNum;
    this.tvBlueOffsetTitle = tvBlueOffsetTitle;
    this.tvBlueOffsetTitle2 = tvBlueOffsetTitle2;
    this.tvRedOffset = tvRedOffset;
    this.tvRedOffset2 = tvRedOffset2;
    this.tvRedOffsetNum = tvRedOffsetNum;
  }

  /**
   * Returns the same LinearLayout held in rlContainerTakeAndPayWire, so callers may use either.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PwinCamWbalanceSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PwinCamWbalanceSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false returns the layout's own root while still giving it
    // the parent's layout parameters.
    View root = inflater.inflate(R.layout.pwin_cam_wbalance_set, parent, false);
    // When attachToParent is true, parent must be non-null for addView to succeed.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PwinCamWbalanceSetBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Lookups run in field order: the five images, three LinearLayouts, two RelativeLayouts, two
    // SeekBars, the Spinner, then six TextViews. Only the earliest failure in this order is ever
    // reported.
    missingId: {
      id = R.id.img2BtnBlueOffsetAdd;
      ImageView img2BtnBlueOffsetAdd = ViewBindings.findChildViewById(rootView, id);
      if (img2BtnBlueOffsetAdd == null) {
        break missingId;
      }

      id = R.id.img2BtnBlueOffsetSub;
      ImageView img2BtnBlueOffsetSub = ViewBindings.findChildViewById(rootView, id);
      if (img2BtnBlueOffsetSub == null) {
        break missingId;
      }

      id = R.id.img2BtnRedOffsetAdd;
      ImageView img2BtnRedOffsetAdd = ViewBindings.findChildViewById(rootView, id);
      if (img2BtnRedOffsetAdd == null) {
        break missingId;
      }

      id = R.id.img2BtnRedOffsetSub;
      ImageView img2BtnRedOffsetSub = ViewBindings.findChildViewById(rootView, id);
      if (img2BtnRedOffsetSub == null) {
        break missingId;
      }

      id = R.id.img2btnCancelBset;
      ImageView img2btnCancelBset = ViewBindings.findChildViewById(rootView, id);
      if (img2btnCancelBset == null) {
        break missingId;
      }

      id = R.id.llContainWireSet;
      LinearLayout llContainWireSet = ViewBindings.findChildViewById(rootView, id);
      if (llContainWireSet == null) {
        break missingId;
      }

      id = R.id.llTitle1Contain;
      LinearLayout llTitle1Contain = ViewBindings.findChildViewById(rootView, id);
      if (llTitle1Contain == null) {
        break missingId;
      }

      id = R.id.llTitle2Contain;
      LinearLayout llTitle2Contain = ViewBindings.findChildViewById(rootView, id);
      if (llTitle2Contain == null) {
        break missingId;
      }

      id = R.id.rlContainBlueOffset;
      RelativeLayout rlContainBlueOffset = ViewBindings.findChildViewById(rootView, id);
      if (rlContainBlueOffset == null) {
        break missingId;
      }

      id = R.id.rlContainRedOffset;
      RelativeLayout rlContainRedOffset = ViewBindings.findChildViewById(rootView, id);
      if (rlContainRedOffset == null) {
        break missingId;
      }

      // This step sits among the lookups but searches nothing. After the ten lookups above
      // succeed, a root that is not a LinearLayout throws ClassCastException here, before the
      // SeekBars are checked.
      LinearLayout rlContainerTakeAndPayWire = (LinearLayout) rootView;

      // The target type is inferred from the assignment, so a view with this id that is not a
      // SeekBar fails with ClassCastException here rather than the missing-view error.
      id = R.id.sbBlueOffset;
      SeekBar sbBlueOffset = ViewBindings.findChildViewById(rootView, id);
      if (sbBlueOffset == null) {
        break missingId;
      }

      id = R.id.sbRedOffset;
      SeekBar sbRedOffset = ViewBindings.findChildViewById(rootView, id);
      if (sbRedOffset == null) {
        break missingId;
      }

      // The same typing rule holds for the Spinner: a non-Spinner view under this id throws
      // ClassCastException at this assignment.
      id = R.id.spBalanceModel;
      Spinner spBalanceModel = ViewBindings.findChildViewById(rootView, id);
      if (spBalanceModel == null) {
        break missingId;
      }

      id = R.id.tvBlueOffsetNum;
      TextView tvBlueOffsetNum = ViewBindings.findChildViewById(rootView, id);
      if (tvBlueOffsetNum == null) {
        break missingId;
      }

      id = R.id.tvBlueOffsetTitle;
      TextView tvBlueOffsetTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBlueOffsetTitle == null) {
        break missingId;
      }

      id = R.id.tvBlueOffsetTitle2;
      TextView tvBlueOffsetTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvBlueOffsetTitle2 == null) {
        break missingId;
      }

      id = R.id.tvRedOffset;
      TextView tvRedOffset = ViewBindings.findChildViewById(rootView, id);
      if (tvRedOffset == null) {
        break missingId;
      }

      id = R.id.tvRedOffset2;
      TextView tvRedOffset2 = ViewBindings.findChildViewById(rootView, id);
      if (tvRedOffset2 == null) {
        break missingId;
      }

      id = R.id.tvRedOffsetNum;
      TextView tvRedOffsetNum = ViewBindings.findChildViewById(rootView, id);
      if (tvRedOffsetNum == null) {
        break missingId;
      }

      // The root is cast a second time here. The cast at the earlier step has already guaranteed
      // it is a LinearLayout, so this cast cannot fail.
      return new PwinCamWbalanceSetBinding((LinearLayout) rootView, img2BtnBlueOffsetAdd,
          img2BtnBlueOffsetSub, img2BtnRedOffsetAdd, img2BtnRedOffsetSub, img2btnCancelBset,
          llContainWireSet, llTitle1Contain, llTitle2Contain, rlContainBlueOffset,
          rlContainRedOffset, rlContainerTakeAndPayWire, sbBlueOffset, sbRedOffset, spBalanceModel,
          tvBlueOffsetNum, tvBlueOffsetTitle, tvBlueOffsetTitle2, tvRedOffset, tvRedOffset2,
          tvRedOffsetNum);
    }
    // Example: with sbRedOffset missing, the eleven lookups before it pass and id is left at
    // R.id.sbRedOffset. The message then ends in id/sbRedOffset, and spBalanceModel and the
    // TextViews are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
