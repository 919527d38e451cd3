/*
 * Binds the transaction_item_goods_upgrade layout, which holds the same goods views as the plain
 * goods item except the original-price text, and adds rules_tip and tv_time_expend. Views flow one
 * way: an inflate method builds the tree, bind looks up each required id in declaration order, and
 * the constructor stores the results in final public fields that never change afterwards. The
 * embedded empty-goods item goes through TransactionItemEmptyGoodsBinding.bind, so its own
 * required child is checked as part of this bind.
 */
package com.talbera.transaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.talbera.transaction.R;

public final class TransactionItemGoodsUpgradeBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object passed to bind, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final TransactionItemEmptyGoodsBinding itemEmptyGoods;

  @NonNull
  public final AppCompatImageView ivTagRecommend;

  @NonNull
  public final RelativeLayout normalGoodsLayout;

  @NonNull
  public final RelativeLayout rlGoodsItem;

  @NonNull
  public final RelativeLayout rlPriceSelling;

  @NonNull
  public final AppCompatTextView rulesTip;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvPriceAverage;

  @NonNull
  public final TextView tvPriceSelling;

  @NonNull
  public final AppCompatTextView tvPriceUnit;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvTimeExpend;

  private TransactionItemGoodsUpgradeBinding(@NonNull RelativeLayout root,
      @NonNull TransactionItemEmptyGoodsBinding itemEmptyGoods,
      @NonNull AppCompatImageView ivTagRecommend, @NonNull RelativeLayout normalGoodsLayout,
      @NonNull RelativeLayout rlGoodsItem, @NonNull RelativeLayout rlPriceSelling,
      @NonNull AppCompatTextView rulesTip, @NonNull TextView tvGoodsName,
      @NonNull TextView tvPriceAverage, @NonNull TextView tvPriceSelling,
      @NonNull AppCompatTextView tvPriceUnit, @NonNull TextView tvTag,
      @NonNull TextView tvTimeExpend) {
    this.root = root;
    this.itemEmptyGoods = itemEmptyGoods;
    this.ivTagRecommend = ivTagRecommend;
    this.normalGoodsLayout = normalGoodsLayout;
    this.rlGoodsItem = rlGoodsItem;
    this.rlPriceSelling = rlPriceSelling;
    this.rulesTip = rulesTip;
    this.tvGoodsName = tvGoodsName;
    this.tvPriceAverage = tvPriceAverage;
    this.tvPriceSelling = tvPriceSelling;
    this.tvPriceUnit = tvPriceUnit;
    this.tvTag = tvTag;
    this.tvTimeExpend = tvTimeExpend;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static TransactionItemGoodsUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent, so the root gets no layout parameters from a container and
    // is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransactionItemGoodsUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. attachToParent is applied by hand after it, and setting it
    // with a null parent throws on addView.
    View root = inflater.inflate(R.layout.transaction_item_goods_upgrade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransactionItemGoodsUpgradeBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the missing view.
    int id;
    // Each lookup overwrites id before searching, so at the break id holds the one that failed.
    // For example, if rules_tip is absent, later ids such as tv_time_expend are never searched and
    // the message names rules_tip.
    missingId: {
      id = R.id.item_empty_goods;
      View itemEmptyGoods = rootView.findViewById(id);
      if (itemEmptyGoods == null) {
        break missingId;
      }
      // A failure inside this nested bind throws from there with its own message, naming
      // rl_goods_item rather than item_empty_goods.
      TransactionItemEmptyGoodsBinding binding_itemEmptyGoods = TransactionItemEmptyGoodsBinding.bind(itemEmptyGoods);

      id = R.id.iv_tag_recommend;
      AppCompatImageView ivTagRecommend = rootView.findViewById(id);
      if (ivTagRecommend == null) {
        break missingId;
      }

      id = R.id.normal_goods_layout;
      RelativeLayout normalGoodsLayout = rootView.findViewById(id);
      if (normalGoodsLayout == null) {
        break missingId;
      }

      id = R.id.rl_goods_item;
      RelativeLayout rlGoodsItem = rootView.findViewById(id);
      if (rlGoodsItem == null) {
        break missingId;
      }

      id = R.id.rl_price_selling;
      RelativeLayout rlPriceSelling = rootView.findViewById(id);
      if (rlPriceSelling == null) {
        break missingId;
      }

      id = R.id.rules_tip;
      AppCompatTextView rulesTip = rootView.findViewById(id);
      if (rulesTip == null) {
        break missingId;
      }

      id = R.id.tv_goods_name;
      TextView tvGoodsName = rootView.findViewById(id);
      if (tvGoodsName == null) {
        break missingId;
      }

      id = R.id.tv_price_average;
      TextView tvPriceAverage = rootView.findViewById(id);
      if (tvPriceAverage == null) {
        break missingId;
      }

      id = R.id.tv_price_selling;
      TextView tvPriceSelling = rootView.findViewById(id);
      if (tvPriceSelling == null) {
        break missingId;
      }

      id = R.id.tv_price_unit;
      AppCompatTextView tvPriceUnit = rootView.findViewById(id);
      if (tvPriceUnit == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = rootView.findViewById(id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tv_time_expend;
      TextView tvTimeExpend = rootView.findViewById(id);
      if (tvTimeExpend == null) {
        break missingId;
      }

      // Reached only when all twelve views are found. The cast assumes rootView is a
      // RelativeLayout and throws ClassCastException otherwise.
      return new TransactionItemGoodsUpgradeBinding((RelativeLayout) rootView, binding_itemEmptyGoods,
          ivTagRecommend, normalGoodsLayout, rlGoodsItem, rlPriceSelling, rulesTip, tvGoodsName,
          tvPriceAverage, tvPriceSelling, tvPriceUnit, tvTag, tvTimeExpend);
    }
    // The message uses the full resource name rather than the integer id, which makes the failing
    // layout entry readable in a stack trace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
