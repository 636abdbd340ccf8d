/*
 * Places a static background object at the given bounds, textured with the "bed" region and named
 * BGBD, with no behaviour of its own.
 */
package interactive.ideaplain.losthaunt.main.object.bgo;

import interactive.ideaplain.losthaunt.asset.Assets;
import interactive.ideaplain.losthaunt.world.Bgo;

public class Bed extends Bgo {

    public Bed(float x, float y, float width, float height) {
        super(x, y, width, height);
        initialize();

        setName("BGBD");
    }

    private void initialize() {
        setTexture(Assets.getTextureRegion("bed"));
    }

}
