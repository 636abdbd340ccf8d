/*
 * Movable entity holding a velocity and the last horizontal and vertical directions; move adds
 * velocity times delta to the position. The velocity setters keep both directions in step with any
 * nonzero velocity.
 */
package interactive.ideaplain.losthaunt.world;

import com.badlogic.gdx.math.Vector2;

public abstract class Mob extends Entity {

    protected final Vector2 velocity;
    public Direction horizontalDirection;
    public Direction verticalDirection;

    public Mob() {
        velocity = new Vector2();
        horizontalDirection = Direction.RIGHT;
        verticalDirection = Direction.DOWN;
    }

    public float getVelX() {
        return velocity.x;
    }

    public float getVelY() {
        return velocity.y;
    }

    public boolean isZeroVel() {
        return velocity.isZero();
    }

    public void move(float delta) {
        this.x += (this.velocity.x * delta);
        this.y += (this.velocity.y * delta);
    }

    public void setVel(float x, float y) {
        setVelX(x);
        setVelY(y);
    }

    /**
     * A zero value leaves the facing unchanged, so a stopping actor keeps looking the way it last
     * moved: -3 turns it LEFT, and a following 0 keeps it LEFT.
     */
    public void setVelX(float newValue) {
        velocity.x = newValue;
        if (newValue > 0 && horizontalDirection != Direction.RIGHT) {
            horizontalDirection = Direction.RIGHT;
        } else if (newValue < 0 && horizontalDirection != Direction.LEFT) {
            horizontalDirection = Direction.LEFT;
        }
    }

    public void setVelY(float newValue) {
        velocity.y = newValue;
        if (newValue > 0 && verticalDirection != Direction.UP) {
            verticalDirection = Direction.UP;
        } else if (newValue < 0 && verticalDirection != Direction.DOWN) {
            verticalDirection = Direction.DOWN;
        }
    }

    /**
     * Writes the fields directly instead of going through setVelX and setVelY, so both directions
     * stay as they were.
     */
    public void setZeroVel() {
        if (velocity.x != 0) velocity.x = 0f;
        if (velocity.y != 0) velocity.y = 0f;

    }

    public enum Direction {
        LEFT,
        RIGHT,
        UP,
        DOWN
    }

}
