/*
 * Countdown timer driven by step: start counts a given delay down to zero, while startIndefinite
 * keeps it running until the next start call.
 */
package interactive.ideaplain.losthaunt.util;

public class DelayTime {

    private float time, givenTime;
    private boolean running, indefinite;


    public float getRemainingTime() {
        return time;
    }

    public boolean isRunning() {
        return running;
    }

    public void start(float delay) {
        givenTime = delay;
        time = delay;
        running = true;
        if (indefinite) indefinite = false;
    }

    public void startIndefinite() {
        running = true;
        indefinite = true;
        if (time != 0) {
            time = 0;
            givenTime = 0;
        }
    }

    public void step(float delta) {
        // An indefinite timer ignores delta; a timer that was never started has time 0, so its
        // first step leaves it stopped.
        if (running && indefinite) return;
        if (running) time -= delta;
        if (time <= 0) running = false;
    }
}
