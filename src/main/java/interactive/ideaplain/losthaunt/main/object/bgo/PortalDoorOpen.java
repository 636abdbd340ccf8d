/*
 * A transparent portal that keeps Portal's portal-open interaction and only adds a creaking door
 * sound ahead of the teleport.
 */
package interactive.ideaplain.losthaunt.main.object.bgo;

import interactive.ideaplain.losthaunt.asset.Assets;
import interactive.ideaplain.losthaunt.lifecycle.MainGame;
import interactive.ideaplain.losthaunt.main.AudioPlayer;
import interactive.ideaplain.losthaunt.main.object.GameWorld;

public class PortalDoorOpen extends Portal {

    public PortalDoorOpen(float x, float y, float width, float height, int destination, MainGame game, GameWorld world, String uid) {
        super(x, y, width, height, destination, game, world, uid);
        setTexture(Assets.getTextureRegion("transparent"));

        setName("PDO");
    }

    @Override
    protected void actionDefault() {
        AudioPlayer.playSound("creaking_door_open");
        // The sound is played before the inherited level change and screen switch.
        super.actionDefault();
    }

}
