/*
 * Static world platform drawn as a looping animation or a texture stretched over its bounds. It
 * advances animation time in update rather than draw, so frames progress even while it is off
 * screen and stand still whenever update is not called.
 */
package interactive.ideaplain.losthaunt.world;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public abstract class Platform extends Entity {

    protected Animation animation;
    protected TextureRegion texture;
    protected float time;
    protected boolean drawAnimation;
    private boolean alwaysUpdated;

    public Platform() {

    }

    public Platform(float x, float y, float w, float h) {
        super(x, y, w, h);
    }

    public void draw(Batch batch, float delta) {
        if (this.isDrawAnimation()) {
            batch.draw((TextureRegion) animation.getKeyFrame(time, true), x, y, width, height);
        } else {
            batch.draw(texture, x, y, width, height);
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
        time += delta;
    }
}
