/*
 * Fade-in overlay that starts fully opaque and, with the negative step GameScreen gives it, clears
 * to transparent over the transition's frames.
 */
package interactive.ideaplain.losthaunt.lifecycle.transition;

import interactive.ideaplain.losthaunt.lifecycle.MainGame;

public class ShowEffect extends TransitionEffect {

	public ShowEffect(MainGame pGame, float pAlphaDelta) {
		super(pGame, pAlphaDelta);
		restart();
	}
	
	public void restart() {
		//start fully opaque, then fade out
		curAlpha = 1f;
		setAlpha(curAlpha);
	}

}
