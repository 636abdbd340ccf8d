/*
 * Places a background object drawn with the "building_1" texture region at the given bounds and
 * names it BGBL1, adding nothing else to Bgo.
 */
package interactive.ideaplain.losthaunt.main.object.bgo;

import interactive.ideaplain.losthaunt.asset.Assets;
import interactive.ideaplain.losthaunt.world.Bgo;

public class Building1 extends Bgo {

    public Building1(float x, float y, float width, float height) {
        super(x, y, width, height);
        initialize();

        setName("BGBL1");
    }

    private void initialize() {
        setTexture(Assets.getTextureRegion("building_1"));
    }

}
