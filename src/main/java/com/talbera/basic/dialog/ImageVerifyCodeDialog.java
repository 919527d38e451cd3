/*
 * Shows a dialog where the user reads a captcha image and types its code. The type and tips
 * arguments, built by getArgumentsBundle, drive setup: inflateView picks the send button's label
 * from type and rewrites a CAPTCHA type to SMS or MAIL. It then loads the image for that type and
 * shows or hides the tips line. Tapping the image or either retry text reloads the image. Send
 * hands the typed code to the OkClickedListener without dismissing, while close dismisses, which
 * fires the onDismissListener; ImageVerifyCodeDialog_ViewBinding fills and clears the view fields.
 */
package com.talbera.basic.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.talbera.basic.R;
import com.talbera.basic.data.http.helper.RetrofitLoadCaptchaImage;
import com.talbera.bizlibrary.uibase.dialog.BaseDialog;
import com.talbera.libutil.commonutil.ClickUtil;
import com.talbera.libutil.commonutil.Clog;
import com.talbera.libutil.uiutil.widget.ToastHelper;

import java.util.Timer;
import java.util.TimerTask;

/**
 * VerifyCodeDialog
 */

public class ImageVerifyCodeDialog extends BaseDialog {

    @BindView(R.id.tv_dialog_title)
    TextView tvDialogTitle;
    @BindView(R.id.iv_verify_code)
    ImageView ivVerifyCode;
    @BindView(R.id.tv_obtain_again)
    TextView tvObtainAgain;
    @BindView(R.id.tv_obtain_again_tips)
    TextView tvObtainAgainTips;
    @BindView(R.id.progress)
    ProgressBar pbProgressBar;
    @BindView(R.id.et_image_code)
    EditText etImageCode;
    @BindView(R.id.tv_request_msg)
    TextView tvRequestMsg;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.tv_send)
    TextView tvSend;
    public static final String TYPE_TAG = "type";
    public static final String TIPS_TAG = "tips";

    //接口需要
    private String type;
    private String imageCode;
    private String tips;
    /**
     * Both listeners are optional and each use checks for null, so without them send and dismiss
     * do nothing beyond the dialog's own behaviour.
     */
    private OkClickedListener listener;
    private onDismissListener dismisslistener;

    public interface OkClickedListener {

        void onOkClicked(String content, View view);
    }

    public interface onDismissListener {

        void onDismiss();
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.basic_dialog_valid_code;
    }

    /**
     * Builds arguments under TYPE_TAG and TIPS_TAG, the same keys initOrRestoreState reads back.
     */
    public Bundle getArgumentsBundle(String type, String tips) {
        Bundle bundle = new Bundle();
        bundle.putString(TYPE_TAG, type);
        bundle.putString(TIPS_TAG, tips);
        return bundle;
    }

    @Override
    protected void initOrRestoreState(Bundle savedInstanceState) {
        // inflateView may later overwrite type, so afterwards the field holds the type actually
        // sent to the image loader, not the argument.
        type = savedInstanceState.getString(TYPE_TAG);
        tips = savedInstanceState.getString(TIPS_TAG);
    }

    @Override
    protected void inflateView(LayoutInflater inflater, @Nullable ViewGroup parent,
        @Nullable Bundle savedInstanceState) {
        tvDialogTitle.getPaint().setFakeBoldText(true);
        // Any type other than these three keeps the layout's default button text and is passed to
        // the image loader unchanged.
        if ("SIGN_IN".equals(type)) {
            tvSend.setText(R.string.basic_login);
        } else if ("MAIL_REGISTER".equals(type)) {
            tvSend.setText(R.string.basic_register);
        } else if ("CAPTCHA".equals(type)) {
            // With var_login_method equal to 1, a CAPTCHA dialog requests its image as "SMS"; any
            // other value, such as 2, gives "MAIL".
            int loginMethod = getResources().getInteger(R.integer.var_login_method);
            if (loginMethod == 1) {
                type = "SMS";
            } else {
                type = "MAIL";
            }
            tvSend.setText(R.string.basic_get_captcha);
        }
        // Runs after the type rewrite so the first image request already uses SMS or MAIL.
        setImageCode();
        setRequestMsg();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (null != dismisslistener) {
            dismisslistener.onDismiss();
        }
    }

    /**
     * Empty hook called just before close dismisses the dialog; a subclass can override it to
     * react to cancellation.
     */
    protected void onCancelClicked() {

    }

    @Override
    public void initBefore() {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getDialog().getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    @OnClick({R.id.iv_verify_code, R.id.tv_obtain_again, R.id.tv_obtain_again_tips, R.id.iv_close,
        R.id.tv_send})
    public void onViewClicked(View view) {
        // Drops rapid repeat taps through ClickUtil, on top of the debouncing listener the binding
        // installs.
        if (ClickUtil.isFastDoubleClick()) {
            return;
        }
        int id = view.getId();
        Clog.d("RestorePwd", "onViewClicked:" + id);
        if (id == R.id.iv_verify_code || id == R.id.tv_obtain_again
            || id == R.id.tv_obtain_again_tips) {
            setImageCode();
        } else if (id == R.id.iv_close) {
            Clog.d("RestorePwd", "click close");
            // getDialog is checked for null before dismissing; the dismissal then reaches
            // onDismiss, which notifies dismisslistener.
            onCancelClicked();
            if (getDialog() != null) {
                getDialog().dismiss();
            }
        } else if (id == R.id.tv_send) {
            Clog.d("RestorePwd", "click btn_send");
            imageCode = etImageCode.getText().toString();
            // An empty code shows a toast and stops, so the listener only ever receives non-empty
            // text; the dialog stays open in both cases.
            if (TextUtils.isEmpty(imageCode)) {
                ToastHelper.show(requireActivity().getString(R.string.basic_enter_graphic_captcha));
                return;
            }
            if (null != listener) {
                // Passes tvSend as the view, so the caller can act on the button itself.
                listener.onOkClicked(imageCode, tvSend);
            }
        }
    }

    /**
     * Each call starts a new load and hands over the progress bar and retry text for the loader to
     * update.
     */
    public void setImageCode() {
        Clog.d("RestorePwd", "dialogLoadImage：" + type);
        RetrofitLoadCaptchaImage
            .dialogLoadImage(type, ivVerifyCode, pbProgressBar, tvObtainAgain);
    }

    public void setOkClickedListener(OkClickedListener listener) {
        this.listener = listener;
    }


    public void setonDismissListener(onDismissListener listener) {
        this.dismisslistener = listener;
    }

    public void emptyImageCode() {
        // Guards against calls after unbind, which sets the bound fields to null.
        if (etImageCode != null) {
            etImageCode.setText("");
        }
    }

    private void setRequestMsg() {
        // Null or empty tips hide the message line completely instead of leaving a blank gap.
        if (TextUtils.isEmpty(tips)) {
            tvRequestMsg.setVisibility(View.GONE);
        } else {
            tvRequestMsg.setVisibility(View.VISIBLE);
            tvRequestMsg.setText(tips);
        }
    }

    /**
     * 弹出后让输入框获取焦点
     */
    public void showSoftInput() {
        if (etImageCode == null) {
            return;
        }
        etImageCode.setFocusable(true);
        etImageCode.setFocusableInTouchMode(true);
        etImageCode.requestFocus();
        // Each call creates its own Timer, so repeated calls schedule several delayed keyboard
        // requests.
        Timer timer = new Timer();
        // Runs once, 1998 ms later, on the Timer's own thread rather than the main thread, and
        // cancels the Timer so its thread ends. The null check covers views released by unbind in
        // the meantime.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                timer.cancel();
                if (etImageCode == null) {
                    return;
                }
                InputMethodManager inputManager = (InputMethodManager) etImageCode
                    .getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(etImageCode, 0);
            }
        }, 1998);
    }
}
