/*
 * Binds a list row for a deleted file. Its ConstraintLayout root is also exposed as
 * clMainContainFileDel, alongside an inner ConstraintLayout and seven text views. The inflate
 * overloads pass the layout root to bind. bind takes the root itself without a lookup and searches
 * the other eight ids in order, returning the filled holder or throwing with the name of the first
 * absent id.
 */
package com.alratia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alratia.R;

/**
 * 已删除文件列表项 布局绑定类
 */
@SuppressWarnings("all")
public final class ItemDelFileSBinding implements ViewBinding {

  /**
   * Private root, exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Always the same object as rootView, since bind passes the root for both.
   */
  @NonNull
  public final ConstraintLayout clMainContainFileDel;

  @NonNull
  public final ConstraintLayout clTopContainDelFiles;

  @NonNull
  public final TextView tvFileName;

  @NonNull
  public final TextView tvFileRestore;

  @NonNull
  public final TextView tvFileSize;

  @NonNull
  public final TextView tvLeftTime;

  @NonNull
  public final TextView tvShiftDelete;

  @NonNull
  public final TextView tvSubFileCount;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind after every lookup has succeeded.
   */
  private ItemDelFileSBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clMainContainFileDel,
      @NonNull ConstraintLayout clTopContainDelFiles, @NonNull TextView tvFileName,
      @NonNull TextView tvFileRestore, @NonNull TextView tvFileSize, @NonNull TextView tvLeftTime,
      @NonNull TextView tvShiftDelete, @NonNull TextView tvSubFileCount,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clMainContainFileDel = clMainContainFileDel;
    this.clTopContainDelFiles = clTopContainDelFiles;
    this.tvFileName = tvFileName;
    this.tvFileRestore = tvFileRestore;
    this.tvFileSize = tvFileSize;
    this.tvLeftTime = tvLeftTime;
    this.tvShiftDelete = tvShiftDelete;
    this.tvSubFileCount = tvSubFileCount;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDelFileSBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attach leave the root without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDelFileSBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the row's own root. The manual attach needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_del_file_s, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDelFileSBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its id.
    int id;
    missingId: {
      // The root is itself this container, so it is cast rather than searched among the children.
      // The cast runs before any lookup, so a root of another type fails with ClassCastException
      // before any missing id can be reported.
      ConstraintLayout clMainContainFileDel = (ConstraintLayout) rootView;

      // Each lookup that fails breaks out with id still on that view. For example, if
      // tvFileRestore is absent, clTopContainDelFiles and tvFileName were found, id is
      // R.id.tvFileRestore, and the five later ids are never tried.
      id = R.id.clTopContainDelFiles;
      ConstraintLayout clTopContainDelFiles = ViewBindings.findChildViewById(rootView, id);
      if (clTopContainDelFiles == null) {
        break missingId;
      }

      id = R.id.tvFileName;
      TextView tvFileName = ViewBindings.findChildViewById(rootView, id);
      if (tvFileName == null) {
        break missingId;
      }

      id = R.id.tvFileRestore;
      TextView tvFileRestore = ViewBindings.findChildViewById(rootView, id);
      if (tvFileRestore == null) {
        break missingId;
      }

      id = R.id.tvFileSize;
      TextView tvFileSize = ViewBindings.findChildViewById(rootView, id);
      if (tvFileSize == null) {
        break missingId;
      }

      id = R.id.tvLeftTime;
      TextView tvLeftTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftTime == null) {
        break missingId;
      }

      id = R.id.tvShiftDelete;
      TextView tvShiftDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvShiftDelete == null) {
        break missingId;
      }

      id = R.id.tvSubFileCount;
      TextView tvSubFileCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSubFileCount == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView and clMainContainFileDel are passed as one and the same reference.
      return new ItemDelFileSBinding((ConstraintLayout) rootView, clMainContainFileDel,
          clTopContainDelFiles, tvFileName, tvFileRestore, tvFileSize, tvLeftTime, tvShiftDelete,
          tvSubFileCount, tvTitle);
    }
    // getResourceName gives the readable name of the failing id for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
