/*
 * Places a square background object with the "drawer" texture and the name BGDRW. The single size
 * is used for both sides.
 */
package interactive.ideaplain.losthaunt.main.object.bgo;

import interactive.ideaplain.losthaunt.asset.Assets;
import interactive.ideaplain.losthaunt.world.Bgo;

public class Drawer extends Bgo {

    public Drawer(float x, float y, float size) {
        super(x, y, size, size);
        initialize();

        setName("BGDRW");
    }

    private void initialize() {
        setTexture(Assets.getTextureRegion("drawer"));
    }

}
