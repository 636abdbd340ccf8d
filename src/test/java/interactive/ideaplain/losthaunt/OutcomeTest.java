/*
 * Runs the game on a simulated phone under Robolectric and plays it to each outcome, tapping views
 * found through Play by their private field names. Android dialogs and toasts are read from
 * Robolectric's shadows. Saved state is checked through Pref, which also carries results from one
 * started phone to the next. Each tap or key press is followed by a run of seconds or frames, so
 * the game acts before anything is asserted.
 */
package interactive.ideaplain.losthaunt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.math.Rectangle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import device.Phone;
import interactive.ideaplain.losthaunt.main.InterstitialScreen;
import interactive.ideaplain.losthaunt.main.LoadScreen;
import interactive.ideaplain.losthaunt.main.MainMenuScreen;
import interactive.ideaplain.losthaunt.main.MyGame;
import interactive.ideaplain.losthaunt.main.PlayScreen;
import interactive.ideaplain.losthaunt.main.StoreScreen;
import interactive.ideaplain.losthaunt.main.Text;
import interactive.ideaplain.losthaunt.main.WelcomeScreen;
import interactive.ideaplain.losthaunt.main.object.GameWorld;
import interactive.ideaplain.losthaunt.main.ui.GamePlayUi;
import interactive.ideaplain.losthaunt.pref.Pref;
import interactive.ideaplain.losthaunt.ui.SubGroup;
import interactive.ideaplain.losthaunt.ui.widget.ImageAmountView;

/** Jobs 14 to 17 and 20: pause, game over, level completed, feedback prompts, store. */
@RunWith(RobolectricTestRunner.class)
public class OutcomeTest {

    /**
     * Removes the active network from the shadow connectivity service; tests that call this expect
     * the ad paths to answer that the video is not ready.
     */
    private static void offline() {
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        shadowOf(cm).setActiveNetworkInfo(null);
    }

    /**
     * Taps the view held in the named field of owner, then runs a tenth of a second so the
     * button's action takes effect before the caller asserts.
     */
    private static void tap(Phone phone, Object owner, String button) {
        phone.tap((Rectangle) Play.field(owner, button));
        phone.seconds(0.1f);
    }

    /**
     * Returns a dialog group of the play UI, looked up by its field name.
     */
    private static SubGroup dialog(Phone phone, String name) {
        return Play.field(Play.ui(phone), name);
    }

    /** Walks level 5 to its end and falls. */
    private static void fall(Phone phone, PlayScreen play) {
        // Holds right for at most 15 seconds and stops as soon as the player is dead.
        Play.walkUntil(phone, Input.Keys.RIGHT, () -> play.getPlayer().isDead(), 15);
        // Game over does not follow death at once: PlayTest still sees PLAY one second after, so
        // 2.5 seconds leaves room for the switch.
        phone.seconds(2.5f);
        assertEquals(PlayScreen.States.GAMEOVER, play.getState());
        assertFalse(dialog(phone, "gameOverView").isHidden());
    }

    /** Completes level 1 by the elder's talk. */
    private static void completeLevelOne(Phone phone, PlayScreen play) {
        Play.line(phone);
        Play.tapUntil(phone, () -> Play.dialogue(phone).isHidden(), 5);
        Play.walkTo(phone, Input.Keys.RIGHT, "talk");
        // Talks to the first one reached, taps until a response is offered, then takes the first
        // response, which leads on to completion here.
        phone.tap(Play.action(phone));
        Play.tapUntil(phone, () -> Play.dialogue(phone).hasOption(), 5);
        Play.choose(phone, 0);
        Play.tapUntil(phone, () -> play.getState() == PlayScreen.States.COMPLETED, 10);
    }

    private static AlertDialog latestDialog(Phone phone) {
        // Runs one frame first, so a dialog raised by the last step exists before the latest one
        // is read.
        phone.frames(1);
        return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
    }

    private static CharSequence title(AlertDialog dialog) {
        return shadowOf(dialog).getTitle();
    }

    private static void click(Phone phone, AlertDialog dialog, int which) {
        // Clicks the dialog's real button, then runs a frame for whatever the click starts.
        dialog.getButton(which).performClick();
        phone.frames(1);
    }

    /** Starts and waits for the assets and saved data to be loaded. */
    private static Phone started() {
        Phone phone = new Phone();
        // Reaching the welcome screen within 12 seconds marks loading as done; English is then set
        // so dialog titles can be compared with the Text fields.
        assertTrue(phone.reach(WelcomeScreen.class, 12));
        Text.setEN();
        return phone;
    }

