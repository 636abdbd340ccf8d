/*
 * Checks view rules that the screens rest on, on a simulated phone: a button's label centred on
 * the button, taps passing over hidden views, and an amount view that counts toward its target
 * frame by frame.
 */
package interactive.ideaplain.losthaunt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.math.Rectangle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import device.Phone;
import interactive.ideaplain.losthaunt.main.Text;
import interactive.ideaplain.losthaunt.ui.View;
import interactive.ideaplain.losthaunt.ui.widget.AmountView;
import interactive.ideaplain.losthaunt.ui.widget.TextButton;
import interactive.ideaplain.losthaunt.ui.widget.TextView;

/** The view rules the screens rest on: centred labels, touch routing, counting numbers. */
@RunWith(RobolectricTestRunner.class)
public class UiTest {

    @Test
    public void aButtonsTextIsCentredOnIt() {
        Phone phone = Play.menu();
        // Menu view 1 is the start button, and its label's centre matches the button's centre on
        // both axes.
        TextButton start = (TextButton) Play.view(phone.screen(), 1);
        TextView text = Play.field(start, "textView");
        assertEquals(Text.start, Play.field(text, "text"));
        assertTrue(text.width > 0 && text.height > 0);
        assertEquals(start.x + start.width / 2, text.x + text.width / 2, 0.01f);
        assertEquals(start.y + start.height / 2, text.y + text.height / 2, 0.01f);
    }

    @Test
    public void aTapReachesAShownButtonButNotAHiddenOne() {
        Phone phone = Play.welcome("btnEn");
        // After English is chosen the Indonesian flag is hidden, and a tap on its spot leaves the
        // locale English.
        View indonesian = Play.field(phone.screen(), "btnId");
        assertTrue(indonesian.isHidden());
        phone.tap((Rectangle) indonesian);
        assertEquals("en", Text.locale);
    }

    @Test
    public void amountCountsUpInGrowingStepsAndStopsAtZeroGoingDown() {
        new Phone();
        AmountView amount = new AmountView();
        amount.addAmount(10);
        List<Integer> shown = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            // Steps of 1, 3 and 5 show 1, 4 and 9. A next step of 7 would pass 10, so the count
            // stops at 10.
            amount.update(0.016f);
            shown.add(Integer.valueOf(Play.field(amount, "text")));
        }
        assertEquals(List.of(1, 4, 9, 10), shown);
        amount.setAmount(3);
        // 3 minus 10 would reach -7, but both the shown count and the amount stop at 0.
        amount.addAmount(-10);
        for (int i = 0; i < 5; i++) amount.update(0.016f);
        assertEquals("0", Play.field(amount, "text"));
        assertEquals(0, amount.getAmount());
    }
}
