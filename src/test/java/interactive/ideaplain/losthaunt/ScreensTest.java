/*
 * Drives the game on a simulated phone, with taps, drags, frames and seconds. It covers the end,
 * interstitial, settings, reset and about screens, the start-up consent and ads, the world editor,
 * and saving between runs. Most tests begin at the main menu through Play.menu, find a screen's
 * views by index with Play.view, and wait for the next screen with reach. Pref values are set
 * directly to stage a case. A new Phone after finish stands for the next start, reading what the
 * last run saved.
 */
package interactive.ideaplain.losthaunt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;

import device.Phone;
import interactive.ideaplain.losthaunt.main.AboutScreen;
import interactive.ideaplain.losthaunt.main.AudioPlayer;
import interactive.ideaplain.losthaunt.main.EndScreen;
import interactive.ideaplain.losthaunt.main.InterstitialScreen;
import interactive.ideaplain.losthaunt.main.LevelLoader;
import interactive.ideaplain.losthaunt.main.LoadScreen;
import interactive.ideaplain.losthaunt.main.MainMenuScreen;
import interactive.ideaplain.losthaunt.main.PlayScreen;
import interactive.ideaplain.losthaunt.main.ResetScreen;
import interactive.ideaplain.losthaunt.main.SettingScreen;
import interactive.ideaplain.losthaunt.main.WorldEditor;
import interactive.ideaplain.losthaunt.main.WorldEditorScreen;
import interactive.ideaplain.losthaunt.main.object.GameWorld;
import interactive.ideaplain.losthaunt.pref.Pref;
import interactive.ideaplain.losthaunt.ui.ViewGroup;
import interactive.ideaplain.losthaunt.ui.widget.TextView;

