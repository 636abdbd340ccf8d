/*
 * Base class for game characters: it resolves collisions against world entities, runs the activity
 * states it inherits from Actor (walk, skid, jump, fall, idle, hurt, die), and draws the current
 * animation frame with a fading alpha. Each frame, collides(Array...) sends every entity to a
 * handler by type. Platforms snap the position according to the current activity and record
 * whether the character stands on something. A walking or idle character with no such contact
 * starts falling. update advances the actor, triggers death at zero life, realigns the drawing
 * rectangle and steps any fade. Here drawingState is only created in fitTexture.
 */
package interactive.ideaplain.losthaunt.main.object;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.utils.Array;

import interactive.ideaplain.losthaunt.game.Collidable;
import interactive.ideaplain.losthaunt.game.Collision;
import interactive.ideaplain.losthaunt.main.object.character.Player;
import interactive.ideaplain.losthaunt.world.Actor;
import interactive.ideaplain.losthaunt.world.Bgo;
import interactive.ideaplain.losthaunt.world.Entity;
import interactive.ideaplain.losthaunt.world.Item;
import interactive.ideaplain.losthaunt.world.Mob;
import interactive.ideaplain.losthaunt.world.MovingPlatform;
import interactive.ideaplain.losthaunt.world.Platform;

public abstract class Char extends Actor implements Collidable {
	/** Extra size added to the drawn texture */
	protected float additionalDrawWidth, additionalDrawHeight;
	/**
	 * Set by fitTexture to 3% of the maximum extra draw width and height.
	 */
	float eHDelta, eWDelta;
	/** Bound the texture is drawn in */
	protected Rectangle drawingState;

	/**
	 * True only when the most recent platform check, with physics on, found contact on the TOP
	 * side; read through onTop.
	 */
	protected boolean onTopStatus;
	/**
	 * Transform handed to Batch.draw; fitTexture resets it to a zero origin, unit scale and no
	 * rotation.
	 */
	float originX, originY, rotation, scaleX, scaleY;

	/**
	 * When set as a jump starts, onJump raises the vertical speed once to 1.75 times constVelY and
	 * then clears the flag.
	 */
	protected boolean jumpHighFlag;

	/**
	 * When this reaches exactly 0, update calls die unless the character is hurt or already dead.
	 */
	protected int lifeAmount;
	protected int maxLifeAmount;

	/**
	 * Opacity in the range 0 to 1, used as the batch tint alpha in draw.
	 */
	float alpha = 1f;
	/** Alpha change applied on each alpha transition step */
	float alphaDelta;
	boolean alphaTransitioning;
	/**
	 * Maximum transition time needed for alpha transition, 1 = 1 second,
	 * must be in floating point
	 */
	float maxAlphaTransTime = 1f;
	/** Maximum extra draw size */
	float maxAdditionalDH, maxAdditionalDW;

	protected int attackValue;

	/** For keep last stand position */
	public float lastStandX, lastStandY;

	/**
	 * Starts with one life and no maximum, because maxLifeAmount is 0 so setLifeAmount does not
	 * clamp, and an attack value of 1.
	 */
	public Char(float x, float y, float width, float height) {
		setPosition(x, y);
		setSize(width, height);
		setOrigin();
		setLifeAmount(1);
		attackValue = 1;
	}

	/**
	 * Adds one alphaDelta per call and ignores delta, so the fade lasts a number of calls. For
	 * appear, alpha is 0.992 after 62 steps and 1.008 after the 63rd, which is clamped to 1 and
	 * ends the transition.
	 */
	private void updateAlphaTransition(float delta) {
		if (alphaTransitioning) {
			if (alpha >= 0 && alpha <= 1) {
				alpha += alphaDelta;
				
				if (alpha < 0 || alpha > 1) {
					alphaTransitioning = false;
					
					if (alpha < 0) alpha = 0;
					if (alpha > 1) alpha = 1;
				}
			}
		}
	}

	private void updateDrawingState() {
		// Centres the drawn width, extra size included, over the collision box and aligns their
		// bottoms; a box 10 wide with a drawn width of 14 is drawn from x - 2.
		drawingState.x = x + (width / 2f - (drawingState.width + additionalDrawWidth) / 2f);
		drawingState.y = y;
	}

