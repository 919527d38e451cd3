/*
 * Gives typed access to the views of the device_fragment_device_layout resource, so callers need
 * no findViewById lookups of their own. Control enters through either inflate overload, which
 * inflates the resource and hands its root to bind. bind can also be called directly on a root
 * inflated elsewhere. bind resolves each required child by ID in a fixed order, then either builds
 * an instance holding every reference or throws on the first ID it cannot find. Instances cannot
 * change after construction, and getRoot returns the ConstraintLayout that was bound.
 */
package com.talbera.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.talbera.device.R;

/**
 * Implements ViewBinding, so generic code can reach the root through getRoot without knowing this
 * concrete type.
 */
public final class DeviceFragmentDeviceLayoutBinding implements ViewBinding {
  /**
   * The view bind received, kept private and exposed only through getRoot; the public fields below
   * are views found under it by ID.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, like line and toolbar, so whatever widget class the layout puts under
   * this ID satisfies the binding; bind only checks that it exists.
   */
  @NonNull
  public final View bottomView;

  @NonNull
  public final ConstraintLayout clDeviceCommon;

  @NonNull
  public final AppCompatEditText etSearchText;

  @NonNull
  public final AppCompatImageView exitSearch;

  @NonNull
  public final FrameLayout flPadList;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final AppCompatImageView ivBatcjOperation;

  @NonNull
  public final AppCompatImageView ivDisplayMode;

  @NonNull
  public final AppCompatImageView ivFiltrateTip;

  @NonNull
  public final AppCompatImageView ivPageStatus;

  /**
   * Declared as AppCompatTextView although the neighbouring iv fields are image views; bind casts
   * the view with ID iv_purchase to this type, so the layout must hold an AppCompatTextView or
   * subclass there.
   */
  @NonNull
  public final AppCompatTextView ivPurchase;

  @NonNull
  public final AppCompatImageView ivPurchaseTips;

  @NonNull
  public final AppCompatImageView ivRefresh;

  @NonNull
  public final AppCompatImageView ivSort;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llDeviceStatus;

  @NonNull
  public final LinearLayout llFunction;

  @NonNull
  public final LinearLayout rightLayout;

  @NonNull
  public final RelativeLayout rlBatchLayout;

  @NonNull
  public final RelativeLayout rlDisplayMode;

  @NonNull
  public final RelativeLayout rlFilterLayout;

  @NonNull
  public final RelativeLayout rlSortLayout;

  @NonNull
  public final AppCompatImageView searchBtn;

  @NonNull
  public final RelativeLayout searchLayout;

  @NonNull
  public final AppCompatImageView searchSwitch;

  @NonNull
  public final View toolbar;

  @NonNull
  public final AppCompatTextView tvBatchOperation;

  @NonNull
  public final AppCompatTextView tvClear;

  @NonNull
  public final AppCompatTextView tvDisplayMode;

  @NonNull
  public final AppCompatTextView tvFilter;

  /**
   * Plain TextView rather than the AppCompat variant used by the other tv fields, so any TextView
   * subclass under tv_newbie_guide is accepted.
   */
  @NonNull
  public final TextView tvNewbieGuide;

  @NonNull
  public final AppCompatTextView tvPageStatus;

  @NonNull
  public final AppCompatTextView tvSort;

