/*
 * Runs the buy, renew or upgrade screen. onCreate reads the deal type and chosen phones from the
 * intent, wires the view model's live data and asks for the product list; showProducts then builds
 * one ProductFragment per tab and shows the first. confirmPayment and deductionRequest are the
 * public ways to make an order; confirmPayment stores payMode first, because the order observer
 * reads that field when the order arrives and hands it to PayUtils. Both paths end at the
 * pay-result screen with the order.
 */
package com.talbera.transaction.activity;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import com.talbera.basic.bean.InstanceBean;
import com.talbera.basic.bean.OrderBean;
import com.talbera.basic.bean.ProductBean;
import com.talbera.basic.global.GlobalJumpUtil;
import com.talbera.bizlibrary.uibase.activity.BaseActivity2;
import com.talbera.bizlibrary.utils.EventObserver;
import com.talbera.libutil.uiutil.widget.ToastHelper;
import com.talbera.pay.PayUtils;
import com.talbera.transaction.R;
import com.talbera.transaction.bean.PayRequestBean;
import com.talbera.transaction.databinding.TransactionActivityTransactionBinding;
import com.talbera.transaction.fragment.ProductFragment;
import com.talbera.transaction.helper.OrderUtils;
import com.talbera.transaction.viewmodel.TransactionModel;
import com.talbera.transaction.viewmodel.TransactionViewModelFactory;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

/**
 * The transaction screen (route /transaction/transactionActivity): purchase, renewal or upgrade
 * (deal_type) of cloud phones, with the chosen phones (instance_list, none for a purchase) and the
 * page it came from (from). Each product of the deal type gets a tab and a ProductFragment; the
 * customized products share one CUSTOMIZED tab. An order is handed to the payment service, and
 * time goods are deducted from the phones' time; either way the result goes to the pay-result
 * route.
 */
public class TransactionActivity extends BaseActivity2 {
    /**
     * Set in initMainLayout; onCreate uses it right after super.onCreate, so it must be ready by
     * then.
     */
    private TransactionActivityTransactionBinding viewBinding;
    private TransactionModel viewModel;
    private String dealType;
    private List<InstanceBean> instanceList;
    private ProductFragment currentSelectFragment;
    /**
     * Filled by showProducts in tab order, so tab i shows productFragments.get(i).
     */
    private final List<ProductFragment> productFragments = new ArrayList<>();
    /** The payment mode of the order being made. */
    private String payMode = "";

    @Override
    public View initMainLayout() {
        viewBinding = TransactionActivityTransactionBinding.inflate(getLayoutInflater());
        return viewBinding.getRoot();
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing deal_type becomes an empty string and a missing instance_list an empty list,
        // so the getters below never return null after onCreate.
        dealType = getIntent().getStringExtra("deal_type");
        if (dealType == null) {
            dealType = "";
        }
        instanceList = (List<InstanceBean>) getIntent().getSerializableExtra("instance_list");
        if (instanceList == null) {
            instanceList = new ArrayList<>();
        }
        viewBinding.tvTitle.setText(getString(OrderUtils.INSTANCE.getDealType(dealType))
                + getString(R.string.basic_cloud_phone));
        viewBinding.ivTitleBack.setOnClickListener(v -> finish());

        viewModel = new ViewModelProvider(this, new TransactionViewModelFactory(this))
                .get(TransactionModel.class);
        // These are Kotlin function types called from Java, so each lambda must end by returning
        // Unit.INSTANCE.
        viewModel.getProductListLiveData().observe(this, new EventObserver<>(products -> {
            showProducts(products);
            return Unit.INSTANCE;
        }));
        viewModel.getProductListFailLiveData().observe(this, new EventObserver<>(msg -> {
            ToastHelper.show(msg);
            return Unit.INSTANCE;
        }));
        viewModel.getOrderLiveData().observe(this, new EventObserver<>(order -> {
            // payMode is read when the order arrives, so it holds whatever confirmPayment last
            // stored.
            PayUtils.INSTANCE.pay(this, payMode, order, paid -> {
                // payState is 1 when PayUtils reports paid and 0 otherwise; the pay-result screen
                // gets the order with that state.
                order.setPayState(paid ? 1 : 0);
                GlobalJumpUtil.launchPayResultActivity(this, dealType, order);
                return Unit.INSTANCE;
            });
            return Unit.INSTANCE;
        }));
        // A deduction needs no payment, so its order goes straight to the pay-result screen with
        // no payState set here.
        viewModel.getDeductionLiveData().observe(this, new EventObserver<>(order -> {
            GlobalJumpUtil.launchPayResultActivity(this, dealType, order);
            return Unit.INSTANCE;
        }));
        viewModel.getOrderFailLiveData().observe(this, new EventObserver<>(msg -> {
            ToastHelper.show(msg);
            return Unit.INSTANCE;
        }));
        viewModel.getLoadingLiveData().observe(this, new EventObserver<>(loading -> {
            if (loading) {
                startLoad();
            } else {
                endLoad();
            }
            return Unit.INSTANCE;
        }));
        viewModel.getProductList(dealType);
    }

