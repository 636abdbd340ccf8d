/*
 * Checks, with no running device, the rules under interactions, collision sides, sliding rows,
 * moving platforms, text wrapping and sizes. The interaction tests build an Interaction for a
 * recording owner, feed it semicolon-separated rows through Loader and start it. They then pull
 * lines with nextMessage against two shared lists, info and items. Requirements are checked
 * against these lists, a taken item leaves items, and a reward lands in info. The owner logs level
 * changes, takes and rewards in the order they are told.
 */
package interactive.ideaplain.losthaunt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import interactive.ideaplain.losthaunt.game.Collision;
import interactive.ideaplain.losthaunt.game.Size;
import interactive.ideaplain.losthaunt.interaction.Interactable;
import interactive.ideaplain.losthaunt.interaction.Interaction;
import interactive.ideaplain.losthaunt.interaction.Loader;
import interactive.ideaplain.losthaunt.interaction.Message;
import interactive.ideaplain.losthaunt.interaction.Type;
import interactive.ideaplain.losthaunt.main.object.SlideObject;
import interactive.ideaplain.losthaunt.ui.UiUtils;
import interactive.ideaplain.losthaunt.world.MovingPlatform;

/**
 * The rules under the jobs that need no phone: interaction data, collision sides, sliding and
 * moving parts, text, sizes.
 */
public class RulesTest {

    /** An interaction's owner that records what it is told. */
    private static class Owner implements Interactable {
        /**
         * Each callback appends one line, so both the calls and their order can be asserted.
         */
        final List<String> told = new ArrayList<>();

        @Override
        public int getCategory() {
            return 0;
        }

        @Override
        public Interaction getInteraction() {
            return null;
        }

        @Override
        public void onNextMessage(Message message) {
        }

        @Override
        public void onLevelChanged(int newLevel) {
            told.add("level " + newLevel);
        }

        @Override
        public void onRequirementTaken(String data, Type type) {
            told.add("taken " + data);
        }

        @Override
        public void onRewardAdded(String data, Type type) {
            told.add("reward " + data);
        }

        @Override
        public void setCategory(int category) {
        }
    }

    /**
     * JUnit makes a new RulesTest for each test, so the owner's log and both lists start empty
     * every time.
     */
    private final Owner owner = new Owner();
    private final List<String> info = new ArrayList<>(), items = new ArrayList<>();

    /**
     * Loads the rows into a fresh Interaction and starts it, so that nextMessage can be called at
     * once.
     */
    private Interaction load(String data) {
        Interaction interaction = new Interaction(owner);
        Loader.load(interaction, data);
        interaction.startInteraction();
        return interaction;
    }

    /**
     * Collects the text of each line until nextMessage returns false, which happens at the end of
     * the flow or at a pause.
     */
    private List<String> play(Interaction interaction) {
        List<String> lines = new ArrayList<>();
        while (interaction.nextMessage(info, items)) lines.add(interaction.getCurrentMessage().getText());
        return lines;
    }

    @Test
    public void linesFollowTheFlowAndAResponseChoosesTheBranch() {
        // The third field ties a row to a response, and the last field lists the responses split
        // by '|'. The doubled quotes in the yes row come out as single quotes.
        Interaction talk = load("A;one;0;;;;;;;;;;yes|no\nA;\"\"yes\"\" branch;1\nA;no branch;2\nA;after;0\n");
        assertTrue(talk.nextMessage(info, items));
        assertEquals(2, talk.getCurrentMessage().responseSize());
        // Responses count from 1 here: 2 picks "no", and only the row marked 2 plays.
        talk.selectResponse(2);
        assertEquals(List.of("no branch"), play(talk));
        // Restarting asks the question again, this time to take the other branch.
        talk.startInteraction();
        talk.nextMessage(info, items);
        talk.selectResponse(1);
        assertEquals(List.of("\"yes\" branch"), play(talk));
    }

    @Test
    public void requirementsPassOnHoldingOrLackingAndTakeOnlyTheFirstCopy() {
        // Fields four to six hold the requirement: type, data and a flag. The locked row passes
        // while the key is lacking. The opens row passes while it is held, takes it, and rewards
        // info "opened".
        Interaction door = load("P;locked;0;item;key;true\nP;opens;0;item;key;false;true;info;opened\n");
        // With no key held, only the locked line plays.
        assertEquals(List.of("locked"), play(door));
        items.add("key");
        // Two copies are added, to show how many a take removes.
        items.add("key");
        door.startInteraction();
        assertEquals(List.of("opens"), play(door));
        // One key remains, so the take removed a single copy.
        assertEquals(List.of("key"), items);
        assertEquals(List.of("opened"), info);
        // The take is told before the reward.
        assertEquals(List.of("taken key", "reward opened"), owner.told);
    }

    @Test
    public void levelsAreSeparatedAndALevelChangeIsToldAndKept() {
        // The blank line is skipped, and a separator line in either letter case divides levels.
        // The max level comes out as 1, and inc_lvl raises the level once its line has played.
        Interaction npc = load("N;first;0;;;;;;;inc_lvl\n\n[separator]\nN;second;0\n[SEPARATOR]\n");
        assertEquals(1, npc.getMaxLevel());
        assertEquals(List.of("first"), play(npc));
        assertEquals(List.of("level 1"), owner.told);
        // The raised level is kept, so this start plays the second level's line.
        npc.startInteraction();
        assertEquals(List.of("second"), play(npc));
        // A level beyond the last one leaves nothing to play.
        npc.setInteractionLevel(5);
        npc.startInteraction();
        assertFalse(npc.nextMessage(info, items));
    }