    @Test
    public void pauseStopsTheWorldResumeGoesOnAndMenuPassesTheInterstitial() throws InterruptedException {
        Phone phone = Play.menu();
        PlayScreen play = Play.level(phone, 5);
        GamePlayUi ui = Play.ui(phone);
        tap(phone, ui, "pause");
        assertEquals(PlayScreen.States.PAUSE, play.getState());
        assertFalse(dialog(phone, "pauseView").isHidden());
        float x = play.getPlayer().x;
        phone.key(true, Input.Keys.RIGHT);
        phone.seconds(1);
        phone.key(false, Input.Keys.RIGHT);
        // Holding right for a second while paused must leave x exactly where it was, hence the
        // zero tolerance.
        assertEquals(x, play.getPlayer().x, 0);
        tap(phone, dialog(phone, "pauseView"), "resumeBtn");
        assertEquals(PlayScreen.States.PLAY, play.getState());
        assertTrue(dialog(phone, "pauseView").isHidden());

        // Pausing the app from outside pauses the game too, and resuming the app returns to play.
        phone.pauseApp();
        assertEquals(PlayScreen.States.PAUSE, play.getState());
        phone.resumeApp();
        assertEquals(PlayScreen.States.PLAY, play.getState());

        tap(phone, ui, "pause");
        tap(phone, dialog(phone, "pauseView"), "menuBtn");
        // Menu from the pause dialog passes through an interstitial before the main menu.
        assertTrue(phone.reach(InterstitialScreen.class, 3));
        assertTrue(phone.reach(MainMenuScreen.class, 5));
    }

    @Test
    public void gameOverRevivesWithAnAdRestartsAndGoesToTheStore() {
        Phone phone = Play.menu();
        PlayScreen play = Play.level(phone, 5);
        fall(phone, play);
        tap(phone, dialog(phone, "gameOverView"), "revive");
        // Revive shows the rewarded video dialog; afterwards the reward flag reads 2, the player
        // is alive and play resumes with the dialog hidden.
        assertEquals("Rewarded video", title(latestDialog(phone)));
        assertEquals(2, MyGame.getRewardFlag());
        assertEquals(PlayScreen.States.PLAY, play.getState());
        assertFalse(play.getPlayer().isDead());
        assertTrue(dialog(phone, "gameOverView").isHidden());

        fall(phone, play);
        tap(phone, dialog(phone, "gameOverView"), "restart");
        phone.seconds(0.5f);
        assertEquals(PlayScreen.States.PLAY, play.getState());
        // Restart puts the player back near the level start, within half a unit of x 1.5.
        assertEquals(1.5f, play.getPlayer().x, 0.5f);

        fall(phone, play);
        // From game over, the menu button leads to the store, not the main menu.
        tap(phone, dialog(phone, "gameOverView"), "menuBtn");
        assertTrue(phone.reach(StoreScreen.class, 3));
    }

    @Test
    public void reviveWithoutAnAdToastsVideoNotReady() {
        offline();
        Phone phone = Play.menu();
        PlayScreen play = Play.level(phone, 5);
        fall(phone, play);
        tap(phone, dialog(phone, "gameOverView"), "revive");
        // Without a network, revive only toasts, and the game stays over.
        assertEquals("Video is not ready, please try again later!", ShadowToast.getTextOfLatestToast());
        assertEquals(PlayScreen.States.GAMEOVER, play.getState());
    }

    @Test
    public void completedLevelShowsStarsSavesProgressAndNextLoadsTheNextLevel() {
        Phone phone = Play.menu();
        PlayScreen play = Play.level(phone, 1);
        completeLevelOne(phone, play);
        SubGroup completed = dialog(phone, "levelCompletedView");
        assertFalse(completed.isHidden());
        // The stars view inside the completed dialog holds a count equal to the screen's score.
        assertEquals(play.getScore(), (int) Play.field(Play.field(completed, "stars"), "stars"));
        // Completing level 1 has already unlocked level 2 and saved progress 2 before Next is
        // tapped.
        assertTrue(Pref.isLevelAvailable(2));
        assertEquals(2, Pref.getLevelProgress());
        tap(phone, completed, "nextBtn");
        assertTrue(phone.reach(LoadScreen.class, 3));
        assertTrue(phone.reach(PlayScreen.class, 3));
        phone.seconds(0.5f);
        assertEquals(PlayScreen.States.PLAY, play.getState());
        assertEquals(2, Pref.getCurrentLevel());
        // Next goes through the load screen back into the same PlayScreen object, now holding
        // level 2, whose first item is named ITMK.
        assertEquals("ITMK", Play.<GameWorld>field(play, "gameWorld").items.first().getName());
        assertTrue(completed.isHidden());
    }

    @Test
    public void completedLevelMenuGoesToTheStore() {
        Phone phone = Play.menu();
        PlayScreen play = Play.level(phone, 1);
        completeLevelOne(phone, play);
        tap(phone, dialog(phone, "levelCompletedView"), "menuBtn");
        assertTrue(phone.reach(StoreScreen.class, 3));
    }

