/*
 * Binds the views of the dialog_osd_setting layout to typed public fields. The two inflate
 * overloads build the tree from that layout and hand its root to bind. bind looks up 32 required
 * children by id, in a fixed order, and passes them with the root to the private constructor. The
 * first child that cannot be found stops the lookups and raises a NullPointerException carrying
 * that id's resource name. A returned binding therefore always holds every view. Its fields are
 * final, so the same view objects stay bound for the instance's lifetime.
 */
package com.alratia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alratia.R;

public final class DialogOsdSettingBinding implements ViewBinding {
  /**
   * Root of the inflated tree; bind casts the view it is given to LinearLayout before storing it
   * here.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Seven FrameLayout fields follow. Each field name is the camel-cased form of its layout id; for
   * example, the id fl_autoFocuseContainer becomes flAutoFocuseContainer.
   */
  @NonNull
  public final FrameLayout flAutoFocuseContainer;

  @NonNull
  public final FrameLayout flCacheTimeContain;

  @NonNull
  public final FrameLayout flCameraOsdSetContain;

  @NonNull
  public final FrameLayout flCustomOsdContain;

  @NonNull
  public final FrameLayout flOsdSpContainer;

  @NonNull
  public final FrameLayout flPtzImgContrast;

  @NonNull
  public final FrameLayout flYuvModel6;

  @NonNull
  public final ImageView imgCancelOsdSet;

  /**
   * Three Spinner fields follow, looked up in bind right after the single ImageView.
   */
  @NonNull
  public final Spinner mspCacheTime;

  @NonNull
  public final Spinner spOsdSize;

  @NonNull
  public final Spinner spPtzImgContrast;

  /**
   * Twelve Switch fields follow, from swCameraOsdSet through swYuvModel6, in the same order in
   * which bind looks them up.
   */
  @NonNull
  public final Switch swCameraOsdSet;

  @NonNull
  public final Switch swCrawlerMoveAutoFocuse;

  @NonNull
  public final Switch swCrawlerMoveAutoPtzReset;

  @NonNull
  public final Switch swCustomOsdSet;

  @NonNull
  public final Switch swMinorVideo;

  @NonNull
  public final Switch swOpenAutoFocuse;

  @NonNull
  public final Switch swPtzAutoSpeed;

  @NonNull
  public final Switch swShoeTimeOsd;

  @NonNull
  public final Switch swShowCrawlSpeed;

  @NonNull
  public final Switch swShowHeadFirstName;

  @NonNull
  public final Switch swShowSlopeOsd;

  @NonNull
  public final Switch swYuvModel6;

  /**
   * Eight TextView fields follow, each required by bind like every other field.
   */
  @NonNull
  public final TextView tvAutoFocuse;

  @NonNull
  public final TextView tvCacheTimeTitle;

  @NonNull
  public final TextView tvCameraOsdTitle;

  @NonNull
  public final TextView tvCustomOsdTitle;

  @NonNull
  public final TextView tvLanguageSetTitle;

  @NonNull
  public final TextView tvOsdSize;

  @NonNull
  public final TextView tvPtzImgContrast;

  @NonNull
  public final TextView tvTitleYuvModel;

  /**
   * Typed only as View, so bind accepts any widget class under this id without a narrower cast.
   */
  @NonNull
  public final View viewCenter;

