/*
 * Device stand-in for tests: androidx.core's window insets; the stand-in phone reports none.
 */
package androidx.core.view;

public class WindowInsetsCompat {
}
