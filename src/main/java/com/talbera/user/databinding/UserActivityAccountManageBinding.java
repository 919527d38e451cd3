/*
 * Binds the account-management layout's root and its two required LinearLayouts. inflate creates
 * the tree unattached and adds it to the parent only when asked, then hands it to bind. bind looks
 * up ll_account, then ll_add, and builds the holder over the LinearLayout root. If either view is
 * missing, it throws a NullPointerException naming the first missing id.
 */
package com.talbera.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talbera.user.R;

/**
 * Typed view references for user_activity_account_manage: the list the saved accounts' rows are
 * added to and the add-account entry.
 */
public final class UserActivityAccountManageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llAccount;

  @NonNull
  public final LinearLayout llAdd;

  private UserActivityAccountManageBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llAccount, @NonNull LinearLayout llAdd) {
    this.rootView = rootView;
    this.llAccount = llAccount;
    this.llAdd = llAdd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserActivityAccountManageBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root is neither attached nor given a parent's layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserActivityAccountManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false so inflate returns the layout root itself; with
    // attachToParent true the parent must not be null.
    View root = inflater.inflate(R.layout.user_activity_account_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserActivityAccountManageBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id at the lookup that failed. For example, with ll_account present but ll_add
    // absent, the message names ll_add.
    missingId: {
      id = R.id.ll_account;
      LinearLayout llAccount = rootView.findViewById(id);
      if (llAccount == null) {
        break missingId;
      }

      id = R.id.ll_add;
      LinearLayout llAdd = rootView.findViewById(id);
      if (llAdd == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new UserActivityAccountManageBinding((LinearLayout) rootView, llAccount, llAdd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
