/*
 * Base for ghost-type Npcs that sets alpha to zero once the Npc constructor is done, so each one
 * starts invisible until its alpha is raised.
 */
package interactive.ideaplain.losthaunt.main.object.character;

import interactive.ideaplain.losthaunt.lifecycle.MainGame;
import interactive.ideaplain.losthaunt.main.object.GameWorld;

public abstract class Ghost extends Npc {
    public Ghost(float x, float y, float width, float height, MainGame game, GameWorld world, String uid) {
        super(x, y, width, height, game, world, uid);

        setAlpha(0);
    }
}
