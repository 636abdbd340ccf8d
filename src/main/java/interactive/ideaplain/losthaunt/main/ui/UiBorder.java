/*
 * Draws a rectangular frame as four stretched strips of the ui_border image along the view's
 * bounds, either inside them or outside, which is the default. The strip rectangles are recomputed
 * only in setBounds, so setThickness and setOuter must be called before it to take effect.
 */
package interactive.ideaplain.losthaunt.main.ui;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;

import interactive.ideaplain.losthaunt.asset.Assets;
import interactive.ideaplain.losthaunt.ui.View;

/**
 * @Description:边边
 */

public class UiBorder extends View {

    Rectangle left = new Rectangle();
    Rectangle right = new Rectangle();
    Rectangle top = new Rectangle();
    Rectangle bottom = new Rectangle();

    private float thickness;
    private boolean outer;

    public UiBorder() {
        setImage(Assets.getTextureRegion("ui_border"));
        setOuter(true);
    }

    private void setBorders() {
        // Outer mode pushes each strip out by the thickness, and top and bottom grow by twice the
        // thickness to close the corners. Bounds 0,0,100×50 with thickness 5 give left x=-5, right
        // x=100, top y=50 and bottom y=-5, each 110 wide; inner mode puts right at x=95 and top at
        // y=45.
        float k = outer ? thickness : 0;
        left.width = thickness;
        left.height = height;
        right.width = thickness;
        right.height = height;
        top.width = width + k * 2;
        top.height = thickness;
        bottom.width = width + k * 2;
        bottom.height = thickness;
        left.x = x - k;
        left.y = y;
        right.x = x + width - thickness + k;
        right.y = y;
        top.x = x - k;
        top.y = y + height - thickness + k;
        bottom.x = x - k;
        bottom.y = y - k;
    }

    @Override
    public void draw(Batch batch, float deltaTime) {
        TextureRegion t = image;
        batch.draw(t, left.x, left.y, left.width, left.height);
        batch.draw(t, right.x, right.y, right.width, right.height);
        batch.draw(t, top.x, top.y, top.width, top.height);
        batch.draw(t, bottom.x, bottom.y, bottom.width, bottom.height);
    }

    public void setBounds(float x, float y, float width, float height) {
        setSize(width, height);
        setPosition(x, y);
        setBorders();
    }

    public void setBounds(Rectangle rectangle) {
        set(rectangle);
        setBorders();
    }

    public void setOuter(boolean outer) {
        this.outer = outer;
    }

    public void setThickness(float thickness) {
        this.thickness = thickness;
    }
}
