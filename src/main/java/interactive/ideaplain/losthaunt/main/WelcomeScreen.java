/*
 * Runs a two-phase welcome screen. In the first phase, two flag buttons with labels choose English
 * or Indonesian text. In the second, a tap-to-continue prompt and a headphone hint appear, and any
 * touch switches to the "intro" screen. All widgets sit in one ViewGroup, laid out from
 * mainGame.size and drawn over a black clear each frame. Each show returns to the first phase, and
 * hide builds and registers the other screens before the base hide runs.
 */
package interactive.ideaplain.losthaunt.main;

import com.badlogic.gdx.Gdx;

import interactive.ideaplain.losthaunt.asset.Assets;
import interactive.ideaplain.losthaunt.game.Size;
import interactive.ideaplain.losthaunt.lifecycle.GameScreen;
import interactive.ideaplain.losthaunt.lifecycle.MainGame;
import interactive.ideaplain.losthaunt.ui.TouchListener;
import interactive.ideaplain.losthaunt.ui.ViewGroup;
import interactive.ideaplain.losthaunt.ui.widget.Button;
import interactive.ideaplain.losthaunt.ui.widget.TextView;

public class WelcomeScreen extends GameScreen {
    private ViewGroup viewGroup;
    private Button btnEn, btnId;
    private TextView textEn, textId;
    private float size;
    private float sw, sh;
    private TextView textContinue, textHeadphone;
    public WelcomeScreen(MainGame game) {
        super(game);
        initNew();
        setTransitionDuration(1f);
    }
    private void first() {
        btnEn.setHidden(false);
        btnId.setHidden(false);
        textEn.setHidden(false);
        textId.setHidden(false);
        textContinue.setHidden(true);
        textHeadphone.setHidden(true);
    }
    private void second() {
        btnEn.setHidden(true);
        btnId.setHidden(true);
        textEn.setHidden(true);
        textId.setHidden(true);
        textContinue.setHidden(false);
        textHeadphone.setHidden(false);

        // The strings are read and placed only after the language is chosen, so they come from
        // that language.
        setupSecondPhaseText();
    }
    private void setupSecondPhaseText() {
        textContinue.setText(Text.tapToContinue);
        // Each line is centered by its width after setText, for example sw 800 and width 200 give
        // x 300.
        textContinue.setPosition(sw / 2 - textContinue.width / 2, sh / 2);
        textHeadphone.setText(Text.useHeadphoneAdvice);
        textHeadphone.setPosition(sw / 2 - textHeadphone.width / 2, sh / 15);
    }
    @Override
    public void hide() {
        // Creates a new instance of every remaining screen and registers it with mainGame by name
        // on each call.
        loadScreen();
        super.hide();
    }
    public void initNew() {
        viewGroup = new ViewGroup();
        viewGroup.setViewport(mainGame.uiViewport);

        Size s = mainGame.size;
        size = s.uiSize;
        sw = s.uiWidth; // screen width
        sh = s.uiHeight; // screen height

        // With uiSize 1000 this font height is 20, half again smaller than the flag labels' 25.
        float textSize0 = size / 50;
        textContinue = new TextView();
        textContinue.setFontHeight(textSize0);
        viewGroup.addView(textContinue);
        textHeadphone = new TextView();
        textHeadphone.setFontHeight(textSize0);
        viewGroup.addView(textHeadphone);

        // Buttons sit symmetrically about the center: with size 1000 and sw 1600, bw 200, bh 150,
        // English spans x 400 to 600, Indonesian starts at 1000, both at y 500, leaving 2*px clear
        // in the middle.
        float bw = size / 5;
        float bh = bw * 0.75f;
        float sx = sw / 2;
        float px = size / 5;
        btnEn = new Button();
        btnEn.setImage(Assets.getTextureRegion("flag_en"));
        btnEn.setSize(bw, bh);
        btnEn.setPosition(sx - px - bw, size / 2);
        btnEn.setTouchListener(new TouchListener() {
            @Override
            public void onTouchDown() {
                // The sound plays on press, while the language switch waits for release.
                AudioPlayer.playSound("click");
            }
            @Override
            public void onTouchUp() {
                // The language must be set before second(), which reads the Text strings for the
                // prompt.
                Text.setEN();
                second();
            }
        });
        viewGroup.addView(btnEn);
        btnId = new Button();
        btnId.setImage(Assets.getTextureRegion("flag_id"));
        btnId.setSize(bw, bh);
        btnId.setPosition(sx + px, size / 2);
        btnId.setTouchListener(new TouchListener() {
            @Override
            public void onTouchDown() {
                AudioPlayer.playSound("click");
            }
            @Override
            public void onTouchUp() {
                Text.setID();
                second();
            }
        });
        viewGroup.addView(btnId);

        float textSize = size / 40;
        textEn = new TextView();
        textEn.setFontHeight(textSize);
        textEn.setText("ENGLISH");
        // The label's center is aligned with the button's center, and it sits 1.5 of its own
        // heights lower than the button's y.
        textEn.setPosition(btnEn.x + btnEn.width / 2 - textEn.width / 2, btnEn.y - textEn.height * 1.5f);
        viewGroup.addView(textEn);
        textId = new TextView();
        textId.setFontHeight(textSize);
        textId.setText("INDONESIA");
        textId.setPosition(btnId.x + btnId.width / 2 - textId.width / 2, btnId.y - textId.height * 1.5f);
        viewGroup.addView(textId);
    }
    public void loadScreen() {
        mainGame.addScreen("main", new MainMenuScreen(mainGame));
        mainGame.addScreen("load", new LoadScreen(mainGame));
        mainGame.addScreen("play", new PlayScreen(mainGame));
        mainGame.addScreen("store", new StoreScreen(mainGame));
        mainGame.addScreen("we", new WorldEditorScreen(mainGame));
        mainGame.addScreen("intrstl", new InterstitialScreen(mainGame));
        mainGame.addScreen("setting", new SettingScreen(mainGame));
        mainGame.addScreen("about", new AboutScreen(mainGame));
        mainGame.addScreen("reset", new ResetScreen(mainGame));
        mainGame.addScreen("end", new EndScreen(mainGame));
    }
    @Override
    public void renderContent(float delta) {
        // Skipping ahead only works once the prompt is visible and no transition runs. The flag
        // press itself cannot trigger it, because second() only runs on touch up, after
        // justTouched has already fired while the prompt was still hidden.
        if (!transitioning && !textContinue.isHidden()) {
            if (Gdx.input.justTouched()) {
                switchScreen("intro");
            }
        }

        viewGroup.update(delta);

        glClear(0, 0, 0, 1f);
        renderUi();

        batch().begin();
        viewGroup.draw(batch(), delta);
        batch().end();
    }
    @Override
    public void show() {
        first();
        // Touches go to the ViewGroup, so the buttons receive their listener calls.
        setInputProcessor(viewGroup.getViewInputProcessor());
        super.show();
    }
}
