/*
 * A wall edge built on Platform rather than Bgo, so it takes part as a platform; it uses the
 * wall_side texture and is named PWLS1.
 */
package interactive.ideaplain.losthaunt.main.object.bgo;

import interactive.ideaplain.losthaunt.asset.Assets;
import interactive.ideaplain.losthaunt.world.Platform;

public class WallSide extends Platform {
    public WallSide(float x, float y, float width, float height) {
        super(x, y, width, height);
        initialize();
        setName("PWLS1");
    }

    private void initialize() {
        setTexture(Assets.getTextureRegion("wall_side"));
    }
}