    @Test
    public void aPausingLineHoldsTheRestUntilTheNextStart() {
        // The true in the first row's eleventh field pauses the flow after that line.
        Interaction talk = load("A;one;0;;;;;;;;true\nA;two;0\n");
        assertEquals(List.of("one"), play(talk));
        assertTrue(talk.isPaused());
        // The next start resumes at the line after the pause, not at the first line.
        talk.startInteraction();
        assertEquals(List.of("two"), play(talk));
    }

    @Test
    public void collisionReportsTheSideOfTheFirstRectangle() {
        Rectangle ground = new Rectangle(0, 0, 10, 1);
        // The box spans y 0.9 to 2.9 and dips 0.1 into the ground's top edge, so the answer is
        // TOP. With the order swapped, the answer is BOTTOM.
        assertEquals(Collision.Side.TOP, Collision.check(new Rectangle(2, 0.9f, 1, 2), ground));
        assertEquals(Collision.Side.BOTTOM, Collision.check(ground, new Rectangle(2, 0.9f, 1, 2)));
        Rectangle wall = new Rectangle(5, 0, 1, 4);
        // From x 4.1 to 5.1 the box reaches 0.1 into the wall from its left, giving LEFT. From 5.9
        // to 6.9 it reaches in from the wall's right edge at 6, giving RIGHT.
        assertEquals(Collision.Side.LEFT, Collision.check(new Rectangle(4.1f, 1, 1, 2), wall));
        assertEquals(Collision.Side.RIGHT, Collision.check(new Rectangle(5.9f, 1, 1, 2), wall));
        // Starting at 7 leaves a gap past the wall's right edge at 6.
        assertEquals(Collision.Side.NONE, Collision.check(new Rectangle(7, 1, 1, 2), wall));
        // a narrower or shorter first rectangle sharing the other's left or bottom edge
        assertEquals(Collision.Side.LEFT, Collision.check(new Rectangle(0, 0.2f, 0.5f, 2), new Rectangle(0, 0, 4, 1)));
        assertEquals(Collision.Side.BOTTOM, Collision.check(new Rectangle(0.2f, 0, 2, 0.5f), new Rectangle(0, 0, 1, 4)));
    }

    @Test
    public void aSlidingRowCoversItsBaseAgainAfterAFrameThatCarriedItPast() {
        // A speed of 30 over a one-second frame carries the row past its 10-wide base. The pieces,
        // 4 wide as the last check assumes, must still cover from 0 to 10.
        SlideObject row = new SlideObject(10, 1, 4, 1);
        row.setObjVel(30);
        row.update(1);
        assertTrue(row.objs.first().x <= 0);
        assertTrue(row.objs.peek().x + 4 >= 10);
    }

    @Test
    public void aPlatformTravellingStraightUpKeepsItsX() {
        // draw does nothing and isAlwaysUpdated returns true, so the platform can be driven here
        // by update alone.
        MovingPlatform lift = new MovingPlatform() {
            @Override
            public void draw(Batch batch, float delta) {
            }

            @Override
            public boolean isAlwaysUpdated() {
                return true;
            }
        };
        // At 2 per second for half a second toward (0, 3), the platform moves 1 up and 0 across.
        // It is still travelling, because 3 is not reached.
        lift.setConstVel(2, 2);
        lift.travelTo(new Vector2(0, 3));
        lift.update(0.5f);
        assertEquals(0, lift.x, 0.001f);
        assertEquals(1, lift.y, 0.001f);
        assertTrue(lift.traveling);
    }

    @Test
    public void textWrapperBreaksAtSpacesAndStopsAtAWordLongerThanALine() {
        String line = "the house is dark and cold tonight";
        StringBuilder text = new StringBuilder(line);
        // "the house is" is exactly 12 characters, while "dark and cold" would be 13, so the
        // second break falls after "and".
        UiUtils.textWrapper(text, 12);
        assertTrue(text.toString().startsWith("the house is\ndark and\n"));
        for (String part : text.toString().split("\n")) assertTrue(part.length() <= 12);
        // Only spaces become breaks, so turning them back restores the line.
        assertEquals(line, text.toString().replace('\n', ' '));
        StringBuilder word = new StringBuilder("unbreakableword here");
        // The first word is longer than 5, so wrapping stops there and the later space is left
        // alone too.
        UiUtils.textWrapper(word, 5);
        assertEquals("unbreakableword here", word.toString());
    }

    @Test
    public void sizeFixesTheShorterSideAndScalesTheLonger() {
        Size size = new Size(1280, 720);
        // On a 1280 by 720 screen, a world height of 8 for the 720 side gives a width of 8 * 1280
        // / 720, about 14.2. The UI keeps 1280 pixels across.
        size.setSize(8, 720);
        assertEquals(8, size.worldHeight, 0.001f);
        assertEquals(8 * 1280 / 720f, size.worldWidth, 0.001f);
        assertEquals(1280, size.uiWidth, 0.001f);
        // Turned upright, the shorter side is now the width, so the width gets the 8 and the UI
        // height becomes 720 * 1280 / 720 = 1280.
        size.update(720, 1280);
        assertEquals(8, size.worldWidth, 0.001f);
        assertEquals(720 * 1280 / 720f, size.uiHeight, 0.001f);
    }
}
