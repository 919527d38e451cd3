/*
 * Wraps device_activity_uploading, a FrameLayout root with one required RecyclerView. inflate
 * keeps the inflater from attaching, adds the root itself when asked, and passes the layout root
 * to bind, which throws if rv_uploading_list is absent.
 */
package com.talbera.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talbera.device.R;

/**
 * Holds the task list of device_activity_uploading.
 */
public final class DeviceActivityUploadingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvUploadingList;

  private DeviceActivityUploadingBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView rvUploadingList) {
    this.rootView = rootView;
    this.rvUploadingList = rvUploadingList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceActivityUploadingBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceActivityUploadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.device_activity_uploading, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceActivityUploadingBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported in the exception.
    int id;
    missingId: {
      id = R.id.rv_uploading_list;
      RecyclerView rvUploadingList = rootView.findViewById(id);
      if (rvUploadingList == null) {
        break missingId;
      }

      // Reached only when the list view exists.
      return new DeviceActivityUploadingBinding((FrameLayout) rootView, rvUploadingList);
    }
    // The numeric id is turned into its resource name, so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
