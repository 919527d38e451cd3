/*
 * Wraps device_activity_upload_file, whose root is a LinearLayout holding three required views.
 * inflate never lets the inflater attach, so bind always receives the layout's own root. bind
 * checks tv_recent, rv_file_list and tv_upload in that order and throws on the first one absent.
 */
package com.talbera.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talbera.device.R;

/**
 * Holds the recent-files entry, the file list and the upload button of device_activity_upload_file.
 */
public final class DeviceActivityUploadFileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvRecent;

  @NonNull
  public final RecyclerView rvFileList;

  @NonNull
  public final TextView tvUpload;

  private DeviceActivityUploadFileBinding(@NonNull LinearLayout rootView, @NonNull TextView tvRecent, @NonNull RecyclerView rvFileList, @NonNull TextView tvUpload) {
    this.rootView = rootView;
    this.tvRecent = tvRecent;
    this.rvFileList = rvFileList;
    this.tvUpload = tvUpload;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceActivityUploadFileBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root carries no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceActivityUploadFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root rather than the parent, which is what
    // bind needs.
    View root = inflater.inflate(R.layout.device_activity_upload_file, parent, false);
    if (attachToParent) {
      // A null parent together with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceActivityUploadFileBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported in the exception.
    int id;
    missingId: {
      id = R.id.tv_recent;
      TextView tvRecent = rootView.findViewById(id);
      if (tvRecent == null) {
        break missingId;
      }

      id = R.id.rv_file_list;
      RecyclerView rvFileList = rootView.findViewById(id);
      if (rvFileList == null) {
        break missingId;
      }

      id = R.id.tv_upload;
      TextView tvUpload = rootView.findViewById(id);
      if (tvUpload == null) {
        break missingId;
      }

      // Reached only when all three views exist.
      return new DeviceActivityUploadFileBinding((LinearLayout) rootView, tvRecent, rvFileList, tvUpload);
    }
    // The numeric id is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
