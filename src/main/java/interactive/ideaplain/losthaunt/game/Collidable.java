/*
 * Implemented by objects that collide against one or more entity arrays.
 */
package interactive.ideaplain.losthaunt.game;

import com.badlogic.gdx.utils.Array;

public interface Collidable {
    void collides(Array... entities);
}
