package interactive.ideaplain.losthaunt.main.object.bgo;

import interactive.ideaplain.losthaunt.asset.Assets;
import interactive.ideaplain.losthaunt.world.Bgo;

public class Painting extends Bgo {

    public Painting(float x, float y, float size) {
        super(x, y, size, size);
        initialize();

        setName("BGPNT");
    }

    private void initialize() {
        setTexture(Assets.getTextureRegion("painting"));
    }

}
