package interactive.ideaplain.losthaunt;

import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.math.Rectangle;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import device.Phone;
import interactive.ideaplain.losthaunt.asset.Assets;
import interactive.ideaplain.losthaunt.main.MainMenuScreen;
import interactive.ideaplain.losthaunt.main.PlayScreen;
import interactive.ideaplain.losthaunt.main.WelcomeScreen;
import interactive.ideaplain.losthaunt.main.ui.ButtonList;
import interactive.ideaplain.losthaunt.main.ui.DialogueUi;
import interactive.ideaplain.losthaunt.main.ui.GamePlayUi;
import interactive.ideaplain.losthaunt.main.ui.TextProgress;
import interactive.ideaplain.losthaunt.pref.Pref;
import interactive.ideaplain.losthaunt.ui.View;
import interactive.ideaplain.losthaunt.ui.ViewGroup;

/** Test helper: drives the game from its start to a screen, as a player would. */
final class Play {

    /**
     * Holds static helpers only.
     */
    private Play() {
    }

    /** Reads a private field of the game's objects, to find a view to tap. */
    @SuppressWarnings("unchecked")
    static <T> T field(Object owner, String name) {
        // Walks up the class chain, because getDeclaredField sees only the fields a class declares
        // itself.
        for (Class<?> c = owner.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return (T) f.get(owner);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                // Turned into an assertion failure so the test fails there instead of going on.
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("no field " + name);
    }

    /** The view at an index of a screen's view group. */
    static Rectangle view(Object screen, int index) {
        ViewGroup group = field(screen, "viewGroup");
        // Views are kept as Rectangles, so their bounds can be tapped directly.
        return (Rectangle) group.getViews().get(index);
    }

    /** Starts the phone and picks a language: "btnEn" or "btnId". */
    static Phone welcome(String flag) {
        Phone phone = new Phone();
        assertTrue(phone.reach(WelcomeScreen.class, 12));
        phone.tap((Rectangle) field(phone.screen(), flag));
        return phone;
    }

    static Phone menu() {
        return menu("btnEn");
    }

    static Phone menu(String flag) {
        Phone phone = welcome(flag);
        // Waits, then taps the middle of the screen to go on past the welcome screen.
        phone.seconds(1.2f);
        phone.tap(Phone.WIDTH / 2f, Phone.HEIGHT / 2f);
        assertTrue(phone.reach(MainMenuScreen.class, 12));
        phone.seconds(1.2f);
        return phone;
    }

    /** From the main menu, Start to the play screen of the current level. */
    static PlayScreen start(Phone phone) {
        // Index 1 of the main menu's view group is the Start button.
        phone.tap(view(phone.screen(), 1));
        assertTrue(phone.reach(PlayScreen.class, 15));
        phone.seconds(0.5f);
        return (PlayScreen) phone.screen();
    }

    /** Holds an arrow key until the condition holds, for at most the given seconds. */
    static void walkUntil(Phone phone, int keyCode, BooleanSupplier condition, float seconds) {
        phone.key(true, keyCode);
        // The limit in frames is seconds / 0.016; for example, 15 s allows up to 937 frames. The
        // key is released even on timeout, and the assert below then fails.
        for (int i = 0; i < seconds / 0.016f && !condition.getAsBoolean(); i++) phone.frames(1);
        phone.key(false, keyCode);
        assertTrue(condition.getAsBoolean());
    }

    /** Plays the dialogue on: taps through typing and lines until the condition holds. */
    static void tapUntil(Phone phone, BooleanSupplier condition, float seconds) {
        // One round is a tap plus 0.15 s, counted as 0.2 s, so 5 s allows up to 25 taps.
        for (int i = 0; i < seconds / 0.2f && !condition.getAsBoolean(); i++) {
            phone.tap(Phone.WIDTH / 2f, Phone.HEIGHT / 2f);
            phone.seconds(0.15f);
        }
        assertTrue(condition.getAsBoolean());
    }

    /** From a new start, Start on the main menu with the given level as the saved current one. */
    static PlayScreen level(Phone phone, int level) {
        // Must be set before Start, which loads the saved current level.
        Pref.setCurrentLevel(level);
        return start(phone);
    }

    static GamePlayUi ui(Phone phone) {
        // The play screen is fetched from the game by name, so this works while another screen is
        // showing.
        return ((PlayScreen) phone.game().getScreen("play")).getGamePlayUi();
    }

    static View action(Phone phone) {
        return field(ui(phone), "action");
    }

    static DialogueUi dialogue(Phone phone) {
        return ui(phone).getDialogueUi();
    }

    /** Walks until the action button offers the given icon: talk, pick, watch or enter. */
    static void walkTo(Phone phone, int keyCode, String icon) {
        View action = action(phone);
        // Compares by reference, so the action image must be the very region Assets hands out for
        // that icon's name.
        walkUntil(phone, keyCode, () -> !action.isHidden() && action.getImage() == Assets.getTextureRegion(icon), 10);
    }

    /** Walks on until the action button is gone. */
    static void walkOff(Phone phone, int keyCode) {
        View action = action(phone);
        walkUntil(phone, keyCode, action::isHidden, 10);
    }

    /** Waits for the dialogue box, skips the typing, and gives the whole line shown. */
    static String line(Phone phone) {
        DialogueUi dialogue = dialogue(phone);
        // Waits up to 200 frames for the dialogue box to appear.
        for (int i = 0; i < 200 && dialogue.isHidden(); i++) phone.frames(1);
        TextProgress tp = field(dialogue, "tp");
        // Taps only while typing, to finish the line. A tap after that would move to the next
        // line.
        if (tp.isCounting()) phone.tap(Phone.WIDTH / 2f, Phone.HEIGHT / 2f);
        phone.seconds(0.2f);
        // Wrapped lines are joined with spaces so they compare as one sentence.
        return Play.<String>field(tp, "text").replace('\n', ' ');
    }

    /** Taps the dialogue on to its next line (or its end). */
    static void next(Phone phone) {
        phone.tap(Phone.WIDTH / 2f, Phone.HEIGHT / 2f);
        phone.seconds(0.2f);
    }

    /** Taps response option i of the dialogue. */
    static void choose(Phone phone, int i) {
        ButtonList options = field(dialogue(phone), "optBtn");
        // the options show once the line is typed out
        line(phone);
        phone.tap((Rectangle) options.getViews().get(i));
        phone.seconds(0.2f);
    }

    /** Presses the action button and plays the whole interaction through. */
    static void interact(Phone phone) {
        phone.tap(action(phone));
        // The interaction is over only when the box is closed and scene mode has ended.
        tapUntil(phone, () -> dialogue(phone).isHidden() && !ui(phone).isSceneMode(), 10);
    }
}
