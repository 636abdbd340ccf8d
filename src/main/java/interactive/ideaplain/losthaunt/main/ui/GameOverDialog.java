/*
 * Game-over overlay drawn over the play screen. It shows a translucent full-screen backdrop, a
 * level-failed title and three buttons: restart, leave to another screen, and revive through a
 * rewarded video. Every widget is placed on a Cells grid spanning the UI, in column 1 at rows 9,
 * 7, 5 and 3. The dialog keeps no game state of its own. Each button's touch-up calls back into
 * Gameplay, MainGame or its listener, and the restart path also reaches into the owning
 * GamePlayUi.
 */
package interactive.ideaplain.losthaunt.main.ui;

import com.badlogic.gdx.math.Rectangle;

import interactive.ideaplain.losthaunt.asset.Assets;
import interactive.ideaplain.losthaunt.game.Cells;
import interactive.ideaplain.losthaunt.game.Size;
import interactive.ideaplain.losthaunt.lifecycle.MainGame;
import interactive.ideaplain.losthaunt.main.AudioPlayer;
import interactive.ideaplain.losthaunt.main.Gameplay;
import interactive.ideaplain.losthaunt.main.MyGame;
import interactive.ideaplain.losthaunt.main.Text;
import interactive.ideaplain.losthaunt.pref.Pref;
import interactive.ideaplain.losthaunt.ui.SubGroup;
import interactive.ideaplain.losthaunt.ui.TouchListener;
import interactive.ideaplain.losthaunt.ui.View;
import interactive.ideaplain.losthaunt.ui.ViewGroup;
import interactive.ideaplain.losthaunt.ui.widget.TextButton;
import interactive.ideaplain.losthaunt.ui.widget.TextView;

public class GameOverDialog extends SubGroup {
    private MainGame main;
    private Gameplay play;
    private TextButton restart;
    private TextButton menuBtn;
    private TextView titleView;
    private TextButton revive;

    public GameOverDialog(ViewGroup viewGroup, MainGame main, Gameplay play) {
        super(viewGroup);
        this.main = main;
        this.play = play;
        initButton();
    }

    private void initButton() {
        Size s = main.size;
        // Grid covering the whole UI area, built with arguments 3 and 15; every position below is
        // read from it by column and row index.
        Cells c = new Cells(s.uiWidth, s.uiHeight, 3, 15);
        Rectangle background = new Rectangle(0, 0, s.uiWidth, s.uiHeight);

        View v = new View();
        v.setImage(Assets.getTextureRegion("ui_bg_black_trans"));
        v.set(background);
        add(v);

        // Title font height comes from uiSize: with uiSize 800, maxHeight is 400, textHeight 100
        // and the font height 50.
        float maxHeight = main.size.uiSize / 2f;
        float textHeight = maxHeight / 4f;

        titleView = new TextView();
        titleView.setFontHeight(textHeight * 0.5f);
        titleView.setText(Text.titleLevelFailed);
        // Centred using the width the TextView reports after setText, so the text has to be set
        // before this line.
        float titleX = main.size.uiWidth / 2f - titleView.width / 2f;
        float titleY = c.getCellPosition(1, 9).y;
        titleView.setPosition(titleX, titleY);
        add(titleView);

        restart = new TextButton("");
        // Each button is one cell wide and one and a half cells tall, with its font at 40% of that
        // height; the menu and revive buttons repeat the same pattern.
        restart.setSize(c.getCellWidth(), c.getCellHeight() * 1.5f);
        restart.setPosition(c.getCellPosition(1, 7));
        restart.setFontHeight(restart.height * 0.4f);
        restart.setText(Text.btnRestart);
        restart.setImage(Assets.getTextureRegion("ui_btn_bg"));
        restart.setTouchListener(new TouchListener() {

            @Override
            public void onTouchDown() {
                AudioPlayer.playSound("click");
            }

            @Override
            public void onTouchUp() {
                // The dialog hides first, then the game restarts, then the owning group's controls
                // and HUD are shown again; the cast assumes the parent ViewGroup is a GamePlayUi.
                hide();
                play.restartGame();
                ((GamePlayUi) viewGroup).hideControlAndHud(false);
            }
        });
        add(restart);

        menuBtn = new TextButton("");
        menuBtn.setSize(c.getCellWidth(), c.getCellHeight() * 1.5f);
        menuBtn.setPosition(c.getCellPosition(1, 5));
        menuBtn.setFontHeight(menuBtn.height * 0.4f);
        menuBtn.setText(Text.btnMenu);
        menuBtn.setImage(Assets.getTextureRegion("ui_btn_bg"));
        menuBtn.setTouchListener(new TouchListener() {

            @Override
            public void onTouchDown() {
                AudioPlayer.playSound("click");
            }

            @Override
            public void onTouchUp() {
                // Current levels below 24 switch to the "store" screen and later ones to "main";
                // this dialog does not hide itself on this path.
                if (Pref.getCurrentLevel() < 24)
                    main.setScreen("store");
                else
                    main.setScreen("main");
            }
        });
        add(menuBtn);

        revive = new TextButton("");
        revive.setSize(c.getCellWidth(), c.getCellHeight() * 1.5f);
        revive.setPosition(c.getCellPosition(1, 3));
        revive.setFontHeight(revive.height * 0.4f);
        revive.setText(Text.btnRevive);
        revive.setImage(Assets.getTextureRegion("ui_btn_bg"));
        revive.setTouchListener(new TouchListener() {

            @Override
            public void onTouchDown() {
                AudioPlayer.playSound("click");
            }

            @Override
            public void onTouchUp() {
                // Revive goes ahead only when the listener reports a loaded rewarded video. Reward
                // flag 2 is set before the ad is requested; otherwise a not-ready toast is shown
                // and nothing else changes.
                if (main.listener.isRewardedVideoAdLoaded()) {
                    MyGame.setRewardFlag(2);
                    main.listener.showRewardedVideoAdFromGame();
                } else {
                    main.listener.toast(Text.videoNotReady);
                }
            }
        });
        add(revive);
    }


    @Override
    public void show() {
        super.show();
    }

}
