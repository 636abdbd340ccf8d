/*
 * Places a background object at the given bounds using the "power_pole" texture region and names
 * it BGPWPL, adding nothing else to Bgo.
 */
package interactive.ideaplain.losthaunt.main.object.bgo;

import interactive.ideaplain.losthaunt.asset.Assets;
import interactive.ideaplain.losthaunt.world.Bgo;

public class PowerPole extends Bgo {

    public PowerPole(float x, float y, float width, float height) {
        super(x, y, width, height);
        initialize();

        setName("BGPWPL");
    }

    private void initialize() {
        setTexture(Assets.getTextureRegion("power_pole"));
    }

}
