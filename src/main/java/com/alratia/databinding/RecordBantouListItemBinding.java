/*
 * Binds the record_bantou_list_item layout, a RelativeLayout root holding one LinearLayout and
 * eleven TextViews, to public final fields that callers can fill without repeated lookups. Either
 * inflate overload creates the view tree and hands its root to bind. bind resolves each child id
 * in a fixed order and stops at the first one that is absent. Only when all twelve lookups succeed
 * does the private constructor run, so a constructed binding never holds a null view. The instance
 * keeps no other state and does not change the views itself.
 */
package com.alratia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alratia.R;

public final class RecordBantouListItemBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which the ViewBinding interface requires. It is the
   * same object that was passed to bind, only cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout recordItemContainer;

  @NonNull
  public final TextView tvInspectorRecordHead;

  @NonNull
  public final TextView tvPipeMeterialsRecordHead;

  @NonNull
  public final TextView tvPipeRadiusRecordHead;

  @NonNull
  public final TextView tvTaskDirectionRecordHead;

  @NonNull
  public final TextView tvTaskNameRecordHead;

  @NonNull
  public final TextView tvTaskNumRecordHead;

  @NonNull
  public final TextView tvTaskPipeKindRecordHead;

  @NonNull
  public final TextView tvTaskPlaceRecordHead;

  @NonNull
  public final TextView tvTaskUnitRecordHead;

  @NonNull
  public final TextView tvTaskWellEndRecordHead;

  @NonNull
  public final TextView tvTaskWellStartRecordHead;

  /**
   * Private, so every instance comes from bind, which has already checked each argument against
   * null.
   */
  private RecordBantouListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout recordItemContainer, @NonNull TextView tvInspectorRecordHead,
      @NonNull TextView tvPipeMeterialsRecordHead, @NonNull TextView tvPipeRadiusRecordHead,
      @NonNull TextView tvTaskDirectionRecordHead, @NonNull TextView tvTaskNameRecordHead,
      @NonNull TextView tvTaskNumRecordHead, @NonNull TextView tvTaskPipeKindRecordHead,
      @NonNull TextView tvTaskPlaceRecordHead, @NonNull TextView tvTaskUnitRecordHead,
      @NonNull TextView tvTaskWellEndRecordHead, @NonNull TextView tvTaskWellStartRecordHead) {
    this.rootView = rootView;
    this.recordItemContainer = recordItemContainer;
    this.tvInspectorRecordHead = tvInspectorRecordHead;
    this.tvPipeMeterialsRecordHead = tvPipeMeterialsRecordHead;
    this.tvPipeRadiusRecordHead = tvPipeRadiusRecordHead;
    this.tvTaskDirectionRecordHead = tvTaskDirectionRecordHead;
    this.tvTaskNameRecordHead = tvTaskNameRecordHead;
    this.tvTaskNumRecordHead = tvTaskNumRecordHead;
    this.tvTaskPipeKindRecordHead = tvTaskPipeKindRecordHead;
    this.tvTaskPlaceRecordHead = tvTaskPlaceRecordHead;
    this.tvTaskUnitRecordHead = tvTaskUnitRecordHead;
    this.tvTaskWellEndRecordHead = tvTaskWellEndRecordHead;
    this.tvTaskWellStartRecordHead = tvTaskWellStartRecordHead;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecordBantouListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout's root-level layout attributes have no container to build
    // params from. The view comes back unattached, and the caller must add it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecordBantouListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false still builds the root's layout params from parent,
    // but keeps the RelativeLayout as the returned view, so bind gets the layout root rather than
    // the parent. addView then attaches it only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.record_bantou_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecordBantouListItemBinding bind(@NonNull View rootView) {
    // A missing required child breaks out with its id still set.
    int id;
    missingId: {
      // Lookups run in this order, so the exception reports the first missing id. For example, if
      // both tv_taskUnit_recordHead and tv_taskWellEnd_recordHead were absent, id would still hold
      // the tv_taskUnit one when the break fires.
      id = R.id.record_item_container;
      LinearLayout recordItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (recordItemContainer == null) {
        break missingId;
      }

      id = R.id.tv_inspector_recordHead;
      TextView tvInspectorRecordHead = ViewBindings.findChildViewById(rootView, id);
      if (tvInspectorRecordHead == null) {
        break missingId;
      }

      id = R.id.tv_pipeMeterials_recordHead;
      TextView tvPipeMeterialsRecordHead = ViewBindings.findChildViewById(rootView, id);
      if (tvPipeMeterialsRecordHead == null) {
        break missingId;
      }

      id = R.id.tv_pipeRadius_recordHead;
      TextView tvPipeRadiusRecordHead = ViewBindings.findChildViewById(rootView, id);
      if (tvPipeRadiusRecordHead == null) {
        break missingId;
      }

      id = R.id.tv_taskDirection_recordHead;
      TextView tvTaskDirectionRecordHead = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskDirectionRecordHead == null) {
        break missingId;
      }

      id = R.id.tv_taskName_recordHead;
      TextView tvTaskNameRecordHead = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskNameRecordHead == null) {
        break missingId;
      }

      id = R.id.tv_taskNum_recordHead;
      TextView tvTaskNumRecordHead = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskNumRecordHead == null) {
        break missingId;
      }

      id = R.id.tv_taskPipeKind_recordHead;
      TextView tvTaskPipeKindRecordHead = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskPipeKindRecordHead == null) {
        break missingId;
      }

      id = R.id.tv_taskPlace_recordHead;
      TextView tvTaskPlaceRecordHead = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskPlaceRecordHead == null) {
        break missingId;
      }

      id = R.id.tv_taskUnit_recordHead;
      TextView tvTaskUnitRecordHead = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskUnitRecordHead == null) {
        break missingId;
      }

      id = R.id.tv_taskWellEnd_recordHead;
      TextView tvTaskWellEndRecordHead = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskWellEndRecordHead == null) {
        break missingId;
      }

      id = R.id.tv_taskWellStart_recordHead;
      TextView tvTaskWellStartRecordHead = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskWellStartRecordHead == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout. Any other root type fails here with
      // ClassCastException, even though every child was found.
      return new RecordBantouListItemBinding((RelativeLayout) rootView, recordItemContainer,
          tvInspectorRecordHead, tvPipeMeterialsRecordHead, tvPipeRadiusRecordHead,
          tvTaskDirectionRecordHead, tvTaskNameRecordHead, tvTaskNumRecordHead,
          tvTaskPipeKindRecordHead, tvTaskPlaceRecordHead, tvTaskUnitRecordHead,
          tvTaskWellEndRecordHead, tvTaskWellStartRecordHead);
    }
    // Runs only after a break. getResourceName turns the integer id into its package:type/entry
    // name, so the message names the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
