/*
 * Parses an interaction's semicolon-separated message text into levels of Message objects and
 * hands them to an Interaction. load splits the input into non-empty lines and starts a new level
 * at each line containing "[separator]", ignoring case. It turns each other line into a Message
 * through setupMessage, which sends each field to a setup helper chosen by the field's position.
 * Levels that end up empty are skipped, so the interaction's level indices count only the
 * non-empty groups.
 */
package interactive.ideaplain.losthaunt.interaction;

import java.util.ArrayList;
import java.util.List;

public abstract class Loader {
    //load method is public, and available as api

    public static void load(Interaction target, String mainData) {
        //this will drop the empty lines
        final List lines = makeLines(mainData);
        // levelIndex always points at the last list in levels, because both grow together on a
        // separator.
        int levelIndex = 0;
        //add first level to start off
        List levels = new ArrayList<>();
        // Level 0 exists up front so that lines before any separator have a list to go into.
        levels.add(new ArrayList());
        for (String string : (List<String>) lines) {
            // This is a substring test, so a line with any text around "[separator]" still counts
            // as a separator and is never parsed as a message.
            if (string.toLowerCase().contains("[separator]".toLowerCase())) {
                //if to separate the data set of current level
                //this method won't collect the current level data
                //to the list
                //instead, it will create a new data set
                //intended to be the next level
                //create the next level
                levels.add(new ArrayList());
                //add one incremental index
                levelIndex++;
            } else {
                // split drops trailing empty fields, so "Guard;Halt!;0;;" yields three fields, and
                // any field not present keeps the Message constructor defaults.
                final String[] data = string.split(";");
                final Message message = new Message();
                setupMessage(message, data);
                ((ArrayList) levels.get(levelIndex)).add(message);
            }
        }

        //the levels here have their own messages stored
        //add each level to target
        for (Object obj : levels) {
            //prevent empty level being added to interaction
            if (!((ArrayList) obj).isEmpty()) {
                // Example: separators that produce the groups [m1], [] and [m2] add two levels, so
                // m2 ends up at level 1, not level 2.
                target.addLevel((ArrayList) obj);
            }
        }
    }

    /**
     * Splits on "\n" only and drops only zero-length lines, so a line holding just spaces or a
     * carriage return is kept.
     */
    public static List makeLines(final String input) {
        String[] lines = input.split("\n");

        List list = new ArrayList();
        //remove any line with empty content
        for (String string : lines) {
            if (!string.isEmpty()) {
                list.add(string);
            }
        }

        return list;
    }

    /**
     * Spaces are removed and the value is compared to the constant names ignoring case. Any
     * unknown or blank value becomes not_set, which Interaction treats as no action.
     */
    private static void setupControl(Message target, String input) {
        final String data = TextTools.removeSpace(input);
        final Control result;
        if (data.equalsIgnoreCase(Control.inc_flow.toString())) {
            result = Control.inc_flow;
        } else if (data.equalsIgnoreCase(Control.dec_flow.toString())) {
            result = Control.dec_flow;
        } else if (data.equalsIgnoreCase(Control.reset_flow.toString())) {
            result = Control.reset_flow;
        } else if (data.equalsIgnoreCase(Control.inc_lvl.toString())) {
            result = Control.inc_lvl;
        } else if (data.equalsIgnoreCase(Control.dec_lvl.toString())) {
            result = Control.dec_lvl;
        } else if (data.equalsIgnoreCase(Control.reset_lvl.toString())) {
            result = Control.reset_lvl;
        } else {
            result = Control.not_set;
        }

        target.setControl(result);
    }

    private static void setupEmotion(Message target, String input) {
    }

    /**
     * parseNumber accepts digits only, so "-1", "2a" or a blank field give flow 0, while "03"
     * gives 3.
     */
    private static void setupFlow(Message target, String input) {
        final int data = TextTools.parseNumber(TextTools.removeSpace(input));

        target.setFlow(data);
    }

