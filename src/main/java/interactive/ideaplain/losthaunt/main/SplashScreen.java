/*
 * Shows a square splash image centred in the UI area. Once its timer has stopped and no transition
 * is running, it performs the game's one-time startup: preferences, the coin import, default level
 * progress, assets, audio, and registering the welcome and intro screens. It then switches to
 * "welcome". The splash texture is created and owned here and is disposed in hide.
 */
package interactive.ideaplain.losthaunt.main;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;

import interactive.ideaplain.losthaunt.asset.Assets;
import interactive.ideaplain.losthaunt.game.Size;
import interactive.ideaplain.losthaunt.lifecycle.GameScreen;
import interactive.ideaplain.losthaunt.lifecycle.MainGame;
import interactive.ideaplain.losthaunt.pref.Pref;
import interactive.ideaplain.losthaunt.util.DelayTime;

public class SplashScreen extends GameScreen {

    private final Texture splashTexture;
    private final TextureRegion image;
    private final Rectangle imageBounds;
    private final DelayTime delayTime;
    /**
     * Set after the first loading pass so that loading and the switch never repeat on later
     * frames.
     */
    private boolean loaded;

    public SplashScreen(MainGame mainGame) {
        super(mainGame);

        splashTexture = new Texture(Gdx.files.internal("texture/ui/ui_splash.png"));
        image = new TextureRegion(splashTexture);

        Size size = this.mainGame.size;
        // The side of the square is the smaller UI dimension, and fitInside centres it. With
        // 1600×900 the square is 900×900 at x 350.
        float s = Math.min(size.uiWidth, size.uiHeight);
        imageBounds = new Rectangle(0.0f, 0.0f, s, s);
        Rectangle fullRect = new Rectangle(0.0f, 0.0f, size.uiWidth, size.uiHeight);
        imageBounds.fitInside(fullRect);

        delayTime = new DelayTime();

        setTransitionDuration(5.0f);
    }

    @Override
    public void hide() {
        // Releases the texture loaded in the constructor; image draws from this texture.
        splashTexture.dispose();
    }

    /**
     * Pref.init runs before every other Pref call. Assets and audio are loaded before the next
     * screens are created and before the switch to "welcome".
     */
    public void loading() {
        Pref.init();
        MyGame.importCoin();

        // On a fresh profile this unlocks level 1 and makes it current; both checks leave existing
        // progress alone, so repeated runs change nothing.
        if (!Pref.isLevelAvailable(1)) {
            Pref.unlockLevel(1);
        }

        if (Pref.getCurrentLevel() == 0) {
            Pref.setCurrentLevel(1);
        }

        Assets.load();
        AudioPlayer.init();
        mainGame.addScreen("welcome", new WelcomeScreen(mainGame));
        mainGame.addScreen("intro", new IntroScreen(mainGame));
    }

    @Override
    public void renderContent(float delta) {
        // fixed step per frame, independent of delta
        delayTime.step(0.016f);

        // Waits until the delay has ended and no transition is running; the loaded flag keeps the
        // startup work to a single run.
        if (!delayTime.isRunning() && !transitioning && !loaded) {
            loading();
            loaded = true;
            switchScreen("welcome");
        }

        glClear(0.0f, 0.0f, 0.0f, 1.0f);

        // render ui
        renderUi();

        batch().begin();
        batch().draw(image, imageBounds.x, imageBounds.y, imageBounds.width, imageBounds.height);
        batch().end();
    }

    @Override
    public void resize(int width, int height) {
        super.resize(width, height);
    }

    @Override
    public void show() {
        super.show();

        // Restarts the timer each time the screen is shown, after the base class's show.
        delayTime.start(0.0f);
    }
}
