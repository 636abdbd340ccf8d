/*
 * Loading screen that shows "Loading..." on white. On each show it stops the music and stores
 * preference values. Once its fade-in has finished and two seconds have passed, it asks for the
 * screen named "main" through its own fade-out.
 */
package interactive.ideaplain.losthaunt.main;

import com.badlogic.gdx.graphics.Color;

import interactive.ideaplain.losthaunt.lifecycle.GameScreen;
import interactive.ideaplain.losthaunt.lifecycle.MainGame;
import interactive.ideaplain.losthaunt.pref.Pref;
import interactive.ideaplain.losthaunt.ui.ViewGroup;
import interactive.ideaplain.losthaunt.ui.widget.TextView;

public class InterstitialScreen extends GameScreen {
	
	private ViewGroup viewGroup;
	private float time;
	private final float load_time = 2;
	private boolean loaded;

	public InterstitialScreen(MainGame mainGame) {
		super(mainGame);
		initialize();
	}

	private void update(float pDelta) {
		// loaded keeps the request to one per show, even after the fade-out ends and transitioning
		// is false again.
		if(!transitioning && time >= load_time && !loaded) {
			mainGame.setScreen("main");
			loaded = true;
		}
		// Time grows after the check, so the check sees the previous frame's total.
		time += pDelta;
	}
	
	public void initialize() {
		viewGroup = new ViewGroup();
		viewGroup.setViewport(mainGame.uiViewport);
        TextView tvLoading = new TextView();
        tvLoading.setColor(Color.BLACK);
        tvLoading.setFontHeight(mainGame.size.uiSize / 30);
        tvLoading.setText("Loading...");
        // Placed near the bottom left, with both offsets scaled by the text height.
        tvLoading.setPosition(5 * tvLoading.height, 
        		0.2f * tvLoading.height);
        viewGroup.addView(tvLoading);
	}

	@Override
	public void renderContent(float delta) {
		viewGroup.update(delta);
		update(delta);
		glClear(1, 1, 1, 1);
		renderUi();
		batch().begin();
		viewGroup.draw(batch(), delta);
		batch().end();
	}
	
	@Override
	public void show() {
		AudioPlayer.playMusic(false);
		// Reset on each show, so every visit waits the full two seconds again.
		time = 0;
		loaded = false;
		setInputProcessor(
				viewGroup.getViewInputProcessor()
		);
		Pref.setPrevLevel(0);
		Pref.setOnGamePlay(false);
		super.show();
	}

}
