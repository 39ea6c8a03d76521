/*
 * Binds the composite_image_text layout: a RelativeLayout root holding one ImageView and one
 * TextView that are found by id. inflate builds the tree and passes it to bind, which wraps the
 * two children together with the root. The root is exposed twice, through getRoot and through
 * compositeImageTextRoot, and both hold the same object.
 */
package com.alratia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alratia.R;

public final class CompositeImageTextBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView compositeImageTextImg;

  /**
   * Not looked up by id: bind assigns the cast root itself here, so this field is always the same
   * object getRoot returns.
   */
  @NonNull
  public final RelativeLayout compositeImageTextRoot;

  @NonNull
  public final TextView compositeImageTextTv;

  private CompositeImageTextBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView compositeImageTextImg, @NonNull RelativeLayout compositeImageTextRoot,
      @NonNull TextView compositeImageTextTv) {
    this.rootView = rootView;
    this.compositeImageTextImg = compositeImageTextImg;
    this.compositeImageTextRoot = compositeImageTextRoot;
    this.compositeImageTextTv = compositeImageTextTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CompositeImageTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CompositeImageTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so the root gets layout params; attaching happens below, and a true
    // flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.composite_image_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CompositeImageTextBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.compositeImageText_img;
      ImageView compositeImageTextImg = ViewBindings.findChildViewById(rootView, id);
      if (compositeImageTextImg == null) {
        break missingId;
      }

      // The root needs no null check because it is the argument itself. A root that is not a
      // RelativeLayout fails this cast with ClassCastException before the text lookup runs.
      RelativeLayout compositeImageTextRoot = (RelativeLayout) rootView;

      id = R.id.compositeImageText_tv;
      TextView compositeImageTextTv = ViewBindings.findChildViewById(rootView, id);
      if (compositeImageTextTv == null) {
        break missingId;
      }

      return new CompositeImageTextBinding((RelativeLayout) rootView, compositeImageTextImg,
          compositeImageTextRoot, compositeImageTextTv);
    }
    // Reached only after a break, with id holding whichever of the two lookups failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
