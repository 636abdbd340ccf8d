/*
 * Root game object that owns the sprite batch, the UI and world cameras with their viewports, the
 * size reference and a table of screens by name. create builds all of these, so addScreen, and any
 * screen that reads them in its constructor, work only after create has run. A screen change by
 * name goes through the current screen's fade-out rather than switching at once.
 */
package interactive.ideaplain.losthaunt.lifecycle;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.utils.ArrayMap;
import com.badlogic.gdx.utils.viewport.FitViewport;
import com.badlogic.gdx.utils.viewport.Viewport;

import interactive.ideaplain.losthaunt.asset.Assets;
import interactive.ideaplain.losthaunt.callback.Callbacks;
import interactive.ideaplain.losthaunt.game.Size;
import interactive.ideaplain.losthaunt.main.AudioPlayer;

public abstract class MainGame extends Game {
	
	public SpriteBatch batch;
	public Callbacks listener;
	public Size size;
	public OrthographicCamera uiCamera, worldCamera;
	public Viewport uiViewport, worldViewport;
	private ArrayMap screens;

	public MainGame(Callbacks listener) {
		this.listener = listener;
	}
	
	public void addScreen(String name, GameScreen screen) {
		screens.put(name, screen);
	}
	
	public void create() {
		//set the screen size references
		size = new Size(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
		// Size is built before the viewports because their world sizes come from its fields.
		size.setSize(8f, Gdx.graphics.getHeight());
		//init libgdx SpriteBatch
		batch = new SpriteBatch();
		//init libgdx the camera and viewport
		worldCamera = new OrthographicCamera(); 
		worldCamera.setToOrtho(false);
		uiCamera = new OrthographicCamera();
		uiCamera.setToOrtho(false);
		// FitViewport keeps the aspect ratio of these world sizes and letterboxes the rest of the
		// window.
		worldViewport = new FitViewport(size.worldWidth, size.worldHeight, 
				worldCamera);
		uiViewport = new FitViewport(size.uiWidth, size.uiHeight, 
				uiCamera);
		screens = new ArrayMap();
	}

	/**
	 * Saves the volumes through AudioPlayer before releasing assets and the batch.
	 */
	public void dispose() {
		AudioPlayer.dispose();
		Assets.dispose();
		batch.dispose();
		super.dispose();
	}

	public void exit() {
		Gdx.app.exit();
	}

	public GameScreen getScreen(String name) {
		// The map is untyped, hence the cast; an unregistered name gives null.
		return (GameScreen) screens.get(name);
	}

	/**
	 * The current screen must be a GameScreen; it runs its HIDE fade and switches when that fade
	 * ends.
	 */
	public void setScreen(String screenName) {
		((GameScreen)(getScreen())).switchScreen(screenName);
	}
}
