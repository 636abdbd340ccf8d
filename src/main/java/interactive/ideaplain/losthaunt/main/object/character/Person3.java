/*
 * Sets up one NPC with its own animation set, a texture fit, walking and jumping speeds, and
 * gravity, then loads its dialogue from a CSV file.
 */
package interactive.ideaplain.losthaunt.main.object.character;

import interactive.ideaplain.losthaunt.asset.AnimationSet;
import interactive.ideaplain.losthaunt.interaction.Interaction;
import interactive.ideaplain.losthaunt.lifecycle.MainGame;
import interactive.ideaplain.losthaunt.main.object.GameWorld;
import interactive.ideaplain.losthaunt.pref.Pref;

public class Person3 extends Npc {

    public Person3(float x, float y, float width, float height, MainGame game, final GameWorld gameWorld, String uid) {
        super(x, y, width, height, game, gameWorld, uid);

        AnimationSet.person3(this);
        fitTexture(1, 0.9f);

        constVelX = 1.5f;
        constVelY = 11f;
        constantGravity = 28f;

        setName("CPRS3");
    }

    @Override
    public void initializeInteraction() {
        setInteraction(new Interaction(this));
        setInteractionData(getInteraction(), "interaction/npc/person3.csv", 1);
        // The saved level is looked up under the same string given to setName, not under the uid,
        // so every instance of this NPC shares one stored level.
        getInteraction().setInteractionLevel(Pref.getInteractionLevel("CPRS3"));
    }
}
