/*
 * Holds typed references to the views of the user_fragment_me layout that carry the IDs looked up
 * in bind, so callers reach them without lookups of their own. Both inflate overloads build the
 * view tree and pass it to bind. bind looks up twenty-eight views by ID in a fixed order and
 * builds an instance only when all of them are found. Otherwise it throws a NullPointerException
 * naming the first missing ID. The top view is kept apart as root and returned by getRoot, and
 * every field is final, so an instance never changes after construction.
 */
package com.talbera.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.talbera.user.R;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Instances come only from bind, because the constructor is private; getRoot returns the same view
 * object that bind received.
 */
public final class UserFragmentMeBinding implements ViewBinding {
    /**
     * The view passed to bind, cast to ConstraintLayout; that cast throws ClassCastException if
     * the layout's top view is of another type.
     */
    @NonNull
    private final ConstraintLayout root;

    /**
     * Each public field holds the view found under its matching ID in bind; none is null in a
     * built instance, because bind throws before construction if any lookup fails.
     */
    @NonNull
    public final ConstraintLayout clPay;

    @NonNull
    public final ConstraintLayout clUserInfo;

    @NonNull
    public final AppCompatImageView ivAbout;

    @NonNull
    public final AppCompatImageView ivArrow;

    @NonNull
    public final AppCompatImageView ivHelp;

    @NonNull
    public final ImageView ivMessage;

    @NonNull
    public final FrameLayout ivMessageLayout;

    @NonNull
    public final AppCompatImageView ivPurchaseTips;

    @NonNull
    public final AppCompatImageView ivRedeem;

    @NonNull
    public final AppCompatImageView ivSetting;

    @NonNull
    public final View lineRedeem;

    @NonNull
    public final AppCompatTextView msgCount;

    @NonNull
    public final RelativeLayout rlItemAbout;

    @NonNull
    public final RelativeLayout rlItemHelp;

    @NonNull
    public final RelativeLayout rlItemRedeem;

    @NonNull
    public final RelativeLayout rlItemSetting;

    @NonNull
    public final RelativeLayout rlUserIcon;

    @NonNull
    public final SimpleDraweeView sdvUserIcon;

    /**
     * Typed only as View, like lineRedeem, so callers must cast it to reach methods of a more
     * specific widget class.
     */
    @NonNull
    public final View toolbar;

    @NonNull
    public final AppCompatTextView tvItemRedeem;

    @NonNull
    public final TextView tvNew;

    @NonNull
    public final TextView tvOrder;

    @NonNull
    public final TextView tvRenew;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvUpgrade;

    @NonNull
    public final TextView tvUserId;

    @NonNull
    public final TextView tvUserLevel;

    @NonNull
    public final TextView tvUsername;

