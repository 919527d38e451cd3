/*
 * Wraps device_control_instance_list_dialog, whose RelativeLayout root holds an
 * ExpandableListView. bind requires both expandable_list_view and parent_layout and throws with
 * the name of the first one absent. inflate never lets the inflater attach, so bind always gets
 * the layout root.
 */
package com.talbera.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talbera.device.R;

/**
 * Binds device_control_instance_list_dialog; parent_layout is the root itself.
 */
public final class DeviceControlInstanceListDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ExpandableListView expandableListView;

  /**
   * This lookup also matches the root itself, because findViewById checks the view it is called
   * on.
   */
  @NonNull
  public final RelativeLayout parentLayout;

  private DeviceControlInstanceListDialogBinding(@NonNull RelativeLayout rootView, @NonNull ExpandableListView expandableListView, @NonNull RelativeLayout parentLayout) {
    this.rootView = rootView;
    this.expandableListView = expandableListView;
    this.parentLayout = parentLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceControlInstanceListDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceControlInstanceListDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.device_control_instance_list_dialog, parent, false);
    // attachToParent true with a null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceControlInstanceListDialogBinding bind(@NonNull View rootView) {
    // id keeps the id of the latest lookup, so after a break it names the missing view.
    int id;
    missingId: {
      id = R.id.expandable_list_view;
      ExpandableListView expandableListView = rootView.findViewById(id);
      if (expandableListView == null) {
        break missingId;
      }

      id = R.id.parent_layout;
      RelativeLayout parentLayout = rootView.findViewById(id);
      if (parentLayout == null) {
        break missingId;
      }

      // Reached only when both lookups succeed.
      return new DeviceControlInstanceListDialogBinding((RelativeLayout) rootView, expandableListView, parentLayout);
    }
    // The numeric id is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
