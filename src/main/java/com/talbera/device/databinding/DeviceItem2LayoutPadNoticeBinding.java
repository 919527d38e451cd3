/*
 * Wraps the LinearLayout root of device_item_2_layout_pad_notice so callers can inflate it or bind
 * a view that is already inflated, then reach it through getRoot. Both inflate overloads end in
 * bind. bind only casts the root and looks up no child view, so it can fail only when the root is
 * of another type.
 */
package com.talbera.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talbera.device.R;

/**
 * Binds device_item_2_layout_pad_notice, an included layout whose root alone is bound.
 */
public final class DeviceItem2LayoutPadNoticeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private DeviceItem2LayoutPadNoticeBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceItem2LayoutPadNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceItem2LayoutPadNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached and is added by hand below, so attachToParent alone
    // decides attachment. With attachToRoot true the inflater would return the parent instead, and
    // bind would be handed the wrong view.
    View root = inflater.inflate(R.layout.device_item_2_layout_pad_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceItem2LayoutPadNoticeBinding bind(@NonNull View rootView) {
    // Any root that is not a LinearLayout makes this cast throw ClassCastException.
    return new DeviceItem2LayoutPadNoticeBinding((LinearLayout) rootView);
  }
}
