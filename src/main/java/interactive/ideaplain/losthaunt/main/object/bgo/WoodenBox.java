/*
 * A tiled background object of cols by rows tiles of size w by h, all drawn with the wooden_box
 * texture.
 */
package interactive.ideaplain.losthaunt.main.object.bgo;

import com.badlogic.gdx.graphics.OrthographicCamera;

import interactive.ideaplain.losthaunt.asset.Assets;
import interactive.ideaplain.losthaunt.world.TiledBgo;

public class WoodenBox extends TiledBgo {
    public WoodenBox(int cols, int rows, float x, float y, float w, float h, OrthographicCamera cam) {
        super(cols, rows, w, h);
        // The super constructor takes no position, so position, origin and camera are applied
        // afterwards, before the texture is set.
        setPosition(x, y);
        setOrigin();
        setCamera(cam);
        initialize();
        setName("BGWBX");
    }

    private void initialize() {
        setTexture(Assets.getTextureRegion("wooden_box"));
    }
}
