/*
 * Binds the views of the camera_set_popupwindow layout to typed final fields. inflate builds the
 * view tree and hands it to bind; bind looks up each required child by id and only then calls the
 * private constructor; getRoot returns the top LinearLayout. Callers reach the controls through
 * the public fields after one inflate or bind call, and the fields never change afterwards. If any
 * of the 28 looked-up views is absent, bind throws instead of returning a partly filled binding,
 * so a caller never sees a null field.
 */
package com.alratia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alratia.R;
import com.alratia.robot.ui.views.CompositeImageTextMatch;

/**
 * Holds the root plus one reference per required child; through the ViewBinding interface, callers
 * that know only the interface can still reach the tree via getRoot.
 */
public final class CameraSetPopupwindowBinding implements ViewBinding {
  /**
   * Top view of the inflated tree; bind casts the view it receives to LinearLayout, so a root of
   * another type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed to the project's CompositeImageTextMatch view class; a view with this id but another
   * class fails with ClassCastException at the lookup's assignment, not with a null.
   */
  @NonNull
  public final CompositeImageTextMatch cmtCameraSetReset;

  @NonNull
  public final CompositeImageTextMatch cmtCameraSetSave;

  /**
   * The 3Ddenoise, brightness, contrast, saturation and sharpness groups each have an add
   * ImageView, a sub ImageView, a SeekBar and a TextView; the binding only holds them, and any
   * link between them is made by the code that uses it.
   */
  @NonNull
  public final ImageView img3DdenoiseAdd;

  @NonNull
  public final ImageView img3DdenoiseSub;

  @NonNull
  public final ImageView imgBrightnessAdd;

  @NonNull
  public final ImageView imgBrightnessSub;

  @NonNull
  public final ImageView imgContrastAdd;

  @NonNull
  public final ImageView imgContrastSub;

  @NonNull
  public final ImageView imgSaturationAdd;

  @NonNull
  public final ImageView imgSaturationSub;

  @NonNull
  public final ImageView imgSharpnessAdd;

  @NonNull
  public final ImageView imgSharpnessSub;

  /**
   * The six Spinner fields are bound the same way as the other fields; no adapter or selection is
   * set here.
   */
  @NonNull
  public final Spinner mspBackLightCompensation;

  @NonNull
  public final Spinner mspExposureMode;

  @NonNull
  public final Spinner mspMaxGain;

  @NonNull
  public final Spinner mspShutterSpeed;

  @NonNull
  public final Spinner mspThroughFog;

  @NonNull
  public final Spinner mspWhiteBalance;

  @NonNull
  public final SeekBar sb3Ddenoise;

  @NonNull
  public final SeekBar sbBrightness;

  @NonNull
  public final SeekBar sbContrast;

  @NonNull
  public final SeekBar sbSaturation;

  @NonNull
  public final SeekBar sbSharpness;

  @NonNull
  public final TextView tv3DdenoiseNum;

  @NonNull
  public final TextView tvBrightnessNum;

  @NonNull
  public final TextView tvContrastNum;

  @NonNull
  public final TextView tvSaturationNum;

  @NonNull
  public final TextView tvSharpnessNum;

  private CameraSetPopupwindowBinding(@NonNull LinearLayout rootView,
      @NonNull CompositeImageTextMatch cmtCameraSetReset,
      @NonNull CompositeImageTextMatch cmtCameraSetSave, @NonNull ImageView img3DdenoiseAdd,
      @NonNull ImageView img3DdenoiseSub, @NonNull ImageView imgBrightnessAdd,
      @NonNull ImageView imgBrightnessSub, @NonNull ImageView imgContrastAdd,
      @NonNull ImageView imgContrastSub, @NonNull ImageView imgSaturationAdd,
      @NonNull ImageView imgSaturationSub, @NonNull ImageView imgSharpnessAdd,
      @NonNull ImageView imgSharpnessSub, @NonNull Spinner mspBackLightCompensation,
      @NonNull Spinner mspExposureMode, @NonNull Spinner mspMaxGain,
      @NonNull Spinner mspShutterSpeed, @NonNull Spinner mspThroughFog,
      @NonNull Spinner mspWhiteBalance, @NonNull SeekBar sb3Ddenoise, @NonNull SeekBar sbBrightness,
      @NonNull SeekBar sbContrast, @NonNull SeekBar sbSaturation, @NonNull SeekBar sbSharpness,
      @NonNull TextView tv3DdenoiseNum, @NonNull TextView tvBrightnessNum,
      @NonNull TextView tvContrastNum, @NonNull TextView tvSaturationNum,
      @NonNull TextView tvSharpnessNum) {
    this.rootView = rootView;
    this.cmtCameraSetReset = cmtCameraSetReset;
    this.cmtCameraSetSave = cmtCameraSetSave;
    this.img3DdenoiseAdd = img3DdenoiseAdd;
    this.img3DdenoiseSub = img3DdenoiseSub;
    this.imgBrightnessAdd = imgBrightnessAdd;
    this.imgBrightnessSub = imgBrightnessSub;
    this.imgContrastAdd = imgContrastAdd;
    this.imgContrastSub = imgContrastSub;
    this.imgSaturationAdd = imgSaturationAdd;
    this.imgSaturationSub = imgSaturationSub;
    this.imgSharpnessAdd = imgSharpnessAdd;
    this.imgSharpnessSub = imgSharpnessSub;
    this.mspBackLightCompensation = mspBackLightCompensation;
    this.mspExposureMode = mspExposureMode;
    this.mspMaxGain = mspMaxGain;
    this.mspShutterSpeed = mspShutterSpeed;
    this.mspThroughFog = mspThroughFog;
    this.mspWhiteBalance = mspWhiteBalance;
    this.sb3Ddenoise = sb3Ddenoise;
    this.sbBrightness = sbBrightness;
    this.sbContrast = sbContrast;
    this.sbSaturation = sbSaturation;
    this.sbSharpness = sbSharpness;
    this.tv3DdenoiseNum = tv3DdenoiseNum;
    this.tvBrightnessNum = tvBrightnessNum;
    this.tvContrastNum = tvContrastNum;
    this.tvSaturationNum = tvSaturationNum;
    this.tvSharpnessNum = tvSharpnessNum;
  }

