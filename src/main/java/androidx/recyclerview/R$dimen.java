/*
 * Holds three generated integer dimension resource constants, all named with the fastscroll
 * prefix.
 */
package androidx.recyclerview;

public abstract class R$dimen {
    public static final int fastscroll_default_thickness = 0x7f060092;
    public static final int fastscroll_margin = 0x7f060093;
    public static final int fastscroll_minimum_range = 0x7f060094;
}
