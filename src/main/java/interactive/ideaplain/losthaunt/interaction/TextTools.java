package interactive.ideaplain.losthaunt.interaction;

public abstract class TextTools {
    //digit only, natural digit for this use case
    public static boolean isDigitOnly(String input) {
        // Only ASCII digits with no sign; an empty string fails.
        return input.matches("\\d+");
    }

    public static String normalizeSpace(String input) {
        return input.strip().replaceAll("\\s+", " ");
    }

    /**
     * Anything other than "true", in any case, gives false.
     */
    public static boolean parseBoolean(final String input) {
        return input.equalsIgnoreCase("true");
    }

    //In CSV, a double quote is used twice to escape the double quote
    public static String parseCsvString(final String input) {
        //escape the escaped double quote
        String escapedString = input.replaceAll("\"\"", "=DQESC=");
        //remove the remaining double quotes
        escapedString = escapedString.replaceAll("\"", "");
        //restore back the escaped double quotes again
        //this will give 1 double quote
        escapedString = escapedString.replaceAll("=DQESC=", "\"");

        return escapedString;
    }

    public static int parseNumber(final String input) {
        // Digit strings too long for an int still make parseInt throw NumberFormatException.
        return isDigitOnly(input) ? Integer.parseInt(input) : 0;
    }

    public static String removeSpace(String input) {
        return input.replaceAll("\\s", "");
    }
}
