/*
 * A portal with no visible texture whose interaction comes from the portal-door-broken CSV instead
 * of Portal's default script. When that script fires its default action, a creaking door sound
 * plays before the level change.
 */
package interactive.ideaplain.losthaunt.main.object.bgo;

import interactive.ideaplain.losthaunt.asset.Assets;
import interactive.ideaplain.losthaunt.interaction.Interaction;
import interactive.ideaplain.losthaunt.lifecycle.MainGame;
import interactive.ideaplain.losthaunt.main.AudioPlayer;
import interactive.ideaplain.losthaunt.main.object.GameWorld;
import interactive.ideaplain.losthaunt.pref.Pref;

public class PortalDoorBroken extends Portal {

    public PortalDoorBroken(float x, float y, float width, float height, int destination, MainGame game, GameWorld world, String uid) {
        super(x, y, width, height, destination, game, world, uid);
        setTexture(Assets.getTextureRegion("transparent"));

        setName("PDB");
    }

    @Override
    protected void actionDefault() {
        AudioPlayer.playSound("creaking_door_open");
        // The sound is started before super.actionDefault writes the level prefs and switches to
        // the load screen.
        super.actionDefault();
    }

    @Override
    public void initializeInteraction() {
        // This runs from Portal's constructor, before this class sets its texture and name, so it
        // must not depend on anything this constructor sets.
        setInteraction(new Interaction(this));
        setInteractionData(interaction, "interaction/portal/portal-door-broken.csv", 4);
        getInteraction().setInteractionLevel(Pref.getInteractionLevel(getUid()));
    }

}
