/*
 * Tests a message's name, either for equality with a given string or for the "!p_" player-command
 * prefix.
 */
package interactive.ideaplain.losthaunt.main.interaction;

import interactive.ideaplain.losthaunt.interaction.Message;

public abstract class Cmd {
    public static boolean match(Message m, String s) {
        return m.getName().equals(s);
    }

    public static boolean isPlayerCmd(Message m) {
        return m.getName().startsWith("!p_");
    }
}
