/*
 * Gives typed access to the views of the transaction activity's layout. The two inflate overloads
 * build the view tree and hand its root to bind. bind looks up each required view by id in a fixed
 * order. It either builds the holder over the RelativeLayout root or throws, naming the first id
 * it could not find. Every field is final and set once in the private constructor, so a holder
 * only ever exists with all five views present.
 */
package com.talbera.transaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talbera.transaction.R;

/**
 * Binds transaction_activity_transaction: the title bar with its mask, the product tabs and the
 * frame holding the chosen product's page.
 */
public final class TransactionActivityTransactionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flProductContainer;

  @NonNull
  public final ImageView ivTitleBack;

  @NonNull
  public final ImageView ivTitleMask;

  @NonNull
  public final LinearLayout llProductTab;

  @NonNull
  public final TextView tvTitle;

  private TransactionActivityTransactionBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flProductContainer, @NonNull ImageView ivTitleBack,
      @NonNull ImageView ivTitleMask, @NonNull LinearLayout llProductTab,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.flProductContainer = flProductContainer;
    this.ivTitleBack = ivTitleBack;
    this.ivTitleMask = ivTitleMask;
    this.llProductTab = llProductTab;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransactionActivityTransactionBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the inflated root gets no layout params from a parent and is
    // left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransactionActivityTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than the parent, while a
    // non-null parent still supplies its layout params. Attaching by hand below keeps one path for
    // both cases.
    View root = inflater.inflate(R.layout.transaction_activity_transaction, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent; the parameter is nullable only for the
      // unattached case.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransactionActivityTransactionBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      id = R.id.fl_product_container;
      FrameLayout flProductContainer = rootView.findViewById(id);
      if (flProductContainer == null) {
        break missingId;
      }

      id = R.id.iv_title_back;
      ImageView ivTitleBack = rootView.findViewById(id);
      if (ivTitleBack == null) {
        break missingId;
      }

      id = R.id.iv_title_mask;
      ImageView ivTitleMask = rootView.findViewById(id);
      if (ivTitleMask == null) {
        break missingId;
      }

      id = R.id.ll_product_tab;
      LinearLayout llProductTab = rootView.findViewById(id);
      if (llProductTab == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; a root of another type fails
      // here with a ClassCastException.
      return new TransactionActivityTransactionBinding((RelativeLayout) rootView,
          flProductContainer, ivTitleBack, ivTitleMask, llProductTab, tvTitle);
    }
    // Only reached after a break, so id still holds the failed lookup. For example, with tv_title
    // absent the four earlier lookups pass, and the message carries tv_title's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
