package interactive.ideaplain.losthaunt;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import device.Phone;
import interactive.ideaplain.losthaunt.main.WelcomeScreen;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void startShowsSplashThenWelcome() {
        Phone phone = new Phone();
        assertTrue(phone.reach(WelcomeScreen.class, 12));
    }
}
