/*
 * Moves a value back and forth between minValue and maxValue, stepping by delta on each update().
 * With the default zero delta it never moves.
 */
package interactive.ideaplain.losthaunt.game;

public class BouncingValue {
    
    private float delta = 0f;
    private float minValue;
    private float maxValue;
    private float value;
    
    public float getValue() {
        return value;
    }
    
    public void setDelta(float delta) {
        this.delta = delta;
    }
    
    public void setMaxValue(float maxValue) {
        this.maxValue = maxValue;
    }
    
    public void setMinValue(float minValue) {
        this.minValue = minValue;
    }
    
    public void update() {
        // The bound check runs before the step, so the value reaches a bound and then turns.
        // Example: min 0, max 2, delta 1 goes 1, 2, 1, 0, 1.
        if ((value <= minValue && delta < 0) || (value >= maxValue && delta > 0)) {
            delta *= -1;
        }

        value += delta;
    }
    
}