    @Test
    public void likeYesLeadsToRateWhichOpensTheStorePage() {
        Phone phone = started();
        Pref.unlockLevel(2);
        // With level 2 unlocked, this completion starts with the like dialog.
        phone.activity.onLevelCompleted();
        AlertDialog like = latestDialog(phone);
        assertEquals(Text.likeDialogTitle, title(like));
        click(phone, like, DialogInterface.BUTTON_POSITIVE);
        // Yes records that the like dialog was shown and opens the rate dialog.
        assertTrue(Pref.hasShowDialogLike());
        AlertDialog rate = latestDialog(phone);
        assertEquals(Text.rateDialogTitle, title(rate));
        click(phone, rate, DialogInterface.BUTTON_POSITIVE);
        Intent intent = shadowOf(phone.activity).getNextStartedActivity();
        // Rating starts a view intent for the store page and clears the reminder.
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertTrue(intent.getDataString().startsWith("https://play.google.com/store/apps/details"));
        assertFalse(Pref.remindToRate());
        // once a run
        phone.activity.onLevelCompleted();
        // Still the same rate dialog object, so the second completion raised no new dialog.
        assertEquals(rate, latestDialog(phone));
    }

    @Test
    public void likeNoLeadsToTheMailChooser() {
        Phone phone = started();
        Pref.unlockLevel(2);
        phone.activity.onLevelCompleted();
        // No on the like dialog leads to the email feedback dialog; its yes starts a chooser
        // wrapping a send intent typed as mail.
        click(phone, latestDialog(phone), DialogInterface.BUTTON_NEGATIVE);
        AlertDialog email = latestDialog(phone);
        assertEquals(Text.emailFeedbackDialogTitle, title(email));
        click(phone, email, DialogInterface.BUTTON_POSITIVE);
        Intent chooser = shadowOf(phone.activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("message/rfc822", send.getType());
    }

    @Test
    public void rateRemindLaterKeepsTheReminderAndNoThanksDropsIt() {
        Phone phone = started();
        Pref.unlockLevel(2);
        Pref.setHasShowDialogLike(true);
        Pref.setRemindToRate(true);
        // With the like dialog marked shown and the reminder set, the rate dialog comes first.
        phone.activity.onLevelCompleted();
        AlertDialog rate = latestDialog(phone);
        assertEquals(Text.rateDialogTitle, title(rate));
        click(phone, rate, DialogInterface.BUTTON_NEGATIVE);
        // Remind later keeps the reminder saved.
        assertTrue(Pref.remindToRate());

        // The new phone reads the saved reminder, so its completion shows the rate dialog again;
        // no thanks then clears it.
        phone = started();
        phone.activity.onLevelCompleted();
        rate = latestDialog(phone);
        assertEquals(Text.rateDialogTitle, title(rate));
        click(phone, rate, DialogInterface.BUTTON_NEUTRAL);
        assertFalse(Pref.remindToRate());
    }

    @Test
    public void pastLevelTwoWithoutPromptsShowsAnInterstitial() {
        Phone phone = started();
        Pref.setCurrentLevel(3);
        // Clears dialogs raised while starting, so the latest one is the interstitial from this
        // completion at current level 3.
        ShadowAlertDialog.reset();
        phone.activity.onLevelCompleted();
        assertEquals("Interstitial ad", title(latestDialog(phone)));
    }

    @Test
    public void storeVideoAddsAThousandCoinsThatSurviveARestartAndXGoesToTheMenu() throws Exception {
        Phone phone = Play.menu();
        phone.game().setScreen("store");
        assertTrue(phone.reach(StoreScreen.class, 3));
        phone.seconds(0.5f);
        ImageAmountView coin = Play.field(phone.screen(), "coin");
        // Reads the store's coin view before watching.
        int before = coin.getAmount();
        tap(phone, phone.screen(), "watchBtn");
        assertEquals("Rewarded video", title(latestDialog(phone)));
        phone.seconds(2);
        // Two seconds after the video dialog, 1000 more coins show in the view and in Pref.
        assertEquals(before + 1000, coin.getAmount());
        assertEquals(before + 1000, Pref.getCoin());
        tap(phone, phone.screen(), "exitBtn");
        assertTrue(phone.reach(MainMenuScreen.class, 3));
        phone.finish();

        // a new process starts with no coins in memory
        java.lang.reflect.Field coins = MyGame.class.getDeclaredField("coin");
        coins.setAccessible(true);
        // setInt with a null owner writes the static field, zeroing the coins held in memory.
        coins.setInt(null, 0);
        phone = Play.menu();
        // After the zeroing, reaching the menu must bring the amount back from the saved coins.
        assertEquals(before + 1000, MyGame.getCoin());
    }

    @Test
    public void storeWithoutAnAdToastsVideoNotReady() {
        offline();
        Phone phone = Play.menu();
        phone.game().setScreen("store");
        assertTrue(phone.reach(StoreScreen.class, 3));
        tap(phone, phone.screen(), "watchBtn");
        assertEquals("Video is not ready, please try again later!", ShadowToast.getTextOfLatestToast());
        // No video dialog appears when the ad is not ready.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }
}
