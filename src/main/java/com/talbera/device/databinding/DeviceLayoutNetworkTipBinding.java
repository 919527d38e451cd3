/*
 * Binds the mobile-data tip layout: a root LinearLayout with a checkbox, a LinearLayout, and
 * connect and quit texts. inflate builds device_layout_network_tip detached, adds it to a parent
 * only on request, then calls bind. bind looks up the four children in a fixed order:
 * cb_network_select, ll_network_select, tv_connect, tv_quit. The first id not found ends the
 * labelled block and is thrown with its resource name, so every public field is non-null once a
 * binding exists.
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
 * Binds device_layout_network_tip, the player's mobile-data tip included as layout_network_tip.
 */
public final class DeviceLayoutNetworkTipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbNetworkSelect;

  @NonNull
  public final LinearLayout llNetworkSelect;

  @NonNull
  public final TextView tvConnect;

  @NonNull
  public final TextView tvQuit;

  private DeviceLayoutNetworkTipBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbNetworkSelect, @NonNull LinearLayout llNetworkSelect, @NonNull TextView tvConnect, @NonNull TextView tvQuit) {
    this.rootView = rootView;
    this.cbNetworkSelect = cbNetworkSelect;
    this.llNetworkSelect = llNetworkSelect;
    this.tvConnect = tvConnect;
    this.tvQuit = tvQuit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceLayoutNetworkTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceLayoutNetworkTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.device_layout_network_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceLayoutNetworkTipBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a break it still names the view that was
    // not found.
    int id;
    missingId: {
      id = R.id.cb_network_select;
      CheckBox cbNetworkSelect = rootView.findViewById(id);
      if (cbNetworkSelect == null) {
        break missingId;
      }

      id = R.id.ll_network_select;
      // findViewById searches every descendant of the root, so these views need not be its direct
      // children.
      LinearLayout llNetworkSelect = rootView.findViewById(id);
      if (llNetworkSelect == null) {
        break missingId;
      }

      id = R.id.tv_connect;
      TextView tvConnect = rootView.findViewById(id);
      if (tvConnect == null) {
        break missingId;
      }

      id = R.id.tv_quit;
      TextView tvQuit = rootView.findViewById(id);
      if (tvQuit == null) {
        break missingId;
      }

      return new DeviceLayoutNetworkTipBinding((LinearLayout) rootView, cbNetworkSelect, llNetworkSelect, tvConnect, tvQuit);
    }
    // This line is reached only through a break, with id still set to the view that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
