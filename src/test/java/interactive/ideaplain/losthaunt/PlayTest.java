/*
 * Plays each level as a player would on a simulated phone under Robolectric: it starts from the
 * main menu through Play, walks with held keys or touches, taps the action button and reads
 * dialogue lines. Game objects are reached through their private field names. Pref is set
 * beforehand to choose the level and checked afterwards for saved progress, inventories and
 * interaction records. The lines, icons, positions and level numbers asserted come from the game's
 * level data and text, so a change to that data means a change here.
 */
package interactive.ideaplain.losthaunt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

import device.Phone;
import interactive.ideaplain.losthaunt.asset.Assets;
import interactive.ideaplain.losthaunt.interaction.Message;
import interactive.ideaplain.losthaunt.main.EndScreen;
import interactive.ideaplain.losthaunt.main.LoadScreen;
import interactive.ideaplain.losthaunt.main.PlayScreen;
import interactive.ideaplain.losthaunt.main.object.Char;
import interactive.ideaplain.losthaunt.main.object.DarkEffect;
import interactive.ideaplain.losthaunt.main.object.GameWorld;
import interactive.ideaplain.losthaunt.main.object.character.Cat;
import interactive.ideaplain.losthaunt.main.object.character.Monster1;
import interactive.ideaplain.losthaunt.main.object.movingplatform.ActivableMover;
import interactive.ideaplain.losthaunt.main.ui.ItemHud;
import interactive.ideaplain.losthaunt.pref.Pref;
import interactive.ideaplain.losthaunt.ui.View;
import interactive.ideaplain.losthaunt.world.Actor;

/** Jobs 4 to 13: loading a level and playing in it. */
@RunWith(RobolectricTestRunner.class)
public class PlayTest {

    /**
     * Returns the screen's GameWorld, read from its private field.
     */
    private static GameWorld world(PlayScreen play) {
        return Play.field(play, "gameWorld");
    }

    @Test
    public void firstLoadWaitsTenSecondsWithLoadingThenPlays() {
        Phone phone = Play.menu();
        // the first load of this process
        Pref.setOnGamePlay(false);
        // View 1 of the menu is Start, which goes to the load screen.
        phone.tap(Play.view(phone.screen(), 1));
        assertTrue(phone.reach(LoadScreen.class, 3));
        phone.seconds(9);
        // Nine seconds in, it is still loading with its text shown; within three more it plays, a
        // wait of about ten seconds.
        assertTrue(phone.screen() instanceof LoadScreen);
        assertFalse(Play.<View>field(phone.screen(), "loadingText").isHidden());
        assertTrue(phone.reach(PlayScreen.class, 3));
        PlayScreen play = (PlayScreen) phone.screen();
        assertEquals(PlayScreen.States.PLAY, play.getState());
        assertEquals("CP", play.getPlayer().getName());
    }

    @Test
    public void everyLevelLoadsInIndonesianAndTheLastPortalLeadsToTheEnd() {
        // Picks Indonesian on the welcome screen, so every line asserted in this test is in that
        // language.
        Phone phone = Play.menu("btnId");
        PlayScreen play = Play.level(phone, 1);
        assertEquals("Di mana aku? Aku harus mencari seseorang.", Play.line(phone));
        for (int level = 2; level <= 5; level++) {
            // Each level is entered by finishing the dialogue, setting the saved level and showing
            // the load screen, which plays into the same PlayScreen object.
            Play.tapUntil(phone, () -> Play.dialogue(phone).isHidden(), 5);
            Pref.setCurrentLevel(level);
            phone.game().setScreen("load");
            assertTrue(phone.reach(LoadScreen.class, 3));
            assertTrue(phone.reach(PlayScreen.class, 3));
            phone.seconds(0.3f);
            assertEquals(PlayScreen.States.PLAY, play.getState());
            if (level == 3) {
                // the monster speaks from its own file, in the language chosen
                Monster1 monster = null;
                // Keeps the last Monster1 among the actors; the second message of its first list
                // is checked.
                for (Actor a : world(play).actors) if (a instanceof Monster1) monster = (Monster1) a;
                List<List<Message>> lines = Play.field(monster.getInteraction(), "messages");
                assertEquals("Grrr... Kota ini milikku.", lines.get(0).get(1).getText());
            }
        }
        // Level 5 is still loaded after the loop, and its exit leads to the end screen.
        Play.walkTo(phone, Input.Keys.RIGHT, "enter");
        phone.tap(Play.action(phone));
        assertTrue(phone.reach(EndScreen.class, 5));
    }

