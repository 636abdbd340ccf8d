/*
 * Static helpers that report which side of one rectangle another one hits. check tests for
 * overlap, measures the overlap with thirdShape, and then compares the two centres. Both methods
 * reuse static scratch objects, so each call overwrites the previous result.
 */
package interactive.ideaplain.losthaunt.game;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;

public abstract class Collision {
    
    public enum Side {
        TOP, RIGHT, BOTTOM, LEFT, NONE
    }
    
    private static final Vector2 Vec2a = new Vector2();
    private static final Vector2 Vec2b = new Vector2();
    private static final Rectangle rectangleResult = new Rectangle();
    
    public static Side check(Rectangle rectangle1, Rectangle rectangle2) {
        Side side;
        Vector2 center1;
        Vector2 center2;
        Rectangle overlap;
        
        side = Side.NONE;
        // Sides are given from rectangle1's view: an overlap wider than it is tall means a
        // vertical hit. Example: (0,8,10,10) against (0,0,10,10) overlaps 10 by 2 and centre y 13
        // is above 5, so the result is TOP. A square overlap matches no branch and stays NONE.
        if (rectangle1.overlaps(rectangle2)) {
            center1 = rectangle1.getCenter(Vec2a);
            center2 = rectangle2.getCenter(Vec2b);
            // The overlapping area decides whether the hit is vertical or horizontal.
            overlap = thirdShape(rectangle1, rectangle2);
            if (center1.y > center2.y && overlap.width > overlap.height) {
                side = Side.TOP;
            } else if (center1.x > center2.x && overlap.width < overlap.height) {
                side = Side.RIGHT;
            } else if (center1.y < center2.y && overlap.width > overlap.height) {
                side = Side.BOTTOM;
            } else if (center1.x < center2.x && overlap.width < overlap.height) {
                side = Side.LEFT;
            }
        }
        return side;
    }
    
    static Rectangle thirdShape(Rectangle rectangle1, Rectangle rectangle2) {
        Rectangle rectLeft;
        Rectangle rectRight;
        Rectangle rectBottom;
        Rectangle rectTop;
        if (rectangle1.overlaps(rectangle2)) {
            // On a tie in x or y, rectangle2 counts as the left or bottom one. Only width and
            // height are written, so x, y and any call without overlap keep the earlier values in
            // the shared result.
            rectLeft = rectangle1.x < rectangle2.x ? rectangle1 : rectangle2;
            rectBottom = rectangle1.y < rectangle2.y ? rectangle1 : rectangle2;
            rectRight = rectLeft == rectangle1 ? rectangle2 : rectangle1;
            rectTop = rectBottom == rectangle1 ? rectangle2 : rectangle1;
            if ((rectLeft.x + rectLeft.width) > (rectRight.x + rectRight.width)) {
                rectangleResult.width = rectRight.width;
            } else {
                rectangleResult.width = rectLeft.width - (rectRight.x - rectLeft.x);
            }
            if ((rectBottom.y + rectBottom.height) > (rectTop.y + rectTop.height)) {
                rectangleResult.height = rectTop.height;
            } else {
                rectangleResult.height = rectBottom.height - (rectTop.y - rectBottom.y);
            }
        }
        return rectangleResult;
    }
    
}
