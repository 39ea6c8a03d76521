/*
 * Binds the views of the dialog_osd_custom_setting layout to typed fields. inflate builds the view
 * tree from that layout, then bind looks up five required children by id and passes them, with the
 * root, to the private constructor. If any child is absent, bind throws a NullPointerException
 * naming the first absent id, so no binding is ever returned partly filled.
 */
package com.alratia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alratia.R;

public final class DialogOsdCustomSettingBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and handed out only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText edtRecordHead10SbTime;

  @NonNull
  public final EditText edtRecordHeadEndPageTime;

  @NonNull
  public final ImageView img2btnCancelOsdSetting;

  @NonNull
  public final LinearLayout llContainOsdSetting1;

  @NonNull
  public final LinearLayout llContainOsdSetting2;

  /**
   * Only bind calls this, and only after all five lookups have succeeded, so none of the final
   * fields can hold null.
   */
  private DialogOsdCustomSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText edtRecordHead10SbTime, @NonNull EditText edtRecordHeadEndPageTime,
      @NonNull ImageView img2btnCancelOsdSetting, @NonNull LinearLayout llContainOsdSetting1,
      @NonNull LinearLayout llContainOsdSetting2) {
    this.rootView = rootView;
    this.edtRecordHead10SbTime = edtRecordHead10SbTime;
    this.edtRecordHeadEndPageTime = edtRecordHeadEndPageTime;
    this.img2btnCancelOsdSetting = img2btnCancelOsdSetting;
    this.llContainOsdSetting1 = llContainOsdSetting1;
    this.llContainOsdSetting2 = llContainOsdSetting2;
  }

  /**
   * The override narrows the ViewBinding return type to ConstraintLayout, so callers can use
   * layout methods without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOsdCustomSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root gets no layout parameters from a parent and is
    // returned detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOsdCustomSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets it supply layout parameters while the
    // inflater does not add the view. Attaching happens below only when asked, and that requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_osd_custom_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOsdCustomSettingBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that the first missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block with id still holding the failing resource, so the
    // throw after the block is reached only on failure. For example, if both edit texts were
    // absent, the first check breaks and the message names only edtRecordHead10SbTime.
    missingId: {
      id = R.id.edtRecordHead10SbTime;
      EditText edtRecordHead10SbTime = ViewBindings.findChildViewById(rootView, id);
      if (edtRecordHead10SbTime == null) {
        break missingId;
      }

      id = R.id.edtRecordHeadEndPageTime;
      EditText edtRecordHeadEndPageTime = ViewBindings.findChildViewById(rootView, id);
      if (edtRecordHeadEndPageTime == null) {
        break missingId;
      }

      id = R.id.img2btnCancelOsdSetting;
      ImageView img2btnCancelOsdSetting = ViewBindings.findChildViewById(rootView, id);
      if (img2btnCancelOsdSetting == null) {
        break missingId;
      }

      id = R.id.llContainOsdSetting1;
      LinearLayout llContainOsdSetting1 = ViewBindings.findChildViewById(rootView, id);
      if (llContainOsdSetting1 == null) {
        break missingId;
      }

      id = R.id.llContainOsdSetting2;
      LinearLayout llContainOsdSetting2 = ViewBindings.findChildViewById(rootView, id);
      if (llContainOsdSetting2 == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type fails
      // here with a ClassCastException.
      return new DialogOsdCustomSettingBinding((ConstraintLayout) rootView,
          edtRecordHead10SbTime, edtRecordHeadEndPageTime, img2btnCancelOsdSetting,
          llContainOsdSetting1, llContainOsdSetting2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
