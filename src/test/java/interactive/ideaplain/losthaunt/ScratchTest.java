package interactive.ideaplain.losthaunt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import device.Phone;
import interactive.ideaplain.losthaunt.main.PlayScreen;

@RunWith(RobolectricTestRunner.class)
public class ScratchTest {
    @Test
    public void scratch() {
        Phone phone = Play.menu();
        PlayScreen play = Play.start(phone);
        System.out.println("SCRATCH player " + play.getPlayer().x + "," + play.getPlayer().y + " state " + play.getState());
    }
}
