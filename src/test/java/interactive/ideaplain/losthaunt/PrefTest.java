/*
 * Checks Pref's saved-data rules on the preferences that a Robolectric-built activity supplies.
 * Pref.init runs before every test. Progress is the end of the unbroken run of unlocked levels
 * from level one, a score is replaced only by a higher one, and stored string lists come back in
 * order.
 */
package interactive.ideaplain.losthaunt;

import static org.junit.Assert.assertEquals;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import interactive.ideaplain.losthaunt.pref.Pref;

/** The saved-data rules: the progress run, the best score, the lists. */
@RunWith(RobolectricTestRunner.class)
public class PrefTest {

    @Before
    public void init() {
        // libGDX's preferences come with the activity; no frame is needed
        Robolectric.buildActivity(MainActivity.class).setup();
        // Runs after the activity setup, since the preferences come with it.
        Pref.init();
    }

    @Test
    public void progressIsTheEndOfTheUnbrokenRunOfUnlockedLevels() {
        Pref.unlockLevel(1);
        Pref.unlockLevel(2);
        Pref.unlockLevel(4);
        // Levels 1 and 2 join up but 3 is missing, so level 4 does not count and progress is 2.
        assertEquals(2, Pref.getLevelProgress());
        Pref.incrementLevelProgress();
        // The increment fills the gap at 3, so the run now reaches 4.
        assertEquals(4, Pref.getLevelProgress());
    }

    @Test
    public void onlyABetterScoreIsKept() {
        Pref.putScore(3, 2);
        // 1 is lower than the kept 2, so it is dropped.
        Pref.putScore(3, 1);
        assertEquals(2, Pref.getScore(3));
        Pref.putScore(3, 3);
        assertEquals(3, Pref.getScore(3));
    }

    @Test
    public void inventoriesComeBackInOrder() {
        Pref.setItemInventory(Arrays.asList("item_key", "item_crowbar"));
        Pref.setInfoInventory(Arrays.asList("secret_word"));
        assertEquals(List.of("item_key", "item_crowbar"), Pref.getItemInventory());
        assertEquals(List.of("secret_word"), Pref.getInfoInventory());
    }
}
