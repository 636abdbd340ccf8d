/*
 * Drives a simulated phone from launch through the splash and loading to the welcome screen, the
 * language choice, the intro and the main menu. A new Phone starts the activity. Play.welcome and
 * Play.menu bring it to the welcome screen or the menu, and taps on views found by index move
 * between screens. The last test checks where exit and back close the activity.
 */
package interactive.ideaplain.losthaunt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import device.Phone;
import interactive.ideaplain.losthaunt.asset.Assets;
import interactive.ideaplain.losthaunt.main.IntroScreen;
import interactive.ideaplain.losthaunt.main.LoadScreen;
import interactive.ideaplain.losthaunt.main.MainMenuScreen;
import interactive.ideaplain.losthaunt.main.SettingScreen;
import interactive.ideaplain.losthaunt.main.SplashScreen;
import interactive.ideaplain.losthaunt.main.Text;
import interactive.ideaplain.losthaunt.main.WelcomeScreen;
import interactive.ideaplain.losthaunt.pref.Pref;
import interactive.ideaplain.losthaunt.ui.widget.TextView;

/** Jobs 1 to 3: the start, the language and the main menu. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void startShowsSplashThenLoadsEverythingAndWelcomes() {
        Phone phone = new Phone();
        // The splash is up straight after launch, with fPrompt already set on the activity.
        assertTrue(phone.screen() instanceof SplashScreen);
        assertNotNull(Play.field(phone.activity, "fPrompt"));
        assertTrue(phone.reach(WelcomeScreen.class, 12));
        // Loading leaves level 1 available and current.
        assertTrue(Pref.isLevelAvailable(1));
        assertEquals(1, Pref.getCurrentLevel());
        // A known texture name gives a different texture from an unknown name, and the ambience
        // music is set to loop.
        assertNotSame(Assets.getTexture("unknown"), Assets.getTexture("player_idle_1"));
        assertTrue(Assets.getMusic("horror_ambience").isLooping());
        assertNotNull(phone.game().getScreen("intro"));
    }

    @Test
    public void englishFlagSetsEnglishAndATapGoesThroughTheIntroToTheMenu() {
        Phone phone = Play.welcome("btnEn");
        assertEquals("en", Text.locale);
        // After 1.2 seconds the continue line shows its English text.
        phone.seconds(1.2f);
        assertEquals("(Tap to continue)", Play.field(Play.<TextView>field(phone.screen(), "textContinue"), "text"));
        phone.tap(Phone.WIDTH / 2f, Phone.HEIGHT / 2f);
        // A tap anywhere goes to the intro, which then reaches the menu with no further tap.
        assertTrue(phone.reach(IntroScreen.class, 3));
        assertTrue(phone.reach(MainMenuScreen.class, 12));
    }

    @Test
    public void indonesianFlagSetsIndonesian() {
        Phone phone = Play.welcome("btnId");
        assertEquals("id", Text.locale);
        assertEquals("(Ketuk untuk melanjutkan)", Play.field(Play.<TextView>field(phone.screen(), "textContinue"), "text"));
    }

    @Test
    public void menuStartLoadsAndSettingOpensSettings() {
        Phone phone = Play.menu();
        // Menu view 1 starts a load, and view 2 opens settings.
        phone.tap(Play.view(phone.screen(), 1));
        assertTrue(phone.reach(LoadScreen.class, 3));
        phone = Play.menu();
        phone.tap(Play.view(phone.screen(), 2));
        assertTrue(phone.reach(SettingScreen.class, 3));
    }

    @Test
    public void exitAndBackFinishOnlyFromTheMainMenu() {
        Phone phone = Play.menu();
        // View 3 is exit; the activity is finishing one frame later.
        phone.tap(Play.view(phone.screen(), 3));
        phone.frames(1);
        assertTrue(phone.activity.isFinishing());

        phone = Play.menu();
        phone.tap(Play.view(phone.screen(), 2));
        assertTrue(phone.reach(SettingScreen.class, 3));
        // Back in settings does not finish the activity. View 5 then goes to the menu, where back
        // does.
        phone.activity.onBackPressed();
        phone.frames(2);
        assertFalse(phone.activity.isFinishing());
        phone.tap(Play.view(phone.screen(), 5));
        assertTrue(phone.reach(MainMenuScreen.class, 3));
        phone.activity.onBackPressed();
        phone.frames(2);
        assertTrue(phone.activity.isFinishing());
    }
}