    /**
     * Stores the views exactly as given and checks none of them itself; it relies on bind having
     * confirmed each one is non-null.
     */
    private UserFragmentMeBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clPay, @NonNull ConstraintLayout clUserInfo,
            @NonNull AppCompatImageView ivAbout, @NonNull AppCompatImageView ivArrow,
            @NonNull AppCompatImageView ivHelp, @NonNull ImageView ivMessage,
            @NonNull FrameLayout ivMessageLayout, @NonNull AppCompatImageView ivPurchaseTips,
            @NonNull AppCompatImageView ivRedeem, @NonNull AppCompatImageView ivSetting,
            @NonNull View lineRedeem, @NonNull AppCompatTextView msgCount,
            @NonNull RelativeLayout rlItemAbout, @NonNull RelativeLayout rlItemHelp,
            @NonNull RelativeLayout rlItemRedeem, @NonNull RelativeLayout rlItemSetting,
            @NonNull RelativeLayout rlUserIcon, @NonNull SimpleDraweeView sdvUserIcon,
            @NonNull View toolbar, @NonNull AppCompatTextView tvItemRedeem,
            @NonNull TextView tvNew, @NonNull TextView tvOrder, @NonNull TextView tvRenew,
            @NonNull TextView tvTitle, @NonNull TextView tvUpgrade, @NonNull TextView tvUserId,
            @NonNull TextView tvUserLevel, @NonNull TextView tvUsername) {
        this.root = rootView;
        this.clPay = clPay;
        this.clUserInfo = clUserInfo;
        this.ivAbout = ivAbout;
        this.ivArrow = ivArrow;
        this.ivHelp = ivHelp;
        this.ivMessage = ivMessage;
        this.ivMessageLayout = ivMessageLayout;
        this.ivPurchaseTips = ivPurchaseTips;
        this.ivRedeem = ivRedeem;
        this.ivSetting = ivSetting;
        this.lineRedeem = lineRedeem;
        this.msgCount = msgCount;
        this.rlItemAbout = rlItemAbout;
        this.rlItemHelp = rlItemHelp;
        this.rlItemRedeem = rlItemRedeem;
        this.rlItemSetting = rlItemSetting;
        this.rlUserIcon = rlUserIcon;
        this.sdvUserIcon = sdvUserIcon;
        this.toolbar = toolbar;
        this.tvItemRedeem = tvItemRedeem;
        this.tvNew = tvNew;
        this.tvOrder = tvOrder;
        this.tvRenew = tvRenew;
        this.tvTitle = tvTitle;
        this.tvUpgrade = tvUpgrade;
        this.tvUserId = tvUserId;
        this.tvUserLevel = tvUserLevel;
        this.tvUsername = tvUsername;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * With no parent, LayoutInflater has no container to build layout parameters from, so the
     * root's layout attributes take effect only once the caller adds it to a parent that applies
     * them.
     */
    @NonNull
    public static UserFragmentMeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UserFragmentMeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation always passes false here, so the parent only supplies layout parameters; the
        // addView below does any attaching, and passing true with a null parent fails there with a
        // NullPointerException.
        View root = inflater.inflate(R.layout.user_fragment_me, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The fresh tree goes straight through bind, so a layout lacking a required ID throws here
        // instead of returning a binding.
        return bind(root);
    }

    /**
     * Accepts any view that is itself a ConstraintLayout and whose subtree holds all twenty-eight
     * IDs; findViewById searches the view and all of its descendants.
     */
    @NonNull
    public static UserFragmentMeBinding bind(@NonNull View rootView) {
        // Leaves the block with the ID of the first missing view, which is then reported below.
        int id;
        missingId: {
            // Lookups run in this fixed order, so when several views are absent only the first is
            // reported; for example, with both iv_help and tv_title missing, the block is left
            // with id equal to R.id.iv_help.
            id = R.id.cl_pay;
            ConstraintLayout clPay = rootView.findViewById(id);
            if (clPay == null) {
                break missingId;
            }

            id = R.id.cl_user_info;
            ConstraintLayout clUserInfo = rootView.findViewById(id);
            if (clUserInfo == null) {
                break missingId;
            }

            id = R.id.iv_about;
            AppCompatImageView ivAbout = rootView.findViewById(id);
            if (ivAbout == null) {
                break missingId;
            }

            id = R.id.iv_arrow;
            AppCompatImageView ivArrow = rootView.findViewById(id);
            if (ivArrow == null) {
                break missingId;
            }

            id = R.id.iv_help;
            AppCompatImageView ivHelp = rootView.findViewById(id);
            if (ivHelp == null) {
                break missingId;
            }

            id = R.id.iv_message;
            ImageView ivMessage = rootView.findViewById(id);
            if (ivMessage == null) {
                break missingId;
            }

            id = R.id.iv_message_layout;
            FrameLayout ivMessageLayout = rootView.findViewById(id);
            if (ivMessageLayout == null) {
                break missingId;
            }

            id = R.id.iv_purchase_tips;
            AppCompatImageView ivPurchaseTips = rootView.findViewById(id);
            if (ivPurchaseTips == null) {
                break missingId;
            }

            id = R.id.iv_redeem;
            AppCompatImageView ivRedeem = rootView.findViewById(id);
            if (ivRedeem == null) {
                break missingId;
            }

            id = R.id.iv_setting;
            AppCompatImageView ivSetting = rootView.findViewById(id);
            if (ivSetting == null) {
                break missingId;
            }

            id = R.id.line_redeem;
            View lineRedeem = rootView.findViewById(id);
            if (lineRedeem == null) {
                break missingId;
            }

            id = R.id.msg_count;
            AppCompatTextView msgCount = rootView.findViewById(id);
            if (msgCount == null) {
                break missingId;
            }

            id = R.id.rl_item_about;
            RelativeLayout rlItemAbout = rootView.findViewById(id);
            if (rlItemAbout == null) {
                break missingId;
            }

            id = R.id.rl_item_help;
            RelativeLayout rlItemHelp = rootView.findViewById(id);
            if (rlItemHelp == null) {
                break missingId;
            }

            id = R.id.rl_item_redeem;
            RelativeLayout rlItemRedeem = rootView.findViewById(id);
            if (rlItemRedeem == null) {
                break missingId;
            }

            id = R.id.rl_item_setting;
            RelativeLayout rlItemSetting = rootView.findViewById(id);
            if (rlItemSetting == null) {
                break missingId;
            }

            id = R.id.rl_user_icon;
            RelativeLayout rlUserIcon = rootView.findViewById(id);
            if (rlUserIcon == null) {
                break missingId;
            }

            id = R.id.sdv_user_icon;
            SimpleDraweeView sdvUserIcon = rootView.findViewById(id);
            if (sdvUserIcon == null) {
                break missingId;
            }

            id = R.id.toolbar;
            View toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tv_item_redeem;
            AppCompatTextView tvItemRedeem = rootView.findViewById(id);
            if (tvItemRedeem == null) {
                break missingId;
            }

            id = R.id.tv_new;
            TextView tvNew = rootView.findViewById(id);
            if (tvNew == null) {
                break missingId;
            }

            id = R.id.tv_order;
            TextView tvOrder = rootView.findViewById(id);
            if (tvOrder == null) {
                break missingId;
            }

            id = R.id.tv_renew;
            TextView tvRenew = rootView.findViewById(id);
            if (tvRenew == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_upgrade;
            TextView tvUpgrade = rootView.findViewById(id);
            if (tvUpgrade == null) {
                break missingId;
            }

            id = R.id.tv_user_id;
            TextView tvUserId = rootView.findViewById(id);
            if (tvUserId == null) {
                break missingId;
            }

            id = R.id.tv_user_level;
            TextView tvUserLevel = rootView.findViewById(id);
            if (tvUserLevel == null) {
                break missingId;
            }

            id = R.id.tv_username;
            TextView tvUsername = rootView.findViewById(id);
            if (tvUsername == null) {
                break missingId;
            }

            // Reached only when every lookup above returned a view; the cast of rootView happens
            // only at this point, after all lookups.
            return new UserFragmentMeBinding((ConstraintLayout) rootView, clPay, clUserInfo,
                    ivAbout, ivArrow, ivHelp, ivMessage, ivMessageLayout, ivPurchaseTips, ivRedeem,
                    ivSetting, lineRedeem, msgCount, rlItemAbout, rlItemHelp, rlItemRedeem,
                    rlItemSetting, rlUserIcon, sdvUserIcon, toolbar, tvItemRedeem, tvNew, tvOrder,
                    tvRenew, tvTitle, tvUpgrade, tvUserId, tvUserLevel, tvUsername);
        }
        // getResourceName turns the numeric ID into its package:type/entry name, so the message
        // names the layout ID rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here instead of returning a partial binding keeps the non-null promise on every
        // field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
