/*
 * Holds the views of one task-list row: the root LinearLayout, the instance-name text and the
 * tasks text. Every inflate ends in bind. bind checks tv_instance_name first and tv_tasks second.
 * The first one not found stops the lookup and is thrown by name, so a binding never exists with a
 * null field.
 */
package com.talbera.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talbera.device.R;

/**
 * One cloud phone of the task list (device_item_uploading): its name and its tasks.
 */
public final class DeviceItemUploadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvInstanceName;

  @NonNull
  public final TextView tvTasks;

  private DeviceItemUploadingBinding(@NonNull LinearLayout rootView, @NonNull TextView tvInstanceName, @NonNull TextView tvTasks) {
    this.rootView = rootView;
    this.tvInstanceName = tvInstanceName;
    this.tvTasks = tvTasks;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceItemUploadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceItemUploadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the returned view is the row's LinearLayout even when a parent is given. With
    // true, the inflater would return the parent, and the cast in bind would apply to it.
    View root = inflater.inflate(R.layout.device_item_uploading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceItemUploadingBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported in the exception.
    int id;
    missingId: {
      id = R.id.tv_instance_name;
      TextView tvInstanceName = rootView.findViewById(id);
      if (tvInstanceName == null) {
        break missingId;
      }

      id = R.id.tv_tasks;
      TextView tvTasks = rootView.findViewById(id);
      if (tvTasks == null) {
        break missingId;
      }

      // This line is reached only when both lookups found their view. The cast assumes the root is
      // a LinearLayout and throws ClassCastException otherwise.
      return new DeviceItemUploadingBinding((LinearLayout) rootView, tvInstanceName, tvTasks);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
