/*
 * A transparent portal that loads the portal-locked-quest CSV as its interaction script and keeps
 * Portal's plain teleport, with no sound.
 */
package interactive.ideaplain.losthaunt.main.object.bgo;

import interactive.ideaplain.losthaunt.asset.Assets;
import interactive.ideaplain.losthaunt.interaction.Interaction;
import interactive.ideaplain.losthaunt.lifecycle.MainGame;
import interactive.ideaplain.losthaunt.main.object.GameWorld;
import interactive.ideaplain.losthaunt.pref.Pref;

public class PortalLockedQuest extends Portal {

    public PortalLockedQuest(float x, float y, float width, float height, int destination, MainGame game, GameWorld world, String uid) {
        super(x, y, width, height, destination, game, world, uid);
        setTexture(Assets.getTextureRegion("transparent"));

        setName("PLQ");
    }

    @Override
    public void initializeInteraction() {
        // This is called from Portal's constructor, before this constructor sets the texture and
        // name. Anything added here must not depend on state set in this class's constructor.
        setInteraction(new Interaction(this));
        setInteractionData(interaction, "interaction/portal/portal-locked-quest.csv", 4);
        getInteraction().setInteractionLevel(Pref.getInteractionLevel(getUid()));
    }

}
