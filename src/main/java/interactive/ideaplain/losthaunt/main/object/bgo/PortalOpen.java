/*
 * The plainest portal: transparent, named PO, with Portal's default portal-open interaction and
 * silent teleport left unchanged.
 */
package interactive.ideaplain.losthaunt.main.object.bgo;

import interactive.ideaplain.losthaunt.asset.Assets;
import interactive.ideaplain.losthaunt.lifecycle.MainGame;
import interactive.ideaplain.losthaunt.main.object.GameWorld;

public class PortalOpen extends Portal {

    public PortalOpen(float x, float y, float width, float height, int destination, MainGame game, GameWorld world, String uid) {
        super(x, y, width, height, destination, game, world, uid);
        setTexture(Assets.getTextureRegion("transparent"));

        setName("PO");
    }

}