  /**
   * Private, so instances come only from bind after every lookup has succeeded; each argument is
   * stored unchanged in a final field, so the references stay fixed for the life of the binding.
   */
  private DeviceFragmentDeviceLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomView, @NonNull ConstraintLayout clDeviceCommon,
      @NonNull AppCompatEditText etSearchText, @NonNull AppCompatImageView exitSearch,
      @NonNull FrameLayout flPadList, @NonNull FrameLayout fragmentContainer,
      @NonNull AppCompatImageView ivBatcjOperation, @NonNull AppCompatImageView ivDisplayMode,
      @NonNull AppCompatImageView ivFiltrateTip, @NonNull AppCompatImageView ivPageStatus,
      @NonNull AppCompatTextView ivPurchase, @NonNull AppCompatImageView ivPurchaseTips,
      @NonNull AppCompatImageView ivRefresh, @NonNull AppCompatImageView ivSort,
      @NonNull View line, @NonNull LinearLayout llDeviceStatus, @NonNull LinearLayout llFunction,
      @NonNull LinearLayout rightLayout, @NonNull RelativeLayout rlBatchLayout,
      @NonNull RelativeLayout rlDisplayMode, @NonNull RelativeLayout rlFilterLayout,
      @NonNull RelativeLayout rlSortLayout, @NonNull AppCompatImageView searchBtn,
      @NonNull RelativeLayout searchLayout, @NonNull AppCompatImageView searchSwitch,
      @NonNull View toolbar, @NonNull AppCompatTextView tvBatchOperation,
      @NonNull AppCompatTextView tvClear, @NonNull AppCompatTextView tvDisplayMode,
      @NonNull AppCompatTextView tvFilter, @NonNull TextView tvNewbieGuide,
      @NonNull AppCompatTextView tvPageStatus, @NonNull AppCompatTextView tvSort) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.clDeviceCommon = clDeviceCommon;
    this.etSearchText = etSearchText;
    this.exitSearch = exitSearch;
    this.flPadList = flPadList;
    this.fragmentContainer = fragmentContainer;
    this.ivBatcjOperation = ivBatcjOperation;
    this.ivDisplayMode = ivDisplayMode;
    this.ivFiltrateTip = ivFiltrateTip;
    this.ivPageStatus = ivPageStatus;
    this.ivPurchase = ivPurchase;
    this.ivPurchaseTips = ivPurchaseTips;
    this.ivRefresh = ivRefresh;
    this.ivSort = ivSort;
    this.line = line;
    this.llDeviceStatus = llDeviceStatus;
    this.llFunction = llFunction;
    this.rightLayout = rightLayout;
    this.rlBatchLayout = rlBatchLayout;
    this.rlDisplayMode = rlDisplayMode;
    this.rlFilterLayout = rlFilterLayout;
    this.rlSortLayout = rlSortLayout;
    this.searchBtn = searchBtn;
    this.searchLayout = searchLayout;
    this.searchSwitch = searchSwitch;
    this.toolbar = toolbar;
    this.tvBatchOperation = tvBatchOperation;
    this.tvClear = tvClear;
    this.tvDisplayMode = tvDisplayMode;
    this.tvFilter = tvFilter;
    this.tvNewbieGuide = tvNewbieGuide;
    this.tvPageStatus = tvPageStatus;
    this.tvSort = tvSort;
  }

  /**
   * Returns the same object that was passed to bind, already narrowed to ConstraintLayout by the
   * cast in bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceFragmentDeviceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root is not attached and gets no layout params generated from
    // a parent; the caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceFragmentDeviceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attachToParent is true. parent is passed
    // only so that layout params are generated for it. Attaching separately keeps root equal to
    // the inflated layout, because inflating with attachToRoot true would return the parent
    // instead.
    View root = inflater.inflate(R.layout.device_fragment_device_layout, parent, false);
    // When attachToParent is true, parent has to be non-null despite the Nullable annotation; a
    // null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if a required view is missing the exception is thrown with the
    // root already added to parent.
    return bind(root);
  }

  @NonNull
  public static DeviceFragmentDeviceLayoutBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up. Each step assigns it before searching, so when a break leaves
    // the block it still names the view that was not found.
    int id;
    // Labeled block used as a forward jump. Any failed lookup breaks out to the error path after
    // the block and skips the constructor. Completing every lookup ends in the return, so the code
    // after the block runs only on failure.
    missingId: {
      id = R.id.bottom_view;
      // findViewById checks rootView itself and then its descendants. The assignment casts the
      // result to the declared type, so a view with the right ID but an incompatible class fails
      // with ClassCastException rather than the missing-ID message.
      View bottomView = rootView.findViewById(id);
      if (bottomView == null) {
        break missingId;
      }

      // Lookups run in this fixed order, so when several IDs are absent only the first is
      // reported. For example, with both cl_device_common and tv_sort missing, the exception names
      // cl_device_common.
      id = R.id.cl_device_common;
      ConstraintLayout clDeviceCommon = rootView.findViewById(id);
      if (clDeviceCommon == null) {
        break missingId;
      }

      id = R.id.et_search_text;
      AppCompatEditText etSearchText = rootView.findViewById(id);
      if (etSearchText == null) {
        break missingId;
      }

      id = R.id.exit_search;
      AppCompatImageView exitSearch = rootView.findViewById(id);
      if (exitSearch == null) {
        break missingId;
      }

      id = R.id.fl_pad_list;
      FrameLayout flPadList = rootView.findViewById(id);
      if (flPadList == null) {
        break missingId;
      }

      id = R.id.fragmentContainer;
      FrameLayout fragmentContainer = rootView.findViewById(id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.iv_batcj_operation;
      AppCompatImageView ivBatcjOperation = rootView.findViewById(id);
      if (ivBatcjOperation == null) {
        break missingId;
      }

      id = R.id.iv_display_mode;
      AppCompatImageView ivDisplayMode = rootView.findViewById(id);
      if (ivDisplayMode == null) {
        break missingId;
      }

      id = R.id.iv_filtrate_tip;
      AppCompatImageView ivFiltrateTip = rootView.findViewById(id);
      if (ivFiltrateTip == null) {
        break missingId;
      }

      id = R.id.iv_page_status;
      AppCompatImageView ivPageStatus = rootView.findViewById(id);
      if (ivPageStatus == null) {
        break missingId;
      }

      id = R.id.iv_purchase;
      AppCompatTextView ivPurchase = rootView.findViewById(id);
      if (ivPurchase == null) {
        break missingId;
      }

      id = R.id.iv_purchase_tips;
      AppCompatImageView ivPurchaseTips = rootView.findViewById(id);
      if (ivPurchaseTips == null) {
        break missingId;
      }

      id = R.id.iv_refresh;
      AppCompatImageView ivRefresh = rootView.findViewById(id);
      if (ivRefresh == null) {
        break missingId;
      }

      id = R.id.iv_sort;
      AppCompatImageView ivSort = rootView.findViewById(id);
      if (ivSort == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_device_status;
      LinearLayout llDeviceStatus = rootView.findViewById(id);
      if (llDeviceStatus == null) {
        break missingId;
      }

      id = R.id.ll_function;
      LinearLayout llFunction = rootView.findViewById(id);
      if (llFunction == null) {
        break missingId;
      }

      id = R.id.right_layout;
      LinearLayout rightLayout = rootView.findViewById(id);
      if (rightLayout == null) {
        break missingId;
      }

      id = R.id.rl_batch_layout;
      RelativeLayout rlBatchLayout = rootView.findViewById(id);
      if (rlBatchLayout == null) {
        break missingId;
      }

      id = R.id.rl_display_mode;
      RelativeLayout rlDisplayMode = rootView.findViewById(id);
      if (rlDisplayMode == null) {
        break missingId;
      }

      id = R.id.rl_filter_layout;
      RelativeLayout rlFilterLayout = rootView.findViewById(id);
      if (rlFilterLayout == null) {
        break missingId;
      }

      id = R.id.rl_sort_layout;
      RelativeLayout rlSortLayout = rootView.findViewById(id);
      if (rlSortLayout == null) {
        break missingId;
      }

      id = R.id.search_btn;
      AppCompatImageView searchBtn = rootView.findViewById(id);
      if (searchBtn == null) {
        break missingId;
      }

      id = R.id.search_layout;
      RelativeLayout searchLayout = rootView.findViewById(id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.search_switch;
      AppCompatImageView searchSwitch = rootView.findViewById(id);
      if (searchSwitch == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_batch_operation;
      AppCompatTextView tvBatchOperation = rootView.findViewById(id);
      if (tvBatchOperation == null) {
        break missingId;
      }

      id = R.id.tv_clear;
      AppCompatTextView tvClear = rootView.findViewById(id);
      if (tvClear == null) {
        break missingId;
      }

      id = R.id.tv_display_mode;
      AppCompatTextView tvDisplayMode = rootView.findViewById(id);
      if (tvDisplayMode == null) {
        break missingId;
      }

      id = R.id.tv_filter;
      AppCompatTextView tvFilter = rootView.findViewById(id);
      if (tvFilter == null) {
        break missingId;
      }

      id = R.id.tv_newbie_guide;
      TextView tvNewbieGuide = rootView.findViewById(id);
      if (tvNewbieGuide == null) {
        break missingId;
      }

      id = R.id.tv_page_status;
      AppCompatTextView tvPageStatus = rootView.findViewById(id);
      if (tvPageStatus == null) {
        break missingId;
      }

      id = R.id.tv_sort;
      AppCompatTextView tvSort = rootView.findViewById(id);
      if (tvSort == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups. A root that is not a ConstraintLayout
      // passes every check above and then fails with ClassCastException.
      return new DeviceFragmentDeviceLayoutBinding((ConstraintLayout) rootView, bottomView,
          clDeviceCommon, etSearchText, exitSearch, flPadList, fragmentContainer, ivBatcjOperation,
          ivDisplayMode, ivFiltrateTip, ivPageStatus, ivPurchase, ivPurchaseTips, ivRefresh,
          ivSort, line, llDeviceStatus, llFunction, rightLayout, rlBatchLayout, rlDisplayMode,
          rlFilterLayout, rlSortLayout, searchBtn, searchLayout, searchSwitch, toolbar,
          tvBatchOperation, tvClear, tvDisplayMode, tvFilter, tvNewbieGuide, tvPageStatus, tvSort);
    }
    // getResourceName turns the numeric ID back into its package:type/entry form. For example, an
    // absent search_btn gives a message ending in id/search_btn, which is why id must still be set
    // after the break.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here surfaces the problem where the binding is created, instead of later at the
    // first use of a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