/** Jobs 18, 19 and 21 to 26: end, interstitial, settings, reset, about, ads, editor, saving. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    /**
     * Opens settings through the menu's second view, then lets 0.3 seconds pass before handing the
     * phone back, as the reset test also does after each change of screen.
     */
    private static Phone settings() {
        Phone phone = Play.menu();
        phone.tap(Play.view(phone.screen(), 2));
        assertTrue(phone.reach(SettingScreen.class, 3));
        phone.seconds(0.3f);
        return phone;
    }

    /**
     * Reads the title through Robolectric's shadow. String.valueOf turns a missing title into
     * "null", so the assertion fails instead of throwing.
     */
    private static String title(AlertDialog dialog) {
        return String.valueOf(shadowOf(dialog).getTitle());
    }

    @Test
    public void levelSixStartReachesTheEndAndATapTheInterstitial() {
        Phone phone = Play.menu();
        // Level 6 is set just before the start tap, so the load leads straight to the end screen.
        Pref.setCurrentLevel(6);
        phone.tap(Play.view(phone.screen(), 1));
        assertTrue(phone.reach(LoadScreen.class, 3));
        assertTrue(phone.reach(EndScreen.class, 3));
        // Reaching the end leaves the current level at 5.
        assertEquals(5, Pref.getCurrentLevel());
        // a five-second fade in, then a tap
        phone.seconds(5.2f);
        phone.tap(Phone.WIDTH / 2f, Phone.HEIGHT / 2f);
        assertTrue(phone.reach(InterstitialScreen.class, 6));
    }

    @Test
    public void interstitialScreenShowsAnAdThenTheMenu() {
        Phone phone = Play.menu();
        // The screen is opened by its key, without going through a level end.
        phone.game().setScreen("intrstl");
        assertTrue(phone.reach(InterstitialScreen.class, 3));
        // One frame lets the ad dialog come up before its title is read.
        phone.frames(1);
        assertEquals("Interstitial ad", title((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()));
        assertTrue(phone.reach(MainMenuScreen.class, 4));
    }

    @Test
    public void slidersSetVolumesThatAreSavedOnCloseAndReadAtTheNextStart() throws InterruptedException {
        Phone phone = settings();
        // Views 2 and 4 are the music and effects sliders.
        Rectangle bgm = Play.view(phone.screen(), 2), sfx = Play.view(phone.screen(), 4);
        Vector2 p = phone.pixelOf(bgm);
        phone.touch(true, p.x, p.y);
        // Drags left by a quarter of the point's x. The music volume changes while the drag is
        // still going.
        phone.drag(p.x - phone.pixelOf(bgm).x / 4, p.y);
        assertNotEquals(1f, AudioPlayer.getBgmVolume(), 0.01f);
        float bgmVolume = AudioPlayer.getBgmVolume();
        phone.touch(false, p.x, p.y);

        p = phone.pixelOf(sfx);
        phone.touch(true, p.x, p.y);
        phone.drag(p.x / 2, p.y);
        // The effects volume is still 1 during the drag and changes only on release.
        assertEquals(1f, AudioPlayer.getSfxVolume(), 0.001f);
        phone.touch(false, p.x / 2, p.y);
        float sfxVolume = AudioPlayer.getSfxVolume();
        assertTrue(sfxVolume < 1f);
        // finish closes this run, and the next Phone is a fresh start that must read both volumes
        // back.
        phone.finish();

        phone = new Phone();
        assertTrue(phone.reach(interactive.ideaplain.losthaunt.main.WelcomeScreen.class, 12));
        assertEquals(bgmVolume, AudioPlayer.getBgmVolume(), 0.001f);
        assertEquals(sfxVolume, AudioPlayer.getSfxVolume(), 0.001f);
    }

    @Test
    public void settingButtonsReachTheirScreensAndThePrivacyForm() {
        Phone phone = settings();
        // View 8 opens the privacy options dialog. Views 6, 7 and 5 lead to reset, about and the
        // menu, each on a fresh phone.
        phone.tap(Play.view(phone.screen(), 8));
        phone.frames(1);
        assertEquals("Privacy options", title((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()));
        phone.tap(Play.view(phone.screen(), 6));
        assertTrue(phone.reach(ResetScreen.class, 3));
        phone = settings();
        phone.tap(Play.view(phone.screen(), 7));
        assertTrue(phone.reach(AboutScreen.class, 3));
        phone = settings();
        phone.tap(Play.view(phone.screen(), 5));
        assertTrue(phone.reach(MainMenuScreen.class, 3));
    }

    @Test
    public void resetOkWipesProgressButKeepsSettingsAndCancelKeepsIt() {
        Phone phone = settings();
        // Progress values and two settings are staged to see which ones the reset clears.
        Pref.setItemCollected("key-2", true);
        Pref.setCurrentLevel(3);
        Pref.setItemInventory(Arrays.asList("item_key"));
        Pref.setPlaySound(false);
        Pref.setSfxVolume(0.3f);
        phone.tap(Play.view(phone.screen(), 6));
        assertTrue(phone.reach(ResetScreen.class, 3));
        phone.seconds(0.3f);
        // View 3 leaves the reset screen with level 3 still current, so nothing was wiped.
        phone.tap(Play.view(phone.screen(), 3));
        assertTrue(phone.reach(SettingScreen.class, 3));
        assertEquals(3, Pref.getCurrentLevel());

        phone.seconds(0.3f);
        phone.tap(Play.view(phone.screen(), 6));
        assertTrue(phone.reach(ResetScreen.class, 3));
        phone.seconds(0.3f);
        // View 2 wipes the level, the inventory and the collected item, while the sound and
        // effects settings stay.
        phone.tap(Play.view(phone.screen(), 2));
        assertTrue(phone.reach(SettingScreen.class, 3));
        assertEquals(1, Pref.getCurrentLevel());
        assertFalse(Pref.getItemInventory().contains("item_key"));
        assertFalse(Pref.isItemCollected("key-2"));
        assertFalse(Pref.isPlaySound());
        assertEquals(0.3f, Pref.getSfxVolume(), 0.001f);
    }

    @Test
    public void aboutShowsTheChosenLanguagesTextAndATapGoesBack() {
        Phone phone = settings();
        phone.tap(Play.view(phone.screen(), 7));
        assertTrue(phone.reach(AboutScreen.class, 3));
        TextView about = (TextView) Play.view(phone.screen(), 1);
        assertTrue(Play.<String>field(about, "text").contains("Developed by"));
        phone.tap(about);
        assertTrue(phone.reach(SettingScreen.class, 3));

        // A new phone that picks Indonesian and taps past the intro shows the about text in
        // Indonesian.
        phone = Play.welcome("btnId");
        phone.seconds(1.2f);
        phone.tap(Phone.WIDTH / 2f, Phone.HEIGHT / 2f);
        assertTrue(phone.reach(MainMenuScreen.class, 12));
        phone.game().setScreen("about");
        assertTrue(phone.reach(AboutScreen.class, 3));
        assertTrue(Play.<String>field(Play.view(phone.screen(), 1), "text").contains("Dikembangkan"));
    }

    @Test
    public void startRunsTheConsentUpdateAndLoadsBothAds() {
        Phone phone = new Phone();
        // Right after start, the consent update has enabled the privacy button and both ads are
        // loaded.
        assertTrue(phone.activity.isPrivacySettingsButtonEnabled());
        assertNotNull(Play.field(phone.activity, "mInterstitialAd"));
        assertTrue(phone.activity.isRewardedVideoAdLoaded());
    }

    @Test
    public void worldEditorMovesAddsSavesALevelThatLoadsBackAndQuits() {
        Phone phone = Play.menu();
        Pref.setCurrentLevel(4);
        phone.game().setScreen("we");
        assertTrue(phone.reach(WorldEditorScreen.class, 3));
        // Opening the editor sets the current level back to 1.
        assertEquals(1, Pref.getCurrentLevel());
        WorldEditor editor = Play.field(phone.screen(), "worldEditor");
        ViewGroup buttons = editor;
        // buttons: left, right, up, down, change, add, reset, save, quit
        phone.tap((Rectangle) buttons.getViews().get(5));
        phone.tap((Rectangle) buttons.getViews().get(1));
        phone.tap((Rectangle) buttons.getViews().get(1));
        phone.tap((Rectangle) buttons.getViews().get(2));
        // The cursor is one cell wide.
        float cell = editor.cursor.width;
        assertEquals(2 * cell, editor.cursor.x, 0.001f);
        assertEquals(cell, editor.cursor.y, 0.001f);
        // Change, then add again, so the world holds two actors.
        phone.tap((Rectangle) buttons.getViews().get(4));
        phone.tap((Rectangle) buttons.getViews().get(5));
        GameWorld world = Play.field(phone.screen(), "gameWorld");
        assertEquals(2, world.actors.size);
        // View 7 saves the level.
        phone.tap((Rectangle) buttons.getViews().get(7));

        // The world is cleared first, so whatever the import brings back came from the saved file.
        world.clear();
        new LevelLoader(phone.game(), world).importWorld(
                new FileHandle("D:/Projects/fork/the-house/assets/levels/editor/level0.lvl"));
        assertEquals("CFG", world.actors.get(0).getName());
        // The first imported actor sits two cells in, at the cursor's column, and a player is set.
        assertEquals(2 * cell, world.actors.get(0).x, 0.001f);
        assertEquals("CP", world.getPlayer().getName());
        // View 8 quits to the menu.
        phone.tap((Rectangle) buttons.getViews().get(8));
        assertTrue(phone.reach(MainMenuScreen.class, 3));
    }

    @Test
    public void settingsAndProgressOfOneRunAreReadByTheNext() throws InterruptedException {
        Phone phone = Play.menu();
        // A setting, the current level, an unlocked level and an interaction level are all staged
        // before finish.
        Pref.setPlaySound(false);
        Pref.setCurrentLevel(3);
        Pref.unlockLevel(2);
        Pref.setInteractionLevel("CELD", 1);
        phone.finish();

        phone = Play.menu();
        assertFalse(Pref.isPlaySound());
        // Progress 2 comes from unlocking level 2.
        assertEquals(2, Pref.getLevelProgress());
        assertEquals(1, Pref.getInteractionLevel("CELD"));
        // Play.start enters level 3, the current level saved by the last run.
        PlayScreen play = Play.start(phone);
        // level 3's sealed gate
        assertTrue(Play.<GameWorld>field(play, "gameWorld").bgo.select(b -> "PLQ".equals(b.getName())).iterator().hasNext());
    }
}
