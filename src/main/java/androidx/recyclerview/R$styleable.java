/*
 * Holds generated styleable arrays of attribute identifiers, with index constants that name
 * positions inside the RecyclerView array.
 */
package androidx.recyclerview;

public abstract class R$styleable {
    public static final int[] ColorStateListItem = {16843173, 16843551, 16844359, 2130903087, 2130903627};
    public static final int[] FontFamily = {2130903529, 2130903530, 2130903531, 2130903532, 2130903533, 2130903534, 2130903535};
    public static final int[] FontFamilyFont = {16844082, 16844083, 16844095, 16844143, 16844144, 2130903527, 2130903536, 2130903537, 2130903538, 2130904181};
    public static final int[] GradientColor = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
    public static final int[] GradientColorItem = {16843173, 16844052};
    /**
     * The twelve entries of this array are read through the RecyclerView_ index constants below,
     * which run from 0 to 11. For example, RecyclerView_android_orientation is 0 and reads the
     * first entry, and RecyclerView_stackFromEnd is 0x0b, which is 11, and reads the last.
     */
    public static final int[] RecyclerView = {16842948, 16842987, 16842993, 2130903487, 2130903488, 2130903489, 2130903490, 2130903491, 2130903637, 2130903915, 2130903970, 2130903976};
    /**
     * The index constants are not declared in numeric order: clipToPadding is 1 and
     * descendantFocusability is 2, while orientation, declared after them, is 0.
     */
    public static final int RecyclerView_android_clipToPadding = 0x00000001;
    public static final int RecyclerView_android_descendantFocusability = 0x00000002;
    public static final int RecyclerView_android_orientation = 0x00000000;
    public static final int RecyclerView_fastScrollEnabled = 0x00000003;
    public static final int RecyclerView_fastScrollHorizontalThumbDrawable = 0x00000004;
    public static final int RecyclerView_fastScrollHorizontalTrackDrawable = 0x00000005;
    public static final int RecyclerView_fastScrollVerticalThumbDrawable = 0x00000006;
    public static final int RecyclerView_fastScrollVerticalTrackDrawable = 0x00000007;
    public static final int RecyclerView_layoutManager = 0x00000008;
    public static final int RecyclerView_reverseLayout = 0x00000009;
    public static final int RecyclerView_spanCount = 0x0000000a;
    public static final int RecyclerView_stackFromEnd = 0x0000000b;
}