    @Test
    public void walkingMovesPlayerAndCameraAndFallingEndsInGameOver() {
        Phone phone = Play.menu();
        PlayScreen play = Play.level(phone, 5);
        float x = play.getPlayer().x, camX = phone.game().worldCamera.position.x;
        // Finds the right arrow of the play UI in screen pixels, which is then held for five
        // seconds.
        Vector2 right = phone.pixelOf(Play.<View>field(play.getGamePlayUi(), "right"));
        phone.touch(true, right.x, right.y);
        phone.seconds(5);
        phone.touch(false, right.x, right.y);
        // Five seconds of walking must carry the player more than 7 units, with the camera moving
        // along.
        assertTrue(play.getPlayer().x > x + 7);
        assertTrue(phone.game().worldCamera.position.x > camX);
        // past the end of the ground
        Play.walkUntil(phone, Input.Keys.RIGHT, () -> play.getPlayer().isDead(), 15);
        phone.seconds(1);
        // One second after death the state is still PLAY; another 1.5 seconds brings game over.
        assertEquals(PlayScreen.States.PLAY, play.getState());
        phone.seconds(1.5f);
        assertEquals(PlayScreen.States.GAMEOVER, play.getState());
    }

    @Test
    public void talkingTypesLinesAndAResponseChoosesItsBranch() {
        Phone phone = Play.menu();
        Play.level(phone, 1);
        // Finishes the opening line before walking.
        Play.line(phone);
        Play.tapUntil(phone, () -> Play.dialogue(phone).isHidden(), 5);
        Play.walkTo(phone, Input.Keys.RIGHT, "talk");
        // The action button shows the talk icon's texture.
        assertEquals("texture/gamepad/talk.png", Play.action(phone).getImage().getTexture().toString());
        phone.tap(Play.action(phone));
        assertEquals("Welcome, traveller. These woods are not safe at night.", Play.line(phone));
        Play.next(phone);
        assertEquals("Are you lost?", Play.line(phone));
        assertTrue(Play.dialogue(phone).hasOption());
        // Option 1 picks the branch whose line is checked next.
        Play.choose(phone, 1);
        assertEquals("Then mind the dark on your way.", Play.line(phone));
    }

    @Test
    public void npcCommandsMoveTheCatAndTheCamera() {
        Phone phone = Play.menu();
        PlayScreen play = Play.level(phone, 1);
        Play.line(phone);
        Play.tapUntil(phone, () -> Play.dialogue(phone).isHidden(), 5);
        Cat cat = null;
        for (Actor a : world(play).actors) if (a instanceof Cat) cat = (Cat) a;
        // Walks until the player is past x 7.7, then presses action.
        Play.walkUntil(phone, Input.Keys.RIGHT, () -> play.getPlayer().x > 7.7f, 8);
        float catX = cat.x;
        phone.tap(Play.action(phone));
        assertEquals("Meow.", Play.line(phone));
        Play.next(phone);
        phone.seconds(0.5f);
        // Half a second after the first line, the camera follows the cat.
        assertSame(cat, Play.field(world(play).getCameraActor(), "player"));
        Play.tapUntil(phone, () -> !play.getGamePlayUi().isSceneMode(), 5);
        // When the scene ends, the cat has moved more than a unit right and the camera is back on
        // the player.
        assertTrue(cat.x > catX + 1);
        assertSame(play.getPlayer(), Play.field(world(play).getCameraActor(), "player"));
    }

    @Test
    public void pickedItemGoesToItemBarAndSavedInventoryAndStaysGone() {
        Phone phone = Play.menu();
        PlayScreen play = Play.level(phone, 2);
        Play.walkTo(phone, Input.Keys.RIGHT, "pick");
        assertEquals("texture/gamepad/pick.png", Play.action(phone).getImage().getTexture().toString());
        phone.tap(Play.action(phone));
        assertEquals("A rusty key.", Play.line(phone));
        // Keeps the item bar's icon map, to check it again after the level reloads.
        Map<?, ?> items = Play.field(Play.<ItemHud>field(play.getGamePlayUi(), "itemHud"), "map");
        assertTrue(items.containsValue(Assets.getTextureRegion("item_key")));
        Play.next(phone);
        phone.seconds(0.5f);
        // Half a second after the item's line, the item is gone from the world.
        assertTrue(world(play).items.isEmpty());
        // leaving the level saves the inventory; coming back, the key is not there again
        Play.ui(phone).pauseGame();
        phone.game().setScreen("load");
        assertTrue(phone.reach(PlayScreen.class, 5));
        phone.seconds(0.5f);
        // The saved inventory holds the key, the reloaded world has no item, and the bar still
        // shows the key.
        assertTrue(Pref.getItemInventory().contains("item_key"));
        assertTrue(world(play).items.isEmpty());
        assertTrue(items.containsValue(Assets.getTextureRegion("item_key")));
    }