  /**
   * The parameter order must match the argument list in bind exactly. Many neighbouring parameters
   * share a type, such as the twelve Switch parameters, so swapping two of them would still
   * compile but would wire the wrong views to the fields.
   */
  private DialogOsdSettingBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flAutoFocuseContainer, @NonNull FrameLayout flCacheTimeContain,
      @NonNull FrameLayout flCameraOsdSetContain, @NonNull FrameLayout flCustomOsdContain,
      @NonNull FrameLayout flOsdSpContainer, @NonNull FrameLayout flPtzImgContrast,
      @NonNull FrameLayout flYuvModel6, @NonNull ImageView imgCancelOsdSet,
      @NonNull Spinner mspCacheTime, @NonNull Spinner spOsdSize,
      @NonNull Spinner spPtzImgContrast, @NonNull Switch swCameraOsdSet,
      @NonNull Switch swCrawlerMoveAutoFocuse, @NonNull Switch swCrawlerMoveAutoPtzReset,
      @NonNull Switch swCustomOsdSet, @NonNull Switch swMinorVideo,
      @NonNull Switch swOpenAutoFocuse, @NonNull Switch swPtzAutoSpeed,
      @NonNull Switch swShoeTimeOsd, @NonNull Switch swShowCrawlSpeed,
      @NonNull Switch swShowHeadFirstName, @NonNull Switch swShowSlopeOsd,
      @NonNull Switch swYuvModel6, @NonNull TextView tvAutoFocuse,
      @NonNull TextView tvCacheTimeTitle, @NonNull TextView tvCameraOsdTitle,
      @NonNull TextView tvCustomOsdTitle, @NonNull TextView tvLanguageSetTitle,
      @NonNull TextView tvOsdSize, @NonNull TextView tvPtzImgContrast,
      @NonNull TextView tvTitleYuvModel, @NonNull View viewCenter) {
    this.rootView = rootView;
    this.flAutoFocuseContainer = flAutoFocuseContainer;
    this.flCacheTimeContain = flCacheTimeContain;
    this.flCameraOsdSetContain = flCameraOsdSetContain;
    this.flCustomOsdContain = flCustomOsdContain;
    this.flOsdSpContainer = flOsdSpContainer;
    this.flPtzImgContrast = flPtzImgContrast;
    this.flYuvModel6 = flYuvModel6;
    this.imgCancelOsdSet = imgCancelOsdSet;
    this.mspCacheTime = mspCacheTime;
    this.spOsdSize = spOsdSize;
    this.spPtzImgContrast = spPtzImgContrast;
    this.swCameraOsdSet = swCameraOsdSet;
    this.swCrawlerMoveAutoFocuse = swCrawlerMoveAutoFocuse;
    this.swCrawlerMoveAutoPtzReset = swCrawlerMoveAutoPtzReset;
    this.swCustomOsdSet = swCustomOsdSet;
    this.swMinorVideo = swMinorVideo;
    this.swOpenAutoFocuse = swOpenAutoFocuse;
    this.swPtzAutoSpeed = swPtzAutoSpeed;
    this.swShoeTimeOsd = swShoeTimeOsd;
    this.swShowCrawlSpeed = swShowCrawlSpeed;
    this.swShowHeadFirstName = swShowHeadFirstName;
    this.swShowSlopeOsd = swShowSlopeOsd;
    this.swYuvModel6 = swYuvModel6;
    this.tvAutoFocuse = tvAutoFocuse;
    this.tvCacheTimeTitle = tvCacheTimeTitle;
    this.tvCameraOsdTitle = tvCameraOsdTitle;
    this.tvCustomOsdTitle = tvCustomOsdTitle;
    this.tvLanguageSetTitle = tvLanguageSetTitle;
    this.tvOsdSize = tvOsdSize;
    this.tvPtzImgContrast = tvPtzImgContrast;
    this.tvTitleYuvModel = tvTitleYuvModel;
    this.viewCenter = viewCenter;
  }

  /**
   * Returns the same LinearLayout passed to the constructor, typed concretely rather than as View.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOsdSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching. The returned root is detached and takes no layout
    // parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOsdSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters here, because attachToRoot is false. The
    // explicit addView below runs only when attachToParent is true, and in that case parent must
    // not be null.
    View root = inflater.inflate(R.layout.dialog_osd_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can also be called on a view tree inflated elsewhere, as long as that tree contains all 32 ids
   * and has a LinearLayout at its root.
   */
  @NonNull
  public static DialogOsdSettingBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that the first missing view can be reported by name.
    int id;
    // A null result from any lookup breaks to the statements after this block, with id still
    // holding the id that failed. Normal completion leaves through the return at the end of the
    // block. The throw below is therefore reached only when a view is missing.
    missingId: {
      // Layout ids mix snake and camel case, as in fl_autoFocuseContainer next to
      // flCacheTimeContain. The id constants must be used exactly as declared, even where they
      // differ from the field names.
      id = R.id.fl_autoFocuseContainer;
      FrameLayout flAutoFocuseContainer = ViewBindings.findChildViewById(rootView, id);
      if (flAutoFocuseContainer == null) {
        break missingId;
      }

      id = R.id.flCacheTimeContain;
      FrameLayout flCacheTimeContain = ViewBindings.findChildViewById(rootView, id);
      if (flCacheTimeContain == null) {
        break missingId;
      }

      id = R.id.flCameraOsdSetContain;
      FrameLayout flCameraOsdSetContain = ViewBindings.findChildViewById(rootView, id);
      if (flCameraOsdSetContain == null) {
        break missingId;
      }

      id = R.id.flCustomOsdContain;
      FrameLayout flCustomOsdContain = ViewBindings.findChildViewById(rootView, id);
      if (flCustomOsdContain == null) {
        break missingId;
      }

      id = R.id.fl_osdSpContainer;
      FrameLayout flOsdSpContainer = ViewBindings.findChildViewById(rootView, id);
      if (flOsdSpContainer == null) {
        break missingId;
      }

      id = R.id.fl_ptzImgContrast;
      FrameLayout flPtzImgContrast = ViewBindings.findChildViewById(rootView, id);
      if (flPtzImgContrast == null) {
        break missingId;
      }

      id = R.id.flYuvModel6;
      FrameLayout flYuvModel6 = ViewBindings.findChildViewById(rootView, id);
      if (flYuvModel6 == null) {
        break missingId;
      }

      id = R.id.img_cancelOsdSet;
      ImageView imgCancelOsdSet = ViewBindings.findChildViewById(rootView, id);
      if (imgCancelOsdSet == null) {
        break missingId;
      }

      // Each lookup result is assigned to a declared widget type. A view found under the right id
      // but of another class fails here with a ClassCastException rather than a
      // NullPointerException.
      id = R.id.mspCacheTime;
      Spinner mspCacheTime = ViewBindings.findChildViewById(rootView, id);
      if (mspCacheTime == null) {
        break missingId;
      }

      id = R.id.sp_osdSize;
      Spinner spOsdSize = ViewBindings.findChildViewById(rootView, id);
      if (spOsdSize == null) {
        break missingId;
      }

      id = R.id.sp_ptzImgContrast;
      Spinner spPtzImgContrast = ViewBindings.findChildViewById(rootView, id);
      if (spPtzImgContrast == null) {
        break missingId;
      }

      id = R.id.swCameraOsdSet;
      Switch swCameraOsdSet = ViewBindings.findChildViewById(rootView, id);
      if (swCameraOsdSet == null) {
        break missingId;
      }

      id = R.id.swCrawlerMoveAutoFocuse;
      Switch swCrawlerMoveAutoFocuse = ViewBindings.findChildViewById(rootView, id);
      if (swCrawlerMoveAutoFocuse == null) {
        break missingId;
      }

      id = R.id.swCrawlerMoveAutoPtzReset;
      Switch swCrawlerMoveAutoPtzReset = ViewBindings.findChildViewById(rootView, id);
      if (swCrawlerMoveAutoPtzReset == null) {
        break missingId;
      }

      id = R.id.swCustomOsdSet;
      Switch swCustomOsdSet = ViewBindings.findChildViewById(rootView, id);
      if (swCustomOsdSet == null) {
        break missingId;
      }

      id = R.id.sw_minorVideo;
      Switch swMinorVideo = ViewBindings.findChildViewById(rootView, id);
      if (swMinorVideo == null) {
        break missingId;
      }

      id = R.id.sw_openAutoFocuse;
      Switch swOpenAutoFocuse = ViewBindings.findChildViewById(rootView, id);
      if (swOpenAutoFocuse == null) {
        break missingId;
      }

      id = R.id.sw_ptzAutoSpeed;
      Switch swPtzAutoSpeed = ViewBindings.findChildViewById(rootView, id);
      if (swPtzAutoSpeed == null) {
        break missingId;
      }

      id = R.id.sw_shoeTimeOsd;
      Switch swShoeTimeOsd = ViewBindings.findChildViewById(rootView, id);
      if (swShoeTimeOsd == null) {
        break missingId;
      }

      id = R.id.sw_showCrawlSpeed;
      Switch swShowCrawlSpeed = ViewBindings.findChildViewById(rootView, id);
      if (swShowCrawlSpeed == null) {
        break missingId;
      }

      id = R.id.sw_showHeadFirstName;
      Switch swShowHeadFirstName = ViewBindings.findChildViewById(rootView, id);
      if (swShowHeadFirstName == null) {
        break missingId;
      }

      id = R.id.sw_showSlopeOsd;
      Switch swShowSlopeOsd = ViewBindings.findChildViewById(rootView, id);
      if (swShowSlopeOsd == null) {
        break missingId;
      }

      // The lookup order sets which id is reported when several are missing. For example, if both
      // swYuvModel6 and tvTitleYuvModel were absent, the message would name only swYuvModel6,
      // because its check comes first.
      id = R.id.swYuvModel6;
      Switch swYuvModel6 = ViewBindings.findChildViewById(rootView, id);
      if (swYuvModel6 == null) {
        break missingId;
      }

      id = R.id.tvAutoFocuse;
      TextView tvAutoFocuse = ViewBindings.findChildViewById(rootView, id);
      if (tvAutoFocuse == null) {
        break missingId;
      }

      id = R.id.tvCacheTimeTitle;
      TextView tvCacheTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCacheTimeTitle == null) {
        break missingId;
      }

      id = R.id.tvCameraOsdTitle;
      TextView tvCameraOsdTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCameraOsdTitle == null) {
        break missingId;
      }

      id = R.id.tvCustomOsdTitle;
      TextView tvCustomOsdTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomOsdTitle == null) {
        break missingId;
      }

      id = R.id.tv_languageSetTitle;
      TextView tvLanguageSetTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguageSetTitle == null) {
        break missingId;
      }

      id = R.id.tv_osdSize;
      TextView tvOsdSize = ViewBindings.findChildViewById(rootView, id);
      if (tvOsdSize == null) {
        break missingId;
      }

      id = R.id.tv_ptzImgContrast;
      TextView tvPtzImgContrast = ViewBindings.findChildViewById(rootView, id);
      if (tvPtzImgContrast == null) {
        break missingId;
      }

      id = R.id.tvTitleYuvModel;
      TextView tvTitleYuvModel = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleYuvModel == null) {
        break missingId;
      }

      // This is the last lookup. Passing it means all 32 views were found and the constructor call
      // below cannot receive a null.
      id = R.id.view_center;
      View viewCenter = ViewBindings.findChildViewById(rootView, id);
      if (viewCenter == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout; any other root type
      // throws a ClassCastException before the binding is built.
      return new DialogOsdSettingBinding((LinearLayout) rootView, flAutoFocuseContainer,
          flCacheTimeContain, flCameraOsdSetContain, flCustomOsdContain, flOsdSpContainer,
          flPtzImgContrast, flYuvModel6, imgCancelOsdSet, mspCacheTime, spOsdSize, spPtzImgContrast,
          swCameraOsdSet, swCrawlerMoveAutoFocuse, swCrawlerMoveAutoPtzReset, swCustomOsdSet,
          swMinorVideo, swOpenAutoFocuse, swPtzAutoSpeed, swShoeTimeOsd, swShowCrawlSpeed,
          swShowHeadFirstName, swShowSlopeOsd, swYuvModel6, tvAutoFocuse, tvCacheTimeTitle,
          tvCameraOsdTitle, tvCustomOsdTitle, tvLanguageSetTitle, tvOsdSize, tvPtzImgContrast,
          tvTitleYuvModel, viewCenter);
    }
    // getResourceName turns the numeric id into its package-qualified name, so the exception
    // message identifies the missing view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