	public void appear() {
		alpha = 0;
		// With maxAlphaTransTime at 1, the step is 1 / 62.5 = 0.016, which treats one call as
		// about 16 ms.
		alphaDelta = 1f / (maxAlphaTransTime / 0.016f);
		alphaTransitioning = true;
	}

	/**
	 * Skips itself and does nothing once dead. Platforms are handled whether or not they overlap;
	 * other kinds need an overlap. Actor is tested before Item and Bgo, and only a Player collects
	 * items.
	 */
	public void collides(Entity e) {
		if (e == this) return;
		if (this.equals(e)) return;
		if (isDead()) return;

		boolean isOverlaps = overlaps(e);
		boolean isPlayer = this instanceof Player;

		if (e instanceof Platform) {
			collidesPlatform(e);
		} else if (e instanceof MovingPlatform) {
			collidesMovingPlatform(e);
		} else if ((e instanceof Actor) && isOverlaps) {
			collidesActor(e);
		} else if (isPlayer && (e instanceof Item) && isOverlaps) {
			collidesItem(e);
		} else if ((e instanceof Bgo) && isOverlaps) {
			collidesBgo(e);
		}
	}

	@Override
	public void collides(Array... entities) {
		// onTopStatus is overwritten by every platform check, so any standing contact is latched
		// here before a later platform clears it.
		boolean foundTop = false;
		for (int i = 0; i < entities.length; i++) {
			Array entityArray = entities[i];
			for (int j = 0; j < entityArray.size; j++) {
				collides((Entity) entityArray.get(j));
				if (!foundTop && onTop()) foundTop = true;
			}
		}
		// Walking or idle with no ground contact turns into a fall; a character that is jumping or
		// falling is left alone.
		if ((isHorMove() || isStop()) && !foundTop) fall();
	}

	protected void collidesActor(Entity e) {
	}

	/**
	 * Default collides bgo, currently do nothing
	 * 
	 * @param e
	 *        the bgo
	 */
	protected void collidesBgo(Entity e) {
	}

	/**
	 * Default collides item, currently do nothing
	 * 
	 * @param e
	 *        the item
	 */
	protected void collidesItem(Entity e) {
	}

	protected void collidesMovingPlatform(Entity e) {
		collidesPlatform(e);
	}

	protected void collidesPlatform(Entity e) {
		// Collision.check decides the side. eps, 1% of the height, leaves the character slightly
		// sunk into a platform top so the boxes still overlap.
		Collision.Side side = Collision.check(this, e);
		boolean isHiddenPhysic = e.hiddenPhysic();
		boolean isOnTop = false;

		if (!isHiddenPhysic) { // handle only if physics are on
			float eps = height * 0.01f;
			// True when the two centres are closer than the platform width less a small margin.
			boolean inBetweenX = Math.abs(e.centerX() - centerX()) < (e.width - 0.102000006f);
			// Side pushes apply only if the platform top is more than 2 * eps above the feet; with
			// a height of 50, eps is 0.5 and the top must be over 1 unit higher.
			boolean isHigherThanHalf = (e.topY() - y) > 2 * eps;
			if (isHorMoveRight()) {
				if (side == Collision.Side.LEFT && isHigherThanHalf) {
					x = e.x - width;
					postCollidesLeftPlatform();
				}
			} else if (isHorMoveLeft()) {
				if (side == Collision.Side.RIGHT && isHigherThanHalf) {
					x = e.x + e.width;
					postCollidesRightPlatform();
				}
			} else if (isJump()) {
				// Rising into the underside puts the head just below the platform and starts a
				// fall.
				if (getVelY() > 0) {
					if (side == Collision.Side.BOTTOM && inBetweenX) {
						y = (e.y - height) + eps;
						fall();
					}
				} else if (getVelY() < 0) {
					if (side == Collision.Side.TOP && inBetweenX) {
						if (getVelX() == 0) stop();
						else walk();
						y = (e.y + e.height) - eps;
					}
				}
				// Side hits while airborne stop horizontal motion and push the character out of
				// the platform.
				if (side == Collision.Side.RIGHT) {
					setVelX(0);
					x = (e.x + e.width);
				} else if (side == Collision.Side.LEFT) {
					setVelX(0);
					x = (e.x - width);
				}
			} else if (isFall()) {
				if (side == Collision.Side.TOP && inBetweenX) {
					if (getVelX() == 0) stop();
					else walk();
					y = (e.y + e.height) - eps;
				}
				if (side == Collision.Side.RIGHT) {
					setVelX(0);
					x = (e.x + e.width);
				} else if (side == Collision.Side.LEFT) {
					setVelX(0);
					x = (e.x - width);
				}
			} else if (isStop()) {
				// An idle character is pushed out sideways without changing its speed.
				if (side == Collision.Side.RIGHT) {
					x = (e.x + e.width);
				} else if (side == Collision.Side.LEFT) {
					x = (e.x - width);
				}
			}

			// Any TOP contact, whatever the activity, snaps the feet to the surface and marks the
			// character as standing.
			if (side == Collision.Side.TOP) {
				if (y != (e.y + e.height) - eps) {
					y = (e.y + e.height) - eps;
				}
				isOnTop = true;
			}
		} // here the eof handle only if physics are on

		// Platforms with hidden physics leave isOnTop false, so they clear the standing status.
		if (onTopStatus != isOnTop) onTopStatus = isOnTop;

		// remember where the player last stood on a static platform
		if (this instanceof Player
			&& isStop()
			&& side == Collision.Side.TOP
			&& !(e instanceof MovingPlatform)) {
			lastStandX = x;
			lastStandY = y;
		}
		// Realigns the drawing after the position has changed.
		updateDrawingState();
	}

