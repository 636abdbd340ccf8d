package interactive.ideaplain.losthaunt;

import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.math.Rectangle;

import java.lang.reflect.Field;

import device.Phone;
import interactive.ideaplain.losthaunt.main.MainMenuScreen;
import interactive.ideaplain.losthaunt.main.PlayScreen;
import interactive.ideaplain.losthaunt.main.WelcomeScreen;
import interactive.ideaplain.losthaunt.ui.ViewGroup;

/** Test helper: drives the game from its start to a screen, as a player would. */
final class Play {

    private Play() {
    }

    /** Reads a private field of the game's objects, to find a view to tap. */
    @SuppressWarnings("unchecked")
    static <T> T field(Object owner, String name) {
        for (Class<?> c = owner.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return (T) f.get(owner);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("no field " + name);
    }

    /** The view at an index of a screen's view group. */
    static Rectangle view(Object screen, int index) {
        ViewGroup group = field(screen, "viewGroup");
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
        Phone phone = welcome("btnEn");
        phone.seconds(1.2f);
        phone.tap(Phone.WIDTH / 2f, Phone.HEIGHT / 2f);
        assertTrue(phone.reach(MainMenuScreen.class, 12));
        phone.seconds(1.2f);
        return phone;
    }

    /** From the main menu, Start to the play screen of the current level. */
    static PlayScreen start(Phone phone) {
        phone.tap(view(phone.screen(), 1));
        boolean ok = phone.reach(PlayScreen.class, 15);
        System.out.println("SCRATCH at " + phone.screen());
        assertTrue(ok);
        phone.seconds(0.5f);
        return (PlayScreen) phone.screen();
    }
}
