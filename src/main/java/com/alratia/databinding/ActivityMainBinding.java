/*
 * Binds the activity_main layout to typed fields. inflate builds the view tree from that layout
 * resource and passes its root to bind, which looks up each required child by resource id and then
 * either builds the binding or throws. The left and right menu containers are wrapped in their own
 * binding types, so their inner views are reached through those nested objects. All fields are
 * final and are set once in the private constructor, so instances come only from inflate or bind
 * and reflect the tree at bind time.
 */
package com.alratia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alratia.R;

/**
 * getRoot, which ViewBinding requires, returns the top ConstraintLayout, the single view a caller
 * puts on screen for this layout.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBottomContain;

  @NonNull
  public final MainacLeftBinding clLeftMenuContain;

  @NonNull
  public final ConstraintLayout clPreviewContain;

  @NonNull
  public final MainacRightBinding clRightMenuContain;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final FrameLayout fragmentSettingContainer;

  @NonNull
  public final ImageView img2btnCapture;

  @NonNull
  public final ImageView img2btnDayNightModel;

  @NonNull
  public final ImageView img2btnLight;

  @NonNull
  public final ImageView img2btnPlayback;

  @NonNull
  public final ImageView img2btnPower;

  @NonNull
  public final ImageView img2btnRecord;

  @NonNull
  public final ImageView img2btnRecordStop;

  @NonNull
  public final ImageView img2btnSetting;

  @NonNull
  public final ImageView img2btnSonde;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View viewForCapture;

  @NonNull
  public final View viewForRecordStop;

  private ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBottomContain, @NonNull MainacLeftBinding clLeftMenuContain,
      @NonNull ConstraintLayout clPreviewContain, @NonNull MainacRightBinding clRightMenuContain,
      @NonNull FragmentContainerView fragmentContainer,
      @NonNull FrameLayout fragmentSettingContainer, @NonNull ImageView img2btnCapture,
      @NonNull ImageView img2btnDayNightModel, @NonNull ImageView img2btnLight,
      @NonNull ImageView img2btnPlayback, @NonNull ImageView img2btnPower,
      @NonNull ImageView img2btnRecord, @NonNull ImageView img2btnRecordStop,
      @NonNull ImageView img2btnSetting, @NonNull ImageView img2btnSonde,
      @NonNull View viewForCapture, @NonNull View viewForRecordStop) {
    this.rootView = rootView;
    this.clBottomContain = clBottomContain;
    this.clLeftMenuContain = clLeftMenuContain;
    this.clPreviewContain = clPreviewContain;
    this.clRightMenuContain = clRightMenuContain;
    this.fragmentContainer = fragmentContainer;
    this.fragmentSettingContainer = fragmentSettingContainer;
    this.img2btnCapture = img2btnCapture;
    this.img2btnDayNightModel = img2btnDayNightModel;
    this.img2btnLight = img2btnLight;
    this.img2btnPlayback = img2btnPlayback;
    this.img2btnPower = img2btnPower;
    this.img2btnRecord = img2btnRecord;
    this.img2btnRecordStop = img2btnRecordStop;
    this.img2btnSetting = img2btnSetting;
    this.img2btnSonde = img2btnSonde;
    this.viewForCapture = viewForCapture;
    this.viewForRecordStop = viewForRecordStop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout params from the XML are not applied until it is
   * added to some container.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when a parent is given. The parent only supplies layout
    // params for the root's XML attributes. Attaching is done separately below so that inflate
    // returns this layout's root and not the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up. When a lookup fails, control leaves the block with
    // id still naming that view, and the code after the block turns it into the error message.
    int id;
    // The labeled block works as a forward jump: each failed lookup breaks out of it and skips the
    // constructor call, so the only way past the block's end is the throw.
    missingId: {
      id = R.id.clBottomContain;
      // Lookups run in this fixed order and stop at the first miss. A layout missing both
      // clBottomContain and img2btnPower reports only clBottomContain.
      ConstraintLayout clBottomContain = ViewBindings.findChildViewById(rootView, id);
      if (clBottomContain == null) {
        break missingId;
      }

      id = R.id.clLeftMenuContain;
      // Fetched as a plain View because it is the root of an included layout. It is then handed to
      // MainacLeftBinding.bind to get the typed nested binding.
      View clLeftMenuContain = ViewBindings.findChildViewById(rootView, id);
      if (clLeftMenuContain == null) {
        break missingId;
      }
      MainacLeftBinding binding_clLeftMenuContain = MainacLeftBinding.bind(clLeftMenuContain);

      id = R.id.clPreviewContain;
      ConstraintLayout clPreviewContain = ViewBindings.findChildViewById(rootView, id);
      if (clPreviewContain == null) {
        break missingId;
      }

      id = R.id.clRightMenuContain;
      View clRightMenuContain = ViewBindings.findChildViewById(rootView, id);
      if (clRightMenuContain == null) {
        break missingId;
      }
      MainacRightBinding binding_clRightMenuContain = MainacRightBinding.bind(clRightMenuContain);

      id = R.id.fragment_container;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.fragment_setting_container;
      FrameLayout fragmentSettingContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSettingContainer == null) {
        break missingId;
      }

      id = R.id.img2btnCapture;
      ImageView img2btnCapture = ViewBindings.findChildViewById(rootView, id);
      if (img2btnCapture == null) {
        break missingId;
      }

      id = R.id.img2btnDayNightModel;
      ImageView img2btnDayNightModel = ViewBindings.findChildViewById(rootView, id);
      if (img2btnDayNightModel == null) {
        break missingId;
      }

      id = R.id.img2btnLight;
      ImageView img2btnLight = ViewBindings.findChildViewById(rootView, id);
      if (img2btnLight == null) {
        break missingId;
      }

      id = R.id.img2btnPlayback;
      ImageView img2btnPlayback = ViewBindings.findChildViewById(rootView, id);
      if (img2btnPlayback == null) {
        break missingId;
      }

      id = R.id.img2btnPower;
      ImageView img2btnPower = ViewBindings.findChildViewById(rootView, id);
      if (img2btnPower == null) {
        break missingId;
      }

      id = R.id.img2btnRecord;
      ImageView img2btnRecord = ViewBindings.findChildViewById(rootView, id);
      if (img2btnRecord == null) {
        break missingId;
      }

      id = R.id.img2btnRecordStop;
      ImageView img2btnRecordStop = ViewBindings.findChildViewById(rootView, id);
      if (img2btnRecordStop == null) {
        break missingId;
      }

      id = R.id.img2btnSetting;
      ImageView img2btnSetting = ViewBindings.findChildViewById(rootView, id);
      if (img2btnSetting == null) {
        break missingId;
      }

      id = R.id.img2btnSonde;
      ImageView img2btnSonde = ViewBindings.findChildViewById(rootView, id);
      if (img2btnSonde == null) {
        break missingId;
      }

      id = R.id.viewForCapture;
      View viewForCapture = ViewBindings.findChildViewById(rootView, id);
      if (viewForCapture == null) {
        break missingId;
      }

      id = R.id.viewForRecordStop;
      View viewForRecordStop = ViewBindings.findChildViewById(rootView, id);
      if (viewForRecordStop == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout. Any other root type
      // throws ClassCastException here, even if every child was found.
      return new ActivityMainBinding((ConstraintLayout) rootView, clBottomContain,
          binding_clLeftMenuContain, clPreviewContain, binding_clRightMenuContain,
          fragmentContainer, fragmentSettingContainer, img2btnCapture, img2btnDayNightModel,
          img2btnLight, img2btnPlayback, img2btnPower, img2btnRecord, img2btnRecordStop,
          img2btnSetting, img2btnSonde, viewForCapture, viewForRecordStop);
    }
    // getResourceName gives the qualified form, e.g. "com.alratia:id/img2btnPower", which makes
    // the message point at the exact XML id.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, so no binding exists with a null field, which keeps the
    // @NonNull contract on every field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
