/*
 * Binds the device_fragment_pad_single_shopping layout, exposing its root RelativeLayout and three
 * children found by ID. inflate inflates the resource, optionally adds it to a parent, and passes
 * the root to bind. bind looks up each required ID in order and either constructs the binding or
 * throws naming the first missing ID.
 */
package com.talbera.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.talbera.device.R;

public final class DeviceFragmentPadSingleShoppingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cvPadView;

  @NonNull
  public final RelativeLayout rlPadLayout;

  @NonNull
  public final RelativeLayout rlToLogin;

  @NonNull
  public final RelativeLayout rltPad;

  private DeviceFragmentPadSingleShoppingBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cvPadView, @NonNull RelativeLayout rlPadLayout,
      @NonNull RelativeLayout rlToLogin, @NonNull RelativeLayout rltPad) {
    this.rootView = rootView;
    this.cvPadView = cvPadView;
    this.rlPadLayout = rlPadLayout;
    this.rlToLogin = rlToLogin;
    this.rltPad = rltPad;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceFragmentPadSingleShoppingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceFragmentPadSingleShoppingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the inflated root rather than parent; parent
    // only supplies layout params.
    View root = inflater.inflate(R.layout.device_fragment_pad_single_shopping, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceFragmentPadSingleShoppingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cv_pad_view;
      CardView cvPadView = rootView.findViewById(id);
      if (cvPadView == null) {
        break missingId;
      }

      // rlPadLayout is the root itself, taken by a cast with no lookup or null check, so it and
      // getRoot return the same object. The cast runs before the rl_to_login and rlt_pad lookups,
      // so a root that is not a RelativeLayout throws ClassCastException before any missing-ID
      // report for those two.
      RelativeLayout rlPadLayout = (RelativeLayout) rootView;

      id = R.id.rl_to_login;
      RelativeLayout rlToLogin = rootView.findViewById(id);
      if (rlToLogin == null) {
        break missingId;
      }

      id = R.id.rlt_pad;
      RelativeLayout rltPad = rootView.findViewById(id);
      if (rltPad == null) {
        break missingId;
      }

      return new DeviceFragmentPadSingleShoppingBinding((RelativeLayout) rootView, cvPadView,
          rlPadLayout, rlToLogin, rltPad);
    }
    // Reached only by a break; id still holds the failed lookup, for example R.id.rl_to_login when
    // cv_pad_view exists but rl_to_login does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
