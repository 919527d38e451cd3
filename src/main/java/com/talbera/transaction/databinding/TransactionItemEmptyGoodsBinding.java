/*
 * Wraps an inflated transaction_item_empty_goods layout and keeps typed references to its root
 * RelativeLayout and to the rl_goods_item view inside it. Both inflate methods build the view tree
 * and pass it to bind, which finds the child and creates the instance, so views are looked up only
 * in bind.
 */
package com.talbera.transaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talbera.transaction.R;

public final class TransactionItemEmptyGoodsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final RelativeLayout rlGoodsItem;

  private TransactionItemEmptyGoodsBinding(@NonNull RelativeLayout root,
      @NonNull RelativeLayout rlGoodsItem) {
    this.root = root;
    this.rlGoodsItem = rlGoodsItem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static TransactionItemEmptyGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransactionItemEmptyGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout parameters.
    // Attaching is done by hand just below, and attachToParent true with a null parent fails on
    // addView.
    View root = inflater.inflate(R.layout.transaction_item_empty_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransactionItemEmptyGoodsBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      id = R.id.rl_goods_item;
      RelativeLayout rlGoodsItem = rootView.findViewById(id);
      if (rlGoodsItem == null) {
        break missingId;
      }

      // The cast requires the bound view itself to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new TransactionItemEmptyGoodsBinding((RelativeLayout) rootView, rlGoodsItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
