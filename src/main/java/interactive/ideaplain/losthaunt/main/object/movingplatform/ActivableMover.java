/*
 * A mover platform that stays still until activated: update is skipped while inactive, and
 * activate starts travel toward the far endpoint at a constant velocity of magnitude constVel
 * along one axis.
 */
package interactive.ideaplain.losthaunt.main.object.movingplatform;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.math.Vector2;

public class ActivableMover extends Mover {

    protected boolean active;
    protected Vector2 tmpVel;

    public ActivableMover(float x, float y, float size, float amp, OrthographicCamera camera, boolean horizontal) {
        super(x, y, size, amp, camera, horizontal);
    }

    public void activate() {
        // Repeated calls do nothing once the platform is active.
        if (!active) {
            setConstVel(tmpVel.x, tmpVel.y);
            travelTo(directionPos);
            active = true;
        }
    }

    @Override
    protected void initialize(float x, float y, float size, float amp) {
        originPos = new Vector2(x, y);
        // initialize runs inside the Mover constructor, so tmpVel gets its vector here; an
        // initializer on its declaration would run afterward and replace this vector.
        setAutoVel(tmpVel = new Vector2(), constVel);

        String name;
        if (horizontal) {
            directionPos = new Vector2(x + amp, y);
            name = "PAMH";
        } else {
            directionPos = new Vector2(x, y + amp);
            name = "PAMV";
        }
        setName(name);

    }

    protected void setAutoVel(Vector2 v, float constVel) {
        if (horizontal) {
            v.x = constVel;
            v.y = 0;
        } else {
            v.x = 0;
            v.y = constVel;
        }
    }

    @Override
    public void update(float dt) {
        if (active) {
            super.update(dt);
        }
    }
}
