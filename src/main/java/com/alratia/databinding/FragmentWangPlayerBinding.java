/*
 * Binds the player layout, a RelativeLayout root holding a single SurfaceView. Both inflate
 * overloads end in bind, which returns the holder or throws an exception naming the surface's id
 * when that view is absent.
 */
package com.alratia.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alratia.R;

/**
 * 播放页面布局绑定类
 */
@SuppressWarnings("all")
public final class FragmentWangPlayerBinding implements ViewBinding {

  /**
   * Private root, exposed only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SurfaceView surfacePlayerWang;

  private FragmentWangPlayerBinding(@NonNull RelativeLayout rootView,
      @NonNull SurfaceView surfacePlayerWang) {
    this.rootView = rootView;
    this.surfacePlayerWang = surfacePlayerWang;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWangPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWangPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout root itself. The manual attach needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_wang_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWangPlayerBinding bind(@NonNull View rootView) {
    // Looks up the required child; if missing, it is reported by its id.
    int id;
    // The one lookup either succeeds or breaks out with id set to R.id.surface_playerWang, which
    // is then reported.
    missingId: {
      id = R.id.surface_playerWang;
      SurfaceView surfacePlayerWang = ViewBindings.findChildViewById(rootView, id);
      if (surfacePlayerWang == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new FragmentWangPlayerBinding((RelativeLayout) rootView, surfacePlayerWang);
    }
    // Turns the id into a readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