	/** Do die activity, must check activity yourself */
	public void die() {
		// The direction the character faces picks the left or right variant; the same holds for
		// fall and stop.
		startActivity(isHorizontalDirection(Mob.Direction.RIGHT) ? Activity.DIE_RIGHT : Activity.DIE_LEFT);
	}

	@Override
	public void draw(Batch batch, float delta) {
		animTimeState += delta;
		// Frames loop, and animTimeState grows by the frame delta.
		TextureRegion currentFrame = (TextureRegion) anim.getKeyFrame(animTimeState, true);

		batch.setColor(1, 1, 1, alpha);
		batch.draw(currentFrame, drawingState.x, drawingState.y,
			originX,
			originY,
			drawingState.width + additionalDrawWidth,
			drawingState.height + additionalDrawHeight,
			scaleX, scaleY, rotation);
		// Restores a full white tint so later draws in the same batch are not faded.
		batch.setColor(1, 1, 1, 1);
	}

	/** Do fall activity, must check activity yourself */
	public void fall() {
		startActivity(isHorizontalDirection(Mob.Direction.RIGHT) ? Activity.FALL_RIGHT : Activity.FALL_LEFT);
	}

	public void fitTexture(float w, float h) {
		// Takes the pixel size of the first IDLE_RIGHT frame and fits it inside the current
		// bounds, keeping its aspect ratio. The collision box then becomes w and h times that
		// size; w = 0.5 gives half the drawn width.
		final TextureRegion texture = (TextureRegion) getAnimation(Activity.IDLE_RIGHT).getKeyFrame(0);
		drawingState = new Rectangle(x, y, texture.getRegionWidth(), texture.getRegionHeight());
		drawingState.fitInside(this);
		this.width = drawingState.width * w;
		this.height = drawingState.height * h;
		originX = 0;
		originY = 0;
		scaleX = 1;
		scaleY = 1;
		rotation = 0;
		// Extra draw size may grow to 5% of the fitted texture.
		maxAdditionalDW = drawingState.width * 0.05F;
		maxAdditionalDH = drawingState.height * 0.05F;
		eWDelta = maxAdditionalDW * 0.03f;
		eHDelta = maxAdditionalDH * 0.03f;
	}

	public float getAlpha()
	{
		return alpha;
	}

	public boolean isDead() {
		return isActivity(Activity.DIE_RIGHT) || isActivity(Activity.DIE_LEFT);
	}

	public boolean isFall() {
		return isActivity(Activity.FALL_RIGHT) || isActivity(Activity.FALL_LEFT);
	}

	public boolean isHorMove() {
		// Walking, slowing down and skidding all count; collides uses this to decide on a fall.
		return isWalk() || isSlowWalk() || isSkid();
	}

	public boolean isHorMoveLeft() {
		return isWalkLeft() || isSlowWalkLeft() || isSkidLeft();
	}

	public boolean isHorMoveRight() {
		return isWalkRight() || isSlowWalkRight() || isSkidRight();
	}

	public boolean isHurt() {
		return isActivity(Activity.HURT_RIGHT) || isActivity(Activity.HURT_LEFT);
	}