    /** A tab and a page for each product; the customized products together under one tab. */
    private void showProducts(List<ProductBean> products) {
        // Products with customProduct 1 are held back and go together into one CUSTOMIZED fragment
        // added after all others; every other product gets its own fragment with an empty custom
        // list. For products A(0), B(1), C(1), D(0) the tabs are A, D, CUSTOMIZED, the last
        // holding B and C.
        List<ProductBean> customList = new ArrayList<>();
        for (ProductBean product : products) {
            if (product.getCustomProduct() == 1) {
                customList.add(product);
            } else {
                productFragments.add(new ProductFragment(product, new ArrayList<>()));
            }
        }
        if (!customList.isEmpty()) {
            ProductBean customized = new ProductBean("CUSTOMIZED", getString(R.string.transaction_customized), 0);
            productFragments.add(new ProductFragment(customized, customList));
        }
        viewBinding.llProductTab.removeAllViews();
        for (int i = 0; i < productFragments.size(); i++) {
            TextView tab = new TextView(this);
            tab.setText(productFragments.get(i).getProductBean().getProductName());
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            tab.setTextColor(ContextCompat.getColorStateList(this, R.color.transaction_tab_text));
            final int index = i;
            tab.setOnClickListener(v -> selectProduct(index));
            // Width 0 with weight 1 gives every tab an equal share of the bar; three tabs take a
            // third each.
            viewBinding.llProductTab.addView(tab,
                    new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f));
        }
        // With no products there are no tabs and no fragment is shown.
        if (!productFragments.isEmpty()) {
            selectProduct(0);
        }
    }

    private void selectProduct(int index) {
        // Only the tapped tab is marked selected, a state the tab's colour state list can react
        // to.
        for (int i = 0; i < viewBinding.llProductTab.getChildCount(); i++) {
            viewBinding.llProductTab.getChildAt(i).setSelected(i == index);
        }
        // replace swaps out the product fragment shown before, and commitNow runs synchronously,
        // so the new fragment is attached when this method returns.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_product_container, productFragments.get(index))
                .commitNow();
    }

    public String getDealType() {
        return dealType;
    }

    public List<InstanceBean> getInstanceList() {
        return instanceList;
    }

    public TransactionActivityTransactionBinding getViewBinding() {
        return viewBinding;
    }

    public ProductFragment getCurrentSelectFragment() {
        return currentSelectFragment;
    }

    public void setCurrentSelectFragment(ProductFragment fragment) {
        currentSelectFragment = fragment;
    }

    /** Makes the order; once made it goes to the payment service of its mode. */
    public void confirmPayment(PayRequestBean request) {
        // Stored before the order is asked for, because the order observer reads payMode when the
        // order arrives.
        payMode = request.getPayMode();
        viewModel.createOrder(request);
    }

    /** Makes the order of time goods, paid with the phones' remaining time. */
    public void deductionRequest(PayRequestBean request) {
        // payMode is left as it is, since a deduction result never reaches PayUtils.
        viewModel.deduction(request);
    }
}
