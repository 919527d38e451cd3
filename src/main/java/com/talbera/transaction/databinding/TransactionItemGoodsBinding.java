/*
 * Binds the transaction_item_goods layout, giving typed fields for its price, name and tag views
 * plus a nested binding for the embedded empty-goods item. The inflate methods create the view
 * tree and hand it to bind, which looks up every required id in a fixed order. It either returns a
 * complete instance or throws, so a caller never gets a partly filled binding. The nested
 * TransactionItemEmptyGoodsBinding is built from the view with id item_empty_goods by calling that
 * class's own bind, so the two classes must agree on that child layout.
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

public final class TransactionItemGoodsBinding implements ViewBinding {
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
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvPriceAverage;

  @NonNull
  public final TextView tvPriceOriginal;

  @NonNull
  public final TextView tvPriceSelling;

  @NonNull
  public final AppCompatTextView tvPriceUnit;

  @NonNull
  public final TextView tvTag;

  private TransactionItemGoodsBinding(@NonNull RelativeLayout root,
      @NonNull TransactionItemEmptyGoodsBinding itemEmptyGoods,
      @NonNull AppCompatImageView ivTagRecommend, @NonNull RelativeLayout normalGoodsLayout,
      @NonNull RelativeLayout rlGoodsItem, @NonNull RelativeLayout rlPriceSelling,
      @NonNull TextView tvGoodsName, @NonNull TextView tvPriceAverage,
      @NonNull TextView tvPriceOriginal, @NonNull TextView tvPriceSelling,
      @NonNull AppCompatTextView tvPriceUnit, @NonNull TextView tvTag) {
    this.root = root;
    this.itemEmptyGoods = itemEmptyGoods;
    this.ivTagRecommend = ivTagRecommend;
    this.normalGoodsLayout = normalGoodsLayout;
    this.rlGoodsItem = rlGoodsItem;
    this.rlPriceSelling = rlPriceSelling;
    this.tvGoodsName = tvGoodsName;
    this.tvPriceAverage = tvPriceAverage;
    this.tvPriceOriginal = tvPriceOriginal;
    this.tvPriceSelling = tvPriceSelling;
    this.tvPriceUnit = tvPriceUnit;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static TransactionItemGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransactionItemGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, while parent is still used to build layout
    // parameters for the root. Attaching happens next only when asked, and that needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.transaction_item_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransactionItemGoodsBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the missing view.
    int id;
    // The label lets any failed lookup skip construction. id keeps the value last assigned, so the
    // exception names exactly the view that was absent; for example, a missing tv_tag leaves id at
    // R.id.tv_tag.
    missingId: {
      id = R.id.item_empty_goods;
      View itemEmptyGoods = rootView.findViewById(id);
      if (itemEmptyGoods == null) {
        break missingId;
      }
      // The nested bind searches inside the included view only. It throws its own
      // NullPointerException if rl_goods_item is absent there, before any later id in this method
      // is checked.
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

      id = R.id.tv_price_original;
      TextView tvPriceOriginal = rootView.findViewById(id);
      if (tvPriceOriginal == null) {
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

      // The root is cast to RelativeLayout, so binding a view tree whose root is another type
      // throws ClassCastException rather than the missing-view error.
      return new TransactionItemGoodsBinding((RelativeLayout) rootView, binding_itemEmptyGoods,
          ivTagRecommend, normalGoodsLayout, rlGoodsItem, rlPriceSelling, tvGoodsName,
          tvPriceAverage, tvPriceOriginal, tvPriceSelling, tvPriceUnit, tvTag);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message. It can
    // itself throw Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
