/*
 * A cat Npc that loads the cat animations, fits its texture by 0.7 and 0.5, and sets its movement
 * and gravity constants. Its interaction script comes from cat.csv, at the level saved under CCT.
 */
package interactive.ideaplain.losthaunt.main.object.character;

import interactive.ideaplain.losthaunt.asset.AnimationSet;
import interactive.ideaplain.losthaunt.interaction.Interaction;
import interactive.ideaplain.losthaunt.lifecycle.MainGame;
import interactive.ideaplain.losthaunt.main.object.GameWorld;
import interactive.ideaplain.losthaunt.pref.Pref;

public class Cat extends Npc {

    public Cat(float x, float y, float width, float height, MainGame game, GameWorld world, String uid) {
        super(x, y, width, height, game, world, uid);

        AnimationSet.cat(this);
        fitTexture(0.7f, 0.5f);

        constVelX = 1.5f;
        constVelY = 11;
        constantGravity = 28;

        setName("CCT");
    }

    @Override
    public void initializeInteraction() {
        setInteraction(new Interaction(this));
        // The Npc constructor calls this before the constructor body above runs, so the
        // interaction exists before the animations are set.
        setInteractionData(getInteraction(), "interaction/npc/cat.csv", 1);
        getInteraction().setInteractionLevel(Pref.getInteractionLevel("CCT"));
    }
}
