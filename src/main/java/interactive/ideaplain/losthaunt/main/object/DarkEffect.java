/*
 * Darkens the view with a tinted overlay. In torch mode it draws a lit patch around the player,
 * surrounded by four black strips that cover the rest of the view. The caller moves the view
 * rectangle with setPosition and passes the player position and facing through setPlayerOrigin.
 * update must then recompute the patch and strips before draw uses them. Alpha starts at 0, so
 * nothing shows until setAlpha raises it.
 */
package interactive.ideaplain.losthaunt.main.object;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;

import interactive.ideaplain.losthaunt.asset.Assets;
import interactive.ideaplain.losthaunt.lifecycle.MainGame;
import interactive.ideaplain.losthaunt.main.Gameplay;

public class DarkEffect {

	/** Tint color and darkness level of the shading */
	private float alpha, blue, green, red;
	/**
	 * bound is the darkened view, sized to the world dimensions; the other rectangles make up the
	 * torch layout.
	 */
	private Rectangle bound, boundBottom, boundCenter, boundLeft,
		boundRight, boundTop;
	private TextureRegion shading, shadingCenter;
	/** Default is false */
	private boolean playerFaceLeft, usingTorch;
	private Vector2 playerPos;
	private final Gameplay play;
	/** Reference to root class, used to get the world size */
	private final MainGame game;

	public DarkEffect(MainGame root, Gameplay gameplay) {
		this.game = root;
		this.play = gameplay;
		init();
	}

	private void init() {
		red = blue = green = 1;
		alpha = 0;

		shading = Assets.getTextureRegion("black");
		shadingCenter = Assets.getTextureRegion("shading_center");
		bound = new Rectangle(0, 0, game.size.worldWidth, game.size.worldHeight);
		playerPos = new Vector2();
		boundCenter = new Rectangle();
		// The lit patch is a square whose side is half the view height.
		boundCenter.setSize(bound.height / 2f);

		// Copies of the view, so each strip covers the whole view until the first update.
		boundLeft = new Rectangle(bound);
		boundRight = new Rectangle(bound);
		boundTop = new Rectangle(bound);
		boundBottom = new Rectangle(bound);
	}

	public void draw(Batch batch, float delta) {
		// One tint applies to every piece, the lit patch included, and is reset to opaque white
		// afterwards.
		batch.setColor(red, green, blue, alpha);

		if (isUsingTorch()) {
			drawTorch(batch, delta);
		} else {
			drawBasic(batch, delta);
		}
		batch.setColor(1, 1, 1, 1);
	}

	public void drawBasic(Batch batch, float delta) {
		batch.draw(shading, bound.x, bound.y, bound.width, bound.height);
	}

	public void drawTorch(Batch batch, float delta) {
		batch.draw(shadingCenter, this.boundCenter.x, this.boundCenter.y,
			this.boundCenter.width, this.boundCenter.height);

		batch.draw(shading, this.boundLeft.x, this.boundLeft.y, this.boundLeft.width,
			this.boundLeft.height); // border

		batch.draw(shading, this.boundRight.x, this.boundRight.y, this.boundRight.width,
			this.boundRight.height); // border

		batch.draw(shading, this.boundTop.x, this.boundTop.y, this.boundTop.width,
			this.boundTop.height); // border

		batch.draw(shading, this.boundBottom.x, this.boundBottom.y, this.boundBottom.width,
			this.boundBottom.height); // border
	}

	public boolean isUsingTorch() {
		return usingTorch;
	}

	public void reset() {
		setAlpha(0);
		setUsingTorch(false);
	}

	public void setAlpha(float darknessLevel) {
		this.alpha = darknessLevel;
	}

	public void setPlayerOrigin(float x, float y, boolean playerFaceLeft) {
		this.playerPos.set(x, y);
		this.playerFaceLeft = playerFaceLeft;
	}

	public void setPosition(float x, float y) {
		bound.setPosition(x, y);
	}

	public void setUsingTorch(boolean usingTorch) {
		this.usingTorch = usingTorch;
	}

	public void update(float delta) {
		// Places the player 60% of the way across the patch when facing left and 40% when facing
		// right, so more light falls ahead of them.
		float factor = (playerFaceLeft) ? 0.6f : 0.4f;
		boundCenter.x = (playerPos.x - boundCenter.width * factor);
		boundCenter.y = (playerPos.y - boundCenter.height / 2f);

		// Left and right strips span the full view height; top and bottom strips span only the
		// patch width. Example: a view at x 0 with width 20, a patch of 5 and a player at x 8
		// facing right gives a patch from 6 to 11, a left strip 6 wide and a right strip 9 wide.
		boundLeft.x = bound.x;
		boundLeft.y = bound.y;
		boundLeft.width = boundCenter.x - bound.x;
		boundLeft.height = bound.height;

		boundRight.x = (boundCenter.x + boundCenter.width);
		boundRight.y = bound.y;
		boundRight.width = bound.width - (boundLeft.width + boundCenter.width);
		boundRight.height = bound.height;

		boundTop.x = boundCenter.x;
		boundTop.y = (boundCenter.y + boundCenter.height);
		boundTop.width = boundCenter.width;
		boundTop.height = (bound.y + bound.height) - (boundCenter.y + boundCenter.height);

		boundBottom.x = boundCenter.x;
		boundBottom.y = bound.y;
		boundBottom.width = boundCenter.width;
		boundBottom.height = boundCenter.y - bound.y;
	}
}
