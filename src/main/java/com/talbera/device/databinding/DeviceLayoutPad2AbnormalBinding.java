/*
 * Wraps the RelativeLayout root of device_layout_pad_2_abnormal. No child view is bound, so bind
 * does no lookup and fails only on a root of another type. inflate makes the view detached, adds
 * it to the parent only when attachToParent is true, then passes it to bind.
 */
package com.talbera.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talbera.device.R;

/**
 * Binds device_layout_pad_2_abnormal, an included layout whose root alone is bound.
 */
public final class DeviceLayoutPad2AbnormalBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private DeviceLayoutPad2AbnormalBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceLayoutPad2AbnormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceLayoutPad2AbnormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.device_layout_pad_2_abnormal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceLayoutPad2AbnormalBinding bind(@NonNull View rootView) {
    // The cast throws ClassCastException for any view that is not a RelativeLayout.
    return new DeviceLayoutPad2AbnormalBinding((RelativeLayout) rootView);
  }
}
