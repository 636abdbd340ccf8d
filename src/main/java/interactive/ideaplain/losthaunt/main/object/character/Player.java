/*
 * Runs the controllable character: it sets the physics constants and life, reacts to collisions,
 * obeys scripted commands, and handles a timed immunity with a blinking tint. Collisions with
 * interactable actors, background objects and items all go through collidesInteractable, which
 * hands the object to the shared InputInteraction. A flag stops later ones from replacing that
 * object until the next update clears it. immunize starts the immunity timer, updateImmunity
 * advances it and the blink each frame, and draw reads both to choose the batch colour.
 */
package interactive.ideaplain.losthaunt.main.object.character;

import com.badlogic.gdx.graphics.g2d.Batch;

import interactive.ideaplain.losthaunt.asset.AnimationSet;
import interactive.ideaplain.losthaunt.game.Blink;
import interactive.ideaplain.losthaunt.game.Collision;
import interactive.ideaplain.losthaunt.interaction.Interactable;
import interactive.ideaplain.losthaunt.interaction.Message;
import interactive.ideaplain.losthaunt.main.AudioPlayer;
import interactive.ideaplain.losthaunt.main.Gameplay;
import interactive.ideaplain.losthaunt.main.interaction.Cmd;
import interactive.ideaplain.losthaunt.main.interaction.InputInteraction;
import interactive.ideaplain.losthaunt.main.object.Char;
import interactive.ideaplain.losthaunt.main.object.GameWorld;
import interactive.ideaplain.losthaunt.main.object.fx.Smoke;
import interactive.ideaplain.losthaunt.main.object.movingplatform.ActivableMover;
import interactive.ideaplain.losthaunt.util.DelayTime;
import interactive.ideaplain.losthaunt.world.Actor;
import interactive.ideaplain.losthaunt.world.Entity;

public class Player extends Char {

    /**
     * Horizontal velocity captured just before the latest activity change, so it still holds the
     * speed from before the switch.
     */
    public float prevActVelX;

    protected GameWorld gameWorld;
    private final InputInteraction inputInteraction;
    private Blink blinkState;

    private DelayTime immuneTimer;
    private DelayTime shootDelay;
    /**
     * storedHeight keeps the height the player was created with. blinkDelay is the fast blink
     * period and blinkDelaySlow the slow one used near the end of an invincible spell.
     */
    private float blinkDelay, blinkDelaySlow, shootDelayTime, storedHeight;
    /**
     * Set by the first interactable touched and cleared at the end of update, so between two
     * updates only one object can claim the input reference.
     */
    private boolean hasInteractable;
    private Smoke smoke;

    private Gameplay play;
    private int jumpCount = 0, maxJump = 2;

    private boolean invincible, missionAccomplished;

    public Player(float x, float y, float width, float height, final GameWorld gameWorld) {
        super(x, y, width, height);

        this.gameWorld = gameWorld;

        play = gameWorld.getPlay();
        inputInteraction = gameWorld.getPlay().getInputInteraction();

        AnimationSet.player(this);

        fitTexture(0.2f, 0.9f);
        initializePlayer();

        setName("CP");
    }

    private void collidesInteractable(Interactable item) {
        // If the object is already the reference it is only refreshed, so a player who keeps
        // touching the same item does not reset it each frame.
        if (!hasInteractable && inputInteraction != null) {
            if (inputInteraction.hasReference(item)) {
                inputInteraction.refreshReference();
            } else {
                inputInteraction.setReference(item);
            }
            hasInteractable = true;
        }
    }

    private void resetJumpCount() {
        if (jumpCount != 0) jumpCount = 0;
    }

    @Override
    protected void changeActivity(Actor.Activity activity) {
        // Read before super.changeActivity, which may change the velocity, so the value is the one
        // from the old activity.
        prevActVelX = getVelX();
        super.changeActivity(activity);

        // The footsteps loop plays only while walking left or right and is switched off by any
        // other activity.
        if (activity == Actor.Activity.WALK_RIGHT || activity == Actor.Activity.WALK_LEFT) {
            AudioPlayer.setPlayerFootstepsLoop(true);
        } else {
            AudioPlayer.setPlayerFootstepsLoop(false);
        }
    }

    public void cmd(Message message) {
        float duration;
        Actor.Activity activity;

        if (Cmd.match(message, "!p_move_left")) {
            // The message text is the duration. Text that is not a number makes Float.parseFloat
            // throw NumberFormatException.
            duration = Float.parseFloat(message.getText());
            activity = Actor.Activity.WALK_LEFT;
            startActivity(activity, duration);
        } else if (Cmd.match(message, "!p_move_right")) {
            duration = Float.parseFloat(message.getText());
            activity = Actor.Activity.WALK_RIGHT;
            startActivity(activity, duration);
        } else if (Cmd.match(message, "!p_vanish")) {
            vanish();
        } else if (Cmd.match(message, "!p_appear")) {
            appear();
        } else if (Cmd.match(message, "!p_mission_accomplished")) {
            missionAccomplished = true;
        }
    }

