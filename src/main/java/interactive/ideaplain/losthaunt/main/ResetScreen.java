/*
 * Shows a confirmation screen for wiping saved data: the main menu background, a centred prompt,
 * and OK and Cancel buttons side by side below it. OK clears Pref, tells the play screen to reset
 * its level setup and returns to "setting". Cancel, or a tap on the prompt, returns without
 * clearing anything. The layout is built once in the constructor, and input is bound to it on each
 * show.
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
import interactive.ideaplain.losthaunt.ui.widget.TextView;

public class ResetScreen extends GameScreen {
    private ViewGroup viewGroup;

    public ResetScreen(MainGame mainGame) {
        super(mainGame);
        initNew();
    }

    public void initNew() {
        viewGroup = new ViewGroup();
        viewGroup.setViewport(mainGame.uiViewport);

        Size size = mainGame.size;
        float uiSize = size.uiSize;
        float uiWidth = size.uiWidth;
        float uiHeight = size.uiHeight;

        // ------------ bg ------------
        TextureRegion bgTex = Assets.getTextureRegion("menu_bg");
        Rectangle destRect = new Rectangle(0, 0, uiWidth, uiHeight);
        Rectangle bgRect = new Rectangle(0, 0, bgTex.getRegionWidth(), bgTex.getRegionHeight());
        // fitOutside scales the image, keeping its aspect ratio, to cover the whole UI area and
        // centres it, so overflow is cropped rather than leaving bars.
        bgRect.fitOutside(destRect);

        View bg = new View();
        bg.setImage(bgTex);
        bg.set(bgRect);
        viewGroup.addView(bg);

        TextView confirmTv = new TextView();
        confirmTv.setFontHeight(uiSize/50f);
        confirmTv.setText(Text.resetDataConfirm);
        // The prompt's width and height are read after setText, so the text must be set first for
        // the centring to come out right.
        float cX = uiWidth/2f - confirmTv.width/2f;
        float cY = uiHeight/2f - confirmTv.height/2f;
        confirmTv.setPosition(cX, cY);
        confirmTv.setTouchListener(new TouchListener() {
            @Override
            public void onTouchDown() {

            }

            @Override
            public void onTouchUp() {
                // Tapping the prompt text backs out to settings, just as Cancel does.
                switchScreen("setting");
            }
        });
        viewGroup.addView(confirmTv);

        float btnW = uiSize / 5f;
        float btnH = btnW / 3f;
        float margin = uiSize / 25f;
        // The buttons' top edge sits one margin below the prompt's bottom edge.
        float btnY =  confirmTv.y - margin - btnH;
        float fontSize = btnH / 4f;

        // ----------- OK BTN ------------
        TextButton okBtn = new TextButton("");
        okBtn.setSize(btnW, btnH);
        // OK ends one margin left of centre and Cancel starts one margin right of it. With uiSize
        // 1000: btnW 200, btnH about 66.7 and margin 40, so OK spans centre-240 to centre-40 and
        // Cancel spans centre+40 to centre+240.
        okBtn.setPosition(uiWidth/2f - margin - btnW, btnY);
        okBtn.setImage(Assets.getTextureRegion("btn_bg"));
        okBtn.setFontHeight(fontSize);
        okBtn.setText(Text.ok);
        okBtn.setTouchListener(new TouchListener() {
            @Override
            public void onTouchDown() {
                AudioPlayer.playSound("click");
            }

            @Override
            public void onTouchUp() {
                // Data is cleared before the play screen is looked up. The screen registered as
                // "play" must be a PlayScreen, or the cast fails after the data is already gone.
                Pref.clearData();
                PlayScreen playScreen = (PlayScreen) mainGame.getScreen("play");
                playScreen.resetData();
                switchScreen("setting");
            }
        });
        viewGroup.addView(okBtn);

        // ----------- CANCEL BTN ------------
        TextButton cancelBtn = new TextButton("");
        cancelBtn.setSize(btnW, btnH);
        cancelBtn.setPosition(uiWidth/2f + margin, btnY);
        cancelBtn.setImage(Assets.getTextureRegion("btn_bg"));
        cancelBtn.setFontHeight(fontSize);
        cancelBtn.setText(Text.cancel);
        cancelBtn.setTouchListener(new TouchListener() {
            @Override
            public void onTouchDown() {
                AudioPlayer.playSound("click");
            }

            @Override
            public void onTouchUp() {
                switchScreen("setting");
            }
        });
        viewGroup.addView(cancelBtn);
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
        // Input is bound to this screen's views each time it is shown.
        setInputProcessor(viewGroup.getViewInputProcessor());
        super.show();
    }
}
