/*
 * Connects ImageVerifyCodeDialog's fields to views found by id in a source view and routes clicks
 * on five of them to onViewClicked. The constructor fills every bound field and gives each
 * clickable view a DebouncingOnClickListener, keeping that view in its own field. unbind reverses
 * this once: it clears the dialog's fields and detaches the listeners, and a second call throws.
 */
package com.talbera.basic.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talbera.basic.R;

public class ImageVerifyCodeDialog_ViewBinding implements Unbinder {

    /**
     * unbind sets this to null, which also marks the bindings as cleared.
     */
    private ImageVerifyCodeDialog target;

    /**
     * These five view fields exist only so unbind can remove the click listeners installed on
     * them.
     */
    private View ivVerifyCodeView;

    private View tvObtainAgainView;

    private View tvObtainAgainTipsView;

    private View ivCloseView;

    private View tvSendView;

    @UiThread
    public ImageVerifyCodeDialog_ViewBinding(ImageVerifyCodeDialog target, View source) {
        this.target = target;


        // findRequiredViewAsType fails when the id is not found or the view has another type; the
        // quoted description names the field in that error.
        target.tvDialogTitle = Utils.findRequiredViewAsType(source, R.id.tv_dialog_title, "field 'tvDialogTitle'"
            , TextView.class);
        View view;
        // A clickable view is looked up once, cast for its field and then given a listener, so the
        // field and the listener refer to the same view.
        view = Utils.findRequiredView(source, R.id.iv_verify_code, "field 'ivVerifyCode' and method 'onViewClicked'");
        target.ivVerifyCode = Utils.castView(view, R.id.iv_verify_code, "field 'ivVerifyCode'"
            , ImageView.class);
        ivVerifyCodeView = view;
        // Each listener forwards the clicked view to onViewClicked, which tells the views apart by
        // their id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_obtain_again, "field 'tvObtainAgain' and method 'onViewClicked'");
        target.tvObtainAgain = Utils.castView(view, R.id.tv_obtain_again, "field 'tvObtainAgain'"
            , TextView.class);
        tvObtainAgainView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils
            .findRequiredView(source, R.id.tv_obtain_again_tips,
                "field 'tvObtainAgainTips' and method 'onViewClicked'");
        target.tvObtainAgainTips = Utils.castView(view, R.id.tv_obtain_again_tips, "field 'tvObtainAgainTips'"
            , TextView.class);
        tvObtainAgainTipsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The progress bar, input and message views get no listener because onViewClicked does not
        // handle them.
        target.pbProgressBar = Utils
            .findRequiredViewAsType(source, R.id.progress, "field 'pbProgressBar'", ProgressBar.class);
        target.etImageCode = Utils.findRequiredViewAsType(source, R.id.et_image_code, "field 'etImageCode'"
            , EditText.class);
        target.tvRequestMsg = Utils.findRequiredViewAsType(source, R.id.tv_request_msg, "field 'tvRequestMsg'"
            , TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
        target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
        ivCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_send, "field 'tvSend' and method 'onViewClicked'");
        target.tvSend = Utils.castView(view, R.id.tv_send, "field 'tvSend'", TextView.class);
        tvSendView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ImageVerifyCodeDialog target = this.target;
        if (target == null) {
            // A second unbind reaches this check and fails instead of clearing anything again.
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before the rest means any later unbind hits the exception above.
        this.target = null;

        // Nulling the fields lets the dialog's null checks, such as those on etImageCode, detect
        // that the views are gone.
        target.tvDialogTitle = null;
        target.ivVerifyCode = null;
        target.tvObtainAgain = null;
        target.tvObtainAgainTips = null;
        target.pbProgressBar = null;
        target.etImageCode = null;
        target.tvRequestMsg = null;
        target.ivClose = null;
        target.tvSend = null;

        // Listeners are removed before the view references are dropped, so the views no longer
        // point back to the dialog.
        ivVerifyCodeView.setOnClickListener(null);
        ivVerifyCodeView = null;
        tvObtainAgainView.setOnClickListener(null);
        tvObtainAgainView = null;
        tvObtainAgainTipsView.setOnClickListener(null);
        tvObtainAgainTipsView = null;
        ivCloseView.setOnClickListener(null);
        ivCloseView = null;
        tvSendView.setOnClickListener(null);
        tvSendView = null;
    }
}
