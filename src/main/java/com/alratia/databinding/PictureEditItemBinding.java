/*
 * Binds the picture_edit_item layout, a RelativeLayout root with one LinearLayout container and
 * three TextViews, to typed fields. inflate produces the tree and forwards its root to bind. bind
 * looks up the four children and either builds the binding or throws, naming the first one
 * missing.
 */
package com.alratia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alratia.R;

/**
 * Created only through bind, and all fields are final.
 */
public final class PictureEditItemBinding implements ViewBinding {
  /**
   * Root passed to bind and cast to RelativeLayout there.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout pictureEditItemContainer;

  @NonNull
  public final TextView pictureEditItemDengji;

  @NonNull
  public final TextView pictureEditItemLeixing;

  @NonNull
  public final TextView pictureEditItemQuexianName;

  private PictureEditItemBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout pictureEditItemContainer, @NonNull TextView pictureEditItemDengji,
      @NonNull TextView pictureEditItemLeixing, @NonNull TextView pictureEditItemQuexianName) {
    this.rootView = rootView;
    this.pictureEditItemContainer = pictureEditItemContainer;
    this.pictureEditItemDengji = pictureEditItemDengji;
    this.pictureEditItemLeixing = pictureEditItemLeixing;
    this.pictureEditItemQuexianName = pictureEditItemQuexianName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached, with no parent to supply layout params.
   */
  @NonNull
  public static PictureEditItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, because parent.addView is called on it.
   */
  @NonNull
  public static PictureEditItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attaching is the separate step below.
    View root = inflater.inflate(R.layout.picture_edit_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Four lookups run in order: container, dengji, leixing and then quexianName. Any null ends the
   * search at that view, and the cast to RelativeLayout happens only after all four succeed.
   */
  @NonNull
  public static PictureEditItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends in the exception below.
    int id;
    missingId: {
      id = R.id.picture_edit_item_container;
      LinearLayout pictureEditItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (pictureEditItemContainer == null) {
        break missingId;
      }

      id = R.id.picture_edit_item_dengji;
      TextView pictureEditItemDengji = ViewBindings.findChildViewById(rootView, id);
      if (pictureEditItemDengji == null) {
        break missingId;
      }

      id = R.id.picture_edit_item_leixing;
      TextView pictureEditItemLeixing = ViewBindings.findChildViewById(rootView, id);
      if (pictureEditItemLeixing == null) {
        break missingId;
      }

      id = R.id.picture_edit_item_quexianName;
      TextView pictureEditItemQuexianName = ViewBindings.findChildViewById(rootView, id);
      if (pictureEditItemQuexianName == null) {
        break missingId;
      }

      return new PictureEditItemBinding((RelativeLayout) rootView, pictureEditItemContainer,
          pictureEditItemDengji, pictureEditItemLeixing, pictureEditItemQuexianName);
    }
    // getResourceName gives the full name of the id still held; for example,
    // R.id.picture_edit_item_leixing when the first two were found and this one was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
