/*
 * Collectible drawn at a position offset from its bounds by a vertical bob; update rebuilds the
 * draw position each frame, and collect marks the item expired. Animation time advances in draw,
 * not in update.
 */
package interactive.ideaplain.losthaunt.world;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public abstract class Item extends Entity {

    protected Animation animation;
    protected float drawX, drawY, bounceStateY, time, bounceVel, bounceRange;
    protected boolean drawAnimation;

    protected TextureRegion texture;
    private boolean alwaysUpdated;

    public Item(float x, float y, float width, float height) {
        super(x, y, width, height);
    }

    public void collect() {
        this.setExpired(true);
    }

    public void draw(Batch batch, float delta) {
        time += delta;
        if (this.isDrawAnimation()) {
            batch.draw((TextureRegion) animation.getKeyFrame(time, true), drawX, drawY, width, height);
        } else {
            batch.draw(texture, drawX, drawY, width, height);
        }
    }

    public boolean isAlwaysUpdated() {
        return alwaysUpdated;
    }

    public boolean isDrawAnimation() {
        return drawAnimation;
    }

    public void setTexture(TextureRegion texture) {
        this.texture = texture;
    }

    public void update(float delta) {
        // The bob flips direction once the offset drawn last frame has passed bounceRange: with y
        // 10 and range 2, rising stops after drawY exceeds 12 and falling after it drops below 8.
        // A bounceVel of 0 means no bob.
        if (bounceVel != 0) {
            float upperLimit = y + bounceRange;
            float bottomLimit = y - bounceRange;
            if (drawY > upperLimit && bounceVel > 0) {
                drawY = upperLimit;
                bounceVel = -bounceVel;
            } else if (drawY < bottomLimit && bounceVel < 0) {
                drawY = bottomLimit;
                bounceVel = -bounceVel;
            }
        }
        bounceStateY += (bounceVel * delta);
        // drawX and drawY are rebuilt from x and y on every update, so moving the item's bounds
        // carries the bob along with it.
        drawX = x;
        drawY = y + bounceStateY;
    }
}
