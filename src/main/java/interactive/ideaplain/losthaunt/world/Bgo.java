/*
 * Background object drawn as a looping animation or a single texture stretched over its bounds;
 * update does nothing, so animation time advances only inside draw.
 */
package interactive.ideaplain.losthaunt.world;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class Bgo extends Entity {

    public Animation animation;
    public TextureRegion texture;
    public float time;
    private boolean alwaysUpdated;
    protected boolean drawAnimation;

    public Bgo() {

    }

    public Bgo(float x, float y, float w, float h) {
        super(x, y, w, h);
    }

    public void draw(Batch batch, float delta) {
        // Because time advances here, an object that is not drawn for a while resumes its
        // animation where it stopped.
        time += delta;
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

    }
}
