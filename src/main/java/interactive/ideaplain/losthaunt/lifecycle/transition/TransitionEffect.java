/*
 * Overlay sprite the size of the UI whose alpha moves by a fixed step on every draw and is clamped
 * to the range 0 to 1.
 */
package interactive.ideaplain.losthaunt.lifecycle.transition;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;

import interactive.ideaplain.losthaunt.lifecycle.MainGame;

public abstract class TransitionEffect extends Sprite {
	
	protected float curAlpha, alphaDelta;

	public TransitionEffect(MainGame game, float alphaDelta) {
		//NOTE: transition effect texture has the same size relative to the UI size
		this.setTexture(new Texture(Gdx.files.internal("texture/ui/ui_t.png")));
		this.setSize(game.size.uiWidth, game.size.uiHeight);
		this.setAlphaDelta(alphaDelta);
	}
	
	@Override
	public void draw(Batch batch) {
		//draw transition effect
		if(curAlpha >= 0 && curAlpha <= 1) {
			// The step is applied before drawing, so the first visible frame after restart already
			// differs: with a step of -0.128, a ShowEffect is drawn at 0.872.
			curAlpha += alphaDelta;
			// Clamping holds alpha at its end value, so frames drawn past the duration keep
			// showing a fully clear or fully opaque overlay.
			if(curAlpha < 0) curAlpha = 0;
			if(curAlpha > 1) curAlpha = 1;
			setAlpha(curAlpha);
		}
		super.draw(batch);
	}
	
	public void setAlphaDelta(float delta) {
		alphaDelta = delta;
	}
}