  /**
   * Returns the same view object bind received, now typed as LinearLayout; this is the view a
   * caller shows or attaches.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is attached
   * nowhere.
   */
  @NonNull
  public static CameraSetPopupwindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with true and a null parent,
   * parent.addView throws NullPointerException.
   */
  @NonNull
  public static CameraSetPopupwindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. Passing parent still lets it build layout params for
    // the root, and because attaching is done separately below, the view returned here is always
    // the layout root rather than the parent.
    View root = inflater.inflate(R.layout.camera_set_popupwindow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a child is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  /**
   * Accepts any view whose descendants hold the required ids, for example one inflated elsewhere;
   * the view itself must be a LinearLayout.
   */
  @NonNull
  public static CameraSetPopupwindowBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Each failed lookup breaks out to the code after this block, which skips the constructor; a
    // full pass returns from inside the block.
    missingId: {
      // Lookups run in field order and the first null ends the pass, so when several views are
      // missing only the earliest in this order is named.
      id = R.id.cmt_camera_set_reset;
      // findChildViewById searches the root's descendants, not the root itself, and yields null
      // when none has the id.
      CompositeImageTextMatch cmtCameraSetReset = ViewBindings.findChildViewById(rootView, id);
      if (cmtCameraSetReset == null) {
        break missingId;
      }

      // Example: if cmt_camera_set_reset is found but this view is not, id holds
      // cmt_camera_set_save when the break runs, and the message names it rather than the earlier
      // id.
      id = R.id.cmt_camera_set_save;
      CompositeImageTextMatch cmtCameraSetSave = ViewBindings.findChildViewById(rootView, id);
      if (cmtCameraSetSave == null) {
        break missingId;
      }

      id = R.id.img_3Ddenoise_add;
      ImageView img3DdenoiseAdd = ViewBindings.findChildViewById(rootView, id);
      if (img3DdenoiseAdd == null) {
        break missingId;
      }

      id = R.id.img_3Ddenoise_sub;
      ImageView img3DdenoiseSub = ViewBindings.findChildViewById(rootView, id);
      if (img3DdenoiseSub == null) {
        break missingId;
      }

      id = R.id.imgBrightnessAdd;
      ImageView imgBrightnessAdd = ViewBindings.findChildViewById(rootView, id);
      if (imgBrightnessAdd == null) {
        break missingId;
      }

      id = R.id.imgBrightnessSub;
      ImageView imgBrightnessSub = ViewBindings.findChildViewById(rootView, id);
      if (imgBrightnessSub == null) {
        break missingId;
      }

      id = R.id.img_contrast_add;
      ImageView imgContrastAdd = ViewBindings.findChildViewById(rootView, id);
      if (imgContrastAdd == null) {
        break missingId;
      }

      id = R.id.img_contrast_sub;
      ImageView imgContrastSub = ViewBindings.findChildViewById(rootView, id);
      if (imgContrastSub == null) {
        break missingId;
      }

      id = R.id.imgSaturationAdd;
      ImageView imgSaturationAdd = ViewBindings.findChildViewById(rootView, id);
      if (imgSaturationAdd == null) {
        break missingId;
      }

      id = R.id.imgSaturationSub;
      ImageView imgSaturationSub = ViewBindings.findChildViewById(rootView, id);
      if (imgSaturationSub == null) {
        break missingId;
      }

      id = R.id.img_sharpness_add;
      ImageView imgSharpnessAdd = ViewBindings.findChildViewById(rootView, id);
      if (imgSharpnessAdd == null) {
        break missingId;
      }

      id = R.id.img_sharpness_sub;
      ImageView imgSharpnessSub = ViewBindings.findChildViewById(rootView, id);
      if (imgSharpnessSub == null) {
        break missingId;
      }

      // Spinner lookups follow the image lookups; a missing spinner is reported only if all twelve
      // views before it were found.
      id = R.id.msp_backLightCompensation;
      Spinner mspBackLightCompensation = ViewBindings.findChildViewById(rootView, id);
      if (mspBackLightCompensation == null) {
        break missingId;
      }

      id = R.id.msp_exposureMode;
      Spinner mspExposureMode = ViewBindings.findChildViewById(rootView, id);
      if (mspExposureMode == null) {
        break missingId;
      }

      id = R.id.msp_maxGain;
      Spinner mspMaxGain = ViewBindings.findChildViewById(rootView, id);
      if (mspMaxGain == null) {
        break missingId;
      }

      id = R.id.msp_shutterSpeed;
      Spinner mspShutterSpeed = ViewBindings.findChildViewById(rootView, id);
      if (mspShutterSpeed == null) {
        break missingId;
      }

      id = R.id.msp_throughFog;
      Spinner mspThroughFog = ViewBindings.findChildViewById(rootView, id);
      if (mspThroughFog == null) {
        break missingId;
      }

      id = R.id.msp_whiteBalance;
      Spinner mspWhiteBalance = ViewBindings.findChildViewById(rootView, id);
      if (mspWhiteBalance == null) {
        break missingId;
      }

      // SeekBar lookups come next, in the same break-on-null pattern.
      id = R.id.sb_3Ddenoise;
      SeekBar sb3Ddenoise = ViewBindings.findChildViewById(rootView, id);
      if (sb3Ddenoise == null) {
        break missingId;
      }

      id = R.id.sbBrightness;
      SeekBar sbBrightness = ViewBindings.findChildViewById(rootView, id);
      if (sbBrightness == null) {
        break missingId;
      }

      id = R.id.sb_contrast;
      SeekBar sbContrast = ViewBindings.findChildViewById(rootView, id);
      if (sbContrast == null) {
        break missingId;
      }

      id = R.id.sbSaturation;
      SeekBar sbSaturation = ViewBindings.findChildViewById(rootView, id);
      if (sbSaturation == null) {
        break missingId;
      }

      id = R.id.sb_sharpness;
      SeekBar sbSharpness = ViewBindings.findChildViewById(rootView, id);
      if (sbSharpness == null) {
        break missingId;
      }

      // TextView lookups are the last group; the final one is the last chance to break before
      // construction.
      id = R.id.tv_3Ddenoise_num;
      TextView tv3DdenoiseNum = ViewBindings.findChildViewById(rootView, id);
      if (tv3DdenoiseNum == null) {
        break missingId;
      }

      id = R.id.tvBrightnessNum;
      TextView tvBrightnessNum = ViewBindings.findChildViewById(rootView, id);
      if (tvBrightnessNum == null) {
        break missingId;
      }

      id = R.id.tv_contrast_num;
      TextView tvContrastNum = ViewBindings.findChildViewById(rootView, id);
      if (tvContrastNum == null) {
        break missingId;
      }

      id = R.id.tvSaturationNum;
      TextView tvSaturationNum = ViewBindings.findChildViewById(rootView, id);
      if (tvSaturationNum == null) {
        break missingId;
      }

      id = R.id.tv_sharpness_num;
      TextView tvSharpnessNum = ViewBindings.findChildViewById(rootView, id);
      if (tvSharpnessNum == null) {
        break missingId;
      }

      // Reached only when all 28 lookups returned non-null; the LinearLayout cast here is what
      // rejects a root of another type.
      return new CameraSetPopupwindowBinding((LinearLayout) rootView, cmtCameraSetReset,
          cmtCameraSetSave, img3DdenoiseAdd, img3DdenoiseSub, imgBrightnessAdd, imgBrightnessSub,
          imgContrastAdd, imgContrastSub, imgSaturationAdd, imgSaturationSub, imgSharpnessAdd,
          imgSharpnessSub, mspBackLightCompensation, mspExposureMode, mspMaxGain, mspShutterSpeed,
          mspThroughFog, mspWhiteBalance, sb3Ddenoise, sbBrightness, sbContrast, sbSaturation,
          sbSharpness, tv3DdenoiseNum, tvBrightnessNum, tvContrastNum, tvSaturationNum,
          tvSharpnessNum);
    }
    // Runs only after a break, with id still holding the failed lookup's id; getResourceName turns
    // it into the full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException reports the missing view, so a caller can never hold a binding with a
    // field left unset.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
