/*
 * Binds the activity_setting layout under a LinearLayout root: a FrameLayout, an ImageView, a
 * RadioGroup and three RadioButtons. bind looks them up by id in a fixed order and either returns
 * the filled binding or throws naming the first missing id. The inflate overloads only build the
 * tree and delegate to bind.
 */
package com.alratia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alratia.R;

public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flFragmentContainer;

  @NonNull
  public final ImageView img2BtnGoback;

  /**
   * The RadioGroup and the three RadioButtons are separate fields. bind checks only that each id
   * exists under the root, not that the buttons sit inside the group.
   */
  @NonNull
  public final RadioGroup radiogroup;

  @NonNull
  public final RadioButton rbtnAdvanceSet;

  @NonNull
  public final RadioButton rbtnDeviceState;

  @NonNull
  public final RadioButton rbtnTerminal;

  private ActivitySettingBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flFragmentContainer, @NonNull ImageView img2BtnGoback,
      @NonNull RadioGroup radiogroup, @NonNull RadioButton rbtnAdvanceSet,
      @NonNull RadioButton rbtnDeviceState, @NonNull RadioButton rbtnTerminal) {
    this.rootView = rootView;
    this.flFragmentContainer = flFragmentContainer;
    this.img2BtnGoback = img2BtnGoback;
    this.radiogroup = radiogroup;
    this.rbtnAdvanceSet = rbtnAdvanceSet;
    this.rbtnDeviceState = rbtnDeviceState;
    this.rbtnTerminal = rbtnTerminal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind receives the LinearLayout root itself. When a parent is
    // given, it only shapes the root's layout params until addView below.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fl_fragmentContainer;
      FrameLayout flFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (flFragmentContainer == null) {
        break missingId;
      }

      id = R.id.img2Btn_goback;
      ImageView img2BtnGoback = ViewBindings.findChildViewById(rootView, id);
      if (img2BtnGoback == null) {
        break missingId;
      }

      id = R.id.radiogroup;
      RadioGroup radiogroup = ViewBindings.findChildViewById(rootView, id);
      if (radiogroup == null) {
        break missingId;
      }

      // Each button is found by its own id under the root rather than through radiogroup, so each
      // field can be used directly.
      id = R.id.rbtn_advanceSet;
      RadioButton rbtnAdvanceSet = ViewBindings.findChildViewById(rootView, id);
      if (rbtnAdvanceSet == null) {
        break missingId;
      }

      id = R.id.rbtn_deviceState;
      RadioButton rbtnDeviceState = ViewBindings.findChildViewById(rootView, id);
      if (rbtnDeviceState == null) {
        break missingId;
      }

      id = R.id.rbtn_terminal;
      RadioButton rbtnTerminal = ViewBindings.findChildViewById(rootView, id);
      if (rbtnTerminal == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new ActivitySettingBinding((LinearLayout) rootView, flFragmentContainer, img2BtnGoback,
          radiogroup, rbtnAdvanceSet, rbtnDeviceState, rbtnTerminal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
