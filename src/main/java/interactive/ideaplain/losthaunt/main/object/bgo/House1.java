/*
 * Places a background object at the given bounds using the "house_1" texture region and names it
 * BGHS1, adding nothing else to Bgo.
 */
package interactive.ideaplain.losthaunt.main.object.bgo;

import interactive.ideaplain.losthaunt.asset.Assets;
import interactive.ideaplain.losthaunt.world.Bgo;

public class House1 extends Bgo {

    public House1(float x, float y, float width, float height) {
        super(x, y, width, height);
        initialize();

        setName("BGHS1");
    }

    private void initialize() {
        setTexture(Assets.getTextureRegion("house_1"));
    }

}
