/*
 * Keeps a left-to-right row of equal rectangles sliding along x across the base area. Each update
 * moves them by objVel times delta, parks those no longer touching the base in recycleBin for
 * reuse, then adds rectangles next to the outermost ones until both base edges are covered. Order
 * holds because new left rectangles go to index 0 and new right ones are appended. Velocity is 0
 * until setObjVel() is called.
 */
package interactive.ideaplain.losthaunt.main.object;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.utils.Array;

// Slides a row of repeated objects across a base area, with adjustable velocity.
public class SlideObject{
    public Rectangle base;
    public Array<Rectangle> objs;
    /**
     * Filled during the move loop and emptied afterwards, since removing from objs while iterating
     * it would disturb the iteration.
     */
    public Array markedObj;
    public Array recycleBin;
    float objWidth;
    float objHeight;
    float objVel;

    public SlideObject(float baseWidth, float baseHeight, float objWidth, float objHeight){
        this.base = new Rectangle(0, 0, baseWidth, baseHeight);
        this.objs = new Array();
        this.recycleBin = new Array();
        this.markedObj = new Array();
        this.objWidth = objWidth;
        this.objHeight = objHeight;
        objs.add(createObj());
    }

    /**
     * A reused rectangle keeps its old x, so each caller sets x itself.
     */
    private Rectangle createObj(){
        return recycleBin.isEmpty()
                ? new Rectangle(0,0, objWidth, objHeight)
                : (Rectangle) recycleBin.pop();
    }

    private Rectangle getMostLeftObj(){
        return objs.first();
    }

    private Rectangle getMostRightObj(){
        return objs.get(objs.size - 1);
    }

    private void insertLeft(){
        Rectangle obj = createObj();
        obj.x = getMostLeftObj().x - objWidth;
        objs.insert(0, obj);
    }

    private void insertRight(){
        Rectangle obj = createObj();
        obj.x = getMostRightObj().x + objWidth;
        objs.add(obj);
    }

    /**
     * Example: base x 0 and leftmost x 5 with objWidth 10 leaves a gap, so a rectangle is placed
     * at x -5.
     */
    private boolean leftGap(){
        return getMostLeftObj().x > base.x;
    }

    private void removeMarkedObj(){
        for (Object o: markedObj){
            Rectangle markedObj = (Rectangle) o;
            objs.removeValue(markedObj, true);
            recycleBin.add(markedObj);
        }
        markedObj.clear();
    }

    /**
     * Example: base 0 to 30 and rightmost 15 to 25 leaves a gap, so one is appended at x 25.
     */
    private boolean rightGap(){
        Rectangle mostRightObj = getMostRightObj();
        float mostRightObjRightX = mostRightObj.x + mostRightObj.width;
        float baseRightX = base.x + base.width;
        return mostRightObjRightX < baseRightX;
    }

    public void setObjVel(float objVel){
        this.objVel = objVel;
    }

    public void update(float delta){
        for (Rectangle obj : objs){
            obj.x += objVel * delta;
            if (!obj.overlaps(base)){
                markedObj.add(obj);
            }
        }

        if (!markedObj.isEmpty()){
            removeMarkedObj();
        }
        // A long frame can carry every rectangle past the base; the row then starts again from
        // the base's origin.
        if (objs.isEmpty()){
            objs.add(createObj().setX(base.x));
        }

        // Each insertion pushes the row edge outward by objWidth, so these loops end only when
        // objWidth is positive.
        while (leftGap()){
            insertLeft();
        }

        while (rightGap()){
            insertRight();
        }
    }
}
