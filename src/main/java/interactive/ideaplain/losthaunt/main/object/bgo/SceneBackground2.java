/*
 * Reuses the three-layer background with city textures and the name SB2. The base constructor
 * calls the overridden initializeTexture inside super.initialize(), so the city textures are in
 * place before the layer sizes are computed.
 */
package interactive.ideaplain.losthaunt.main.object.bgo;

import interactive.ideaplain.losthaunt.asset.Assets;
import interactive.ideaplain.losthaunt.main.object.GameWorld;

public class SceneBackground2 extends SceneBackground1 {
    public SceneBackground2(GameWorld world) {
        super(world);
    }

    @Override
    protected void initialize() {
        super.initialize();
        setName("SB2");
        // Runs after the base setup, so layer three's static velocity is zero when updates start.
        layer3StaticVel = 0;
    }

    @Override
    protected void initializeTexture() {
        layer1Texture = Assets.getTextureRegion("bg_layer_1_city");
        layer2Texture = Assets.getTextureRegion("bg_layer_2_city");
        layer3Texture = Assets.getTextureRegion("bg_layer_3_city");
    }
}