    /**
     * Field order is 0 name, 1 text, 2 flow, 3 requirement type, 4 requirement data, 5 opposite, 6
     * take requirement, 7 reward type, 8 reward data, 9 control, 10 pause, 11 emotion and 12
     * responses. Fields past index 12 are ignored.
     */
    private static void setupMessage(final Message target, final String[] input) {
        for (int i = 0; i < input.length; i++) {
            //remove duplicate spaces
            final String data = TextTools.normalizeSpace(input[i]);
            switch (i) {
                case 0:
                    setupName(target, data);
                    break;
                case 1:
                    setupText(target, data);
                    break;
                case 2:
                    setupFlow(target, data);
                    break;
                case 3:
                    setupReqType(target, data);
                    break;
                case 4:
                    setupReqData(target, data);
                    break;
                case 5:
                    setupOpposite(target, data);
                    break;
                case 6:
                    setupTakeRequirement(target, data);
                    break;
                case 7:
                    setupRewardType(target, data);
                    break;
                case 8:
                    setupRewardData(target, data);
                    break;
                case 9:
                    setupControl(target, data);
                    break;
                case 10:
                    setupPause(target, data);
                    break;
                case 11:
                    setupEmotion(target, data);
                    break;
                case 12:
                    setupResponse(target, data);
                    break;
            }
        }
    }

    /**
     * The name goes through the same quote handling as the text; Message.isDisplayable later hides
     * names that start with "!".
     */
    private static void setupName(Message target, String input) {
        final String data = TextTools.parseCsvString(input);

        target.setName(data);
    }

    /**
     * Only "true", in any letter case, sets the flag; "yes", "1" or a blank field give false.
     */
    private static void setupOpposite(Message target, String input) {
        final boolean data = TextTools.parseBoolean(TextTools.removeSpace(input));

        target.setOppositeToRequirement(data);
    }

    private static void setupPause(Message target, String input) {
        final boolean data = TextTools.parseBoolean(TextTools.removeSpace(input));

        target.setPauseInteraction(data);
    }

    /**
     * Stored as normalized, and Interaction matches it against inventory entries with an exact,
     * case-sensitive comparison.
     */
    private static void setupReqData(Message target, String input) {
        target.setRequirementData(input);
    }

    /**
     * An unknown or blank type becomes not_set, which makes the message qualify without any
     * inventory check.
     */
    private static void setupReqType(Message target, String input) {
        final String data = TextTools.removeSpace(input);
        Type result;
        if (data.equalsIgnoreCase(Type.info.name())) {
            result = Type.info;
        } else if (data.equalsIgnoreCase(Type.item.name())) {
            result = Type.item;
        } else {
            result = Type.not_set;
        }

        target.setRequirementType(result);
    }

    /**
     * A blank field leaves the message's response list as it is. For example, "Yes | No" becomes
     * the two entries "Yes" and "No".
     */
    private static void setupResponse(Message target, String input) {
        if (input == null || input.isEmpty()) return;

        //responses are separated by pipes
        final String[] data = input.split("\\|");
        final ArrayList response = target.getResponseSelections();
        //clear entire response selection
        response.clear();

        for (int i = 0; i < data.length; i++) {
            response.add(TextTools.normalizeSpace(data[i]));
        }
    }

    private static void setupRewardData(Message target, String input) {
        target.setRewardData(input);
    }

    /**
     * A not_set reward adds nothing to either list and triggers no reward callback in Interaction.
     */
    private static void setupRewardType(Message target, String input) {
        final String data = TextTools.removeSpace(input);
        Type result;
        if (data.equalsIgnoreCase(Type.info.name())) {
            result = Type.info;
        } else if (data.equalsIgnoreCase(Type.item.name())) {
            result = Type.item;
        } else {
            result = Type.not_set;
        }

        target.setRewardType(result);
    }

    private static void setupTakeRequirement(Message target, String input) {
        final boolean data = TextTools.parseBoolean(TextTools.removeSpace(input));

        target.setTakeRequirement(data);
    }

    /**
     * Example: the field "He said ""hi""" first has each doubled quote protected, then loses its
     * lone quotes, and comes out as He said "hi".
     */
    private static void setupText(Message target, String input) {
        final String data = TextTools.parseCsvString(input);

        target.setText(data);
    }
}
