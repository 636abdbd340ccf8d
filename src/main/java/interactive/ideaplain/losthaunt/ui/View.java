/*
 * Base UI element: a libGDX Rectangle for position and size, an image drawn to fill those bounds,
 * and touch state. Callers set the touched flag, touch id and touch position through setters.
 * touchDown and touchUp forward to an optional TouchListener.
 */
package interactive.ideaplain.losthaunt.ui;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;

public class View extends Rectangle {

    private boolean touched;
    private boolean hidden;
    protected TextureRegion image;
    protected TouchListener touchListener;
    private int touchId;
    private float touchX, touchY;

    public void draw(Batch batch, float deltaTime) {
        // Fills the rectangle's bounds; an image must be set before drawing.
        batch.draw(image, x, y, width, height);
    }

    public TextureRegion getImage() {
        return image;
    }

    public int getTouchId() {
        return touchId;
    }

    public boolean isHidden() {
        return hidden;
    }

    public boolean isTouched() {
        return touched;
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
        // Hiding ends a press in progress without calling touchUp, so a hidden view never stays
        // pressed.
        if (isTouched()) setTouched(false);
    }

    public void setImage(TextureRegion image) {
        this.image = image;
    }

    public void setTouchId(int touchId) {
        this.touchId = touchId;
    }

    public void setTouchListener(TouchListener touchListener) {
        this.touchListener = touchListener;
    }

    protected void setTouchPos(float x, float y) {
        touchX = x;
        touchY = y;
    }

    public void setTouched(boolean b) {
        touched = b;
    }

    protected void touchDown() {
        // A missing listener makes presses a no-op.
        if (touchListener != null) touchListener.onTouchDown();
    }

    protected void touchUp() {
        if (touchListener != null) touchListener.onTouchUp();
    }

    /**
     * Empty hook; subclasses override it for per-frame work.
     */
    public void update(float deltaTime) {
    }
}
