/*
 * Flips an on/off flag each time the accumulated frame time reaches delay, for blinking effects.
 * sleeps() freezes the flag off, and wakes() turns it back on with a fresh timer.
 */
package interactive.ideaplain.losthaunt.game;

public class Blink {
    
    private float timer;
    public boolean on;
    public boolean sleep;
    public float delay;
    
    public Blink(float delay) {
        this.delay = delay;
        this.on = true;
    }
    
    public boolean isOn() {
        return this.on;
    }
    
    public boolean isSleep() {
        return this.sleep;
    }
    
    public void setDelay(float delay) {
        this.delay = delay;
    }
    
    public void sleeps() {
        this.sleep = true;
        this.on = false;
        this.timer = 0f;
    }
    
    /**
     * Example: with delay 0.5 and delta 0.016 the flag flips after 32 updates (0.512). Resetting
     * the timer to zero drops the 0.012 overshoot.
     */
    public void update(float delta) {
        if (this.sleep) return;
        
        timer += delta;
        if (timer >= delay) {
            on = !on;
            timer = 0f;
        }
    }
    
    public void wakes() {
        this.sleep = false;
        this.on = true;
        this.timer = 0;
    }
    
}
