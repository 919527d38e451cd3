/*
 * bind looks up each of the page's views by id, in field order, and stops at the first one that is
 * absent. The included network tip is wrapped in its own binding between the other lookups.
 * inflate never lets the inflater attach, adds the root itself when asked, and hands the layout
 * root to bind. The constructor is private, so every instance comes from bind with no null field.
 */
package com.talbera.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sdk.cphone.view.SdkView;
import com.talbera.device.R;

/**
 * Binds device_activity_player, the player page; layoutNetworkTip holds the binding of the included mobile-data tip.
 */
public final class DeviceActivityPlayerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final EditText ed1px;

  @NonNull
  public final FrameLayout flMountLoading;

  @NonNull
  public final FrameLayout flPermission;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivHome;

  @NonNull
  public final ImageView ivNextInstance;

  @NonNull
  public final ImageView ivPreInstance;

  @NonNull
  public final ImageView ivPreview;

  @NonNull
  public final ImageView ivRecent;

  @NonNull
  public final ImageView ivSignal;

  @NonNull
  public final ImageView ivSignalArrow;

  /**
   * This holds a binding object, not a view, made from the included view found in bind.
   */
  @NonNull
  public final DeviceLayoutNetworkTipBinding layoutNetworkTip;

  @NonNull
  public final LinearLayout llFps;

  @NonNull
  public final LinearLayout llNetwork;

  /**
   * This is the SdkView found at bind time. After PlaySDKManager.attachPlayView puts a new SdkView
   * in a container, this field still refers to the first one.
   */
  @NonNull
  public final SdkView playView;

  @NonNull
  public final RelativeLayout playViewLayout;

  @NonNull
  public final FrameLayout playViewParent;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final LinearLayout rightLayout;

  @NonNull
  public final RelativeLayout rlSwitchInstance;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final TextView tvExitPlayerRight;

  @NonNull
  public final TextView tvExitPlayerTop;

  @NonNull
  public final TextView tvFps;

  @NonNull
  public final TextView tvInstanceName;

  @NonNull
  public final TextView tvLoadingTip;

  @NonNull
  public final TextView tvMoreRight;

  @NonNull
  public final TextView tvMoreTop;

  @NonNull
  public final TextView tvSignal;

  @NonNull
  public final TextView tvSignalRight;

  /**
   * The constructor only stores the views found by bind; it does no lookups itself.
   */
  private DeviceActivityPlayerBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout bottomLayout, @NonNull EditText ed1px, @NonNull FrameLayout flMountLoading, @NonNull FrameLayout flPermission, @NonNull ImageView ivBack, @NonNull ImageView ivHome, @NonNull ImageView ivNextInstance, @NonNull ImageView ivPreInstance, @NonNull ImageView ivPreview, @NonNull ImageView ivRecent, @NonNull ImageView ivSignal, @NonNull ImageView ivSignalArrow, @NonNull DeviceLayoutNetworkTipBinding layoutNetworkTip, @NonNull LinearLayout llFps, @NonNull LinearLayout llNetwork, @NonNull SdkView playView, @NonNull RelativeLayout playViewLayout, @NonNull FrameLayout playViewParent, @NonNull ProgressBar progress, @NonNull LinearLayout rightLayout, @NonNull RelativeLayout rlSwitchInstance, @NonNull LinearLayout topLayout, @NonNull TextView tvExitPlayerRight, @NonNull TextView tvExitPlayerTop, @NonNull TextView tvFps, @NonNull TextView tvInstanceName, @NonNull TextView tvLoadingTip, @NonNull TextView tvMoreRight, @NonNull TextView tvMoreTop, @NonNull TextView tvSignal, @NonNull TextView tvSignalRight) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.ed1px = ed1px;
    this.flMountLoading = flMountLoading;
    this.flPermission = flPermission;
    this.ivBack = ivBack;
    this.ivHome = ivHome;
    this.ivNextInstance = ivNextInstance;
    this.ivPreInstance = ivPreInstance;
    this.ivPreview = ivPreview;
    this.ivRecent = ivRecent;
    this.ivSignal = ivSignal;
    this.ivSignalArrow = ivSignalArrow;
    this.layoutNetworkTip = layoutNetworkTip;
    this.llFps = llFps;
    this.llNetwork = llNetwork;
    this.playView = playView;
    this.playViewLayout = playViewLayout;
    this.playViewParent = playViewParent;
    this.progress = progress;
    this.rightLayout = rightLayout;
    this.rlSwitchInstance = rlSwitchInstance;
    this.topLayout = topLayout;
    this.tvExitPlayerRight = tvExitPlayerRight;
    this.tvExitPlayerTop = tvExitPlayerTop;
    this.tvFps = tvFps;
    this.tvInstanceName = tvInstanceName;
    this.tvLoadingTip = tvLoadingTip;
    this.tvMoreRight = tvMoreRight;
    this.tvMoreTop = tvMoreTop;
    this.tvSignal = tvSignal;
    this.tvSignalRight = tvSignalRight;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceActivityPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceActivityPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root; with true it would return the parent,
    // and bind would search the wrong view.
    View root = inflater.inflate(R.layout.device_activity_player, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceActivityPlayerBinding bind(@NonNull View rootView) {
    // id always holds the id of the latest lookup, so after a break it names the view that was
    // missing.
    int id;
    // Each null check breaks out of this labelled block, skipping the rest of the lookups and the
    // constructor.
    missingId: {
      // The root itself is searched too, because findViewById also matches the view it is called
      // on.
      id = R.id.bottom_layout;
      LinearLayout bottomLayout = rootView.findViewById(id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.ed_1px;
      EditText ed1px = rootView.findViewById(id);
      if (ed1px == null) {
        break missingId;
      }

      id = R.id.fl_mount_loading;
      FrameLayout flMountLoading = rootView.findViewById(id);
      if (flMountLoading == null) {
        break missingId;
      }

      id = R.id.fl_permission;
      FrameLayout flPermission = rootView.findViewById(id);
      if (flPermission == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_home;
      ImageView ivHome = rootView.findViewById(id);
      if (ivHome == null) {
        break missingId;
      }

      id = R.id.iv_next_instance;
      ImageView ivNextInstance = rootView.findViewById(id);
      if (ivNextInstance == null) {
        break missingId;
      }

      id = R.id.iv_pre_instance;
      ImageView ivPreInstance = rootView.findViewById(id);
      if (ivPreInstance == null) {
        break missingId;
      }

      id = R.id.iv_preview;
      ImageView ivPreview = rootView.findViewById(id);
      if (ivPreview == null) {
        break missingId;
      }

      id = R.id.iv_recent;
      ImageView ivRecent = rootView.findViewById(id);
      if (ivRecent == null) {
        break missingId;
      }

      id = R.id.iv_signal;
      ImageView ivSignal = rootView.findViewById(id);
      if (ivSignal == null) {
        break missingId;
      }

      id = R.id.iv_signal_arrow;
      ImageView ivSignalArrow = rootView.findViewById(id);
      if (ivSignalArrow == null) {
        break missingId;
      }

      id = R.id.layout_network_tip;
      // The include is required like any other view; a missing include stops here before any
      // binding is made for it.
      View layoutNetworkTip = rootView.findViewById(id);
      if (layoutNetworkTip == null) {
        break missingId;
      }
      // The tip binding is created from the included view, and the field stores this binding
      // rather than the view.
      DeviceLayoutNetworkTipBinding binding_layoutNetworkTip = DeviceLayoutNetworkTipBinding.bind(layoutNetworkTip);

      id = R.id.ll_fps;
      LinearLayout llFps = rootView.findViewById(id);
      if (llFps == null) {
        break missingId;
      }

      id = R.id.ll_network;
      LinearLayout llNetwork = rootView.findViewById(id);
      if (llNetwork == null) {
        break missingId;
      }

      id = R.id.play_view;
      // The type comes from the layout, so this lookup is the SdkView that the player's
      // PlaySDKManager later finds by the same id.
      SdkView playView = rootView.findViewById(id);
      if (playView == null) {
        break missingId;
      }

      id = R.id.play_view_layout;
      RelativeLayout playViewLayout = rootView.findViewById(id);
      if (playViewLayout == null) {
        break missingId;
      }

      id = R.id.play_view_parent;
      FrameLayout playViewParent = rootView.findViewById(id);
      if (playViewParent == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.right_layout;
      LinearLayout rightLayout = rootView.findViewById(id);
      if (rightLayout == null) {
        break missingId;
      }

      id = R.id.rl_switch_instance;
      RelativeLayout rlSwitchInstance = rootView.findViewById(id);
      if (rlSwitchInstance == null) {
        break missingId;
      }

      id = R.id.top_layout;
      LinearLayout topLayout = rootView.findViewById(id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.tv_exit_player_right;
      TextView tvExitPlayerRight = rootView.findViewById(id);
      if (tvExitPlayerRight == null) {
        break missingId;
      }

      id = R.id.tv_exit_player_top;
      TextView tvExitPlayerTop = rootView.findViewById(id);
      if (tvExitPlayerTop == null) {
        break missingId;
      }

      id = R.id.tv_fps;
      TextView tvFps = rootView.findViewById(id);
      if (tvFps == null) {
        break missingId;
      }

      id = R.id.tv_instance_name;
      TextView tvInstanceName = rootView.findViewById(id);
      if (tvInstanceName == null) {
        break missingId;
      }

      id = R.id.tv_loading_tip;
      TextView tvLoadingTip = rootView.findViewById(id);
      if (tvLoadingTip == null) {
        break missingId;
      }

      id = R.id.tv_more_right;
      TextView tvMoreRight = rootView.findViewById(id);
      if (tvMoreRight == null) {
        break missingId;
      }

      id = R.id.tv_more_top;
      TextView tvMoreTop = rootView.findViewById(id);
      if (tvMoreTop == null) {
        break missingId;
      }

      id = R.id.tv_signal;
      TextView tvSignal = rootView.findViewById(id);
      if (tvSignal == null) {
        break missingId;
      }

      id = R.id.tv_signal_right;
      TextView tvSignalRight = rootView.findViewById(id);
      if (tvSignalRight == null) {
        break missingId;
      }

      // Reached only when all lookups succeed; the views are passed in the constructor's parameter
      // order.
      return new DeviceActivityPlayerBinding((RelativeLayout) rootView, bottomLayout, ed1px, flMountLoading, flPermission, ivBack, ivHome, ivNextInstance, ivPreInstance, ivPreview, ivRecent, ivSignal, ivSignalArrow, binding_layoutNetworkTip, llFps, llNetwork, playView, playViewLayout, playViewParent, progress, rightLayout, rlSwitchInstance, topLayout, tvExitPlayerRight, tvExitPlayerTop, tvFps, tvInstanceName, tvLoadingTip, tvMoreRight, tvMoreTop, tvSignal, tvSignalRight);
    }
    // getResourceName turns the numeric id into its resource name for the message. It throws
    // Resources.NotFoundException if the id has none.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view's name travels in the exception message, so the failure shows which view
    // was absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
