/*
 * Inflates, or accepts, the view tree of the transaction_fragment_product layout, looks up each
 * required child by its resource id, and keeps the results in final public fields so callers reach
 * them without further findViewById calls. Control runs one way: either inflate overload reaches
 * bind, bind performs every lookup and only then calls the private constructor, which stores the
 * references. A lookup that returns null aborts bind with a NullPointerException naming that id,
 * so no instance ever exists with a null field. The layout_status child is wrapped in its own
 * BaseLayoutStatusBinding rather than kept as a plain view, and the root itself must be a
 * RelativeLayout because bind casts it.
 */
package com.talbera.transaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talbera.bizlibrary.databinding.BaseLayoutStatusBinding;
import com.talbera.bizlibrary.widget.XRefreshCompatRecyclerView;
import com.talbera.transaction.R;

/**
 * Instances are fixed holders: every field is final and set once in the constructor, so the
 * references stay tied to the view tree given to bind for as long as the binding is kept; binding
 * a new tree means calling bind or inflate again and replacing the old object.
 */
public final class TransactionFragmentProductBinding implements ViewBinding {
  /**
   * Kept private and handed out through getRoot; it is the very rootView given to bind, cast to
   * RelativeLayout, not the result of a lookup by id.
   */
  @NonNull
  private final RelativeLayout rootLayout;

  /**
   * Each field's declared type must match the view the layout declares under the matching id,
   * because findViewById is generic and the assignment in bind casts implicitly; a mismatch fails
   * there with ClassCastException rather than with the missing-id message.
   */
  @NonNull
  public final RelativeLayout attributeLayout;

  @NonNull
  public final LinearLayout attributeLayoutParent;

  @NonNull
  public final CheckBox cbAgreement;

  @NonNull
  public final RelativeLayout customizedLayout;

  /**
   * Typed as an editable text view, so callers can read and change its text through this field;
   * only the lookup happens here, and no listeners or initial values are set.
   */
  @NonNull
  public final AppCompatEditText etGoodsCount;

  @NonNull
  public final LinearLayout goodsLadderPriceLayout;

  @NonNull
  public final AppCompatImageView ivAttributeTitle;

  @NonNull
  public final ImageView ivCouponArrow;

  @NonNull
  public final AppCompatImageView ivCustomizedTitle;

  @NonNull
  public final ImageView ivDetailClose;

  @NonNull
  public final ImageView ivGoodsAdd;

  @NonNull
  public final ImageView ivGoodsSubtract;

  @NonNull
  public final ImageView ivMask;

  /**
   * Declared as a plain RecyclerView, unlike the XRefreshCompatRecyclerView fields further down;
   * changing the view class in the layout means changing this type as well, or bind fails on the
   * cast.
   */
  @NonNull
  public final RecyclerView ladderPriceRecyview;

  /**
   * Holds a nested binding, not a view: bind finds the view with id layout_status and passes it to
   * BaseLayoutStatusBinding.bind, so children of that part of the layout are reached through this
   * object.
   */
  @NonNull
  public final BaseLayoutStatusBinding layoutStatus;

  @NonNull
  public final RelativeLayout llPayInfo;

  @NonNull
  public final LinearLayout llPaymentDetail;

  /**
   * Declared as an AppCompatImageView, and the view under parent_head_layout in the layout must be
   * that class or a subclass of it for the assignment in bind to succeed.
   */
  @NonNull
  public final AppCompatImageView parentHeadLayout;

  @NonNull
  public final ConstraintLayout parentLayout;

  @NonNull
  public final AppCompatTextView productIntroduction;

  @NonNull
  public final LinearLayout productIntroductionLayout;

  @NonNull
  public final RelativeLayout rlDetailCoupon;

  @NonNull
  public final RelativeLayout rlGoodsCount;

  @NonNull
  public final RelativeLayout rlGoodsCoupon;

  @NonNull
  public final RelativeLayout rlGoodsPage;

  @NonNull
  public final RelativeLayout rlInstanceCount;

  @NonNull
  public final RelativeLayout rlPay;

  @NonNull
  public final RelativeLayout rlPayMode;

  @NonNull
  public final AppCompatImageView rlProductIcon;

  @NonNull
  public final ConstraintLayout rlProductIconLayout;

