/*
 * Binds the dialog_sys_info layout to seventeen typed view fields: two ImageViews, six
 * LinearLayouts and nine TextViews, all found by id under a RelativeLayout root. inflate creates
 * the view tree, optionally attaches it to a parent, and passes the root to bind. bind resolves
 * every id in a fixed order and constructs the holder only if none is missing. Otherwise it throws
 * a NullPointerException that names the first absent id. Callers then reach the views through the
 * public final fields, or reach the whole tree through getRoot.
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

/**
 * A holder exists only after bind has found every listed view, so no field of a constructed
 * instance is null.
 */
public final class DialogSysInfoBinding implements ViewBinding {
  /**
   * getRoot returns this root; bind fills it by casting the view passed in, so the layout's top
   * element must be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Resolved from R.id.img2btnClearMaintainInfo; it is the first lookup, so an error about it
   * means nothing else was checked.
   */
  @NonNull
  public final ImageView img2btnClearMaintainInfo;

  @NonNull
  public final ImageView img2btnGoLog;

  /**
   * Resolved from R.id.ll_cable; the LinearLayout fields hold container views, while the TextView
   * fields below are looked up separately by their own ids.
   */
  @NonNull
  public final LinearLayout llCable;

  @NonNull
  public final LinearLayout llCrawlerUid;

  @NonNull
  public final LinearLayout llCrawlerUseCodition;

  @NonNull
  public final LinearLayout llCrawlerVersion;

  @NonNull
  public final LinearLayout llDriveVersion;

  @NonNull
  public final LinearLayout llRegisterStatus;

  /**
   * Resolved from R.id.tv_cableType. Each TextView field is found directly under the root by its
   * own id, not through the LinearLayout fields above, so this code does not require them to be
   * nested together.
   */
  @NonNull
  public final TextView tvCableType;

  @NonNull
  public final TextView tvCrawlerUid;

  @NonNull
  public final TextView tvCrawlerUseCodition;

  @NonNull
  public final TextView tvCrawlerVersion;

  @NonNull
  public final TextView tvDriveVersion;

  @NonNull
  public final TextView tvRegisterStatus;

  @NonNull
  public final TextView tvRobotName;

  @NonNull
  public final TextView tvSupportPhoneContent;

  @NonNull
  public final TextView tvVersion;

