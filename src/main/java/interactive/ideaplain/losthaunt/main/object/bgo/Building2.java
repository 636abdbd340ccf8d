/*
 * Places a background object drawn with the "building_2" texture region at the given bounds and
 * names it BGBL2, adding nothing else to Bgo.
 */
package interactive.ideaplain.losthaunt.main.object.bgo;

import interactive.ideaplain.losthaunt.asset.Assets;
import interactive.ideaplain.losthaunt.world.Bgo;

public class Building2 extends Bgo {

    public Building2(float x, float y, float width, float height) {
        super(x, y, width, height);
        initialize();

        setName("BGBL2");
    }

    private void initialize() {
        setTexture(Assets.getTextureRegion("building_2"));
    }

}
