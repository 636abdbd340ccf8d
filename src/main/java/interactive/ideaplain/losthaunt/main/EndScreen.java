/*
 * Closing screen with black text on white that waits for a tap and then goes to the screen named
 * "intrstl". Its five-second duration applies to both the fade-in on show and the fade-out after
 * the tap.
 */
package interactive.ideaplain.losthaunt.main;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;

import interactive.ideaplain.losthaunt.lifecycle.GameScreen;
import interactive.ideaplain.losthaunt.lifecycle.MainGame;
import interactive.ideaplain.losthaunt.ui.ViewGroup;
import interactive.ideaplain.losthaunt.ui.widget.TextView;

public class EndScreen extends GameScreen {
	private ViewGroup viewGroup;

	public EndScreen(MainGame game) {
		super(game);
		initNew();
		// At the fixed 0.016 step this is 312.5 frames, an alpha step of 0.0032.
		setTransitionDuration(5f);
	}

	public void initNew() {
		viewGroup = new ViewGroup();
		viewGroup.setViewport(mainGame.uiViewport);
		//gui dimension
		float uiSize = mainGame.size.uiSize;
		float uiWidth = mainGame.size.uiWidth;
        float uiHeight = mainGame.size.uiHeight;
        TextView text1 = new TextView();
        text1.setColor(Color.BLACK);
        text1.setFontHeight(uiSize / 20);
        text1.setText(Text.toBeContinued);
        // Centered horizontally at mid height; the hint below sits at one fifteenth of the height.
        text1.setPosition(uiWidth / 2 - text1.width / 2, uiHeight / 2);
        viewGroup.addView(text1);
        TextView text2 = new TextView();
        text2.setColor(Color.BLACK);
        text2.setFontHeight(uiSize / 50);
        text2.setText(Text.tapToBackToMenu);
        text2.setPosition(uiWidth / 2 - text2.width / 2, uiHeight / 15);
        viewGroup.addView(text2);
	}
	
	public void renderContent(float delta) {
		// Taps are ignored while any fade runs. None counts before the fade-in ends, and a second
		// tap during the fade-out cannot start another switch.
		if(!transitioning && Gdx.input.justTouched()) {
			switchScreen("intrstl");
			AudioPlayer.playSound("click");
		}
		viewGroup.update(delta);
		// A white clear, so the black text shows.
		glClear(1, 1, 1, 1);
		renderUi();
		batch().begin();
		viewGroup.draw(batch(), delta);
		batch().end();
	}
	
	@Override
	public void show() {
		setInputProcessor(
				viewGroup.getViewInputProcessor()
		);
		super.show();
	}

}
