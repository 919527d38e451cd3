/*
 * Wraps the status layout's root and its two text views so that callers reach them as fields. bind
 * checks that both views exist, and inflate creates the layout and then binds it.
 */
package com.talbera.bizlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talbera.bizlibrary.R;

/**
 * Binds base_layout_status, the page-status block (a message and a refresh action) that pages
 * include and show in place of their content.
 */
public final class BaseLayoutStatusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvPageRefresh;

  @NonNull
  public final TextView tvPageStatus;

  private BaseLayoutStatusBinding(@NonNull LinearLayout rootView, @NonNull TextView tvPageRefresh,
      @NonNull TextView tvPageStatus) {
    this.rootView = rootView;
    this.tvPageRefresh = tvPageRefresh;
    this.tvPageStatus = tvPageStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseLayoutStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseLayoutStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root layout params of the parent's
    // type. addView then attaches it only when asked.
    View root = inflater.inflate(R.layout.base_layout_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseLayoutStatusBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before it runs, so a break leaves id at the view that was missing, and
    // the single throw below names it.
    missingId: {
      id = R.id.tv_page_refresh;
      TextView tvPageRefresh = rootView.findViewById(id);
      if (tvPageRefresh == null) {
        break missingId;
      }

      id = R.id.tv_page_status;
      TextView tvPageStatus = rootView.findViewById(id);
      if (tvPageStatus == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root throws
      // ClassCastException.
      return new BaseLayoutStatusBinding((LinearLayout) rootView, tvPageRefresh, tvPageStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
