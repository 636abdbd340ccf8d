/*
 * Fade-out overlay that starts transparent and, with a positive alpha step, grows to fully opaque
 * as it is drawn each frame.
 */
package interactive.ideaplain.losthaunt.lifecycle.transition;

import interactive.ideaplain.losthaunt.lifecycle.MainGame;

public class HideEffect extends TransitionEffect {

	public HideEffect(MainGame game, float alphaDelta) {
		super(game, alphaDelta);
		restart();
	}

	public void restart() {
		curAlpha = 0;
		setAlpha(curAlpha);
	}

}
