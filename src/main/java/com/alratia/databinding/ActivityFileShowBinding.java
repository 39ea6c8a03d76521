/*
 * Binds the activity_file_show layout to typed fields so callers reach its views without doing
 * their own lookups. A caller either inflates the layout through one of the two inflate methods,
 * which both end in bind, or passes an already inflated root straight to bind. bind looks up each
 * child by resource ID in a fixed order and wraps one child in its own nested binding. It builds
 * the object only when every lookup succeeded; otherwise it throws, naming the first ID it could
 * not find. Once built, all fields are final and refer to views of that one inflated hierarchy.
 */
package com.alratia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alratia.R;
import com.alratia.robot.ui.views.CompositeImageText;

/**
 * Implements ViewBinding, so code that handles bindings in general can reach the root through
 * getRoot.
 */
public final class ActivityFileShowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the same RelativeLayout as rootView, because bind passes the cast root for both
   * constructor arguments.
   */
  @NonNull
  public final RelativeLayout activityPicShowNew;

  @NonNull
  public final FrameLayout citContainFlDeleteFind;

  @NonNull
  public final CompositeImageText citDeletFind;

  @NonNull
  public final CompositeImageText citFileAllChoose;

  @NonNull
  public final FrameLayout citFileAllChooseFlClick;

  @NonNull
  public final CompositeImageText citFileCopy;

  @NonNull
  public final FrameLayout citFileCopyFlClick;

  @NonNull
  public final CompositeImageText citFileDelete;

  @NonNull
  public final FrameLayout citFileDeleteFlClick;

  @NonNull
  public final CompositeImageText citFileEditCancel;

  @NonNull
  public final FrameLayout citFileEditCancelFlClick;

  @NonNull
  public final CompositeImageText compositeImgTvPicEdit;

  @NonNull
  public final FrameLayout compositeImgTvPicEditFlClick;

  @NonNull
  public final CompositeImageText compositeImgTvPicGoBack;

  @NonNull
  public final FrameLayout containPicAndVideo;

  @NonNull
  public final RelativeLayout containPicFileList;

  @NonNull
  public final FrameLayout containerPicSearch;

  /**
   * Not a View but a nested binding built from the child with ID ff_container_centerShow. That
   * part of the layout is reached through this binding object rather than as a single view.
   */
  @NonNull
  public final WindowPictureQuexianShowInvideoBinding ffContainerCenterShow;

  @NonNull
  public final ImageView imgCancleXQuexianPicList;

  @NonNull
  public final LinearLayout llFileEdit;

  @NonNull
  public final LinearLayout llTopContainer;

  @NonNull
  public final RecyclerView recyclerViewPic;

  @NonNull
  public final RecyclerView recyclerViewQueXianPic;

  @NonNull
  public final RelativeLayout rlContainerQueXianPic;

  @NonNull
  public final LinearLayout rlFileEditNormal;

  @NonNull
  public final ImageView searchBtn;

  @NonNull
  public final EditText searchEdit;

  @NonNull
  public final TextView tvFileActivtyDiskSize;

  @NonNull
  public final TextView tvTitleQuexianPicList;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * the constructor only stores the references.
   */
  private ActivityFileShowBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityPicShowNew, @NonNull FrameLayout citContainFlDeleteFind,
      @NonNull CompositeImageText citDeletFind, @NonNull CompositeImageText citFileAllChoose,
      @NonNull FrameLayout citFileAllChooseFlClick, @NonNull CompositeImageText citFileCopy,
      @NonNull FrameLayout citFileCopyFlClick, @NonNull CompositeImageText citFileDelete,
      @NonNull FrameLayout citFileDeleteFlClick, @NonNull CompositeImageText citFileEditCancel,
      @NonNull FrameLayout citFileEditCancelFlClick,
      @NonNull CompositeImageText compositeImgTvPicEdit,
      @NonNull FrameLayout compositeImgTvPicEditFlClick,
      @NonNull CompositeImageText compositeImgTvPicGoBack, @NonNull FrameLayout containPicAndVideo,
      @NonNull RelativeLayout containPicFileList, @NonNull FrameLayout containerPicSearch,
      @NonNull WindowPictureQuexianShowInvideoBinding ffContainerCenterShow,
      @NonNull ImageView imgCancleXQuexianPicList, @NonNull LinearLayout llFileEdit,
      @NonNull LinearLayout llTopContainer, @NonNull RecyclerView recyclerViewPic,
      @NonNull RecyclerView recyclerViewQueXianPic,
      @NonNull RelativeLayout rlContainerQueXianPic, @NonNull LinearLayout rlFileEditNormal,
      @NonNull ImageView searchBtn, @NonNull EditText searchEdit,
      @NonNull TextView tvFileActivtyDiskSize, @NonNull TextView tvTitleQuexianPicList) {
    this.rootView = rootView;
    this.activityPicShowNew = activityPicShowNew;
    this.citContainFlDeleteFind = citContainFlDeleteFind;
    this.citDeletFind = citDeletFind;
    this.citFileAllChoose = citFileAllChoose;
    this.citFileAllChooseFlClick = citFileAllChooseFlClick;
    this.citFileCopy = citFileCopy;
    this.citFileCopyFlClick = citFileCopyFlClick;
    this.citFileDelete = citFileDelete;
    this.citFileDeleteFlClick = citFileDeleteFlClick;
    this.citFileEditCancel = citFileEditCancel;
    this.citFileEditCancelFlClick = citFileEditCancelFlClick;
    this.compositeImgTvPicEdit = compositeImgTvPicEdit;
    this.compositeImgTvPicEditFlClick = compositeImgTvPicEditFlClick;
    this.compositeImgTvPicGoBack = compositeImgTvPicGoBack;
    this.containPicAndVideo = containPicAndVideo;
    this.containPicFileList = containPicFileList;
    this.containerPicSearch = containerPicSearch;
    this.ffContainerCenterShow = ffContainerCenterShow;
    this.imgCancleXQuexianPicList = imgCancleXQuexianPicList;
    this.llFileEdit = llFileEdit;
    this.llTopContainer = llTopContainer;
    this.recyclerViewPic = recyclerViewPic;
    this.recyclerViewQueXianPic = recyclerViewQueXianPic;
    this.rlContainerQueXianPic = rlContainerQueXianPic;
    this.rlFileEditNormal = rlFileEditNormal;
    this.searchBtn = searchBtn;
    this.searchEdit = searchEdit;
    this.tvFileActivtyDiskSize = tvFileActivtyDiskSize;
    this.tvTitleQuexianPicList = tvTitleQuexianPicList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the layout_* attributes on the root are not
   * turned into LayoutParams until the caller adds the view somewhere.
   */
  @NonNull
  public static ActivityFileShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFileShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent but always false for attaching, so parent only supplies LayoutParams for the
    // root. With true, the inflater would return the parent instead of the layout root. Attaching
    // is done below through addView so that bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.activity_file_show, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Precondition: rootView must be the root of activity_file_show, a RelativeLayout. Any other
   * root fails at the cast below with ClassCastException, before any lookup runs.
   */
  @NonNull
  public static ActivityFileShowBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by its ID.
    int id;
    // A labelled block. Each failed lookup breaks out of it with id still holding the ID just
    // tried, and only a full run reaches the return inside.
    missingId: {
      RelativeLayout activityPicShowNew = (RelativeLayout) rootView;

      // id is assigned before each lookup so that, on a break, the code after the block knows
      // which lookup failed.
      id = R.id.citContainFlDeleteFind;
      FrameLayout citContainFlDeleteFind = ViewBindings.findChildViewById(rootView, id);
      if (citContainFlDeleteFind == null) {
        break missingId;
      }

      id = R.id.citDeletFind;
      CompositeImageText citDeletFind = ViewBindings.findChildViewById(rootView, id);
      if (citDeletFind == null) {
        break missingId;
      }

      id = R.id.cit_file_all_choose;
      CompositeImageText citFileAllChoose = ViewBindings.findChildViewById(rootView, id);
      if (citFileAllChoose == null) {
        break missingId;
      }

      id = R.id.cit_file_all_choose_flClick;
      FrameLayout citFileAllChooseFlClick = ViewBindings.findChildViewById(rootView, id);
      if (citFileAllChooseFlClick == null) {
        break missingId;
      }

      id = R.id.cit_file_copy;
      CompositeImageText citFileCopy = ViewBindings.findChildViewById(rootView, id);
      if (citFileCopy == null) {
        break missingId;
      }

      id = R.id.cit_file_copy_flClick;
      FrameLayout citFileCopyFlClick = ViewBindings.findChildViewById(rootView, id);
      if (citFileCopyFlClick == null) {
        break missingId;
      }

      id = R.id.cit_file_delete;
      CompositeImageText citFileDelete = ViewBindings.findChildViewById(rootView, id);
      if (citFileDelete == null) {
        break missingId;
      }

      id = R.id.cit_file_delete_flClick;
      FrameLayout citFileDeleteFlClick = ViewBindings.findChildViewById(rootView, id);
      if (citFileDeleteFlClick == null) {
        break missingId;
      }

      id = R.id.cit_file_edit_cancel;
      CompositeImageText citFileEditCancel = ViewBindings.findChildViewById(rootView, id);
      if (citFileEditCancel == null) {
        break missingId;
      }

      id = R.id.cit_file_edit_cancel_flClick;
      FrameLayout citFileEditCancelFlClick = ViewBindings.findChildViewById(rootView, id);
      if (citFileEditCancelFlClick == null) {
        break missingId;
      }

      id = R.id.compositeImgTv_pic_edit;
      CompositeImageText compositeImgTvPicEdit = ViewBindings.findChildViewById(rootView, id);
      if (compositeImgTvPicEdit == null) {
        break missingId;
      }

      id = R.id.compositeImgTv_pic_edit_flClick;
      FrameLayout compositeImgTvPicEditFlClick = ViewBindings.findChildViewById(rootView, id);
      if (compositeImgTvPicEditFlClick == null) {
        break missingId;
      }

      id = R.id.compositeImgTv_pic_goBack;
      CompositeImageText compositeImgTvPicGoBack = ViewBindings.findChildViewById(rootView, id);
      if (compositeImgTvPicGoBack == null) {
        break missingId;
      }

      id = R.id.contain_picAndVideo;
      FrameLayout containPicAndVideo = ViewBindings.findChildViewById(rootView, id);
      if (containPicAndVideo == null) {
        break missingId;
      }

      id = R.id.contain_pic_fileList;
      RelativeLayout containPicFileList = ViewBindings.findChildViewById(rootView, id);
      if (containPicFileList == null) {
        break missingId;
      }

      id = R.id.container_pic_search;
      FrameLayout containerPicSearch = ViewBindings.findChildViewById(rootView, id);
      if (containerPicSearch == null) {
        break missingId;
      }

      id = R.id.ff_container_centerShow;
      // Looked up as a plain View, because only its presence is checked here before it is handed
      // to the nested binding.
      View ffContainerCenterShow = ViewBindings.findChildViewById(rootView, id);
      if (ffContainerCenterShow == null) {
        break missingId;
      }
      // The nested binding is created here, in the middle of the sequence, before the later
      // lookups run. If any later lookup fails, it is dropped along with the rest.
      WindowPictureQuexianShowInvideoBinding binding_ffContainerCenterShow = WindowPictureQuexianShowInvideoBinding.bind(ffContainerCenterShow);

      id = R.id.img_cancleX_quexianPicList;
      ImageView imgCancleXQuexianPicList = ViewBindings.findChildViewById(rootView, id);
      if (imgCancleXQuexianPicList == null) {
        break missingId;
      }

      id = R.id.ll_file_edit;
      LinearLayout llFileEdit = ViewBindings.findChildViewById(rootView, id);
      if (llFileEdit == null) {
        break missingId;
      }

      id = R.id.ll_top_container;
      LinearLayout llTopContainer = ViewBindings.findChildViewById(rootView, id);
      if (llTopContainer == null) {
        break missingId;
      }

      id = R.id.recyclerView_pic;
      RecyclerView recyclerViewPic = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewPic == null) {
        break missingId;
      }

      id = R.id.recyclerView_queXianPic;
      RecyclerView recyclerViewQueXianPic = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewQueXianPic == null) {
        break missingId;
      }

      id = R.id.rl_container_queXianPic;
      RelativeLayout rlContainerQueXianPic = ViewBindings.findChildViewById(rootView, id);
      if (rlContainerQueXianPic == null) {
        break missingId;
      }

      id = R.id.rl_file_edit_normal;
      LinearLayout rlFileEditNormal = ViewBindings.findChildViewById(rootView, id);
      if (rlFileEditNormal == null) {
        break missingId;
      }

      id = R.id.search_btn;
      ImageView searchBtn = ViewBindings.findChildViewById(rootView, id);
      if (searchBtn == null) {
        break missingId;
      }

      id = R.id.search_edit;
      EditText searchEdit = ViewBindings.findChildViewById(rootView, id);
      if (searchEdit == null) {
        break missingId;
      }

      id = R.id.tv_fileActivty_diskSize;
      TextView tvFileActivtyDiskSize = ViewBindings.findChildViewById(rootView, id);
      if (tvFileActivtyDiskSize == null) {
        break missingId;
      }

      // Last lookup; getting past it means every required view was found.
      id = R.id.tv_title_QuexianPicList;
      TextView tvTitleQuexianPicList = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleQuexianPicList == null) {
        break missingId;
      }

      // rootView is cast again here and passed twice, once as the binding root and once as
      // activityPicShowNew, so both fields refer to one object.
      return new ActivityFileShowBinding((RelativeLayout) rootView, activityPicShowNew,
          citContainFlDeleteFind, citDeletFind, citFileAllChoose, citFileAllChooseFlClick,
          citFileCopy, citFileCopyFlClick, citFileDelete, citFileDeleteFlClick, citFileEditCancel,
          citFileEditCancelFlClick, compositeImgTvPicEdit, compositeImgTvPicEditFlClick,
          compositeImgTvPicGoBack, containPicAndVideo, containPicFileList, containerPicSearch,
          binding_ffContainerCenterShow, imgCancleXQuexianPicList, llFileEdit, llTopContainer,
          recyclerViewPic, recyclerViewQueXianPic, rlContainerQueXianPic, rlFileEditNormal,
          searchBtn, searchEdit, tvFileActivtyDiskSize, tvTitleQuexianPicList);
    }
    // Reached only through a break, so id names the lookup that returned null. getResourceName
    // renders it in package:type/entry form, for example ending in id/search_btn when that view is
    // absent. If both search_btn and search_edit were absent, only search_btn would be named,
    // because the lookups stop at the first gap.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull promise of bind for every value it
    // returns.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
