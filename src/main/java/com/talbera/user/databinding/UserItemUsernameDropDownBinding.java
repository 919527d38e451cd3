/*
 * Binds the user_item_username_drop_down layout, whose top view is a LinearLayout, to three typed
 * children: one checked text view and two image views. The inflate overloads build the tree and
 * pass it to bind. bind finds the children by ID in a fixed order and throws a
 * NullPointerException naming the first one it cannot find.
 */
package com.talbera.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.talbera.user.R;

public final class UserItemUsernameDropDownBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final AppCompatCheckedTextView ctvUsername;

    @NonNull
    public final AppCompatImageView ivDelete;

    @NonNull
    public final AppCompatImageView ivUserSelect;

    /**
     * Private, so a binding exists only after bind has found all three children; it assigns them
     * as given without checks of its own.
     */
    private UserItemUsernameDropDownBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatCheckedTextView ctvUsername, @NonNull AppCompatImageView ivDelete,
            @NonNull AppCompatImageView ivUserSelect) {
        this.root = rootView;
        this.ctvUsername = ctvUsername;
        this.ivDelete = ivDelete;
        this.ivUserSelect = ivUserSelect;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static UserItemUsernameDropDownBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UserItemUsernameDropDownBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only lends layout parameters during inflation; attaching happens through
        // addView, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.user_item_username_drop_down, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a LinearLayout, or the cast at the end throws ClassCastException, and its
     * subtree must contain all three IDs.
     */
    @NonNull
    public static UserItemUsernameDropDownBinding bind(@NonNull View rootView) {
        // Leaves the block with the ID of the first missing view, which is then reported below.
        int id;
        missingId: {
            // Checked in order ctv_username, iv_delete, iv_user_select; if iv_delete and
            // iv_user_select are both absent, only iv_delete is reported.
            id = R.id.ctv_username;
            AppCompatCheckedTextView ctvUsername = rootView.findViewById(id);
            if (ctvUsername == null) {
                break missingId;
            }

            id = R.id.iv_delete;
            AppCompatImageView ivDelete = rootView.findViewById(id);
            if (ivDelete == null) {
                break missingId;
            }

            id = R.id.iv_user_select;
            AppCompatImageView ivUserSelect = rootView.findViewById(id);
            if (ivUserSelect == null) {
                break missingId;
            }

            return new UserItemUsernameDropDownBinding((LinearLayout) rootView, ctvUsername,
                    ivDelete, ivUserSelect);
        }
        // The ID is converted to its resource name so the exception message identifies which view
        // the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
