/*
 * A background that behaves exactly like SceneBackground1, with the forest textures and the name
 * SB1.
 */
package interactive.ideaplain.losthaunt.main.object.bgo;

import interactive.ideaplain.losthaunt.main.object.GameWorld;

public class SceneBackground4 extends SceneBackground1 {
    public SceneBackground4(GameWorld world) {
        super(world);
    }
}