  /**
   * Fields of this type come from bizlibrary's widget package; here they are only looked up and
   * stored, and each must be found or bind fails.
   */
  @NonNull
  public final XRefreshCompatRecyclerView rvGoodsRecommend;

  @NonNull
  public final XRefreshCompatRecyclerView rvPayMode;

  @NonNull
  public final XRefreshCompatRecyclerView rvProductAttribute;

  @NonNull
  public final XRefreshCompatRecyclerView rvProductCustomized;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final AppCompatTextView tvAttributeTitle;

  @NonNull
  public final TextView tvCouponName;

  @NonNull
  public final AppCompatTextView tvCustomizedTitle;

  @NonNull
  public final TextView tvDetailCouponPriceTotal;

  @NonNull
  public final TextView tvDetailCouponSale;

  @NonNull
  public final TextView tvDetailGoodsCount;

  @NonNull
  public final TextView tvDetailGoodsName;

  @NonNull
  public final TextView tvDetailPriceTotal;

  @NonNull
  public final TextView tvDetailPriceUnit;

  @NonNull
  public final TextView tvInstanceCount;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final TextView tvPayInfoDetail;

  @NonNull
  public final TextView tvProductPerformance;

  @NonNull
  public final AppCompatTextView tvProductTile;

  @NonNull
  public final TextView tvTitleCount;

  @NonNull
  public final TextView tvTitleInstanceCount;

  /**
   * Declared as plain View, so any view class under v_detail_coupon_line satisfies the lookup;
   * only its presence is checked.
   */
  @NonNull
  public final View vDetailCouponLine;

