/*
 * Looks up every view of the redeem-code renewal layout once and keeps them as final fields.
 * inflate builds the layout and hands its root to bind; bind finds each child by id and throws
 * naming the first one it cannot find, so a layout change that drops or renames an id fails at
 * bind time rather than later at use.
 */
package com.talbera.transaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talbera.transaction.R;

/**
 * Binds transaction_activity_redeem_code_renewal: the chosen phones (folding list), the codes'
 * field with its count, and the bottom bar with the confirm button. The root is rl_content.
 */
public final class TransactionActivityRedeemCodeRenewalBinding implements ViewBinding {
  /**
   * The same view as rlContent, since the layout's root is that RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView codeTag;

  @NonNull
  public final TextView confirmed;

  @NonNull
  public final EditText editCode;

  @NonNull
  public final ImageView imgSelectTag;

  @NonNull
  public final View lineInstanceList;

  @NonNull
  public final LinearLayout llBottomBar;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final RecyclerView selectList;

  @NonNull
  public final TextView tvSelectTag;

  private TransactionActivityRedeemCodeRenewalBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView codeTag, @NonNull TextView confirmed, @NonNull EditText editCode,
      @NonNull ImageView imgSelectTag, @NonNull View lineInstanceList,
      @NonNull LinearLayout llBottomBar, @NonNull RelativeLayout rlContent,
      @NonNull RecyclerView selectList, @NonNull TextView tvSelectTag) {
    this.rootView = rootView;
    this.codeTag = codeTag;
    this.confirmed = confirmed;
    this.editCode = editCode;
    this.imgSelectTag = imgSelectTag;
    this.lineInstanceList = lineInstanceList;
    this.llBottomBar = llBottomBar;
    this.rlContent = rlContent;
    this.selectList = selectList;
    this.tvSelectTag = tvSelectTag;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransactionActivityRedeemCodeRenewalBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransactionActivityRedeemCodeRenewalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false and added by hand, so the layout's own root view, not the
    // parent, is always what gets bound.
    View root = inflater.inflate(R.layout.transaction_activity_redeem_code_renewal, parent, false);
    // When attachToParent is true a parent must be given, since it is used without a null check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransactionActivityRedeemCodeRenewalBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    // id is overwritten before each lookup, so after a break it holds the id that failed; the
    // label and the String missingId below live in separate namespaces.
    missingId: {
      // Lookups run in a fixed order and stop at the first miss: if edit_code is absent, code_tag
      // and confirmed were found and the error names edit_code.
      id = R.id.code_tag;
      TextView codeTag = rootView.findViewById(id);
      if (codeTag == null) {
        break missingId;
      }

      id = R.id.confirmed;
      TextView confirmed = rootView.findViewById(id);
      if (confirmed == null) {
        break missingId;
      }

      id = R.id.edit_code;
      EditText editCode = rootView.findViewById(id);
      if (editCode == null) {
        break missingId;
      }

      id = R.id.img_select_tag;
      ImageView imgSelectTag = rootView.findViewById(id);
      if (imgSelectTag == null) {
        break missingId;
      }

      id = R.id.line_instance_list;
      View lineInstanceList = rootView.findViewById(id);
      if (lineInstanceList == null) {
        break missingId;
      }

      id = R.id.ll_bottom_bar;
      LinearLayout llBottomBar = rootView.findViewById(id);
      if (llBottomBar == null) {
        break missingId;
      }

      // The root is taken as rlContent without a lookup; a root that is not a RelativeLayout
      // throws ClassCastException here.
      RelativeLayout rlContent = (RelativeLayout) rootView;

      id = R.id.select_list;
      RecyclerView selectList = rootView.findViewById(id);
      if (selectList == null) {
        break missingId;
      }

      id = R.id.tv_select_tag;
      TextView tvSelectTag = rootView.findViewById(id);
      if (tvSelectTag == null) {
        break missingId;
      }

      return new TransactionActivityRedeemCodeRenewalBinding((RelativeLayout) rootView, codeTag,
          confirmed, editCode, imgSelectTag, lineInstanceList, llBottomBar, rlContent, selectList,
          tvSelectTag);
    }
    // getResourceName gives the full package:type/name form, so for that view the message ends in
    // id/edit_code.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
