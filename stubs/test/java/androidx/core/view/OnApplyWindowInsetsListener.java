/*
 * Device stand-in for tests: androidx.core's insets listener, which libGDX's keyboard height
 * provider implements (androidx.core itself needs a newer framework than Debian's aapt has).
 */
package androidx.core.view;

import android.view.View;

public interface OnApplyWindowInsetsListener {
    WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets);
}
