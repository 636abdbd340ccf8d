/*
 * Shows a "Loading..." label while PlayScreen loads the current level, then switches to the play
 * screen, or to the end screen when the current level is 6. show picks the mode and the wait time,
 * and update, called by renderContent each frame, performs the switch. Once the first game-play
 * load finishes, hide drops the wait and hides the label, so later loads switch as soon as loading
 * has started.
 */
package interactive.ideaplain.losthaunt.main;

import com.badlogic.gdx.graphics.Color;

import interactive.ideaplain.losthaunt.lifecycle.GameScreen;
import interactive.ideaplain.losthaunt.lifecycle.MainGame;
import interactive.ideaplain.losthaunt.pref.Pref;
import interactive.ideaplain.losthaunt.ui.ViewGroup;
import interactive.ideaplain.losthaunt.ui.widget.TextView;

public class LoadScreen extends GameScreen {

    private ViewGroup viewGroup;
    private TextView loadingText;
    private boolean endLevel, loaded;
    private boolean loading_started;
    private float load_time;
    private float time;

    public LoadScreen(MainGame game) {
        super(game);
        initialize();
    }

    private void update(float delta) {
        if (endLevel) {
            if (!transitioning) {
                mainGame.setScreen("end");
                Pref.setCurrentLevel(5);
            }
        } else {
            // load() is called once per show, guarded by loading_started. The switch waits until
            // time reaches load_time, which is 10 on the first load and 0 afterwards; with 0, the
            // switch happens in the same frame as the load call.
            if (!transitioning && !loaded) {
                if (!loading_started) {
                    ((PlayScreen) mainGame.getScreen("play")).load();
                    loading_started = true;
                }
                if (time >= load_time) {
                    mainGame.setScreen("play");
                    loaded = true;
                }
            }
        }
        // time grows only after the checks, so the first frame after show sees time 0.
        time += delta;
    }

    @Override
    public void hide() {
        if (!Pref.isOnGamePlay()) {
            load_time = 0;
            loadingText.setHidden(true);
            Pref.setOnGamePlay(true);
        }
        super.hide();
    }

    public void initialize() {
        viewGroup = new ViewGroup();
        viewGroup.setViewport(mainGame.uiViewport);
        loadingText = new TextView();
        loadingText.setColor(Color.GOLDENROD);
        loadingText.setFontHeight(mainGame.size.uiSize / 30.0F);
        loadingText.setText("Loading...");
        loadingText.setPosition(5 * loadingText.height, loadingText.height * 0.2F);
        viewGroup.addView(loadingText);
    }

    @Override
    public void renderContent(float delta) {
        viewGroup.update(delta);
        update(delta);
        glClear(0, 0, 0, 1);
        renderUi();
        batch().begin();
        viewGroup.draw(batch(), delta);
        batch().end();
    }

    @Override
    public void show() {
        AudioPlayer.playMusic(false);
        endLevel = Pref.getCurrentLevel() == 6;
        if (!Pref.isOnGamePlay()) {
            load_time = 10.0F;
            loadingText.setHidden(false);
        }
        time = 0;
        loaded = false;
        loading_started = false;
        setInputProcessor(viewGroup.getViewInputProcessor());
        super.show();
    }
}
