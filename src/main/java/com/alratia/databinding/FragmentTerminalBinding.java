/*
 * Binds the terminal settings layout: a LinearLayout root holding six TextViews and one plain
 * View. The inflate overloads inflate that layout and pass its root to bind. bind checks the seven
 * children in a fixed order and either returns a holder of final references or throws with the
 * resource name of the first child it cannot find.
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

/**
 * 终端设置布局绑定类
 */
@SuppressWarnings("all")
public final class FragmentTerminalBinding implements ViewBinding {

  /**
   * Private root of the layout, reachable only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tv2BtnClockSet;

  @NonNull
  public final TextView tv2BtnLanguageSet;

  @NonNull
  public final TextView tv2BtnLightSet;

  @NonNull
  public final TextView tv2BtnSaveSet;

  @NonNull
  public final TextView tv2BtnSysInfoSee;

  @NonNull
  public final TextView tv2BtnSysUpdate;

  /**
   * Typed as a plain View, so only View members can be used on it without a cast.
   */
  @NonNull
  public final View viewCenter;

  /**
   * Private, so every instance comes from bind with all seven children already found.
   */
  private FragmentTerminalBinding(@NonNull LinearLayout rootView, @NonNull TextView tv2BtnClockSet,
      @NonNull TextView tv2BtnLanguageSet, @NonNull TextView tv2BtnLightSet,
      @NonNull TextView tv2BtnSaveSet, @NonNull TextView tv2BtnSysInfoSee,
      @NonNull TextView tv2BtnSysUpdate, @NonNull View viewCenter) {
    this.rootView = rootView;
    this.tv2BtnClockSet = tv2BtnClockSet;
    this.tv2BtnLanguageSet = tv2BtnLanguageSet;
    this.tv2BtnLightSet = tv2BtnLightSet;
    this.tv2BtnSaveSet = tv2BtnSaveSet;
    this.tv2BtnSysInfoSee = tv2BtnSysInfoSee;
    this.tv2BtnSysUpdate = tv2BtnSysUpdate;
    this.viewCenter = viewCenter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTerminalBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the returned root carries no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTerminalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching so that the returned view is its own root. The
    // parent, when given, only shapes the layout params, and attaching is done by hand afterwards.
    View root = inflater.inflate(R.layout.fragment_terminal, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTerminalBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its id.
    int id;
    // id always holds the lookup that failed when the block is left early. For example, if
    // tv2Btn_lightSet is absent, the clock and language lookups succeeded, id is
    // R.id.tv2Btn_lightSet, and the four later ids are never tried.
    missingId: {
      id = R.id.tv2Btn_clockSet;
      TextView tv2BtnClockSet = ViewBindings.findChildViewById(rootView, id);
      if (tv2BtnClockSet == null) {
        break missingId;
      }

      id = R.id.tv2Btn_languageSet;
      TextView tv2BtnLanguageSet = ViewBindings.findChildViewById(rootView, id);
      if (tv2BtnLanguageSet == null) {
        break missingId;
      }

      id = R.id.tv2Btn_lightSet;
      TextView tv2BtnLightSet = ViewBindings.findChildViewById(rootView, id);
      if (tv2BtnLightSet == null) {
        break missingId;
      }

      id = R.id.tv2Btn_saveSet;
      TextView tv2BtnSaveSet = ViewBindings.findChildViewById(rootView, id);
      if (tv2BtnSaveSet == null) {
        break missingId;
      }

      id = R.id.tv2Btn_sysInfoSee;
      TextView tv2BtnSysInfoSee = ViewBindings.findChildViewById(rootView, id);
      if (tv2BtnSysInfoSee == null) {
        break missingId;
      }

      id = R.id.tv2Btn_sysUpdate;
      TextView tv2BtnSysUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tv2BtnSysUpdate == null) {
        break missingId;
      }

      id = R.id.view_center;
      View viewCenter = ViewBindings.findChildViewById(rootView, id);
      if (viewCenter == null) {
        break missingId;
      }

      // Runs only after all seven lookups succeed. The root must be a LinearLayout, or the cast
      // throws ClassCastException.
      return new FragmentTerminalBinding((LinearLayout) rootView, tv2BtnClockSet, tv2BtnLanguageSet,
          tv2BtnLightSet, tv2BtnSaveSet, tv2BtnSysInfoSee, tv2BtnSysUpdate, viewCenter);
    }
    // getResourceName gives the package:type/entry form of the id, which is appended to the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
