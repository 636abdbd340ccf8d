/*
 * An Npc with the person2 animations, a texture fit of 1 and 0.9, and shared movement constants.
 * Its interaction script comes from person2.csv, at the level saved under CPRS2.
 */
package interactive.ideaplain.losthaunt.main.object.character;

import interactive.ideaplain.losthaunt.asset.AnimationSet;
import interactive.ideaplain.losthaunt.interaction.Interaction;
import interactive.ideaplain.losthaunt.lifecycle.MainGame;
import interactive.ideaplain.losthaunt.main.object.GameWorld;
import interactive.ideaplain.losthaunt.pref.Pref;

public class Person2 extends Npc {
    public Person2(float x, float y, float width, float height, MainGame game, GameWorld world, String uid) {
        super(x, y, width, height, game, world, uid);

        AnimationSet.person2(this);
        fitTexture(1.f, 0.9f);

        constVelX = 1.5f;
        constVelY = 11;
        constantGravity = 28;

        setName("CPRS2");
    }

    @Override
    public void initializeInteraction() {
        setInteraction(new Interaction(this));
        setInteractionData(getInteraction(), "interaction/npc/person2.csv", 1);
        // The key must match the name set in the constructor, because Npc.onLevelChanged saves the
        // level under getName().
        getInteraction().setInteractionLevel(Pref.getInteractionLevel("CPRS2"));
    }
}
