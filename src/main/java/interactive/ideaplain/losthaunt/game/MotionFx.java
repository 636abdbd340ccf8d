/*
 * Derives a drawing rectangle from fixed initial bounds and three BouncingValues. The bubble value
 * insets all four sides equally, and the shake values shift x and y. update() steps each value
 * once and caches it for the getters.
 */
package interactive.ideaplain.losthaunt.game;

import com.badlogic.gdx.math.Rectangle;

/**
 * A combination of a bubbling bounce and horizontal and vertical shakes.
 */
public class MotionFx {
    
    public BouncingValue bubble;
    public BouncingValue horizontalShake;
    public BouncingValue verticalShake;
    public Rectangle initialBounds;
    private float bubbleValue;
    private float horizontalShakeValue;
    private float verticalShakeValue;
    
    public MotionFx(Rectangle initialBounds) {
        this.initialBounds = initialBounds;
        bubble = new BouncingValue();
        verticalShake = new BouncingValue();
        horizontalShake = new BouncingValue();
    }
    
    public float getHeight() {
        // Example: bounds (10, 20, 100, 50) with bubble 3 and horizontal shake -2 give x 11, width
        // 94 and height 44. Insetting by bubble on every side keeps the rectangle centred.
        return initialBounds.height - bubbleValue * 2f;
    }
    
    public float getWidth() {
        return initialBounds.width - bubbleValue * 2f;
    }
    
    public float getX() {
        return initialBounds.x + bubbleValue + horizontalShakeValue;
    }
    
    public float getY() {
        return initialBounds.y + bubbleValue + verticalShakeValue;
    }
    
    public void update() {
        bubble.update();
        bubbleValue = bubble.getValue();
        
        verticalShake.update();
        verticalShakeValue = verticalShake.getValue();
        
        horizontalShake.update();
        horizontalShakeValue = horizontalShake.getValue();
    }
    
}
