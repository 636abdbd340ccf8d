/*
 * Marks an area of a level with a Bgo whose texture is drawn only when the object is built with
 * debug set, so the area is visible while debugging and hidden otherwise.
 */
package interactive.ideaplain.losthaunt.main.object.bgo;

import com.badlogic.gdx.graphics.g2d.Batch;

import interactive.ideaplain.losthaunt.asset.Assets;
import interactive.ideaplain.losthaunt.world.Bgo;

/** Invisible texture for signing purpose only */
public class InvisibleSign extends Bgo {

    private boolean debug;

    public InvisibleSign(float x, float y, float width, float height, boolean debug) {
        super(x, y, width, height);

        this.debug = debug;
        setTexture(Assets.getTextureRegion("brown_trans"));

        setName("IVS");
    }

    @Override
    public void draw(Batch batch, float delta) {
        // Skipping super.draw is the only change from Bgo, so bounds and name stay in place when
        // nothing is drawn.
        if (debug) {
            super.draw(batch, delta);
        }
    }

}
