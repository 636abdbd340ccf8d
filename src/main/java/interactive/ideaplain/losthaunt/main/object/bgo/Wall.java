/*
 * A background object of caller-given position and size, drawn with the wall texture and named
 * BGWL1.
 */
package interactive.ideaplain.losthaunt.main.object.bgo;

import interactive.ideaplain.losthaunt.asset.Assets;
import interactive.ideaplain.losthaunt.world.Bgo;

public class Wall extends Bgo {
    public Wall(float x, float y, float width, float height) {
        super(x, y, width, height);
        initialize();
        setName("BGWL1");
    }

    private void initialize() {
        setTexture(Assets.getTextureRegion("wall"));
    }
}
