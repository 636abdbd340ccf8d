/*
 * Device stand-in for tests: the stand-in phone has no soft keyboard and sends no insets, so the
 * listener is never called.
 */
package androidx.core.view;

import android.view.View;

public class ViewCompat {
    /**
     * Never stores or calls the listener, unlike the androidx method.
     */
    public static void setOnApplyWindowInsetsListener(View view, OnApplyWindowInsetsListener listener) {
    }
}
