/*
 * Base for animated, moving characters built on Mob: each actor is in one Activity at a time,
 * started with or without a duration, and update runs that activity's handler once per frame. The
 * left or right variant of the activity decides which Direction the handler gets; subclasses
 * override the on-methods to add behaviour and must supply onDie and draw. Walking and jumping set
 * velocity only on the first update after their activity starts, jumping and falling apply
 * gravity, and move then applies the velocity. When a timed activity runs out, the actor drops
 * back to idle facing its current horizontal direction.
 */
package interactive.ideaplain.losthaunt.world;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.utils.ArrayMap;

import interactive.ideaplain.losthaunt.util.DelayTime;

public abstract class Actor extends Mob {

    /**
     * Decides how long the current activity lasts: indefinite after startActivity(activity),
     * counting down after the overload that takes a duration.
     */
    public DelayTime activityTimer;
    public Activity activity;
    public Animation anim;
    public float constVelX, constVelY, animTimeState, constantGravity;
    /**
     * Set by changeActivity and cleared at the end of the next update, so handlers can do one-time
     * setup such as the walk or jump impulse.
     */
    protected boolean isActivityJustStarted;
    protected float activityTime;
    /**
     * Animation per activity, filled by setAnimation; an activity with no entry yields a null
     * animation.
     */
    private ArrayMap<Activity, Animation> animMap;
    private boolean alwaysUpdated;

    public Actor() {
        activityTimer = new DelayTime();
        animMap = new ArrayMap<Activity, Animation>();
        startActivity(Activity.IDLE_RIGHT);
    }

    /**
     * Used when a timed activity has run out; Mob keeps the last horizontal direction even after
     * velocity is zeroed, so the idle variant faces the way the actor last moved.
     */
    private void defaultIdle() {
        startActivity((isHorizontalDirection(Direction.RIGHT)) ? Actor.Activity.IDLE_RIGHT : Actor.Activity.IDLE_LEFT);
    }

    protected void changeActivity(Activity act) {
        isActivityJustStarted = true;
        activityTime = 0;
        // Starting any activity clears velocity, so motion from the previous activity never
        // carries over; walk and jump restore it on their first update.
        setZeroVel();
        if (this.activity != act) this.activity = act;
        this.changeAnim(act);
    }

    protected void changeAnim(Animation anim) {
        if (this.anim != anim) this.anim = anim;
    }

    protected void changeAnim(Activity activity) {
        this.changeAnim(this.getAnimation(activity));
    }

    public abstract void draw(Batch batch, float delta);

    public float getActivityTime() {
        return activityTime;
    }

    public Animation getAnimation(Activity activity) {
        return animMap.get(activity);
    }

    protected void gravity(float delta) {
        // The cap scales with delta: with constVelY 5 and delta 0.016 it is -6, and once the actor
        // already falls faster than that, no more gravity is added this frame.
        final float TERMINAL_VELOCITY = -(constVelY * delta * 75.0f);
        if (getVelY() < TERMINAL_VELOCITY) return;
        setVelY(getVelY() - (constantGravity * delta));
    }

    public boolean isActivity(Activity activity) {
        return this.activity == activity;
    }

    public boolean isAlwaysUpdated() {
        return alwaysUpdated;
    }

    public boolean isHorizontalDirection(Direction dir) {
        return horizontalDirection == dir;
    }

    protected void onAttack(Direction direction, float delta) {
    }

    protected abstract void onDie(Direction direction, float delta);

    protected void onDuck(Direction direction, float delta) {
    }

    protected void onFall(Direction direction, float delta) {
        Activity refActivity = Actor.Activity.FALL_LEFT;
        // The activity stays as it is and only the animation swaps to the side the actor now
        // faces, so FALL_LEFT while facing right shows the FALL_RIGHT frames.
        if (this.isActivity(refActivity) && isHorizontalDirection(Direction.RIGHT)) {
            this.changeAnim(Actor.Activity.FALL_RIGHT);
        } else if (this.isActivity(Actor.Activity.FALL_RIGHT) && isHorizontalDirection(Direction.LEFT)) {
            this.changeAnim(refActivity);
        }
        gravity(delta);
    }

    protected void onHurt(Direction direction, float delta) {
    }

    protected void onIdle(Direction direction, float delta) {
        if (!isZeroVel()) setZeroVel();
    }

    protected void onJump(Direction direction, float delta) {
        Activity referenceActivity = Actor.Activity.JUMP_LEFT;
        // Same side swap as in onFall, applied to the jump animations.
        if (this.isActivity(referenceActivity) && isHorizontalDirection(Direction.RIGHT)) {
            this.changeAnim(Actor.Activity.JUMP_RIGHT);
        } else if (this.isActivity(Actor.Activity.JUMP_RIGHT) && isHorizontalDirection(Direction.LEFT)) {
            this.changeAnim(referenceActivity);
        }


        // The upward impulse is given once, on the first update of the jump; later frames only
        // lose speed to gravity.
        if (this.isActivityJustStarted) {
            setVelY(constVelY);
        }

        gravity(delta);
    }

