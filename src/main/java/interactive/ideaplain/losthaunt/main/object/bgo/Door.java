/*
 * Places a background object at the given bounds using the "door" texture and the name BGDR1. It
 * carries no interaction of its own.
 */
package interactive.ideaplain.losthaunt.main.object.bgo;

import interactive.ideaplain.losthaunt.asset.Assets;
import interactive.ideaplain.losthaunt.world.Bgo;

public class Door extends Bgo {

    public Door(float x, float y, float width, float height) {
        super(x, y, width, height);
        initialize();

        setName("BGDR1");
    }

    private void initialize() {
        setTexture(Assets.getTextureRegion("door"));
    }

}