    @Override
    protected void collidesActor(Entity actor) {
        if (!isDead() && !isHurt()) {
            // Actors that are even partly transparent are ignored, so a faded character cannot
            // become the interaction target.
            if (((Char) actor).getAlpha() < 1f) {
                return;
            }
            if (actor instanceof Interactable) {
                collidesInteractable((Interactable) actor);
            }
        }
    }

    @Override
    protected void collidesBgo(Entity bgo) {
        if (bgo instanceof Interactable) {
            collidesInteractable((Interactable) bgo);
        }
    }

    @Override
    protected void collidesItem(Entity item) {
        if (item instanceof Interactable) {
            collidesInteractable((Interactable) item);
        }
    }

    @Override
    protected void collidesMovingPlatform(Entity platform) {
        if (platform instanceof ActivableMover) {
            // The platform is activated only when the player touches its top, that is, stands on
            // it. The normal platform collision in super then runs in every case.
            Collision.Side side = Collision.check(this, platform);
            if (side == Collision.Side.TOP) ((ActivableMover) platform).activate();
        }

        super.collidesMovingPlatform(platform);
    }

    @Override
    public void draw(Batch batch, float delta) {
        // While immune, during the on phase an invincible player is tinted red and anyone else
        // drawn at 25% alpha. During the off phase only an invincible player is tinted green, and
        // others are drawn as normal.
        if (isImmune()) {
            if (blinkState.isOn()) {
                if (invincible) {
                    batch.setColor(1, 0.5f, 0.5f, 1f);
                } else {
                    batch.setColor(1, 1, 1, 0.25f);
                }
            } else {
                if (invincible) {
                    batch.setColor(0.5f, 1, 0.5f, 1f);
                }
            }
        }

        super.draw(batch, delta);

        // The colour is reset after drawing so that the tint does not carry over to whatever the
        // batch draws next.
        batch.setColor(1f, 1f, 1f, 1f);
    }

    public void exportState() {

    }

    public void exportStateSafe() {
        // A dead player does not export state; the default state is set instead.
        if (!isDead()) {
            exportState();
        } else {
            setDefaultState();
        }
    }

    public void immunize(float second) {
        immuneTimer.start(second);
        // The blink is put back to the fast period, since updateImmunity may have left it on the
        // slow one.
        blinkState.setDelay(blinkDelay);
        blinkState.wakes();
    }

    public void importState() {

    }

    public void initializePlayer() {
        constVelX = 1.5f;
        constVelY = 11f;
        constantGravity = 28f;

        setMaxLifeAmount(3);
        // The maximum is 3 but the player starts with only 1 life, the same amount respawn
        // restores.
        setLifeAmount(1);
        storedHeight = height;

        immuneTimer = new DelayTime();
        shootDelay = new DelayTime();
        shootDelayTime = 0.4f;
        smoke = new Smoke(this);

        blinkDelay = 0.075f;
        blinkDelaySlow = 0.2f;
        blinkState = new Blink(blinkDelay);
    }

    @Override
    public boolean isAlwaysUpdated() {
        return true;
    }

    public boolean isImmune() {
        return immuneTimer.isRunning();
    }

    public boolean isMissionAccomplished() {
        return missionAccomplished;
    }

    /**
     * stop also clears the jump count. The player goes back to the last standing point with 1 life
     * and 2 seconds of immunity.
     */
    public void respawn() {
        stop();
        setLifeAmount(1);
        setPosition(lastStandX, lastStandY);
        immunize(2f);
    }

    public void setDefaultState() {

    }

    public void setUsingTorch(boolean using) {
        if (using) {
            AnimationSet.playerWithFlashlight(this);
        } else {
            AnimationSet.player(this);
        }
    }

    @Override
    public void stop() {
        resetJumpCount();
        super.stop();
    }

    @Override
    public void update(float delta) {
        super.update(delta);
        updateImmunity(delta);

        shootDelay.step(delta);

        // Clearing the flag here lets the next round of collisions set or refresh the input
        // reference again.
        if (hasInteractable) hasInteractable = false;
    }

    protected void updateImmunity(float delta) {
        if (immuneTimer.isRunning()) {
            if (invincible) {
                // In the last 2 seconds the blink slows. For example, after immunize(5) on an
                // invincible player the period is 0.075 for 3 seconds, then 0.2.
                if (immuneTimer.getRemainingTime() <= 2) {
                    blinkState.setDelay(blinkDelaySlow);
                }
            }
        } else {
            // Once the timer has stopped, the blink is put to sleep and invincibility ends with
            // it.
            if (!blinkState.isSleep()) blinkState.sleeps();
            if (invincible) invincible = false;
        }

        // The timer is checked before it is stepped, so the frame in which time runs out still
        // counts as immune, and the next frame does the cleanup.
        immuneTimer.step(delta);
        blinkState.update(delta);
    }
}