    @Test
    public void readingANoteShowsItsText() {
        Phone phone = Play.menu();
        Play.level(phone, 2);
        Play.walkTo(phone, Input.Keys.RIGHT, "watch");
        // Space presses the action instead of a tap.
        phone.press(Input.Keys.SPACE);
        assertEquals("The hunter keeps the spare key under the bed.", Play.line(phone));
    }

    /**
     * At a locked door: it refuses with one line; the player walks back to what opens it (shown
     * by the given action icon) and takes it; the door then opens with the other line and leads
     * to its destination level.
     */
    private static void lockedDoor(Phone phone, String refusal, String opener, String opening, int destination) {
        int level = Pref.getCurrentLevel();
        phone.tap(Play.action(phone));
        assertEquals(refusal, Play.line(phone));
        Play.next(phone);
        // After the refusal the saved level is unchanged, so the door did not lead on.
        assertEquals(level, Pref.getCurrentLevel());
        Play.walkTo(phone, Input.Keys.LEFT, opener);
        // Walks back left to the opener and plays its whole interaction through.
        Play.interact(phone);
        Play.walkTo(phone, Input.Keys.RIGHT, "enter");
        phone.tap(Play.action(phone));
        assertEquals(opening, Play.line(phone));
        Play.next(phone);
        assertTrue(phone.reach(LoadScreen.class, 3));
        // The opened door's line leads to the load screen, and the saved level becomes the
        // destination.
        assertEquals(destination, Pref.getCurrentLevel());
    }

    @Test
    public void doorLockedByKeyRefusesWithoutItAndOpensWithIt() {
        Phone phone = Play.menu();
        PlayScreen play = Play.level(phone, 2);
        Play.walkTo(phone, Input.Keys.RIGHT, "enter");
        // Level 2's key-locked door leads to level 3 once the key is picked up.
        lockedDoor(phone, "The door is locked. It needs a key.", "pick", "The key turns. The door opens.", 3);
        assertTrue(phone.reach(PlayScreen.class, 3));
        phone.seconds(0.5f);
        // the key was used up; the open door of level 3 leads back and the player stands at it
        assertFalse(Pref.getItemInventory().contains("item_key"));
        assertEquals(3.5f, play.getPlayer().centerX(), 0.3f);
    }

    @Test
    public void sealedGateOpensWithTheVillagersInfo() {
        Phone phone = Play.menu();
        Play.level(phone, 3);
        // After the intro, the first door, the villager and then the sealed gate are reached in
        // turn.
        Play.line(phone);
        Play.tapUntil(phone, () -> Play.dialogue(phone).isHidden(), 5);
        Play.walkTo(phone, Input.Keys.RIGHT, "enter");
        Play.walkTo(phone, Input.Keys.RIGHT, "talk");
        Play.walkTo(phone, Input.Keys.RIGHT, "enter");
        lockedDoor(phone, "It is sealed. Someone here may know how to open it.", "talk", "I say the old word. It opens.", 4);
        // Talking to the villager stored secret_word in the info inventory.
        assertTrue(Pref.getInfoInventory().contains("secret_word"));
    }

    @Test
    public void brokenDoorNeedsTheCrowbar() {
        Phone phone = Play.menu();
        Play.level(phone, 4);
        Play.walkTo(phone, Input.Keys.RIGHT, "pick");
        Play.walkTo(phone, Input.Keys.RIGHT, "enter");
        Play.walkTo(phone, Input.Keys.RIGHT, "pick");
        Play.walkTo(phone, Input.Keys.RIGHT, "enter");
        // The walk back left inside lockedDoor meets the crowbar's pick icon first.
        lockedDoor(phone, "The door is jammed. I need something to force it.", "pick", "I force it open with the crowbar.", 5);
    }

    @Test
    public void levelThreeScriptSetsDarknessAndTheTorch() {
        Phone phone = Play.menu();
        PlayScreen play = Play.level(phone, 3);
        assertEquals("It is dark here. Good thing I have a light.", Play.line(phone));
        DarkEffect dark = world(play).getDarkEffect();
        // Level 3's script sets the darkness alpha to 0.8 and turns the torch on.
        assertEquals(0.8f, (float) Play.field(dark, "alpha"), 0.001f);
        assertTrue(dark.isUsingTorch());
        // with the view risen, the shading above the lit square still reaches its top
        dark.setPosition(0, 1);
        dark.update(0);
        Rectangle view = Play.field(dark, "bound"), top = Play.field(dark, "boundTop");
        assertEquals(view.y + view.height, top.y + top.height, 0.001f);
    }