  /**
   * Private so that bind is the only way to build an instance, which guarantees every argument has
   * already been checked for null; the parameter order must match the argument order in bind
   * exactly, since many parameters share a type and a swap would still compile but store the wrong
   * view in a field.
   */
  private TransactionFragmentProductBinding(@NonNull RelativeLayout rootLayout,
      @NonNull RelativeLayout attributeLayout, @NonNull LinearLayout attributeLayoutParent,
      @NonNull CheckBox cbAgreement, @NonNull RelativeLayout customizedLayout,
      @NonNull AppCompatEditText etGoodsCount, @NonNull LinearLayout goodsLadderPriceLayout,
      @NonNull AppCompatImageView ivAttributeTitle, @NonNull ImageView ivCouponArrow,
      @NonNull AppCompatImageView ivCustomizedTitle, @NonNull ImageView ivDetailClose,
      @NonNull ImageView ivGoodsAdd, @NonNull ImageView ivGoodsSubtract,
      @NonNull ImageView ivMask, @NonNull RecyclerView ladderPriceRecyview,
      @NonNull BaseLayoutStatusBinding layoutStatus, @NonNull RelativeLayout llPayInfo,
      @NonNull LinearLayout llPaymentDetail, @NonNull AppCompatImageView parentHeadLayout,
      @NonNull ConstraintLayout parentLayout, @NonNull AppCompatTextView productIntroduction,
      @NonNull LinearLayout productIntroductionLayout, @NonNull RelativeLayout rlDetailCoupon,
      @NonNull RelativeLayout rlGoodsCount, @NonNull RelativeLayout rlGoodsCoupon,
      @NonNull RelativeLayout rlGoodsPage, @NonNull RelativeLayout rlInstanceCount,
      @NonNull RelativeLayout rlPay, @NonNull RelativeLayout rlPayMode,
      @NonNull AppCompatImageView rlProductIcon, @NonNull ConstraintLayout rlProductIconLayout,
      @NonNull XRefreshCompatRecyclerView rvGoodsRecommend,
      @NonNull XRefreshCompatRecyclerView rvPayMode,
      @NonNull XRefreshCompatRecyclerView rvProductAttribute,
      @NonNull XRefreshCompatRecyclerView rvProductCustomized, @NonNull TextView tvAgreement,
      @NonNull AppCompatTextView tvAttributeTitle, @NonNull TextView tvCouponName,
      @NonNull AppCompatTextView tvCustomizedTitle, @NonNull TextView tvDetailCouponPriceTotal,
      @NonNull TextView tvDetailCouponSale, @NonNull TextView tvDetailGoodsCount,
      @NonNull TextView tvDetailGoodsName, @NonNull TextView tvDetailPriceTotal,
      @NonNull TextView tvDetailPriceUnit, @NonNull TextView tvInstanceCount, @NonNull TextView tvPay,
      @NonNull TextView tvPayInfoDetail, @NonNull TextView tvProductPerformance,
      @NonNull AppCompatTextView tvProductTile, @NonNull TextView tvTitleCount,
      @NonNull TextView tvTitleInstanceCount, @NonNull View vDetailCouponLine) {
    // Plain field copies with no effect on the views themselves; the order of these assignments
    // does not matter.
    this.rootLayout = rootLayout;
    this.attributeLayout = attributeLayout;
    this.attributeLayoutParent = attributeLayoutParent;
    this.cbAgreement = cbAgreement;
    this.customizedLayout = customizedLayout;
    this.etGoodsCount = etGoodsCount;
    this.goodsLadderPriceLayout = goodsLadderPriceLayout;
    this.ivAttributeTitle = ivAttributeTitle;
    this.ivCouponArrow = ivCouponArrow;
    this.ivCustomizedTitle = ivCustomizedTitle;
    this.ivDetailClose = ivDetailClose;
    this.ivGoodsAdd = ivGoodsAdd;
    this.ivGoodsSubtract = ivGoodsSubtract;
    this.ivMask = ivMask;
    this.ladderPriceRecyview = ladderPriceRecyview;
    this.layoutStatus = layoutStatus;
    this.llPayInfo = llPayInfo;
    this.llPaymentDetail = llPaymentDetail;
    this.parentHeadLayout = parentHeadLayout;
    this.parentLayout = parentLayout;
    this.productIntroduction = productIntroduction;
    this.productIntroductionLayout = productIntroductionLayout;
    this.rlDetailCoupon = rlDetailCoupon;
    this.rlGoodsCount = rlGoodsCount;
    this.rlGoodsCoupon = rlGoodsCoupon;
    this.rlGoodsPage = rlGoodsPage;
    this.rlInstanceCount = rlInstanceCount;
    this.rlPay = rlPay;
    this.rlPayMode = rlPayMode;
    this.rlProductIcon = rlProductIcon;
    this.rlProductIconLayout = rlProductIconLayout;
    this.rvGoodsRecommend = rvGoodsRecommend;
    this.rvPayMode = rvPayMode;
    this.rvProductAttribute = rvProductAttribute;
    this.rvProductCustomized = rvProductCustomized;
    this.tvAgreement = tvAgreement;
    this.tvAttributeTitle = tvAttributeTitle;
    this.tvCouponName = tvCouponName;
    this.tvCustomizedTitle = tvCustomizedTitle;
    this.tvDetailCouponPriceTotal = tvDetailCouponPriceTotal;
    this.tvDetailCouponSale = tvDetailCouponSale;
    this.tvDetailGoodsCount = tvDetailGoodsCount;
    this.tvDetailGoodsName = tvDetailGoodsName;
    this.tvDetailPriceTotal = tvDetailPriceTotal;
    this.tvDetailPriceUnit = tvDetailPriceUnit;
    this.tvInstanceCount = tvInstanceCount;
    this.tvPay = tvPay;
    this.tvPayInfoDetail = tvPayInfoDetail;
    this.tvProductPerformance = tvProductPerformance;
    this.tvProductTile = tvProductTile;
    this.tvTitleCount = tvTitleCount;
    this.tvTitleInstanceCount = tvTitleInstanceCount;
    this.vDetailCouponLine = vDetailCouponLine;
  }