	public boolean isJump() {
		return isActivity(Activity.JUMP_RIGHT) || isActivity(Activity.JUMP_LEFT);
	}

	public boolean isLeft() {
		return isHorizontalDirection(Mob.Direction.LEFT);
	}

	public boolean isRight() {
		return isHorizontalDirection(Mob.Direction.RIGHT);
	}

	public boolean isSkid() {
		return isSkidRight() || isSkidLeft();
	}

	public boolean isSkidLeft() {
		return isActivity(Activity.SKID_LEFT);
	}

	public boolean isSkidRight() {
		return isActivity(Activity.SKID_RIGHT);
	}

	public boolean isSlowWalk() {
		return isSlowWalkRight() || isSlowWalkLeft();
	}

	public boolean isSlowWalkLeft() {
		return isActivity(Activity.SLOWDOWN_WALK_LEFT);
	}

	public boolean isSlowWalkRight() {
		return isActivity(Activity.SLOWDOWN_WALK_RIGHT);
	}

	public boolean isStop() {
		return (isActivity(Activity.IDLE_RIGHT) || isActivity(Activity.IDLE_LEFT));
	}

	public boolean isWalk() {
		return isWalkRight() || isWalkLeft();
	}

	public boolean isWalkLeft() {
		return isActivity(Activity.WALK_LEFT);
	}

	public boolean isWalkRight() {
		return isActivity(Activity.WALK_RIGHT);
	}
	
	@Override
	protected void onDie(Mob.Direction direction, float delta) {
		// On the first frame of dying, the vertical speed becomes 70% of constVelY. After that it
		// drops by half the usual gravity each frame.
		if (isActivityJustStarted) {
			setVelY(constVelY * 0.7f);
		}
		setVelY(getVelY() - constantGravity * delta * 0.5f);
	}
	
	@Override
	protected void onJump(Mob.Direction direction, float delta) {
		// Runs after super.onJump, so the boosted velocity replaces whatever the base jump set.
		super.onJump(direction, delta);
		if (isActivityJustStarted && jumpHighFlag) {
			setVelY(constVelY * 1.75f);
			jumpHighFlag = false;
		}
	}

	/** @return true if its on top of an ground */
	public boolean onTop() {
		return onTopStatus;
	}

	/** For do some other stuff when collide left with platform */
	protected void postCollidesLeftPlatform() {
	}

	/** For do some other stuff when collide right with platform */
	protected void postCollidesRightPlatform() {
	}

	public void setAlpha(float alpha)
	{
		this.alpha = alpha;
	}

	/**
	 * Clamps only to the maximum, and only when one is set. Values below zero pass through
	 * unchanged, and update triggers death only at exactly 0.
	 */
	public void setLifeAmount(int lifeAmount) {
		this.lifeAmount = lifeAmount;

		if (maxLifeAmount > 0) // only clamp when a maximum is set
		{
			if (lifeAmount >= maxLifeAmount) this.lifeAmount = maxLifeAmount;
		}
	}

	/**
	 * Does not clamp the current life; the new maximum applies only on later setLifeAmount calls.
	 */
	public void setMaxLifeAmount(int max) {
		maxLifeAmount = max;
	}

	/** Do stop activity, must check activity yourself */
	public void stop() {
		startActivity(isHorizontalDirection(Mob.Direction.RIGHT) ? Activity.IDLE_RIGHT : Activity.IDLE_LEFT);
	}
	
	@Override
	public void update(float delta) {
		super.update(delta);
		// A running hurt activity delays death until it ends.
		if (lifeAmount == 0 && !isHurt() && !isDead()) {
			die();
		}
		updateDrawingState();
		updateAlphaTransition(delta);
	}

	public void vanish() {
		alpha = 1;
		// The mirror of appear: it fades from 1 to 0 in steps of 0.016 when maxAlphaTransTime is
		// 1.
		alphaDelta = -(1f / (maxAlphaTransTime / 0.016f));
		alphaTransitioning = true;
	}

	/** Do walk activity, must check activity yourself */
	public void walk() {
		if (isHorizontalDirection(Mob.Direction.RIGHT)) walkRight();
		else walkLeft();
	}

	/** Do walkLeft activity, must check activity yourself */
	public void walkLeft() {
		startActivity(Activity.WALK_LEFT);
	}

	/** Do walkRight activity, must check activity yourself */
	public void walkRight() {
		startActivity(Activity.WALK_RIGHT);
	}
}
