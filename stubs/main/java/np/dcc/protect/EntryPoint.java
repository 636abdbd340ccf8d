/*
 * Stand-in for a code protector's native loader. This build has no native part, so stub() does
 * nothing.
 */
package np.dcc.protect;

public class EntryPoint {
    public static void stub(int id) {
    }
}