  /**
   * Returns the RelativeLayout that bind received; narrowing the ViewBinding return type to
   * RelativeLayout lets callers use it as one without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  /**
   * Inflates with no parent and no attaching, so the root's layout_ attributes have no parent to
   * build LayoutParams from; the caller must add getRoot() to a container itself for the tree to
   * be shown.
   */
  @NonNull
  public static TransactionFragmentProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes attachToParent as false, so the null parent is never dereferenced by the addView
    // branch.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransactionFragmentProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true: with false it
    // returns the layout's own root, which bind needs, while passing parent still lets the
    // inflater create LayoutParams of the parent's type for that root. Attaching is then done by
    // hand.
    View root = inflater.inflate(R.layout.transaction_fragment_product, parent, false);
    // When attachToParent is true the caller must supply a non-null parent, because addView is
    // called on it directly; with false, parent may be null.
    if (attachToParent) {
      parent.addView(root);
    }
    // A freshly inflated tree goes through exactly the same lookups and checks as a tree the
    // caller inflated elsewhere and passed to bind.
    return bind(root);
  }

  /**
   * Accepts a tree that is already inflated; rootView must be the layout's root itself, not a
   * container holding it, since it is cast to RelativeLayout and stored as the value getRoot
   * returns.
   */
  @NonNull
  public static TransactionFragmentProductBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // Leaving the labeled block by break skips the return and falls through to the error report;
    // id is assigned before each lookup so that after a break it still holds the id that failed.
    // Lookups run in a fixed order and stop at the first null, so if both cb_agreement and tv_pay
    // were absent, only cb_agreement would be named.
    missingId: {
      id = R.id.attribute_layout;
      // findViewById checks rootView itself and then its descendants and returns the first match,
      // so if the layout reused an id, only that first view would be bound.
      RelativeLayout attributeLayout = rootView.findViewById(id);
      if (attributeLayout == null) {
        break missingId;
      }

      id = R.id.attribute_layout_parent;
      LinearLayout attributeLayoutParent = rootView.findViewById(id);
      if (attributeLayoutParent == null) {
        break missingId;
      }

      id = R.id.cb_agreement;
      CheckBox cbAgreement = rootView.findViewById(id);
      if (cbAgreement == null) {
        break missingId;
      }

      id = R.id.customized_layout;
      RelativeLayout customizedLayout = rootView.findViewById(id);
      if (customizedLayout == null) {
        break missingId;
      }

      id = R.id.et_goods_count;
      AppCompatEditText etGoodsCount = rootView.findViewById(id);
      if (etGoodsCount == null) {
        break missingId;
      }

      id = R.id.goods_ladder_price_layout;
      LinearLayout goodsLadderPriceLayout = rootView.findViewById(id);
      if (goodsLadderPriceLayout == null) {
        break missingId;
      }

      id = R.id.iv_attribute_title;
      AppCompatImageView ivAttributeTitle = rootView.findViewById(id);
      if (ivAttributeTitle == null) {
        break missingId;
      }

      id = R.id.iv_coupon_arrow;
      ImageView ivCouponArrow = rootView.findViewById(id);
      if (ivCouponArrow == null) {
        break missingId;
      }

      id = R.id.iv_customized_title;
      AppCompatImageView ivCustomizedTitle = rootView.findViewById(id);
      if (ivCustomizedTitle == null) {
        break missingId;
      }

      id = R.id.iv_detail_close;
      ImageView ivDetailClose = rootView.findViewById(id);
      if (ivDetailClose == null) {
        break missingId;
      }

      id = R.id.iv_goods_add;
      ImageView ivGoodsAdd = rootView.findViewById(id);
      if (ivGoodsAdd == null) {
        break missingId;
      }

      id = R.id.iv_goods_subtract;
      ImageView ivGoodsSubtract = rootView.findViewById(id);
      if (ivGoodsSubtract == null) {
        break missingId;
      }

      id = R.id.iv_mask;
      ImageView ivMask = rootView.findViewById(id);
      if (ivMask == null) {
        break missingId;
      }

      id = R.id.ladder_price_recyview;
      RecyclerView ladderPriceRecyview = rootView.findViewById(id);
      if (ladderPriceRecyview == null) {
        break missingId;
      }

      id = R.id.layout_status;
      // Looked up as a plain View because the field stores a wrapper binding built from it rather
      // than the view itself.
      View layoutStatus = rootView.findViewById(id);
      if (layoutStatus == null) {
        break missingId;
      }
      // Any exception thrown inside BaseLayoutStatusBinding.bind leaves this method directly,
      // skipping the remaining lookups and the missing-id report below.
      BaseLayoutStatusBinding binding_layoutStatus = BaseLayoutStatusBinding.bind(layoutStatus);

      id = R.id.ll_pay_info;
      RelativeLayout llPayInfo = rootView.findViewById(id);
      if (llPayInfo == null) {
        break missingId;
      }

      id = R.id.ll_payment_detail;
      LinearLayout llPaymentDetail = rootView.findViewById(id);
      if (llPaymentDetail == null) {
        break missingId;
      }

      id = R.id.parent_head_layout;
      AppCompatImageView parentHeadLayout = rootView.findViewById(id);
      if (parentHeadLayout == null) {
        break missingId;
      }

      id = R.id.parent_layout;
      ConstraintLayout parentLayout = rootView.findViewById(id);
      if (parentLayout == null) {
        break missingId;
      }

      id = R.id.product_introduction;
      AppCompatTextView productIntroduction = rootView.findViewById(id);
      if (productIntroduction == null) {
        break missingId;
      }

      id = R.id.product_introduction_layout;
      LinearLayout productIntroductionLayout = rootView.findViewById(id);
      if (productIntroductionLayout == null) {
        break missingId;
      }

      id = R.id.rl_detail_coupon;
      RelativeLayout rlDetailCoupon = rootView.findViewById(id);
      if (rlDetailCoupon == null) {
        break missingId;
      }

      id = R.id.rl_goods_count;
      RelativeLayout rlGoodsCount = rootView.findViewById(id);
      if (rlGoodsCount == null) {
        break missingId;
      }

      id = R.id.rl_goods_coupon;
      RelativeLayout rlGoodsCoupon = rootView.findViewById(id);
      if (rlGoodsCoupon == null) {
        break missingId;
      }

      id = R.id.rl_goods_page;
      RelativeLayout rlGoodsPage = rootView.findViewById(id);
      if (rlGoodsPage == null) {
        break missingId;
      }

      id = R.id.rl_instance_count;
      RelativeLayout rlInstanceCount = rootView.findViewById(id);
      if (rlInstanceCount == null) {
        break missingId;
      }

      id = R.id.rl_pay;
      RelativeLayout rlPay = rootView.findViewById(id);
      if (rlPay == null) {
        break missingId;
      }

      id = R.id.rl_pay_mode;
      RelativeLayout rlPayMode = rootView.findViewById(id);
      if (rlPayMode == null) {
        break missingId;
      }

      id = R.id.rl_product_icon;
      AppCompatImageView rlProductIcon = rootView.findViewById(id);
      if (rlProductIcon == null) {
        break missingId;
      }

      id = R.id.rl_product_icon_layout;
      ConstraintLayout rlProductIconLayout = rootView.findViewById(id);
      if (rlProductIconLayout == null) {
        break missingId;
      }

      id = R.id.rv_goods_recommend;
      XRefreshCompatRecyclerView rvGoodsRecommend = rootView.findViewById(id);
      if (rvGoodsRecommend == null) {
        break missingId;
      }

      id = R.id.rv_pay_mode;
      XRefreshCompatRecyclerView rvPayMode = rootView.findViewById(id);
      if (rvPayMode == null) {
        break missingId;
      }

      id = R.id.rv_product_attribute;
      XRefreshCompatRecyclerView rvProductAttribute = rootView.findViewById(id);
      if (rvProductAttribute == null) {
        break missingId;
      }

      id = R.id.rv_product_customized;
      XRefreshCompatRecyclerView rvProductCustomized = rootView.findViewById(id);
      if (rvProductCustomized == null) {
        break missingId;
      }

      id = R.id.tv_agreement;
      TextView tvAgreement = rootView.findViewById(id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tv_attribute_title;
      AppCompatTextView tvAttributeTitle = rootView.findViewById(id);
      if (tvAttributeTitle == null) {
        break missingId;
      }

      id = R.id.tv_coupon_name;
      TextView tvCouponName = rootView.findViewById(id);
      if (tvCouponName == null) {
        break missingId;
      }

      id = R.id.tv_customized_title;
      AppCompatTextView tvCustomizedTitle = rootView.findViewById(id);
      if (tvCustomizedTitle == null) {
        break missingId;
      }

      id = R.id.tv_detail_coupon_price_total;
      TextView tvDetailCouponPriceTotal = rootView.findViewById(id);
      if (tvDetailCouponPriceTotal == null) {
        break missingId;
      }

      id = R.id.tv_detail_coupon_sale;
      TextView tvDetailCouponSale = rootView.findViewById(id);
      if (tvDetailCouponSale == null) {
        break missingId;
      }

      id = R.id.tv_detail_goods_count;
      TextView tvDetailGoodsCount = rootView.findViewById(id);
      if (tvDetailGoodsCount == null) {
        break missingId;
      }

      id = R.id.tv_detail_goods_name;
      TextView tvDetailGoodsName = rootView.findViewById(id);
      if (tvDetailGoodsName == null) {
        break missingId;
      }

      id = R.id.tv_detail_price_total;
      TextView tvDetailPriceTotal = rootView.findViewById(id);
      if (tvDetailPriceTotal == null) {
        break missingId;
      }

      id = R.id.tv_detail_price_unit;
      TextView tvDetailPriceUnit = rootView.findViewById(id);
      if (tvDetailPriceUnit == null) {
        break missingId;
      }

      id = R.id.tv_instance_count;
      TextView tvInstanceCount = rootView.findViewById(id);
      if (tvInstanceCount == null) {
        break missingId;
      }

      id = R.id.tv_pay;
      TextView tvPay = rootView.findViewById(id);
      if (tvPay == null) {
        break missingId;
      }

      id = R.id.tv_pay_info_detail;
      TextView tvPayInfoDetail = rootView.findViewById(id);
      if (tvPayInfoDetail == null) {
        break missingId;
      }

      id = R.id.tv_product_performance;
      TextView tvProductPerformance = rootView.findViewById(id);
      if (tvProductPerformance == null) {
        break missingId;
      }

      id = R.id.tv_product_tile;
      AppCompatTextView tvProductTile = rootView.findViewById(id);
      if (tvProductTile == null) {
        break missingId;
      }

      id = R.id.tv_title_count;
      TextView tvTitleCount = rootView.findViewById(id);
      if (tvTitleCount == null) {
        break missingId;
      }

      id = R.id.tv_title_instance_count;
      TextView tvTitleInstanceCount = rootView.findViewById(id);
      if (tvTitleInstanceCount == null) {
        break missingId;
      }

      id = R.id.v_detail_coupon_line;
      View vDetailCouponLine = rootView.findViewById(id);
      if (vDetailCouponLine == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast runs last, so a root of the wrong class
      // fails with ClassCastException even when every child was found; the argument list must line
      // up with the constructor's parameter order.
      return new TransactionFragmentProductBinding((RelativeLayout) rootView, attributeLayout,
          attributeLayoutParent, cbAgreement, customizedLayout, etGoodsCount,
          goodsLadderPriceLayout, ivAttributeTitle, ivCouponArrow, ivCustomizedTitle, ivDetailClose,
          ivGoodsAdd, ivGoodsSubtract, ivMask, ladderPriceRecyview, binding_layoutStatus,
          llPayInfo, llPaymentDetail, parentHeadLayout, parentLayout, productIntroduction,
          productIntroductionLayout, rlDetailCoupon, rlGoodsCount, rlGoodsCoupon, rlGoodsPage,
          rlInstanceCount, rlPay, rlPayMode, rlProductIcon, rlProductIconLayout, rvGoodsRecommend,
          rvPayMode, rvProductAttribute, rvProductCustomized, tvAgreement, tvAttributeTitle,
          tvCouponName, tvCustomizedTitle, tvDetailCouponPriceTotal, tvDetailCouponSale,
          tvDetailGoodsCount, tvDetailGoodsName, tvDetailPriceTotal, tvDetailPriceUnit,
          tvInstanceCount, tvPay, tvPayInfoDetail, tvProductPerformance, tvProductTile,
          tvTitleCount, tvTitleInstanceCount, vDetailCouponLine);
    }
    // getResourceName turns the numeric id into its full resource name in package:type/entry form,
    // so the message names the layout id instead of a bare integer; an id unknown to these
    // resources would raise Resources.NotFoundException here instead.
    String missingId = rootView.getResources().getResourceName(id);
    // The method never returns null: it either returns a fully populated binding or throws this
    // unchecked exception, which callers must catch or let propagate. For a missing tv_pay, the
    // message ends with the full resource name whose entry part is tv_pay.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
