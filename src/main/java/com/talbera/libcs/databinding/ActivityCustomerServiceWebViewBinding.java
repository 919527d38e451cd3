/*
 * Turns the layout activity_customer_service_web_view into typed references. Both inflate
 * overloads build the view tree and hand its root to bind. bind looks up the WebView by id and
 * wraps it with the root in one instance. getRoot returns that same root, which is the view to put
 * on screen.
 */
package com.talbera.libcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talbera.libcs.R;

/**
 * Holds the WebView of activity_customer_service_web_view. An instance exists only after bind has
 * found it, so webView is never null.
 */
public final class ActivityCustomerServiceWebViewBinding implements ViewBinding {
  /**
   * The same object that was passed to bind, cast to FrameLayout there.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final WebView webView;

  /**
   * Private, so bind is the only way to get an instance, and it always passes views it has
   * actually found.
   */
  private ActivityCustomerServiceWebViewBinding(@NonNull FrameLayout rootView,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomerServiceWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the XML root's layout_ attributes have nothing to resolve against, so
    // LayoutInflater drops them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomerServiceWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false and passes parent only so the root gets layout
    // params from it. Attaching through addView afterwards keeps root as the layout's own top
    // view; inflating with true would return parent instead.
    View root = inflater.inflate(R.layout.activity_customer_service_web_view, parent, false);
    // A true attachToParent needs a non-null parent, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomerServiceWebViewBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported in the exception.
    int id;
    missingId: {
      id = R.id.webView;
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new ActivityCustomerServiceWebViewBinding((FrameLayout) rootView, webView);
    }
    // getResourceName gives the full "package:id/name" text, so the message names the id that was
    // not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
