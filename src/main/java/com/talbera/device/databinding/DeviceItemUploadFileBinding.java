/*
 * Holds the views of one file-browser row: the root LinearLayout, the file-name text and its
 * checkbox. The inflate overloads build device_item_upload_file detached, add it to the parent
 * only on request, and pass the root to bind. bind looks up tv_file_name, then cb_check. It builds
 * the binding only when both are found, so both public fields are always non-null; otherwise it
 * throws a NullPointerException naming the first absent id.
 */
package com.talbera.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talbera.device.R;

/**
 * One row of the file browser (device_item_upload_file): the name and its tick.
 */
public final class DeviceItemUploadFileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvFileName;

  @NonNull
  public final CheckBox cbCheck;

  private DeviceItemUploadFileBinding(@NonNull LinearLayout rootView, @NonNull TextView tvFileName, @NonNull CheckBox cbCheck) {
    this.rootView = rootView;
    this.tvFileName = tvFileName;
    this.cbCheck = cbCheck;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceItemUploadFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceItemUploadFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the row itself, which bind casts. Attaching happens
    // below, and only when asked.
    View root = inflater.inflate(R.layout.device_item_upload_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceItemUploadFileBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported in the exception.
    int id;
    missingId: {
      id = R.id.tv_file_name;
      TextView tvFileName = rootView.findViewById(id);
      if (tvFileName == null) {
        break missingId;
      }

      id = R.id.cb_check;
      CheckBox cbCheck = rootView.findViewById(id);
      if (cbCheck == null) {
        break missingId;
      }

      return new DeviceItemUploadFileBinding((LinearLayout) rootView, tvFileName, cbCheck);
    }
    // getResourceName turns the int id into its package:type/entry name. A row lacking cb_check is
    // then reported by a name ending in id/cb_check rather than by a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
