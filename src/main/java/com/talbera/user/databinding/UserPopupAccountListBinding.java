/*
 * Wraps the user_popup_account_list layout, whose top view is itself a RecyclerView, so the one
 * view serves both as root and as rvList. Both inflate overloads pass the fresh tree to bind,
 * which does no child lookups.
 */
package com.talbera.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talbera.user.R;

import java.util.Objects;

public final class UserPopupAccountListBinding implements ViewBinding {
    @NonNull
    private final RecyclerView root;

    @NonNull
    public final RecyclerView rvList;

    private UserPopupAccountListBinding(@NonNull RecyclerView rootView,
            @NonNull RecyclerView rvList) {
        this.root = rootView;
        this.rvList = rvList;
    }

    @Override
    @NonNull
    public RecyclerView getRoot() {
        return root;
    }

    @NonNull
    public static UserPopupAccountListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UserPopupAccountListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false in the inflate call; the addView below attaches the view
        // only when asked and requires a non-null parent in that case.
        View root = inflater.inflate(R.layout.user_popup_account_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UserPopupAccountListBinding bind(@NonNull View rootView) {
        // Rejects null early with a NullPointerException whose message is "rootView", before the
        // cast below.
        Objects.requireNonNull(rootView, "rootView");

        // No findViewById is done, because the root is the list itself: root and rvList refer to
        // the same object, and a root of any other type throws ClassCastException.
        RecyclerView rvList = (RecyclerView) rootView;

        return new UserPopupAccountListBinding((RecyclerView) rootView, rvList);
    }
}
