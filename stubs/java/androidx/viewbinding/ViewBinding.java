/*
 * Stand-in for androidx.viewbinding:viewbinding, which no reachable registry serves: the one
 * interface that the hand-written view bindings implement.
 */
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

public interface ViewBinding {
  @NonNull
  View getRoot();
}
