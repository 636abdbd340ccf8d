/*
 * Base for every screen: it draws a fade overlay on top of each subclass's own drawing and routes
 * screen changes through that fade. show starts a SHOW fade that clears an opaque overlay.
 * switchScreen looks up a target by name and starts a HIDE fade, and only when that fade's timer
 * runs out does it hand the target to MainGame.setScreen. The fade timer and the effects' alpha
 * steps both advance by a fixed 0.016 per rendered frame, so a duration counts frames rather than
 * real time.
 */
package interactive.ideaplain.losthaunt.lifecycle;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import interactive.ideaplain.losthaunt.lifecycle.transition.HideEffect;
import interactive.ideaplain.losthaunt.lifecycle.transition.ShowEffect;
import interactive.ideaplain.losthaunt.lifecycle.transition.Transition;

public abstract class GameScreen implements Screen {

	public MainGame mainGame;
	protected ShowEffect showEffect;
	protected HideEffect hideEffect;
	//elapsed and total transition time
	protected float transitionTime, maxTransTime;
	protected Transition transType;
	protected boolean transitioning;
	/**
	 * Target of a pending HIDE fade; switchScreen sets it, and it is shown once the fade ends.
	 */
	GameScreen nextScreen;
	
	public GameScreen(MainGame game) {
		mainGame = game;
		setMaxTransTime(0.125f);
		// Each alpha step is 1 divided by the frame count maxTransTime/0.016. For 0.125 that is
		// 7.8125 frames and a step of 0.128, so the overlay crosses its full range in about the
		// eight frames the timer needs.
		showEffect = new ShowEffect(game, -(1f / (maxTransTime/0.016f)));
		hideEffect = new HideEffect(game, 1f / (maxTransTime/0.016f));
	}
	
	private void renderHideTransition(float delta) {
		renderUi();
		batch().begin();
		hideEffect.draw(batch());
		batch().end();
	}
	
	private void renderShowTransition(float delta) {
		renderUi();
		batch().begin();
		showEffect.draw(batch());
		batch().end();
	}
	
	private void renderTransition(float delta) {
		if(transType == Transition.SHOW) renderShowTransition(delta);
		else if(transType == Transition.HIDE) renderHideTransition(delta);
		// The timer starts at zero and grows by 0.016 per call, so 0.125 is reached on the eighth
		// frame (0.128). Ending a HIDE also changes screen, which makes the next screen's show
		// start its own SHOW fade.
		if((transitionTime += delta) >= maxTransTime) {
			stopTransition();
			if(transType == Transition.HIDE) mainGame.setScreen(nextScreen);
		}
	}
	
	public SpriteBatch batch() {
		return mainGame.batch;
	}
	
	public void dispose() {}
	
	public void glClear(float r, float g, float b, float a) {
		Gdx.gl.glClearColor(r, g, b, a);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
	}
	
	public void hide() {
		mainGame.listener.onHideScreen(this);
	}
	public void pause() {}
	
	public abstract void renderContent(float delta);
	
	public void render(float delta) {
		renderContent(delta);
		// The overlay is drawn after the content so it covers it. The fixed step keeps the timer
		// and the alpha in step whatever the real frame delta is.
		if(transitioning) renderTransition(0.016f);
	}
	
	public void renderUi() {
		mainGame.uiViewport.apply(true);
		mainGame.uiCamera.update();
		mainGame.batch.setProjectionMatrix(mainGame.uiCamera.combined);
	}
	
	public void renderWorld() {
		mainGame.worldViewport.apply();
		mainGame.worldCamera.update();
		mainGame.batch.setProjectionMatrix(mainGame.worldCamera.combined);
	}

	public void resize(int width, int height) {
		// Size is updated first because the viewport world sizes below read its fields.
		mainGame.size.update(width, height);
		//set camera view size to fix realworld window size
		mainGame.uiCamera.setToOrtho(false, width, height);
		mainGame.worldCamera.setToOrtho(false, width, height);
		//set viewport size,solving distortion
		mainGame.uiViewport.setWorldSize(mainGame.size.uiWidth, 
				mainGame.size.uiHeight);
		mainGame.uiViewport.update(width, height);
		mainGame.worldViewport.setWorldSize(mainGame.size.worldWidth, 
				mainGame.size.worldHeight);
		mainGame.worldViewport.update(width, height);
	}

	public void resume() {}
	
	public void setInputProcessor(InputProcessor inputProcc) {
		Gdx.input.setInputProcessor(inputProcc);
	}
	
	public void setMaxTransTime(float duration) {
		maxTransTime = duration;
	}
	
	/**
	 * Keeps both alpha steps matched to the new duration; calling setMaxTransTime alone would
	 * leave the old steps in place.
	 */
	protected void setTransitionDuration(float duration) {
		setMaxTransTime(duration);
		showEffect.setAlphaDelta(-(1f / (maxTransTime/0.016f)));
		hideEffect.setAlphaDelta(1f / (maxTransTime/0.016f));
	}

	@Override
	public void show() {
		mainGame.listener.onShowScreen(this);
		startTransition(Transition.SHOW);
	}
	
	/**
	 * Restarting the effect resets its alpha, so a new fade never continues from where an earlier
	 * one stopped.
	 */
	public void startTransition(Transition type) {
		transitioning = true;
		transType = type;
		transitionTime = 0;
		if(transType == Transition.SHOW) showEffect.restart();
		else if(type == Transition.HIDE) hideEffect.restart();
	}
	
	public void stopTransition() {
		transitioning = false;
	}

	public void switchScreen(String name) {
		nextScreen = mainGame.getScreen(name);
		startTransition(Transition.HIDE);
	}
}
