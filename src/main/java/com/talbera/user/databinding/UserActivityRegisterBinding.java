/*
 * Binds the registration screen's inflated layout to typed, final fields, so callers reach the
 * account, password, confirmation and captcha widgets without searching the tree themselves.
 * Construction always goes through bind. Either inflate overload creates the view tree from the
 * layout resource and hands its root to bind. bind locates each required view by id, one after
 * another, and builds the binding only when every lookup succeeds. Otherwise it throws a
 * NullPointerException naming the first id that failed. The root must be a RelativeLayout and is
 * stored both as rootView and as fragmentLogin.
 */
package com.talbera.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.talbera.user.R;

/**
 * All fields are final and set once by the constructor; a binding only holds references, and the
 * widgets stay owned by the view hierarchy they were found in.
 */
public final class UserActivityRegisterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatCheckBox cbAgreement;

  @NonNull
  public final AppCompatCheckBox cbRememberPassword;

  @NonNull
  public final AppCompatEditText etAccount;

  @NonNull
  public final AppCompatEditText etCaptcha;

  @NonNull
  public final AppCompatEditText etPassword;

  @NonNull
  public final AppCompatEditText etPasswordConfirm;

  @NonNull
  public final FrameLayout flPrivateAgree;

  /**
   * Despite sitting in the registration binding, this is the root view itself, assigned in bind by
   * a cast, so it is identical to rootView.
   */
  @NonNull
  public final RelativeLayout fragmentLogin;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivBgTitleBar;

  @NonNull
  public final AppCompatImageView ivClearAccount;

  @NonNull
  public final AppCompatImageView ivClearPassword;

  @NonNull
  public final AppCompatImageView ivClearPasswordConfirm;

  @NonNull
  public final AppCompatImageView ivFunction;

  @NonNull
  public final AppCompatImageView ivFunctionTwo;

  @NonNull
  public final AppCompatImageView ivLogo;

  @NonNull
  public final AppCompatImageView ivVisiblePassword;

  @NonNull
  public final AppCompatImageView ivVisiblePasswordConfirm;

  @NonNull
  public final RelativeLayout layoutTitleBar;

  @NonNull
  public final LinearLayout llInputPsw;

  @NonNull
  public final LinearLayout llRememberPassword;

  @NonNull
  public final LinearLayout llToLogin;

  @NonNull
  public final RelativeLayout rlPage;

  @NonNull
  public final TextView tvAgreePrivate;

  @NonNull
  public final AppCompatTextView tvGetCaptcha;

  @NonNull
  public final TextView tvRegister;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Reachable only from bind, which guarantees each argument is non-null before the call; the
   * argument order here must match the order bind passes them in.
   */
  private UserActivityRegisterBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatCheckBox cbAgreement, @NonNull AppCompatCheckBox cbRememberPassword,
      @NonNull AppCompatEditText etAccount, @NonNull AppCompatEditText etCaptcha,
      @NonNull AppCompatEditText etPassword, @NonNull AppCompatEditText etPasswordConfirm,
      @NonNull FrameLayout flPrivateAgree, @NonNull RelativeLayout fragmentLogin,
      @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivBgTitleBar,
      @NonNull AppCompatImageView ivClearAccount, @NonNull AppCompatImageView ivClearPassword,
      @NonNull AppCompatImageView ivClearPasswordConfirm, @NonNull AppCompatImageView ivFunction,
      @NonNull AppCompatImageView ivFunctionTwo, @NonNull AppCompatImageView ivLogo,
      @NonNull AppCompatImageView ivVisiblePassword,
      @NonNull AppCompatImageView ivVisiblePasswordConfirm, @NonNull RelativeLayout layoutTitleBar,
      @NonNull LinearLayout llInputPsw, @NonNull LinearLayout llRememberPassword,
      @NonNull LinearLayout llToLogin, @NonNull RelativeLayout rlPage,
      @NonNull TextView tvAgreePrivate, @NonNull AppCompatTextView tvGetCaptcha,
      @NonNull TextView tvRegister, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.cbAgreement = cbAgreement;
    this.cbRememberPassword = cbRememberPassword;
    this.etAccount = etAccount;
    this.etCaptcha = etCaptcha;
    this.etPassword = etPassword;
    this.etPasswordConfirm = etPasswordConfirm;
    this.flPrivateAgree = flPrivateAgree;
    this.fragmentLogin = fragmentLogin;
    this.ivBack = ivBack;
    this.ivBgTitleBar = ivBgTitleBar;
    this.ivClearAccount = ivClearAccount;
    this.ivClearPassword = ivClearPassword;
    this.ivClearPasswordConfirm = ivClearPasswordConfirm;
    this.ivFunction = ivFunction;
    this.ivFunctionTwo = ivFunctionTwo;
    this.ivLogo = ivLogo;
    this.ivVisiblePassword = ivVisiblePassword;
    this.ivVisiblePasswordConfirm = ivVisiblePasswordConfirm;
    this.layoutTitleBar = layoutTitleBar;
    this.llInputPsw = llInputPsw;
    this.llRememberPassword = llRememberPassword;
    this.llToLogin = llToLogin;
    this.rlPage = rlPage;
    this.tvAgreePrivate = tvAgreePrivate;
    this.tvGetCaptcha = tvGetCaptcha;
    this.tvRegister = tvRegister;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the exact view bind was given, so callers adding it to a window or container use the
    // same object the fields were found in.
    return rootView;
  }

  @NonNull
  public static UserActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no container-specific layout parameters and
    // stays detached until the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here even when attaching is wanted. The inflater still uses
    // parent to build matching layout parameters, and the returned View stays the layout root
    // rather than parent.
    View root = inflater.inflate(R.layout.user_activity_register, parent, false);
    // Callers that pass true must also pass a non-null parent, because addView is called on it
    // with no check.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attachment, so if a view is missing the exception is thrown with
    // the root already inside parent.
    return bind(root);
  }

  @NonNull
  public static UserActivityRegisterBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each lookup writes its id first, so breaking out leaves id pointing at the failed view. A
    // successful pass returns inside the block, and only a break reaches the lines after it. With
    // several views absent, the earliest in this sequence is reported: if
    // iv_clear_password_confirm and tv_get_captcha are both missing, iv_clear_password_confirm is
    // named.
    missingId: {
      id = R.id.cb_agreement;
      // findViewById checks the root and then its descendants and yields null when no view carries
      // the id, which sends control to the throw.
      AppCompatCheckBox cbAgreement = rootView.findViewById(id);
      if (cbAgreement == null) {
        break missingId;
      }

      id = R.id.cb_remember_password;
      AppCompatCheckBox cbRememberPassword = rootView.findViewById(id);
      if (cbRememberPassword == null) {
        break missingId;
      }

      id = R.id.et_account;
      AppCompatEditText etAccount = rootView.findViewById(id);
      if (etAccount == null) {
        break missingId;
      }

      id = R.id.et_captcha;
      AppCompatEditText etCaptcha = rootView.findViewById(id);
      if (etCaptcha == null) {
        break missingId;
      }

      id = R.id.et_password;
      AppCompatEditText etPassword = rootView.findViewById(id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.et_password_confirm;
      AppCompatEditText etPasswordConfirm = rootView.findViewById(id);
      if (etPasswordConfirm == null) {
        break missingId;
      }

      id = R.id.fl_private_agree;
      FrameLayout flPrivateAgree = rootView.findViewById(id);
      if (flPrivateAgree == null) {
        break missingId;
      }

      // Taken straight from the root by a cast, with no lookup and no null check; a root of
      // another type raises ClassCastException here rather than the missing-view error.
      RelativeLayout fragmentLogin = (RelativeLayout) rootView;

      id = R.id.iv_back;
      AppCompatImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_bg_title_bar;
      AppCompatImageView ivBgTitleBar = rootView.findViewById(id);
      if (ivBgTitleBar == null) {
        break missingId;
      }

      id = R.id.iv_clear_account;
      AppCompatImageView ivClearAccount = rootView.findViewById(id);
      if (ivClearAccount == null) {
        break missingId;
      }

      id = R.id.iv_clear_password;
      AppCompatImageView ivClearPassword = rootView.findViewById(id);
      if (ivClearPassword == null) {
        break missingId;
      }

      id = R.id.iv_clear_password_confirm;
      AppCompatImageView ivClearPasswordConfirm = rootView.findViewById(id);
      if (ivClearPasswordConfirm == null) {
        break missingId;
      }

      id = R.id.iv_function;
      AppCompatImageView ivFunction = rootView.findViewById(id);
      if (ivFunction == null) {
        break missingId;
      }

      id = R.id.iv_function_two;
      AppCompatImageView ivFunctionTwo = rootView.findViewById(id);
      if (ivFunctionTwo == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      AppCompatImageView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.iv_visible_password;
      AppCompatImageView ivVisiblePassword = rootView.findViewById(id);
      if (ivVisiblePassword == null) {
        break missingId;
      }

      id = R.id.iv_visible_password_confirm;
      AppCompatImageView ivVisiblePasswordConfirm = rootView.findViewById(id);
      if (ivVisiblePasswordConfirm == null) {
        break missingId;
      }

      id = R.id.layout_title_bar;
      RelativeLayout layoutTitleBar = rootView.findViewById(id);
      if (layoutTitleBar == null) {
        break missingId;
      }

      id = R.id.ll_input_psw;
      LinearLayout llInputPsw = rootView.findViewById(id);
      if (llInputPsw == null) {
        break missingId;
      }

      id = R.id.ll_remember_password;
      LinearLayout llRememberPassword = rootView.findViewById(id);
      if (llRememberPassword == null) {
        break missingId;
      }

      id = R.id.ll_to_login;
      LinearLayout llToLogin = rootView.findViewById(id);
      if (llToLogin == null) {
        break missingId;
      }

      id = R.id.rl_page;
      RelativeLayout rlPage = rootView.findViewById(id);
      if (rlPage == null) {
        break missingId;
      }

      id = R.id.tv_agree_private;
      TextView tvAgreePrivate = rootView.findViewById(id);
      if (tvAgreePrivate == null) {
        break missingId;
      }

      id = R.id.tv_get_captcha;
      AppCompatTextView tvGetCaptcha = rootView.findViewById(id);
      if (tvGetCaptcha == null) {
        break missingId;
      }

      id = R.id.tv_register;
      TextView tvRegister = rootView.findViewById(id);
      if (tvRegister == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting rootView again is safe at this point, since the identical cast for fragmentLogin
      // has already passed.
      return new UserActivityRegisterBinding((RelativeLayout) rootView, cbAgreement,
          cbRememberPassword, etAccount, etCaptcha, etPassword, etPasswordConfirm, flPrivateAgree,
          fragmentLogin, ivBack, ivBgTitleBar, ivClearAccount, ivClearPassword,
          ivClearPasswordConfirm, ivFunction, ivFunctionTwo, ivLogo, ivVisiblePassword,
          ivVisiblePasswordConfirm, layoutTitleBar, llInputPsw, llRememberPassword, llToLogin,
          rlPage, tvAgreePrivate, tvGetCaptcha, tvRegister, tvTitle);
    }
    // getResourceName maps the integer id to its full package:type/entry name, so the error shows
    // the resource name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, which keeps the NonNull return true. For example, a layout
    // with every earlier view but no tv_title arrives here with id equal to R.id.tv_title.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
