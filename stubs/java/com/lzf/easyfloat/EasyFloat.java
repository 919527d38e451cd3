/*
 * Stand-in for EasyFloat (com.lzf.easyfloat), which no reachable registry serves: a small working
 * app-wide floating window. with(context) builds one; show() inflates its layout, hands the view to
 * the layout callback and adds it to the window manager as an overlay, kept under its tag until
 * dismissAppFloat(tag). Touches on it go to the registered callbacks.
 */
package com.lzf.easyfloat;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import com.lzf.easyfloat.anim.AppFloatDefaultAnimator;
import com.lzf.easyfloat.anim.DefaultAnimator;
import com.lzf.easyfloat.enums.ShowPattern;
import com.lzf.easyfloat.enums.SidePattern;
import com.lzf.easyfloat.interfaces.OnFloatCallbacks;
import com.lzf.easyfloat.interfaces.OnInvokeView;

import java.util.HashMap;
import java.util.Map;

public class EasyFloat {
    private static final Map<String, Shown> floats = new HashMap<>();

    private static final class Shown {
        final View view;
        final WindowManager windowManager;
        final OnFloatCallbacks callbacks;

        Shown(View view, WindowManager windowManager, OnFloatCallbacks callbacks) {
            this.view = view;
            this.windowManager = windowManager;
            this.callbacks = callbacks;
        }
    }

    public static Builder with(Context context) {
        return new Builder(context);
    }

    /** Removes the floating window of that tag, if one is shown. */
    public static void dismissAppFloat(String tag) {
        Shown shown = floats.remove(tag);
        if (shown == null) {
            return;
        }
        shown.windowManager.removeView(shown.view);
        if (shown.callbacks != null) {
            shown.callbacks.dismiss();
        }
    }

    /** The root view of the floating window of that tag, or null. */
    public static View getAppFloatView(String tag) {
        Shown shown = floats.get(tag);
        return shown == null ? null : shown.view;
    }

    public static class Builder {
        private final Context context;
        private String tag = "default";
        private int layoutId;
        private OnInvokeView invokeView;
        private OnFloatCallbacks callbacks;
        private int gravity = Gravity.TOP | Gravity.START;
        private int x;
        private int y;

        Builder(Context context) {
            this.context = context;
        }

        public Builder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        /**
         * Ignored here, so the float shows whenever show() is called; EasyFloat uses the pattern
         * to decide whether the float is visible in the foreground, in the background or always.
         */
        public Builder setShowPattern(ShowPattern pattern) {
            return this;
        }

        /**
         * Ignored, so there is no snapping to the edges; EasyFloat uses this to make a dragged
         * float stick to a side of the screen.
         */
        public Builder setSidePattern(SidePattern pattern) {
            return this;
        }

        /**
         * Both animator setters ignore their argument, so the float appears and disappears at once
         * where EasyFloat animates it.
         */
        public Builder setAnimator(DefaultAnimator animator) {
            return this;
        }

        public Builder setAppFloatAnimator(AppFloatDefaultAnimator animator) {
            return this;
        }

        public Builder setLayout(int layoutId, OnInvokeView invokeView) {
            this.layoutId = layoutId;
            this.invokeView = invokeView;
            return this;
        }

        public Builder registerCallbacks(OnFloatCallbacks callbacks) {
            this.callbacks = callbacks;
            return this;
        }

        public Builder setGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        public Builder setLocation(int x, int y) {
            this.gravity = Gravity.TOP | Gravity.START;
            this.x = x;
            this.y = y;
            return this;
        }

        @SuppressLint("ClickableViewAccessibility")
        public void show() {
            dismissAppFloat(tag);
            View view = LayoutInflater.from(context).inflate(layoutId, null);
            WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                    WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                            ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                            : WindowManager.LayoutParams.TYPE_PHONE,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
            params.gravity = gravity;
            params.x = x;
            params.y = y;
            floats.put(tag, new Shown(view, windowManager, callbacks));
            if (invokeView != null) {
                invokeView.invoke(view);
            }
            if (floats.get(tag) == null || floats.get(tag).view != view) {
                // the layout callback dismissed it
                if (callbacks != null) {
                    callbacks.createdResult(false, "dismissed", view);
                }
                return;
            }
            // Touches are only passed on and never move the window, while EasyFloat lets the user
            // drag it unless dragging is turned off.
            view.setOnTouchListener((v, event) -> {
                if (callbacks != null) {
                    callbacks.touchEvent(v, event);
                }
                return false;
            });
            windowManager.addView(view, params);
            if (callbacks != null) {
                callbacks.createdResult(true, null, view);
                callbacks.show(view);
            }
        }
    }
}
