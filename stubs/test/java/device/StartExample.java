/*
 * The program's start on the stand-in phone (not a test; Surefire's normal run leaves it out):
 * starts MainActivity through the Phone driver, plays the steps of the system property "phone"
 * and prints each screen the game passes through and each toast and dialog shown. Steps, spaced:
 * wait:SECONDS, tap:X,Y (screen pixels from the top left of a 1280x720 screen), key:NAME (a
 * libGDX key name such as SPACE, LEFT or RIGHT). With no steps it waits 12 seconds.
 */
package device;

import android.app.Dialog;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.Screen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartExample {
    private Phone phone;
    private Screen screen;
    private String toast;
    private Dialog dialog;

    @Test
    public void start() {
        System.out.println("phone: MainActivity started");
        phone = new Phone();
        report();
        for (String step : System.getProperty("phone", "wait:12").trim().split("\\s+")) {
            String[] part = step.split("[:,]");
            System.out.println("phone: " + step);
            if (part[0].equals("wait")) {
                for (int i = 0; i < Float.parseFloat(part[1]) / 0.016f; i++) {
                    phone.frames(1);
                    report();
                }
            } else if (part[0].equals("tap")) {
                phone.tap(Float.parseFloat(part[1]), Float.parseFloat(part[2]));
            } else if (part[0].equals("key")) {
                phone.press(Input.Keys.valueOf(part[1]));
            }
            report();
        }
    }

    /** Prints what changed on the phone since the last look. */
    private void report() {
        if (phone.screen() != screen) {
            screen = phone.screen();
            System.out.println("screen: " + screen.getClass().getSimpleName());
        }
        String latestToast = ShadowToast.getTextOfLatestToast();
        if (latestToast != null && !latestToast.equals(toast)) {
            toast = latestToast;
            System.out.println("toast: " + toast);
        }
        Dialog latestDialog = ShadowDialog.getLatestDialog();
        if (latestDialog != null && latestDialog != dialog) {
            dialog = latestDialog;
            System.out.println("dialog: " + shadowOf((android.app.AlertDialog) dialog).getTitle());
        }
    }
}
