/*
 * Builds a static tiled ground platform named PG at a given position and size. Body cells use
 * ground_bottom, and the top edge and both top corners use ground_top. Position, origin and camera
 * are set before the textures are assigned.
 */
package interactive.ideaplain.losthaunt.main.object.platform;

import com.badlogic.gdx.graphics.OrthographicCamera;

import interactive.ideaplain.losthaunt.asset.Assets;
import interactive.ideaplain.losthaunt.game.Cells;
import interactive.ideaplain.losthaunt.world.TiledPlatform;

public class Ground extends TiledPlatform {

    public Ground(int cols, int rows, float x, float y, float w, float h, OrthographicCamera camera) {
        super(cols, rows, w, h);
        setPosition(x, y);
        setOrigin();
        setCamera(camera);
        initialize();
        setName("PG");
    }

    private void initialize() {
        setTexture(Assets.getTextureRegion("ground_bottom"));
        setEdgeTexture(Cells.Edges.TOP, Assets.getTextureRegion("ground_top"));
        // Mirroring makes the left corner the reverse of the right one.
        setEdgeTexture(Cells.Edges.TOP_LEFT, Assets.getTextureRegionFlipX("ground_top"));
        setEdgeTexture(Cells.Edges.TOP_RIGHT, Assets.getTextureRegion("ground_top"));
    }
}
