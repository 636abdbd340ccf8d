/*
 * Builds and runs the main menu: a background image and a vertically centred stack of three
 * buttons that lead to the "load" screen, the "setting" screen or out of the game. initNew lays
 * everything out once from mainGame.size into one ViewGroup. renderContent then updates and draws
 * that group each frame, and show hands it the input each time the screen appears. Every button
 * ignores touches while a transition runs, and each one sets its own transition duration just
 * before leaving.
 */
package interactive.ideaplain.losthaunt.main;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;

import interactive.ideaplain.losthaunt.asset.Assets;
import interactive.ideaplain.losthaunt.game.Size;
import interactive.ideaplain.losthaunt.lifecycle.GameScreen;
import interactive.ideaplain.losthaunt.lifecycle.MainGame;
import interactive.ideaplain.losthaunt.pref.Pref;
import interactive.ideaplain.losthaunt.ui.TouchListener;
import interactive.ideaplain.losthaunt.ui.View;
import interactive.ideaplain.losthaunt.ui.ViewGroup;
import interactive.ideaplain.losthaunt.ui.widget.TextButton;

public class MainMenuScreen extends GameScreen {
    private ViewGroup viewGroup;
    /**
     * Transition length used by the settings and exit buttons; the start button uses 2 seconds
     * instead, and the constructor starts the screen with 1.
     */
    private final float defaultTransTime = 0.125f;

    public MainMenuScreen(MainGame mainGame) {
        super(mainGame);
        initNew();
        setTransitionDuration(1);
    }

    public void initNew() {
        Size size = mainGame.size;
        float uiSize = size.uiSize;
        float uiWidth = size.uiWidth;
        float uiHeight = size.uiHeight;

        viewGroup = new ViewGroup();
        viewGroup.setViewport(mainGame.uiViewport);

        // ------------ bg ------------
        TextureRegion bgTex = Assets.getTextureRegion("menu_bg");
        Rectangle destRect = new Rectangle(0, 0, uiWidth, uiHeight);
        Rectangle bgRect = new Rectangle(0, 0, bgTex.getRegionWidth(), bgTex.getRegionHeight());
        // fitOutside scales the image rectangle, keeping its aspect ratio, until it covers the
        // whole UI area, and centres it there, so any overflow falls off screen rather than
        // leaving bars.
        bgRect.fitOutside(destRect);

        View bg = new View();
        bg.setImage(bgTex);
        bg.set(bgRect);
        viewGroup.addView(bg);

        float btnW = uiSize / 3f;
        float btnH = uiSize / 10f;
        float pad = btnH / 4f;
        float btnX = uiWidth / 2f - btnW / 2f;
        float totalH = 3 * btnH + 2 * pad;
        // startY is the bottom edge of the top button, chosen so the three-button stack is centred
        // vertically. With uiSize 1200 and uiHeight 720: btnH 120, pad 30, totalH 420, and startY
        // 360 + 210 - 120 = 450, giving buttons at 450, 300 and 150 that span 150 to 570.
        float startY = uiHeight / 2f - totalH / 2f + totalH - btnH;

        TextButton startBtn = new TextButton("");
        startBtn.setSize(btnW, btnH);
        startBtn.setPosition(btnX, startY);
        startBtn.setImage(Assets.getTextureRegion("btn_bg"));
        startBtn.setFontHeight(pad);
        startBtn.setText(Text.start);
        startBtn.setTouchListener(new TouchListener() {
            @Override
            public void onTouchDown() {
                // Touches during a transition are dropped, so a second tap while leaving neither
                // clicks nor starts another switch.
                if (transitioning) return;
                AudioPlayer.playSound("click");
            }

            @Override
            public void onTouchUp() {
                if (transitioning) return;
                // The duration stays at whatever value was set last, so each button sets its own
                // right before switching.
                setTransitionDuration(2f);
                switchScreen("load");
            }
        });
        viewGroup.addView(startBtn);

        // Step between the bottoms of adjacent buttons: one button height plus the gap.
        float m = btnH + pad;
        TextButton settingBtn = new TextButton("");
        settingBtn.setSize(btnW, btnH);
        settingBtn.setPosition(btnX, startY - m);
        settingBtn.setImage(Assets.getTextureRegion("btn_bg"));
        settingBtn.setFontHeight(pad);
        settingBtn.setText(Text.setting);
        settingBtn.setTouchListener(new TouchListener() {
            @Override
            public void onTouchDown() {
                if (transitioning) return;
                AudioPlayer.playSound("click");
            }

            @Override
            public void onTouchUp() {
                if (transitioning) return;
                setTransitionDuration(defaultTransTime);
                switchScreen("setting");
            }
        });
        viewGroup.addView(settingBtn);

        TextButton exitBtn = new TextButton("");
        exitBtn.setSize(btnW, btnH);
        exitBtn.setPosition(btnX, startY - m - m);
        exitBtn.setImage(Assets.getTextureRegion("btn_bg"));
        exitBtn.setFontHeight(pad);
        exitBtn.setText(Text.exit);
        exitBtn.setTouchListener(new TouchListener() {
            @Override
            public void onTouchDown() {
                if (transitioning) return;
                AudioPlayer.playSound("click");
            }

            @Override
            public void onTouchUp() {
                if (transitioning) return;
                setTransitionDuration(defaultTransTime);
                // MyGame.exit only ends the game when the current screen is the one registered as
                // "main".
                mainGame.exit();
            }
        });
        viewGroup.addView(exitBtn);
    }

    @Override
    public void renderContent(float delta) {
        viewGroup.update(delta);

        glClear(0, 0, 0, 1);

        renderUi();
        batch().begin();
        viewGroup.draw(batch(), delta);
        batch().end();
    }

    @Override
    public void show() {
        // Input is bound again on every show, so this menu takes touches back after another screen
        // has had them.
        setInputProcessor(viewGroup.getViewInputProcessor());
        AudioPlayer.playMusic(Pref.isPlaySound());
        super.show();
    }
}
