package interactive.ideaplain.losthaunt.ui;

public abstract class UiUtils {

    // text should be placed in a string builder first when wrapping text
    public static void textWrapper(StringBuilder text, int charsOfLine) {

        int idx = 0;
        // Puts a newline at the last space in each charsOfLine window; a word longer than the
        // window stops wrapping at that point.
        while (idx + charsOfLine < text.length()) {

            // Find last whitespace before the given number of chars.
            int lastSpace = text.lastIndexOf(" ", idx + charsOfLine);

            // If a proper whitespace is found on the current line
            if (lastSpace >= idx) {
                text.replace(lastSpace, lastSpace + 1, "\n");
                // The next window starts at the new break, so each line holds at most charsOfLine
                // characters.
                idx = lastSpace;
            } else {
                break;
            }
        }
    }
}
