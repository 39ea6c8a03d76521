/*
 * Binds the dialog_sys_light layout, whose root is a RelativeLayout, to its single
 * Vertical_seekbar view. inflate builds the tree and passes its root to bind. bind constructs the
 * holder only if the view with id sb_sysLight is found, and otherwise throws a
 * NullPointerException naming that id.
 */
package com.alratia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alratia.R;
import com.alratia.robot.ui.views.Vertical_seekbar;

public final class DialogSysLightBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Non-null in any instance, because bind creates one only after finding this view.
   */
  @NonNull
  public final Vertical_seekbar sbSysLight;

  private DialogSysLightBinding(@NonNull RelativeLayout rootView,
      @NonNull Vertical_seekbar sbSysLight) {
    this.rootView = rootView;
    this.sbSysLight = sbSysLight;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSysLightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSysLightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False makes the inflater return the layout root for bind. A true attachToParent then adds
    // the root to parent, which must be non-null.
    View root = inflater.inflate(R.layout.dialog_sys_light, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSysLightBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // The block holds one lookup, so a failure here always reports sb_sysLight.
    missingId: {
      id = R.id.sb_sysLight;
      Vertical_seekbar sbSysLight = ViewBindings.findChildViewById(rootView, id);
      if (sbSysLight == null) {
        break missingId;
      }

      // Throws ClassCastException if the view given to bind is not a RelativeLayout.
      return new DialogSysLightBinding((RelativeLayout) rootView, sbSysLight);
    }
    // Converts the int id into its resource name for the message; an unknown id throws
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
