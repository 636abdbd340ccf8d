/*
 * Holds one generated integer attribute resource constant, recyclerViewStyle, for this package.
 */
package androidx.recyclerview;

public abstract class R$attr {
    public static final int recyclerViewStyle = 0x7f030365;
}