    @Test
    public void moversStartWhenThePlayerGetsOnAndCarryHimOverTheirGaps() {
        Phone phone = Play.menu();
        PlayScreen play = Play.level(phone, 4);
        Char player = play.getPlayer();
        // These are the first two moving platforms of level 4: the mover across the gap, then the
        // lift.
        ActivableMover across = (ActivableMover) world(play).movingPlatforms.get(0);
        ActivableMover lift = (ActivableMover) world(play).movingPlatforms.get(1);
        assertFalse(Play.<Boolean>field(across, "active"));
        // The mover stays inactive until the player walks onto it.
        Play.walkUntil(phone, Input.Keys.RIGHT, () -> Play.<Boolean>field(across, "active"), 5);
        // holding right, the player rides over the gap and walks on beyond it
        Play.walkUntil(phone, Input.Keys.RIGHT, () -> player.x > 10.5f, 10);
        assertFalse(Play.<Boolean>field(lift, "active"));
        Play.walkUntil(phone, Input.Keys.RIGHT, () -> Play.<Boolean>field(lift, "active"), 15);
        Play.walkUntil(phone, Input.Keys.RIGHT, () -> player.x > 32.5f, 10);
        // Past x 32.5, after the lift, the player stands at height 4 and is alive.
        assertEquals(4, player.y, 0.1f);
        assertFalse(player.isDead());
    }

    @Test
    public void keyGateOpensWithTheKeyPickedUpBeforeIt() {
        Phone phone = Play.menu();
        Play.level(phone, 4);
        Play.walkTo(phone, Input.Keys.RIGHT, "pick");
        // Picks up the key and plays its interaction through, so the gate reached next opens.
        Play.interact(phone);
        Play.walkTo(phone, Input.Keys.RIGHT, "enter");
        phone.tap(Play.action(phone));
        assertEquals("The key fits the lock.", Play.line(phone));
        Play.next(phone);
        assertTrue(phone.reach(LoadScreen.class, 3));
        assertEquals(5, Pref.getCurrentLevel());
    }

    /** Walks right to the next one to talk to and hears its line through. */
    private static void talkOnTheRight(Phone phone, String line) {
        Play.walkTo(phone, Input.Keys.RIGHT, "talk");
        phone.tap(Play.action(phone));
        assertEquals(line, Play.line(phone));
        Play.next(phone);
    }

    @Test
    public void levelThreeScriptRevealsTheMonsterAndTheDarkPersonWhoCompletesTheLevel() {
        Phone phone = Play.menu();
        PlayScreen play = Play.level(phone, 3);
        Play.line(phone);
        // Waits for scene mode to end after the intro.
        Play.tapUntil(phone, () -> !Play.ui(phone).isSceneMode(), 5);
        // past the villager, the gate and the stranger
        Play.walkUntil(phone, Input.Keys.RIGHT, () -> play.getPlayer().x > 18, 15);
        talkOnTheRight(phone, "Grrr... This town is mine.");
        Play.walkUntil(phone, Input.Keys.RIGHT, () -> play.getPlayer().x > 23.5f, 5);
        talkOnTheRight(phone, "You crossed the whole town in the dark. Rest now.");
        phone.seconds(1.5f);
        // Within 1.5 seconds of the last line, the level is completed.
        assertEquals(PlayScreen.States.COMPLETED, play.getState());
    }

    @Test
    public void levelFourRobeRevealsTheGhostsAndTheFemaleGhostCompletesTheLevel() {
        Phone phone = Play.menu();
        PlayScreen play = Play.level(phone, 4);
        // over the mover, past the key, the gate, the crowbar and the broken door
        Play.walkUntil(phone, Input.Keys.RIGHT, () -> play.getPlayer().x > 18, 20);
        Play.walkTo(phone, Input.Keys.RIGHT, "talk");
        Play.interact(phone);
        Play.walkUntil(phone, Input.Keys.RIGHT, () -> play.getPlayer().x > 24, 5);
        talkOnTheRight(phone, "Leave...");
        // up the lift to the house
        Play.walkUntil(phone, Input.Keys.RIGHT, () -> play.getPlayer().x > 33, 20);
        talkOnTheRight(phone, "You can see me? Then this place is done with you.");
        phone.seconds(2.5f);
        // Within 2.5 seconds of the last line, the level is completed.
        assertEquals(PlayScreen.States.COMPLETED, play.getState());
    }

    @Test
    public void levelOneScriptSpeaksOnceAtTheFirstStart() {
        Phone phone = Play.menu();
        PlayScreen play = Play.level(phone, 1);
        assertEquals("Where am I? I should find someone.", Play.line(phone));
        Play.next(phone);
        // Pref records the script lvl_init_1 as played once.
        assertEquals(1, Pref.getInteractionLevel("lvl_init_1"));
        play.restartGame();
        phone.seconds(1);
        // After a restart the script does not replay: no dialogue shows a second later, and the
        // game is not over.
        assertTrue(Play.dialogue(phone).isHidden());
        assertNotEquals(PlayScreen.States.GAMEOVER, play.getState());
    }
}
