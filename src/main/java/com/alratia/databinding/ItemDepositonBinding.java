/*
 * Binds one deposition data item: a FrameLayout root, also exposed as clContainer, holding an
 * image view and a text view. bind takes the root as the container and looks up the two children,
 * returning the holder or throwing with the resource name of the first absent child.
 */
package com.alratia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alratia.R;

/**
 * 显示沉积数据的item布局绑定类
 */
@SuppressWarnings("all")
public final class ItemDepositonBinding implements ViewBinding {

  /**
   * Private root, exposed only through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Always the same object as rootView, since bind passes the root for both.
   */
  @NonNull
  public final FrameLayout clContainer;

  @NonNull
  public final ImageView imgDepositionData;

  @NonNull
  public final TextView tvDepositionData;

  private ItemDepositonBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout clContainer,
      @NonNull ImageView imgDepositionData, @NonNull TextView tvDepositionData) {
    this.rootView = rootView;
    this.clContainer = clContainer;
    this.imgDepositionData = imgDepositionData;
    this.tvDepositionData = tvDepositionData;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDepositonBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root carries no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDepositonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the result is the item root. attachToParent true requires a
    // non-null parent for the addView call.
    View root = inflater.inflate(R.layout.item_depositon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDepositonBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its id.
    int id;
    missingId: {
      // The container is the root itself, so it is cast instead of looked up. This cast runs
      // first, so a root that is not a FrameLayout throws ClassCastException before any lookup.
      FrameLayout clContainer = (FrameLayout) rootView;

      // If this lookup fails, id stays R.id.img_depositionData and tv_depositionData is never
      // searched.
      id = R.id.img_depositionData;
      ImageView imgDepositionData = ViewBindings.findChildViewById(rootView, id);
      if (imgDepositionData == null) {
        break missingId;
      }

      id = R.id.tv_depositionData;
      TextView tvDepositionData = ViewBindings.findChildViewById(rootView, id);
      if (tvDepositionData == null) {
        break missingId;
      }

      // Reached only when both children exist. rootView and clContainer receive the same
      // reference.
      return new ItemDepositonBinding((FrameLayout) rootView, clContainer, imgDepositionData,
          tvDepositionData);
    }
    // The failing id's resource name is appended to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
