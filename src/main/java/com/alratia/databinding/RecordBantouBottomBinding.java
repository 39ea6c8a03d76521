/*
 * Binds the record_bantou_bottom layout, a LinearLayout root holding ten TextView controls, to
 * final fields. Callers create it through either inflate overload or hand an already inflated view
 * to bind, and all paths converge on bind, which looks the views up in a fixed order. A binding is
 * returned only when all ten views are found. Otherwise no instance is created, and a
 * NullPointerException carries the resource name of the first missing ID.
 */
package com.alratia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alratia.R;

public final class RecordBantouBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as rootView, since bind assigns the cast root rather than a
   * looked-up child.
   */
  @NonNull
  public final LinearLayout llContainRecordBMenu;

  @NonNull
  public final TextView tv2BtnAddItem;

  @NonNull
  public final TextView tv2BtnCancel;

  @NonNull
  public final TextView tv2BtnChangeItem;

  @NonNull
  public final TextView tv2BtnClearAllItem;

  @NonNull
  public final TextView tv2BtnDeleteItem;

  @NonNull
  public final TextView tv2BtnEndItem;

  @NonNull
  public final TextView tv2BtnFirstItem;

  @NonNull
  public final TextView tv2BtnLastItem;

  @NonNull
  public final TextView tv2BtnNextItem;

  @NonNull
  public final TextView tv2BtnSure;

  private RecordBantouBottomBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llContainRecordBMenu, @NonNull TextView tv2BtnAddItem,
      @NonNull TextView tv2BtnCancel, @NonNull TextView tv2BtnChangeItem,
      @NonNull TextView tv2BtnClearAllItem, @NonNull TextView tv2BtnDeleteItem,
      @NonNull TextView tv2BtnEndItem, @NonNull TextView tv2BtnFirstItem,
      @NonNull TextView tv2BtnLastItem, @NonNull TextView tv2BtnNextItem,
      @NonNull TextView tv2BtnSure) {
    this.rootView = rootView;
    this.llContainRecordBMenu = llContainRecordBMenu;
    this.tv2BtnAddItem = tv2BtnAddItem;
    this.tv2BtnCancel = tv2BtnCancel;
    this.tv2BtnChangeItem = tv2BtnChangeItem;
    this.tv2BtnClearAllItem = tv2BtnClearAllItem;
    this.tv2BtnDeleteItem = tv2BtnDeleteItem;
    this.tv2BtnEndItem = tv2BtnEndItem;
    this.tv2BtnFirstItem = tv2BtnFirstItem;
    this.tv2BtnLastItem = tv2BtnLastItem;
    this.tv2BtnNextItem = tv2BtnNextItem;
    this.tv2BtnSure = tv2BtnSure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecordBantouBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root gets no parent-derived layout parameters and stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecordBantouBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.record_bantou_bottom, parent, false);
    // Attaching separately, after inflating with false, keeps the value returned by inflate as the
    // layout's own root, which bind needs; passing true to inflate would return the parent
    // instead.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecordBantouBottomBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException rather than the missing-view exception.
      LinearLayout llContainRecordBMenu = (LinearLayout) rootView;

      // Lookups run in this order and stop at the first miss: if both tv2Btn_cancel and
      // tv2Btn_sure are absent, only tv2Btn_cancel is reported.
      id = R.id.tv2Btn_addItem;
      TextView tv2BtnAddItem = ViewBindings.findChildViewById(rootView, id);
      if (tv2BtnAddItem == null) {
        break missingId;
      }

      id = R.id.tv2Btn_cancel;
      TextView tv2BtnCancel = ViewBindings.findChildViewById(rootView, id);
      if (tv2BtnCancel == null) {
        break missingId;
      }

      id = R.id.tv2Btn_changeItem;
      TextView tv2BtnChangeItem = ViewBindings.findChildViewById(rootView, id);
      if (tv2BtnChangeItem == null) {
        break missingId;
      }

      id = R.id.tv2Btn_clearAllItem;
      TextView tv2BtnClearAllItem = ViewBindings.findChildViewById(rootView, id);
      if (tv2BtnClearAllItem == null) {
        break missingId;
      }

      id = R.id.tv2Btn_deleteItem;
      TextView tv2BtnDeleteItem = ViewBindings.findChildViewById(rootView, id);
      if (tv2BtnDeleteItem == null) {
        break missingId;
      }

      id = R.id.tv2Btn_endItem;
      TextView tv2BtnEndItem = ViewBindings.findChildViewById(rootView, id);
      if (tv2BtnEndItem == null) {
        break missingId;
      }

      id = R.id.tv2Btn_firstItem;
      TextView tv2BtnFirstItem = ViewBindings.findChildViewById(rootView, id);
      if (tv2BtnFirstItem == null) {
        break missingId;
      }

      id = R.id.tv2Btn_lastItem;
      TextView tv2BtnLastItem = ViewBindings.findChildViewById(rootView, id);
      if (tv2BtnLastItem == null) {
        break missingId;
      }

      id = R.id.tv2Btn_nextItem;
      TextView tv2BtnNextItem = ViewBindings.findChildViewById(rootView, id);
      if (tv2BtnNextItem == null) {
        break missingId;
      }

      id = R.id.tv2Btn_sure;
      TextView tv2BtnSure = ViewBindings.findChildViewById(rootView, id);
      if (tv2BtnSure == null) {
        break missingId;
      }

      return new RecordBantouBottomBinding((LinearLayout) rootView, llContainRecordBMenu,
          tv2BtnAddItem, tv2BtnCancel, tv2BtnChangeItem, tv2BtnClearAllItem, tv2BtnDeleteItem,
          tv2BtnEndItem, tv2BtnFirstItem, tv2BtnLastItem, tv2BtnNextItem, tv2BtnSure);
    }
    // id still holds the value set just before the failed lookup, and getResourceName turns it
    // into the qualified resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
