/*
 * Binds the record_bantou_input2 layout, whose RelativeLayout root holds switches, text views,
 * layout containers and two nested layouts that get their own bindings. Either inflate overload
 * ends in bind, which looks up eleven children in order. For the two nested layouts, bind hands
 * the found view to RecordEditLayoutBinding.bind and RecordBantouListContainerBinding.bind. The
 * result exposes those nested bindings as fields, so their views are reached through them rather
 * than through this class. A missing view at this level stops binding with a NullPointerException
 * naming its ID.
 */
package com.alratia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alratia.R;

public final class RecordBantouInput2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Switch autoChangeRow;

  @NonNull
  public final TextView bantouExport;

  @NonNull
  public final TextView bantouImport;

  /**
   * Holds the nested binding built from the view found under R.id.inEditHeadRb, not that view
   * itself.
   */
  @NonNull
  public final RecordEditLayoutBinding inEditHeadRb;

  @NonNull
  public final RecordBantouListContainerBinding inHistoryList;

  @NonNull
  public final LinearLayout llBmenuContain;

  @NonNull
  public final RelativeLayout rlBottomBtnContainer;

  /**
   * Same object as rootView, because bind assigns the cast root instead of looking up a child.
   */
  @NonNull
  public final RelativeLayout rlContainerRBantouMain;

  @NonNull
  public final RelativeLayout rlContainerTopNoAdd;

  @NonNull
  public final Switch showLabel;

  @NonNull
  public final Switch showWellDepth;

  @NonNull
  public final TextView tvTitleNoAdd;

  /**
   * Argument order in bind must match these parameters; three Switch, three TextView and three
   * child RelativeLayout parameters share types, so a swap would still compile and bind the wrong
   * view.
   */
  private RecordBantouInput2Binding(@NonNull RelativeLayout rootView,
      @NonNull Switch autoChangeRow, @NonNull TextView bantouExport, @NonNull TextView bantouImport,
      @NonNull RecordEditLayoutBinding inEditHeadRb,
      @NonNull RecordBantouListContainerBinding inHistoryList,
      @NonNull LinearLayout llBmenuContain, @NonNull RelativeLayout rlBottomBtnContainer,
      @NonNull RelativeLayout rlContainerRBantouMain, @NonNull RelativeLayout rlContainerTopNoAdd,
      @NonNull Switch showLabel, @NonNull Switch showWellDepth, @NonNull TextView tvTitleNoAdd) {
    this.rootView = rootView;
    this.autoChangeRow = autoChangeRow;
    this.bantouExport = bantouExport;
    this.bantouImport = bantouImport;
    this.inEditHeadRb = inEditHeadRb;
    this.inHistoryList = inHistoryList;
    this.llBmenuContain = llBmenuContain;
    this.rlBottomBtnContainer = rlBottomBtnContainer;
    this.rlContainerRBantouMain = rlContainerRBantouMain;
    this.rlContainerTopNoAdd = rlContainerTopNoAdd;
    this.showLabel = showLabel;
    this.showWellDepth = showWellDepth;
    this.tvTitleNoAdd = tvTitleNoAdd;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecordBantouInput2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecordBantouInput2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root that bind expects; addView does the
    // attaching only when requested.
    View root = inflater.inflate(R.layout.record_bantou_input2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecordBantouInput2Binding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.autoChangeRow;
      Switch autoChangeRow = ViewBindings.findChildViewById(rootView, id);
      if (autoChangeRow == null) {
        break missingId;
      }

      id = R.id.bantou_export;
      TextView bantouExport = ViewBindings.findChildViewById(rootView, id);
      if (bantouExport == null) {
        break missingId;
      }

      id = R.id.bantou_import;
      TextView bantouImport = ViewBindings.findChildViewById(rootView, id);
      if (bantouImport == null) {
        break missingId;
      }

      id = R.id.inEditHeadRb;
      // Looked up as a plain View because only the nested binding needs its concrete type; this
      // null check covers only the nested layout's own ID, not the views inside it.
      View inEditHeadRb = ViewBindings.findChildViewById(rootView, id);
      if (inEditHeadRb == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups here, so whatever it does with that view
      // happens before any later view of this layout is checked.
      RecordEditLayoutBinding binding_inEditHeadRb = RecordEditLayoutBinding.bind(inEditHeadRb);

      id = R.id.inHistoryList;
      View inHistoryList = ViewBindings.findChildViewById(rootView, id);
      if (inHistoryList == null) {
        break missingId;
      }
      RecordBantouListContainerBinding binding_inHistoryList = RecordBantouListContainerBinding.bind(inHistoryList);

      id = R.id.llBmenuContain;
      LinearLayout llBmenuContain = ViewBindings.findChildViewById(rootView, id);
      if (llBmenuContain == null) {
        break missingId;
      }

      id = R.id.rl_bottom_btnContainer;
      RelativeLayout rlBottomBtnContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlBottomBtnContainer == null) {
        break missingId;
      }

      // The root cast comes after seven lookups, so a root of the wrong class is detected only
      // once those have succeeded.
      RelativeLayout rlContainerRBantouMain = (RelativeLayout) rootView;

      id = R.id.rl_containerTopNoAdd;
      RelativeLayout rlContainerTopNoAdd = ViewBindings.findChildViewById(rootView, id);
      if (rlContainerTopNoAdd == null) {
        break missingId;
      }

      id = R.id.showLabel;
      Switch showLabel = ViewBindings.findChildViewById(rootView, id);
      if (showLabel == null) {
        break missingId;
      }

      id = R.id.showWellDepth;
      Switch showWellDepth = ViewBindings.findChildViewById(rootView, id);
      if (showWellDepth == null) {
        break missingId;
      }

      id = R.id.tv_titleNoAdd;
      TextView tvTitleNoAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleNoAdd == null) {
        break missingId;
      }

      return new RecordBantouInput2Binding((RelativeLayout) rootView, autoChangeRow, bantouExport,
          bantouImport, binding_inEditHeadRb, binding_inHistoryList, llBmenuContain,
          rlBottomBtnContainer, rlContainerRBantouMain, rlContainerTopNoAdd, showLabel, showWellDepth,
          tvTitleNoAdd);
    }
    // id names the last lookup attempted: for example, R.id.showLabel when autoChangeRow through
    // rl_containerTopNoAdd were all found but showLabel was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
