/*
 * Gives the login screen typed access to the widgets of its inflated layout, so callers read each
 * one through a final field instead of searching the tree themselves. Either inflate overload
 * builds the view tree from the layout resource and passes its root to bind. bind finds every
 * required view by id in a fixed order and calls the private constructor only once all of them are
 * found. If any view is absent, binding stops with a NullPointerException naming the first missing
 * id, so a returned binding has every field set. The root must be a RelativeLayout and is held
 * twice, as rootView and as fragmentLogin.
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
 * Every field is final and assigned once in the constructor, so a binding never changes which
 * widget a field refers to; the widgets themselves stay mutable and remain part of the inflated
 * hierarchy.
 */
public final class UserActivityLoginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatCheckBox cbAgreement;

  @NonNull
  public final AppCompatCheckBox cbRememberPassword;

  @NonNull
  public final AppCompatEditText etAccount;

  @NonNull
  public final AppCompatEditText etPassword;

  @NonNull
  public final FrameLayout flPrivateAgree;

  /**
   * Not found by id: bind fills this with the root view itself, so it is the same object as
   * rootView and getRoot.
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
  public final AppCompatImageView ivFunction;

  @NonNull
  public final AppCompatImageView ivFunctionTwo;

  @NonNull
  public final AppCompatImageView ivLogo;

  @NonNull
  public final AppCompatImageView ivRecordAccount;

  @NonNull
  public final AppCompatImageView ivVisiblePassword;

  @NonNull
  public final RelativeLayout layoutTitleBar;

  @NonNull
  public final LinearLayout llAccount;

  @NonNull
  public final LinearLayout llInputPsw;

  @NonNull
  public final LinearLayout llRegister;

  @NonNull
  public final LinearLayout llRememberPassword;

  @NonNull
  public final RelativeLayout rlLoginPage;

  @NonNull
  public final TextView tvAgreePrivate;

  @NonNull
  public final AppCompatTextView tvForgetPassword;

  @NonNull
  public final AppCompatTextView tvLogin;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Private so that instances come only from bind, which has already checked every view argument
   * for null; the constructor stores them without checks of its own.
   */
  private UserActivityLoginBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatCheckBox cbAgreement, @NonNull AppCompatCheckBox cbRememberPassword,
      @NonNull AppCompatEditText etAccount, @NonNull AppCompatEditText etPassword,
      @NonNull FrameLayout flPrivateAgree, @NonNull RelativeLayout fragmentLogin,
      @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivBgTitleBar,
      @NonNull AppCompatImageView ivClearAccount, @NonNull AppCompatImageView ivClearPassword,
      @NonNull AppCompatImageView ivFunction, @NonNull AppCompatImageView ivFunctionTwo,
      @NonNull AppCompatImageView ivLogo, @NonNull AppCompatImageView ivRecordAccount,
      @NonNull AppCompatImageView ivVisiblePassword, @NonNull RelativeLayout layoutTitleBar,
      @NonNull LinearLayout llAccount, @NonNull LinearLayout llInputPsw,
      @NonNull LinearLayout llRegister, @NonNull LinearLayout llRememberPassword,
      @NonNull RelativeLayout rlLoginPage, @NonNull TextView tvAgreePrivate,
      @NonNull AppCompatTextView tvForgetPassword, @NonNull AppCompatTextView tvLogin,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.cbAgreement = cbAgreement;
    this.cbRememberPassword = cbRememberPassword;
    this.etAccount = etAccount;
    this.etPassword = etPassword;
    this.flPrivateAgree = flPrivateAgree;
    this.fragmentLogin = fragmentLogin;
    this.ivBack = ivBack;
    this.ivBgTitleBar = ivBgTitleBar;
    this.ivClearAccount = ivClearAccount;
    this.ivClearPassword = ivClearPassword;
    this.ivFunction = ivFunction;
    this.ivFunctionTwo = ivFunctionTwo;
    this.ivLogo = ivLogo;
    this.ivRecordAccount = ivRecordAccount;
    this.ivVisiblePassword = ivVisiblePassword;
    this.layoutTitleBar = layoutTitleBar;
    this.llAccount = llAccount;
    this.llInputPsw = llInputPsw;
    this.llRegister = llRegister;
    this.llRememberPassword = llRememberPassword;
    this.rlLoginPage = rlLoginPage;
    this.tvAgreePrivate = tvAgreePrivate;
    this.tvForgetPassword = tvForgetPassword;
    this.tvLogin = tvLogin;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the very view bind received, not a copy, whether it came from inflate or from a
    // hierarchy the caller built.
    return rootView;
  }

  @NonNull
  public static UserActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout parameters for, so the root's
    // layout_ attributes are dropped and the view is attached nowhere; the caller must place it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater turn the root's layout_ attributes
    // into parameters that fit parent without adding it yet. Attaching by hand below keeps the
    // returned View as the layout root rather than parent.
    View root = inflater.inflate(R.layout.user_activity_login, parent, false);
    // Precondition: parent must be non-null whenever attachToParent is true, because addView is
    // called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so a layout with a missing view throws with its root already
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static UserActivityLoginBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each step stores its id before searching, so a break leaves id naming exactly the view that
    // failed. The success path returns from inside the block, so the code after it runs only after
    // a break. Lookup order decides which id is reported: if et_account and tv_login are both
    // absent, et_account is checked first and named.
    missingId: {
      id = R.id.cb_agreement;
      // findViewById matches the root itself or any descendant and returns null when nothing
      // matches; the null check turns that into a break.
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

      id = R.id.et_password;
      AppCompatEditText etPassword = rootView.findViewById(id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.fl_private_agree;
      FrameLayout flPrivateAgree = rootView.findViewById(id);
      if (flPrivateAgree == null) {
        break missingId;
      }

      // Cast rather than looked up, so no null check applies; a root that is not a RelativeLayout
      // fails here with a ClassCastException instead of the missing-view message.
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

      id = R.id.iv_record_account;
      AppCompatImageView ivRecordAccount = rootView.findViewById(id);
      if (ivRecordAccount == null) {
        break missingId;
      }

      id = R.id.iv_visible_password;
      AppCompatImageView ivVisiblePassword = rootView.findViewById(id);
      if (ivVisiblePassword == null) {
        break missingId;
      }

      id = R.id.layout_title_bar;
      RelativeLayout layoutTitleBar = rootView.findViewById(id);
      if (layoutTitleBar == null) {
        break missingId;
      }

      id = R.id.ll_account;
      LinearLayout llAccount = rootView.findViewById(id);
      if (llAccount == null) {
        break missingId;
      }

      id = R.id.ll_input_psw;
      LinearLayout llInputPsw = rootView.findViewById(id);
      if (llInputPsw == null) {
        break missingId;
      }

      id = R.id.ll_register;
      LinearLayout llRegister = rootView.findViewById(id);
      if (llRegister == null) {
        break missingId;
      }

      id = R.id.ll_remember_password;
      LinearLayout llRememberPassword = rootView.findViewById(id);
      if (llRememberPassword == null) {
        break missingId;
      }

      id = R.id.rl_login_page;
      RelativeLayout rlLoginPage = rootView.findViewById(id);
      if (rlLoginPage == null) {
        break missingId;
      }

      id = R.id.tv_agree_private;
      TextView tvAgreePrivate = rootView.findViewById(id);
      if (tvAgreePrivate == null) {
        break missingId;
      }

      id = R.id.tv_forget_password;
      AppCompatTextView tvForgetPassword = rootView.findViewById(id);
      if (tvForgetPassword == null) {
        break missingId;
      }

      id = R.id.tv_login;
      AppCompatTextView tvLogin = rootView.findViewById(id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The second cast of rootView cannot fail, because the same cast for fragmentLogin has
      // already succeeded.
      return new UserActivityLoginBinding((RelativeLayout) rootView, cbAgreement,
          cbRememberPassword, etAccount, etPassword, flPrivateAgree, fragmentLogin, ivBack,
          ivBgTitleBar, ivClearAccount, ivClearPassword, ivFunction, ivFunctionTwo, ivLogo,
          ivRecordAccount, ivVisiblePassword, layoutTitleBar, llAccount, llInputPsw, llRegister,
          llRememberPassword, rlLoginPage, tvAgreePrivate, tvForgetPassword, tvLogin, tvTitle);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // shows the name used in the resources rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the NonNull return true, so callers never test the
    // result. For example, a layout that has every earlier view but lacks tv_title reaches here
    // with id set to R.id.tv_title.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
