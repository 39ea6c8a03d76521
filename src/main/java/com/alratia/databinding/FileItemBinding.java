/*
 * Binds one file_item layout: a FrameLayout root holding a LinearLayout, two ImageViews and a
 * TextView, reached through final fields. inflate builds the tree and calls bind. bind resolves
 * the four ids in order and throws NullPointerException naming the first one missing. The root
 * must be a FrameLayout.
 */
package com.alratia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alratia.R;

public final class FileItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout item;

  @NonNull
  public final ImageView itemChoose;

  @NonNull
  public final ImageView itemImg;

  @NonNull
  public final TextView itemText;

  private FileItemBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout item,
      @NonNull ImageView itemChoose, @NonNull ImageView itemImg, @NonNull TextView itemText) {
    this.rootView = rootView;
    this.item = item;
    this.itemChoose = itemChoose;
    this.itemImg = itemImg;
    this.itemText = itemText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FileItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FileItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the inflater returns the layout's own root; a non-null parent still
    // supplies its layout params, and addView attaches it only on request.
    View root = inflater.inflate(R.layout.file_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FileItemBinding bind(@NonNull View rootView) {
    // id tracks the lookup under way so the exception can name the one that failed, e.g. a layout
    // without item_img reports that id and item_text is never searched.
    int id;
    missingId: {
      id = R.id.item;
      LinearLayout item = ViewBindings.findChildViewById(rootView, id);
      if (item == null) {
        break missingId;
      }

      id = R.id.item_choose;
      ImageView itemChoose = ViewBindings.findChildViewById(rootView, id);
      if (itemChoose == null) {
        break missingId;
      }

      id = R.id.item_img;
      ImageView itemImg = ViewBindings.findChildViewById(rootView, id);
      if (itemImg == null) {
        break missingId;
      }

      id = R.id.item_text;
      TextView itemText = ViewBindings.findChildViewById(rootView, id);
      if (itemText == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the FrameLayout cast throws
      // ClassCastException if the root is another type.
      return new FileItemBinding((FrameLayout) rootView, item, itemChoose, itemImg, itemText);
    }
    // Reached only via break; turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
