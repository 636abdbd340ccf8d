/*
 * Places a background object at the given bounds using the "door_side" texture and the name
 * BGDRS1, adding nothing else to Bgo.
 */
package interactive.ideaplain.losthaunt.main.object.bgo;

import interactive.ideaplain.losthaunt.asset.Assets;
import interactive.ideaplain.losthaunt.world.Bgo;

public class DoorSide extends Bgo {

    public DoorSide(float x, float y, float width, float height) {
        super(x, y, width, height);
        initialize();

        setName("BGDRS1");
    }

    private void initialize() {
        setTexture(Assets.getTextureRegion("door_side"));
    }

}
