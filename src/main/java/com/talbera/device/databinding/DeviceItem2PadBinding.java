/*
 * Binds the device_item_2_pad layout into typed references, including two nested bindings for
 * sub-layouts. Either inflate overload inflates the resource without attaching it through the
 * inflater, optionally adds the root to the parent, and then calls bind. bind resolves required
 * IDs in a fixed order, reuses the root itself for one field, and hands two found views to other
 * binding types' bind methods before constructing the instance. The first ID that cannot be found
 * stops binding and is reported by resource name in a NullPointerException.
 */
package com.talbera.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.talbera.bizlibrary.widget.CustomLoadingAnimView;
import com.talbera.device.R;
import com.talbera.libutil.uiutil.widget.RoundImageView;

public final class DeviceItem2PadBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View clickView;

  @NonNull
  public final CustomLoadingAnimView cvLoading;

  @NonNull
  public final RelativeLayout deviceInfo;

  /**
   * Refers to the root view itself, not a separate child; bind fills it by casting rootView.
   */
  @NonNull
  public final RelativeLayout dialDrawer;

  @NonNull
  public final FrameLayout flCvLoading;

  @NonNull
  public final ImageView iconPadState;

  @NonNull
  public final RelativeLayout iconPadStateLayout;

  @NonNull
  public final ImageView ivPadAuthState;

  @NonNull
  public final ImageView ivPadManage;

  /**
   * Holds a binding object rather than a View. The view found at ll_notice_expire becomes the root
   * handed to DeviceItem2LayoutPadNoticeBinding.bind, and its inner views are reached through that
   * binding.
   */
  @NonNull
  public final DeviceItem2LayoutPadNoticeBinding llNoticeExpire;

  /**
   * Same pattern as llNoticeExpire: the view found at rlPadAbnormal is handed to
   * DeviceLayoutPad2AbnormalBinding.bind, and this field keeps the resulting binding.
   */
  @NonNull
  public final DeviceLayoutPad2AbnormalBinding rlPadAbnormal;

  @NonNull
  public final CardView rltPad;

  @NonNull
  public final RoundImageView screenShotIv;

  @NonNull
  public final TextView tvHintShareScreen;

  @NonNull
  public final TextView tvPadName;

  @NonNull
  public final TextView tvPadRemainTime;

  @NonNull
  public final AppCompatTextView tvProductName;

  /**
   * Private; only bind calls it, after all lookups and both nested bind calls have returned.
   */
  private DeviceItem2PadBinding(@NonNull RelativeLayout rootView, @NonNull View clickView,
      @NonNull CustomLoadingAnimView cvLoading, @NonNull RelativeLayout deviceInfo,
      @NonNull RelativeLayout dialDrawer, @NonNull FrameLayout flCvLoading,
      @NonNull ImageView iconPadState, @NonNull RelativeLayout iconPadStateLayout,
      @NonNull ImageView ivPadAuthState, @NonNull ImageView ivPadManage,
      @NonNull DeviceItem2LayoutPadNoticeBinding llNoticeExpire,
      @NonNull DeviceLayoutPad2AbnormalBinding rlPadAbnormal, @NonNull CardView rltPad,
      @NonNull RoundImageView screenShotIv, @NonNull TextView tvHintShareScreen,
      @NonNull TextView tvPadName, @NonNull TextView tvPadRemainTime,
      @NonNull AppCompatTextView tvProductName) {
    this.rootView = rootView;
    this.clickView = clickView;
    this.cvLoading = cvLoading;
    this.deviceInfo = deviceInfo;
    this.dialDrawer = dialDrawer;
    this.flCvLoading = flCvLoading;
    this.iconPadState = iconPadState;
    this.iconPadStateLayout = iconPadStateLayout;
    this.ivPadAuthState = ivPadAuthState;
    this.ivPadManage = ivPadManage;
    this.llNoticeExpire = llNoticeExpire;
    this.rlPadAbnormal = rlPadAbnormal;
    this.rltPad = rltPad;
    this.screenShotIv = screenShotIv;
    this.tvHintShareScreen = tvHintShareScreen;
    this.tvPadName = tvPadName;
    this.tvPadRemainTime = tvPadRemainTime;
    this.tvProductName = tvProductName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceItem2PadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceItem2PadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the inflated root rather than parent, while parent
    // still supplies layout params; a true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.device_item_2_pad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceItem2PadBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.click_view;
      View clickView = rootView.findViewById(id);
      if (clickView == null) {
        break missingId;
      }

      id = R.id.cv_loading;
      // The assignment casts to CustomLoadingAnimView, so the layout must use that class or a
      // subclass at cv_loading, otherwise binding throws ClassCastException instead of the
      // missing-ID message.
      CustomLoadingAnimView cvLoading = rootView.findViewById(id);
      if (cvLoading == null) {
        break missingId;
      }

      id = R.id.device_info;
      RelativeLayout deviceInfo = rootView.findViewById(id);
      if (deviceInfo == null) {
        break missingId;
      }

      // The root doubles as dialDrawer: it is cast, not searched, so dialDrawer and getRoot are
      // the same object. A root that is not a RelativeLayout throws ClassCastException here,
      // before the later lookups run.
      RelativeLayout dialDrawer = (RelativeLayout) rootView;

      id = R.id.fl_cv_loading;
      FrameLayout flCvLoading = rootView.findViewById(id);
      if (flCvLoading == null) {
        break missingId;
      }

      id = R.id.icon_pad_state;
      ImageView iconPadState = rootView.findViewById(id);
      if (iconPadState == null) {
        break missingId;
      }

      id = R.id.icon_pad_state_layout;
      RelativeLayout iconPadStateLayout = rootView.findViewById(id);
      if (iconPadStateLayout == null) {
        break missingId;
      }

      id = R.id.iv_pad_auth_state;
      ImageView ivPadAuthState = rootView.findViewById(id);
      if (ivPadAuthState == null) {
        break missingId;
      }

      id = R.id.iv_pad_manage;
      ImageView ivPadManage = rootView.findViewById(id);
      if (ivPadManage == null) {
        break missingId;
      }

      id = R.id.ll_notice_expire;
      View llNoticeExpire = rootView.findViewById(id);
      if (llNoticeExpire == null) {
        break missingId;
      }
      // This step checks only that ll_notice_expire exists. Binding the views inside it is
      // delegated to the nested type's bind, which receives this view as its own root, so an error
      // raised there comes from inside that call rather than from the missing-ID path below.
      DeviceItem2LayoutPadNoticeBinding binding_llNoticeExpire = DeviceItem2LayoutPadNoticeBinding.bind(llNoticeExpire);

      id = R.id.rlPadAbnormal;
      View rlPadAbnormal = rootView.findViewById(id);
      if (rlPadAbnormal == null) {
        break missingId;
      }
      // Runs after the notice binding, so a missing rlPadAbnormal is reported only once
      // ll_notice_expire and its nested bind have both succeeded.
      DeviceLayoutPad2AbnormalBinding binding_rlPadAbnormal = DeviceLayoutPad2AbnormalBinding.bind(rlPadAbnormal);

      id = R.id.rlt_pad;
      CardView rltPad = rootView.findViewById(id);
      if (rltPad == null) {
        break missingId;
      }

      id = R.id.screen_shot_iv;
      RoundImageView screenShotIv = rootView.findViewById(id);
      if (screenShotIv == null) {
        break missingId;
      }

      id = R.id.tv_hint_share_screen;
      TextView tvHintShareScreen = rootView.findViewById(id);
      if (tvHintShareScreen == null) {
        break missingId;
      }

      id = R.id.tv_pad_name;
      TextView tvPadName = rootView.findViewById(id);
      if (tvPadName == null) {
        break missingId;
      }

      id = R.id.tv_pad_remain_time;
      TextView tvPadRemainTime = rootView.findViewById(id);
      if (tvPadRemainTime == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      AppCompatTextView tvProductName = rootView.findViewById(id);
      if (tvProductName == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as dialDrawer, so both fields refer to
      // one view.
      return new DeviceItem2PadBinding((RelativeLayout) rootView, clickView, cvLoading, deviceInfo,
          dialDrawer, flCvLoading, iconPadState, iconPadStateLayout, ivPadAuthState, ivPadManage,
          binding_llNoticeExpire, binding_rlPadAbnormal, rltPad, screenShotIv, tvHintShareScreen,
          tvPadName, tvPadRemainTime, tvProductName);
    }
    // Reached only by a break. For example, if tv_pad_name is the first absent ID, id still equals
    // R.id.tv_pad_name and the message ends with its entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
