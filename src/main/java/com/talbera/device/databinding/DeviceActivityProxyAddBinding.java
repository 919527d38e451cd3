/*
 * Holds typed references to the views of the device_activity_proxy_add layout so callers reach
 * them without repeated id lookups. Either inflate overload loads the layout and passes its root
 * to bind. bind looks up each required view by id, stops at the first one that is absent and
 * throws, and otherwise hands every view to the private constructor. All references are final and
 * set once, and getRoot returns the RelativeLayout that bind received. bind can also be called
 * directly on a hierarchy inflated elsewhere, as long as its root is a RelativeLayout.
 */
package com.talbera.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.talbera.device.R;

public final class DeviceActivityProxyAddBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout clProxyAccountPassword;

  @NonNull
  public final ConstraintLayout clProxySet;

  @NonNull
  public final AppCompatEditText etProxyAccount;

  @NonNull
  public final AppCompatEditText etProxyIp;

  @NonNull
  public final AppCompatEditText etProxyPassword;

  @NonNull
  public final AppCompatEditText etProxyPort;

  @NonNull
  public final LinearLayout llBottomBar;

  @NonNull
  public final LinearLayout llProxyAccountPassword;

  @NonNull
  public final LinearLayout llProxySet;

  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvProxyType;

  @NonNull
  public final AppCompatTextView tvRequiredIp;

  @NonNull
  public final AppCompatTextView tvRequiredPort;

  @NonNull
  public final AppCompatTextView tvRequiredType;

  @NonNull
  public final AppCompatTextView tvSave;

  @NonNull
  public final AppCompatTextView tvTitleAccount;

  @NonNull
  public final AppCompatTextView tvTitleIp;

  @NonNull
  public final AppCompatTextView tvTitlePassword;

  @NonNull
  public final AppCompatTextView tvTitlePort;

  @NonNull
  public final AppCompatTextView tvTitleType;

  /**
   * Private so that instances come only from bind, which guarantees each argument was found; the
   * parameter order must stay in step with the call in bind whenever a view is added or removed.
   */
  private DeviceActivityProxyAddBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout clProxyAccountPassword, @NonNull ConstraintLayout clProxySet,
      @NonNull AppCompatEditText etProxyAccount, @NonNull AppCompatEditText etProxyIp,
      @NonNull AppCompatEditText etProxyPassword, @NonNull AppCompatEditText etProxyPort,
      @NonNull LinearLayout llBottomBar, @NonNull LinearLayout llProxyAccountPassword,
      @NonNull LinearLayout llProxySet, @NonNull AppCompatTextView tvCancel,
      @NonNull AppCompatTextView tvProxyType, @NonNull AppCompatTextView tvRequiredIp,
      @NonNull AppCompatTextView tvRequiredPort, @NonNull AppCompatTextView tvRequiredType,
      @NonNull AppCompatTextView tvSave, @NonNull AppCompatTextView tvTitleAccount,
      @NonNull AppCompatTextView tvTitleIp, @NonNull AppCompatTextView tvTitlePassword,
      @NonNull AppCompatTextView tvTitlePort, @NonNull AppCompatTextView tvTitleType) {
    this.rootView = rootView;
    this.clProxyAccountPassword = clProxyAccountPassword;
    this.clProxySet = clProxySet;
    this.etProxyAccount = etProxyAccount;
    this.etProxyIp = etProxyIp;
    this.etProxyPassword = etProxyPassword;
    this.etProxyPort = etProxyPort;
    this.llBottomBar = llBottomBar;
    this.llProxyAccountPassword = llProxyAccountPassword;
    this.llProxySet = llProxySet;
    this.tvCancel = tvCancel;
    this.tvProxyType = tvProxyType;
    this.tvRequiredIp = tvRequiredIp;
    this.tvRequiredPort = tvRequiredPort;
    this.tvRequiredType = tvRequiredType;
    this.tvSave = tvSave;
    this.tvTitleAccount = tvTitleAccount;
    this.tvTitleIp = tvTitleIp;
    this.tvTitlePassword = tvTitlePassword;
    this.tvTitlePort = tvTitlePort;
    this.tvTitleType = tvTitleType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceActivityProxyAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceActivityProxyAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build LayoutParams from parent
    // while still returning the layout's own root; inflating with attach true would return parent
    // instead, which bind could not use.
    View root = inflater.inflate(R.layout.device_activity_proxy_add, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceActivityProxyAddBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported in the exception.
    int id;
    // Each lookup stores its id before the null check, so a break leaves id naming the missing
    // view; lookups run in this fixed order, so if both et_proxy_ip and tv_save are absent,
    // et_proxy_ip is the one reported.
    missingId: {
      id = R.id.cl_proxy_account_password;
      // findViewById searches rootView and its descendants and returns null when no view carries
      // the id; a view of another class with this id fails the assignment with ClassCastException.
      ConstraintLayout clProxyAccountPassword = rootView.findViewById(id);
      if (clProxyAccountPassword == null) {
        break missingId;
      }

      id = R.id.cl_proxy_set;
      ConstraintLayout clProxySet = rootView.findViewById(id);
      if (clProxySet == null) {
        break missingId;
      }

      id = R.id.et_proxy_account;
      AppCompatEditText etProxyAccount = rootView.findViewById(id);
      if (etProxyAccount == null) {
        break missingId;
      }

      id = R.id.et_proxy_ip;
      AppCompatEditText etProxyIp = rootView.findViewById(id);
      if (etProxyIp == null) {
        break missingId;
      }

      id = R.id.et_proxy_password;
      AppCompatEditText etProxyPassword = rootView.findViewById(id);
      if (etProxyPassword == null) {
        break missingId;
      }

      id = R.id.et_proxy_port;
      AppCompatEditText etProxyPort = rootView.findViewById(id);
      if (etProxyPort == null) {
        break missingId;
      }

      id = R.id.ll_bottom_bar;
      LinearLayout llBottomBar = rootView.findViewById(id);
      if (llBottomBar == null) {
        break missingId;
      }

      id = R.id.ll_proxy_account_password;
      LinearLayout llProxyAccountPassword = rootView.findViewById(id);
      if (llProxyAccountPassword == null) {
        break missingId;
      }

      id = R.id.ll_proxy_set;
      LinearLayout llProxySet = rootView.findViewById(id);
      if (llProxySet == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      AppCompatTextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_proxy_type;
      AppCompatTextView tvProxyType = rootView.findViewById(id);
      if (tvProxyType == null) {
        break missingId;
      }

      id = R.id.tv_required_ip;
      AppCompatTextView tvRequiredIp = rootView.findViewById(id);
      if (tvRequiredIp == null) {
        break missingId;
      }

      id = R.id.tv_required_port;
      AppCompatTextView tvRequiredPort = rootView.findViewById(id);
      if (tvRequiredPort == null) {
        break missingId;
      }

      id = R.id.tv_required_type;
      AppCompatTextView tvRequiredType = rootView.findViewById(id);
      if (tvRequiredType == null) {
        break missingId;
      }

      id = R.id.tv_save;
      AppCompatTextView tvSave = rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_title_account;
      AppCompatTextView tvTitleAccount = rootView.findViewById(id);
      if (tvTitleAccount == null) {
        break missingId;
      }

      id = R.id.tv_title_ip;
      AppCompatTextView tvTitleIp = rootView.findViewById(id);
      if (tvTitleIp == null) {
        break missingId;
      }

      id = R.id.tv_title_password;
      AppCompatTextView tvTitlePassword = rootView.findViewById(id);
      if (tvTitlePassword == null) {
        break missingId;
      }

      id = R.id.tv_title_port;
      AppCompatTextView tvTitlePort = rootView.findViewById(id);
      if (tvTitlePort == null) {
        break missingId;
      }

      id = R.id.tv_title_type;
      AppCompatTextView tvTitleType = rootView.findViewById(id);
      if (tvTitleType == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast requires the layout root to be a
      // RelativeLayout, otherwise ClassCastException is thrown instead of a binding.
      return new DeviceActivityProxyAddBinding((RelativeLayout) rootView, clProxyAccountPassword,
          clProxySet, etProxyAccount, etProxyIp, etProxyPassword, etProxyPort, llBottomBar,
          llProxyAccountPassword, llProxySet, tvCancel, tvProxyType, tvRequiredIp, tvRequiredPort,
          tvRequiredType, tvSave, tvTitleAccount, tvTitleIp, tvTitlePassword, tvTitlePort,
          tvTitleType);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry form, so the message ends in something like id/tv_save.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception reports the absent view and no binding object is created.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