  /**
   * The argument order must match the call in bind exactly. Because many arguments share a type,
   * swapping two of them would still compile but would bind views to the wrong fields.
   */
  private DialogSysInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView img2btnClearMaintainInfo, @NonNull ImageView img2btnGoLog,
      @NonNull LinearLayout llCable, @NonNull LinearLayout llCrawlerUid,
      @NonNull LinearLayout llCrawlerUseCodition, @NonNull LinearLayout llCrawlerVersion,
      @NonNull LinearLayout llDriveVersion, @NonNull LinearLayout llRegisterStatus,
      @NonNull TextView tvCableType, @NonNull TextView tvCrawlerUid,
      @NonNull TextView tvCrawlerUseCodition, @NonNull TextView tvCrawlerVersion,
      @NonNull TextView tvDriveVersion, @NonNull TextView tvRegisterStatus,
      @NonNull TextView tvRobotName, @NonNull TextView tvSupportPhoneContent,
      @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.img2btnClearMaintainInfo = img2btnClearMaintainInfo;
    this.img2btnGoLog = img2btnGoLog;
    this.llCable = llCable;
    this.llCrawlerUid = llCrawlerUid;
    this.llCrawlerUseCodition = llCrawlerUseCodition;
    this.llCrawlerVersion = llCrawlerVersion;
    this.llDriveVersion = llDriveVersion;
    this.llRegisterStatus = llRegisterStatus;
    this.tvCableType = tvCableType;
    this.tvCrawlerUid = tvCrawlerUid;
    this.tvCrawlerUseCodition = tvCrawlerUseCodition;
    this.tvCrawlerVersion = tvCrawlerVersion;
    this.tvDriveVersion = tvDriveVersion;
    this.tvRegisterStatus = tvRegisterStatus;
    this.tvRobotName = tvRobotName;
    this.tvSupportPhoneContent = tvSupportPhoneContent;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is neither attached nor given layout params from a
   * container.
   */
  @NonNull
  public static DialogSysInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSysInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root. With false, the inflater
    // returns the layout root rather than parent, which is the view bind expects. A true
    // attachToParent requires a non-null parent, since addView is then called on it.
    View root = inflater.inflate(R.layout.dialog_sys_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSysInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // Lookups run in declaration order and stop at the first failure, leaving id set to that
    // view's id. For example, if ll_driveVersion is absent, the exception names it, and the eight
    // TextView lookups after it never run.
    missingId: {
      id = R.id.img2btnClearMaintainInfo;
      ImageView img2btnClearMaintainInfo = ViewBindings.findChildViewById(rootView, id);
      if (img2btnClearMaintainInfo == null) {
        break missingId;
      }

      id = R.id.img2btnGoLog;
      ImageView img2btnGoLog = ViewBindings.findChildViewById(rootView, id);
      if (img2btnGoLog == null) {
        break missingId;
      }

      id = R.id.ll_cable;
      LinearLayout llCable = ViewBindings.findChildViewById(rootView, id);
      if (llCable == null) {
        break missingId;
      }

      id = R.id.llCrawlerUid;
      LinearLayout llCrawlerUid = ViewBindings.findChildViewById(rootView, id);
      if (llCrawlerUid == null) {
        break missingId;
      }

      id = R.id.llCrawlerUseCodition;
      LinearLayout llCrawlerUseCodition = ViewBindings.findChildViewById(rootView, id);
      if (llCrawlerUseCodition == null) {
        break missingId;
      }

      id = R.id.llCrawlerVersion;
      LinearLayout llCrawlerVersion = ViewBindings.findChildViewById(rootView, id);
      if (llCrawlerVersion == null) {
        break missingId;
      }

      // The ids mix naming styles, such as ll_driveVersion here and llCrawlerUid above. Each must
      // match the layout's id exactly, or this lookup returns null and binding fails.
      id = R.id.ll_driveVersion;
      LinearLayout llDriveVersion = ViewBindings.findChildViewById(rootView, id);
      if (llDriveVersion == null) {
        break missingId;
      }

      id = R.id.llRegisterStatus;
      LinearLayout llRegisterStatus = ViewBindings.findChildViewById(rootView, id);
      if (llRegisterStatus == null) {
        break missingId;
      }

      id = R.id.tv_cableType;
      TextView tvCableType = ViewBindings.findChildViewById(rootView, id);
      if (tvCableType == null) {
        break missingId;
      }

      id = R.id.tv_crawlerUid;
      TextView tvCrawlerUid = ViewBindings.findChildViewById(rootView, id);
      if (tvCrawlerUid == null) {
        break missingId;
      }

      id = R.id.tv_crawlerUseCodition;
      TextView tvCrawlerUseCodition = ViewBindings.findChildViewById(rootView, id);
      if (tvCrawlerUseCodition == null) {
        break missingId;
      }

      id = R.id.tv_crawlerVersion;
      TextView tvCrawlerVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvCrawlerVersion == null) {
        break missingId;
      }

      id = R.id.tv_driveVersion;
      TextView tvDriveVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvDriveVersion == null) {
        break missingId;
      }

      id = R.id.tv_registerStatus;
      TextView tvRegisterStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvRegisterStatus == null) {
        break missingId;
      }

      id = R.id.tv_robotName;
      TextView tvRobotName = ViewBindings.findChildViewById(rootView, id);
      if (tvRobotName == null) {
        break missingId;
      }

      id = R.id.tv_supportPhoneContent;
      TextView tvSupportPhoneContent = ViewBindings.findChildViewById(rootView, id);
      if (tvSupportPhoneContent == null) {
        break missingId;
      }

      // This is the last lookup; once it succeeds, every local is non-null and construction can
      // proceed.
      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a RelativeLayout.
      return new DialogSysInfoBinding((RelativeLayout) rootView, img2btnClearMaintainInfo,
          img2btnGoLog, llCable, llCrawlerUid, llCrawlerUseCodition, llCrawlerVersion, llDriveVersion,
          llRegisterStatus, tvCableType, tvCrawlerUid, tvCrawlerUseCodition, tvCrawlerVersion,
          tvDriveVersion, tvRegisterStatus, tvRobotName, tvSupportPhoneContent, tvVersion);
    }
    // getResourceName converts the int id into its readable name for the message, and throws
    // Resources.NotFoundException for an id these resources do not define.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
