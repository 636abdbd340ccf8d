/*
 * A ghost-type Npc, so it starts fully transparent, with the monster1 animations and movement
 * constants. Its interaction script comes from monster1.csv, at the level saved under CM1.
 */
package interactive.ideaplain.losthaunt.main.object.character;

import interactive.ideaplain.losthaunt.asset.AnimationSet;
import interactive.ideaplain.losthaunt.interaction.Interaction;
import interactive.ideaplain.losthaunt.lifecycle.MainGame;
import interactive.ideaplain.losthaunt.main.object.GameWorld;
import interactive.ideaplain.losthaunt.pref.Pref;

public class Monster1 extends Ghost {
    public Monster1(float x, float y, float width, float height, MainGame game, GameWorld world, String uid) {
        super(x, y, width, height, game, world, uid);

        AnimationSet.monster1(this);
        fitTexture(1.f, 0.9f);

        constVelX = 1.5f;
        constVelY = 11;
        constantGravity = 28;

        setName("CM1");
    }

    @Override
    public void initializeInteraction() {
        setInteraction(new Interaction(this));
        setInteractionData(getInteraction(), "interaction/npc/monster1.csv", 1);
        // The key must match the name set in the constructor, because Npc.onLevelChanged saves the
        // level under getName().
        getInteraction().setInteractionLevel(Pref.getInteractionLevel("CM1"));
    }
}
