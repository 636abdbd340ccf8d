/*
 * Platform that travels in a straight line to a destination at a speed built from
 * constantVelocity, then stops. travelTo sets the velocity and marks the platform as traveling,
 * update checks for arrival and applies the move, and drag carries a rider by the same
 * displacement, so drag should get the same delta as update.
 */
package interactive.ideaplain.losthaunt.world;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;

public abstract class MovingPlatform extends Mob {

    public Vector2 travelDestination, constantVelocity;
    public boolean traveling;
    public TextureRegion texture;
    public float time;

    public MovingPlatform() {
        constantVelocity = new Vector2();
    }

    /**
     * @param entity The entity which is dragged by the platform.
     */
    public void drag(Entity entity, float delta) {
        if (entity != null) {
            entity.dragged(this.getVelX() * delta, this.getVelY() * delta);
        }
    }

    public abstract void draw(Batch batch, float delta);

    public abstract boolean isAlwaysUpdated();

    public void setConstVel(float x, float y) {
        constantVelocity.set(x, y);
    }

    public void setTexture(TextureRegion texture) {
        this.texture = texture;
    }

    public void setVel() {
        this.setVel(constantVelocity.x, constantVelocity.y);
    }

    public void travelTo(Vector2 destination) {
        // Ignored while a trip is under way; a new destination only takes effect after arrival.
        if (!traveling) {
            traveling = true;
            setVel();
            travelDestination = destination;

            float diffX = (destination.x - x);
            float diffY = (destination.y - y);
            // An axis with no distance to cover keeps no speed while the other one travels.
            if (diffX == 0 && diffY != 0) setVelX(0);
            if (diffY == 0 && diffX != 0) setVelY(0);

            // The longer axis is sped up so both axes arrive together: constant velocity (2, 2)
            // from (0, 0) to (10, 5) gives (4, 2), and both distances are covered in 2.5 seconds.
            if (diffX != 0 && diffY != 0) {
                if (Math.abs(diffX) > Math.abs(diffY)) {
                    setVelX(velocity.x * Math.abs(diffX / diffY));
                } else {
                    setVelY(velocity.y * Math.abs(diffY / diffX));
                }
            }
            // Signs are set here from the direction of travel, so the components of
            // constantVelocity act as speeds.
            if (diffX < 0) {
                setVelX(getVelX() * -1);
            }
            if (diffY < 0) {
                setVelY(getVelY() * -1);
            }

        }
    }

    public void update(float delta) {
        // A platform that is not traveling is held still every frame.
        if (!traveling) {
            if (this.getVelX() != 0 || this.getVelY() != 0) {
                setZeroVel();
            }
        } else {
            // Arrival is judged on each axis by reaching or passing the target in the direction of
            // motion; reaching the x target snaps the position to the destination, and reaching
            // either target ends the trip.
            if (velocity.x > 0) {
                if (this.x >= travelDestination.x) {
                    traveling = false;
                    this.setPosition(travelDestination);
                }
            } else if (velocity.x < 0) {
                if (this.x <= travelDestination.x) {
                    traveling = false;
                    this.setPosition(travelDestination);
                }
            }

            if (velocity.y > 0) {
                if (this.y >= travelDestination.y) {
                    traveling = false;
                }
            } else if (velocity.y < 0) {
                if (this.y <= travelDestination.y) {
                    traveling = false;
                }
            }
        }
        move(delta);
    }
}
