/*
 * Binds the fragment_haikang_player layout's single SurfaceView to a final field. bind throws a
 * NullPointerException naming surfaceView_Hk if it is missing, and the constructor takes the
 * RelativeLayout root as it is.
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

public final class FragmentHaikangPlayerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SurfaceView surfaceViewHk;

  private FragmentHaikangPlayerBinding(@NonNull RelativeLayout rootView,
      @NonNull SurfaceView surfaceViewHk) {
    this.rootView = rootView;
    this.surfaceViewHk = surfaceViewHk;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHaikangPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHaikangPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so bind always receives the RelativeLayout root rather than
    // parent.
    View root = inflater.inflate(R.layout.fragment_haikang_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHaikangPlayerBinding bind(@NonNull View rootView) {
    // On the failure path this can only be R.id.surfaceView_Hk, since that is the only lookup.
    int id;
    missingId: {
      id = R.id.surfaceView_Hk;
      SurfaceView surfaceViewHk = ViewBindings.findChildViewById(rootView, id);
      if (surfaceViewHk == null) {
        break missingId;
      }

      // The cast needs the layout root to be a RelativeLayout.
      return new FragmentHaikangPlayerBinding((RelativeLayout) rootView, surfaceViewHk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
