/*
 * A background object of caller-given position and size, drawn with the sofa texture and named
 * BGSFA.
 */
package interactive.ideaplain.losthaunt.main.object.bgo;

import interactive.ideaplain.losthaunt.asset.Assets;
import interactive.ideaplain.losthaunt.world.Bgo;

public class Sofa extends Bgo {
    public Sofa(float x, float y, float width, float height) {
        super(x, y, width, height);
        initialize();
        setName("BGSFA");
    }

    private void initialize() {
        setTexture(Assets.getTextureRegion("sofa"));
    }
}
