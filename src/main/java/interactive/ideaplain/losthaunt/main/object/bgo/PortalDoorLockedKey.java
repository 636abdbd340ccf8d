/*
 * A portal with no visible texture that loads its interaction from the portal-door-locked-key CSV.
 * When that script fires the default action, a creaking door sound plays before the teleport.
 */
package interactive.ideaplain.losthaunt.main.object.bgo;

import interactive.ideaplain.losthaunt.asset.Assets;
import interactive.ideaplain.losthaunt.interaction.Interaction;
import interactive.ideaplain.losthaunt.lifecycle.MainGame;
import interactive.ideaplain.losthaunt.main.AudioPlayer;
import interactive.ideaplain.losthaunt.main.object.GameWorld;
import interactive.ideaplain.losthaunt.pref.Pref;

public class PortalDoorLockedKey extends Portal {

    public PortalDoorLockedKey(float x, float y, float width, float height, int destination, MainGame game, GameWorld world, String uid) {
        super(x, y, width, height, destination, game, world, uid);
        setTexture(Assets.getTextureRegion("transparent"));

        setName("PDLK");
    }

    @Override
    protected void actionDefault() {
        AudioPlayer.playSound("creaking_door_open");
        // The sound starts first, then super.actionDefault updates the level prefs and opens the
        // load screen.
        super.actionDefault();
    }

    @Override
    public void initializeInteraction() {
        // This runs during Portal's constructor, ahead of this constructor's own setTexture and
        // setName calls, so it cannot rely on them.
        setInteraction(new Interaction(this));
        setInteractionData(interaction, "interaction/portal/portal-door-locked-key.csv", 4);
        getInteraction().setInteractionLevel(Pref.getInteractionLevel(getUid()));
    }

}
