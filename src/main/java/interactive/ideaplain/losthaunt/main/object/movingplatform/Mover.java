/*
 * Base for platforms that shuttle between originPos and directionPos, amp units apart along one
 * axis. Subclasses set the endpoints and name in initialize, which the constructor calls after
 * horizontal is set and before the texture is assigned. On each update, when the platform is not
 * traveling, it picks the next goal and then lets the superclass move it.
 */
package interactive.ideaplain.losthaunt.main.object.movingplatform;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.math.Vector2;

import interactive.ideaplain.losthaunt.asset.Assets;
import interactive.ideaplain.losthaunt.world.Mob;
import interactive.ideaplain.losthaunt.world.MovingTiledPlatform;

public abstract class Mover extends MovingTiledPlatform {

    protected Vector2 originPos, directionPos;
    protected float constVel = 3f;
    protected boolean horizontal;

    public Mover(float x, float y, float size, float amp, OrthographicCamera camera, boolean horizontal) {
        super(3, 1, size, size / 2);
        setPosition(x, y);
        setOrigin();
        register[0] = amp;
        setCamera(camera);
        this.horizontal = horizontal;
        initialize(x, y, size, amp);
        initializeTexture();
    }

    protected abstract void initialize(float x, float y, float size, float amp);

    protected void initializeTexture() {
        setTexture(Assets.getTextureRegion("mover"));
    }

    @Override
    public boolean isAlwaysUpdated() {
        return true;
    }

    /**
     * Exchanges the endpoints and moves the platform onto the new origin, so it starts from the
     * former far end; register slot 1 is set to 1.
     */
    public void swapOrigin() {
        Vector2 tmp = new Vector2(originPos);
        originPos.set(directionPos);
        directionPos.set(tmp);
        setPosition(originPos);
        register[1] = 1;
    }

    @Override
    public void update(float dt) {
        if (horizontal) {
            updateHorizontal();
        } else {
            updateVertical();
        }
        super.update(dt);
    }

    protected void updateHorizontal() {
        // check direction
        if (!traveling) {
            Vector2 goal;
            // Example: origin x=2 and amp 4 give directionPos x=6. Once the platform is moving
            // right with x at or past 6, the goal becomes 2; in every other case the goal is 6.
            if (horizontalDirection == Mob.Direction.RIGHT && x >= directionPos.x) {
                goal = originPos;
            } else {
                goal = directionPos;
            }
            travelTo(goal);
        }
    }

    protected void updateVertical() {
        // check direction
        if (!traveling) {
            Vector2 goal;
            if (verticalDirection == Mob.Direction.UP && y >= directionPos.y) {
                goal = originPos;
            } else {
                goal = directionPos;
            }
            travelTo(goal);
        }
    }


}
