/*
 * An abstract character that runs its own behaviour each frame. update first runs the base Char
 * update, then adds delta to actTime, and unless isBreak is set calls onAuto, which dispatches to
 * autoRandom or autoAttack according to mode. changeActivity resets actTime, so actTime is the
 * time spent in the current activity.
 */
package interactive.ideaplain.losthaunt.main.object;

public abstract class AutoChar extends Char {

    public enum Mode {
        RANDOM, ATTACK
    }

    protected float actTime;
    protected boolean isBreak;
    protected Mode mode;

    public AutoChar(float x, float y, float width, float height) {
        super(x, y, width, height);
    }

    protected void autoAttack() {

    }

    protected void autoRandom() {

    }

    @Override
    protected void changeActivity(Activity next) {
        super.changeActivity(next);
        // Resetting here makes actTime count only time since the latest activity change, because
        // update keeps adding delta to it every frame.
        actTime = 0;
    }

    public boolean isModeAttack() {
        return this.mode == Mode.ATTACK;
    }

    public boolean isModeRandom() {
        return this.mode == Mode.RANDOM;
    }

    /**
     * Move characters to the left for {@code inTime} duration.
     */
    protected void moveLeft(float inTime) {
        startActivity(Activity.WALK_LEFT, inTime);
    }

    /**
     * Move characters to the right for {@code inTime} duration.
     */
    protected void moveRight(float inTime) {
        startActivity(Activity.WALK_RIGHT, inTime);
    }

    /**
     * Nothing runs while dead, hurt or falling. A null mode matches neither branch and is set to
     * RANDOM, so random behaviour starts on the next call.
     */
    public void onAuto() {
        if (!isDead() && !isHurt() && !isFall()) {
            if (isModeRandom()) {
                autoRandom();
            } else if (isModeAttack()) {
                autoAttack();
            } else {
                setMode(Mode.RANDOM);
            }
        }
    }

    public void setBreak(boolean isBreak) {
        this.isBreak = isBreak;
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    @Override
    public void update(float delta) {
        super.update(delta);

        // actTime advances before the isBreak check, so a break pauses the behaviour but not the
        // activity timer.
        actTime += delta;
        if (isBreak) return;
        onAuto();
    }
}