    protected void onSkid(Direction direction, float delta) {
    }

    protected void onSlowDownWalk(Direction direction, float delta) {
    }

    protected void onWalk(Direction direction, float delta) {
        // Speed is set only once at the start of the walk; setVelX also turns the actor to face
        // the walk direction.
        if (this.isActivityJustStarted) {
            setVelX((direction == Direction.RIGHT) ? constVelX : -constVelX);
        }
    }

    public void setAnimation(Activity activity, Animation anim) {
        animMap.put(activity, anim);
    }

    /**
     * Resets animation time and runs with no time limit, so only another startActivity call ends
     * this activity.
     */
    public void startActivity(Activity activity) {
        animTimeState = 0;
        this.changeActivity(activity);
        activityTimer.startIndefinite();
    }

    /**
     * The activity ends once duration seconds of update deltas have passed, after which update
     * switches the actor to idle.
     */
    public void startActivity(Activity activity, float duration) {
        animTimeState = 0;
        this.changeActivity(activity);
        activityTimer.start(duration);
    }

    /**
     * Order matters: the timer is stepped before it is checked, so an activity ends on the frame
     * its time runs out, and the just-started flag is cleared only after the handler and move have
     * seen it.
     */
    public void update(float delta) {
        activityTimer.step(delta);
        activityTime += delta;
        // Re-syncs the animation with the current activity each frame; the jump and fall handlers
        // below may then swap it for the other side's animation.
        this.changeAnim(activity);

        if (activityTimer.isRunning()) {
            Direction direction;
            switch (activity) {
                case IDLE_RIGHT:
                    direction = Direction.RIGHT;
                    this.onIdle(direction, delta);
                    break;
                case IDLE_LEFT:
                    direction = Direction.LEFT;
                    this.onIdle(direction, delta);
                    break;
                case WALK_RIGHT:
                    direction = Direction.RIGHT;
                    this.onWalk(direction, delta);
                    break;
                case WALK_LEFT:
                    direction = Direction.LEFT;
                    this.onWalk(direction, delta);
                    break;
                case JUMP_RIGHT:
                    direction = Direction.RIGHT;
                    this.onJump(direction, delta);
                    break;
                case JUMP_LEFT:
                    direction = Direction.LEFT;
                    this.onJump(direction, delta);
                    break;
                case FALL_RIGHT:
                    direction = Direction.RIGHT;
                    this.onFall(direction, delta);
                    break;
                case FALL_LEFT:
                    direction = Direction.LEFT;
                    this.onFall(direction, delta);
                    break;
                case ATTACK_RIGHT:
                    direction = Direction.RIGHT;
                    this.onAttack(direction, delta);
                    break;
                case ATTACK_LEFT:
                    direction = Direction.LEFT;
                    this.onAttack(direction, delta);
                    break;
                case HURT_RIGHT:
                    direction = Direction.RIGHT;
                    this.onHurt(direction, delta);
                    break;
                case HURT_LEFT:
                    direction = Direction.LEFT;
                    this.onHurt(direction, delta);
                    break;
                case DIE_RIGHT:
                    direction = Direction.RIGHT;
                    this.onDie(direction, delta);
                    break;
                case DIE_LEFT:
                    direction = Direction.LEFT;
                    this.onDie(direction, delta);
                    break;
                case DUCK_LEFT:
                    direction = Direction.LEFT;
                    this.onDuck(direction, delta);
                    break;
                case DUCK_RIGHT:
                    direction = Direction.RIGHT;
                    this.onDuck(direction, delta);
                    break;
                case SKID_LEFT:
                    direction = Direction.LEFT;
                    this.onSkid(direction, delta);
                    break;
                case SKID_RIGHT:
                    direction = Direction.RIGHT;
                    this.onSkid(direction, delta);
                    break;
                case SLOWDOWN_WALK_LEFT:
                    direction = Direction.LEFT;
                    this.onSlowDownWalk(direction, delta);
                    break;
                case SLOWDOWN_WALK_RIGHT:
                    direction = Direction.RIGHT;
                    this.onSlowDownWalk(direction, delta);
                    break;
            }

        } else {
            // The expired activity is replaced by idle here; onIdle itself first runs on the next
            // update.
            defaultIdle();
        }

        // Applies whatever velocity the handler left, so walk speed set on the first frame keeps
        // moving the actor on later frames.
        this.move(delta);

        if (isActivityJustStarted) isActivityJustStarted = false;
    }

    public enum Activity {
        IDLE_RIGHT,
        IDLE_LEFT,
        WALK_RIGHT,
        WALK_LEFT,
        JUMP_RIGHT,
        JUMP_LEFT,
        FALL_RIGHT,
        FALL_LEFT,
        ATTACK_RIGHT,
        ATTACK_LEFT,
        HURT_RIGHT,
        HURT_LEFT,
        DIE_RIGHT,
        DIE_LEFT,
        DUCK_RIGHT,
        DUCK_LEFT,
        SKID_RIGHT,
        SKID_LEFT,
        SLOWDOWN_WALK_RIGHT,
        SLOWDOWN_WALK_LEFT
    }
}
