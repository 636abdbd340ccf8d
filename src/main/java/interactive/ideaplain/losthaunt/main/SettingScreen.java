/*
 * Builds a settings menu once, at construction, into one ViewGroup. The menu holds a background
 * that covers the UI area, two labelled volume sliders, three bottom buttons that switch to other
 * screens by name, and a privacy button in the top-right corner that starts hidden. Each frame,
 * renderContent updates the group and then draws it. show hands input to the group and reveals the
 * privacy button when the host listener enables it. The sliders work in whole numbers from 0 to
 * 100, while AudioPlayer takes volumes as floats from 0 to 1.
 */
package interactive.ideaplain.losthaunt.main;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;

import interactive.ideaplain.losthaunt.asset.Assets;
import interactive.ideaplain.losthaunt.game.Size;
import interactive.ideaplain.losthaunt.lifecycle.GameScreen;
import interactive.ideaplain.losthaunt.lifecycle.MainGame;
import interactive.ideaplain.losthaunt.ui.TouchListener;
import interactive.ideaplain.losthaunt.ui.View;
import interactive.ideaplain.losthaunt.ui.ViewGroup;
import interactive.ideaplain.losthaunt.ui.widget.Slider;
import interactive.ideaplain.losthaunt.ui.widget.TextButton;
import interactive.ideaplain.losthaunt.ui.widget.TextView;

public class SettingScreen extends GameScreen {

    /**
     * Owns every view on this screen; show installs its input processor, and renderContent updates
     * and draws it.
     */
    private ViewGroup viewGroup;
    /**
     * Kept as a field because show changes its visibility after the layout is built.
     */
    private TextButton privacySettingBtn;

    public SettingScreen(MainGame mainGame) {
        super(mainGame);
        initNew();
    }

    /**
     * Every size comes from size.uiSize, so the layout scales with it. With uiSize 1000: padding
     * 50, panelW 500, sliderH about 33.3, fontHeight 20, and panelH 40 + 66.7 + 250 = 356.7,
     * centred on the UI area.
     */
    public void initNew() {
        viewGroup = new ViewGroup();
        viewGroup.setViewport(mainGame.uiViewport);

        Size size = mainGame.size;
        float padding = size.uiSize / 20.0f;
        float panelW = size.uiSize / 2.0f;
        float sliderH = size.uiSize / 30.0f;
        float fontHeight = size.uiSize / 50.0f;
        // Leaves room for two labels, two sliders and five paddings; the widgets below are stacked
        // downward from the panel's top edge and use four of those paddings.
        float panelH = (2.0f * fontHeight) + (2.0f * sliderH) + (5.0f * padding);
        float panelX = (size.uiWidth / 2.0f) - (panelW / 2.0f);
        float panelY = (size.uiHeight / 2.0f) - (panelH / 2.0f);

        TextureRegion bgTexR = Assets.getTextureRegion("menu_bg");
        Rectangle fullRect = new Rectangle(0.0f, 0.0f, size.uiWidth, size.uiHeight);
        Rectangle menuBgRect = new Rectangle(0.0f, 0.0f, bgTexR.getRegionWidth(), bgTexR.getRegionHeight());
        // fitOutside keeps the texture's aspect ratio and scales and centres the rectangle until
        // it covers the whole UI area, so the image may reach past two edges.
        menuBgRect.fitOutside(fullRect);

        View menuBgView = new View();
        menuBgView.setImage(bgTexR);
        menuBgView.set(menuBgRect);
        viewGroup.addView(menuBgView);

        TextView text = new TextView();
        text.setFontHeight(fontHeight);
        text.setText(Text.bgm);
        // Centres the label horizontally by its width and puts its top one padding below the
        // panel's top edge; each later widget is placed relative to the one above it.
        text.setPosition(size.uiWidth / 2f - text.width / 2f, panelY + panelH - padding - text.height);
        viewGroup.addView(text);

        Slider bgmSlider = new Slider();
        bgmSlider.setSize(panelW, sliderH);
        bgmSlider.setPosition(panelX, text.y - padding - sliderH);
        bgmSlider.setUiViewport(mainGame.uiViewport);
        bgmSlider.setup();
        // Converts the stored 0–1 volume to the slider's 0–100 scale, for example 0.35 becomes 35.
        bgmSlider.setValue(Math.round(AudioPlayer.getBgmVolume() * 100.0f));
        // Music volume is applied on every value change, for example 35 becomes 0.35f.
        bgmSlider.setListener(value -> AudioPlayer.setBgmVolume(value / 100.0f));
        viewGroup.addView(bgmSlider);

        text = new TextView();
        text.setFontHeight(fontHeight);
        text.setText(Text.sfx);
        text.setPosition(size.uiWidth / 2f - text.width / 2f, bgmSlider.y - padding - text.height);
        viewGroup.addView(text);

        Slider sfxSlider = new Slider();
        sfxSlider.setSize(panelW, sliderH);
        sfxSlider.setPosition(panelX, text.y - padding - sliderH);
        sfxSlider.setUiViewport(mainGame.uiViewport);
        sfxSlider.setup();
        sfxSlider.setValue(Math.round(AudioPlayer.getSfxVolume() * 100.0f));

        // Effects volume is applied only on release, and then a sound plays so the player hears
        // the new level; dragging alone does not change it.
        sfxSlider.setTouchListener(new TouchListener() {
            @Override
            public void onTouchDown() {
            }

            @Override
            public void onTouchUp() {
                AudioPlayer.setSfxVolume(sfxSlider.getValue() / 100.0f);
                AudioPlayer.playSound("unknown");
            }
        });
        viewGroup.addView(sfxSlider);

        // The four buttons share one size. With uiSize 1000: btnW 200, btnH about 66.7, a 40
        // margin from the screen edges, and a font height of about 16.7.
        TextButton btn = new TextButton("");
        float btnW = size.uiSize / 5.0f;
        float btnH = btnW / 3.0f;
        float btnY = size.uiSize / 25.0f;
        float btnX = btnY;
        float fontH = btnH / 4.0f;
        btn.setSize(btnW, btnH);
        btn.setPosition(btnX, btnY);
        btn.setImage(Assets.getTextureRegion("btn_bg"));
        btn.setFontHeight(fontH);
        btn.setText(Text.back);

        btn.setTouchListener(new TouchListener() {
            @Override
            public void onTouchDown() {
                AudioPlayer.playSound("click");
            }

            @Override
            public void onTouchUp() {
                switchScreen("main");
            }
        });
        viewGroup.addView(btn);

        btn = new TextButton("");
        btn.setSize(btnW, btnH);
        // Second from the right, one margin left of the About button. With uiWidth 1600, About
        // sits at x 1360 and this button at 1600 − 40 − 200 − 40 − 200 = 1120.
        btn.setPosition(size.uiWidth - btnX - btnW - btnX - btnW, btnY);
        btn.setImage(Assets.getTextureRegion("btn_bg"));
        btn.setFontHeight(fontH);
        btn.setText(Text.resetData);

        btn.setTouchListener(new TouchListener() {
            @Override
            public void onTouchDown() {
                AudioPlayer.playSound("click");
            }

            @Override
            public void onTouchUp() {
                switchScreen("reset");
            }
        });
        viewGroup.addView(btn);

        btn = new TextButton("");
        btn.setSize(btnW, btnH);
        btn.setPosition(size.uiWidth - btnX - btnW, btnY);
        btn.setImage(Assets.getTextureRegion("btn_bg"));
        btn.setFontHeight(fontH);
        btn.setText(Text.about);

        btn.setTouchListener(new TouchListener() {
            @Override
            public void onTouchDown() {
                AudioPlayer.playSound("click");
            }

            @Override
            public void onTouchUp() {
                switchScreen("about");
            }
        });
        viewGroup.addView(btn);

        // Top-right corner, using the same margin and size as the bottom-right About button.
        float x = size.uiWidth - btnX - btnW;
        float y = size.uiHeight - btnY - btnH;
        privacySettingBtn = new TextButton("");
        privacySettingBtn.setSize(btnW, btnH);
        privacySettingBtn.setPosition(x, y);
        privacySettingBtn.setFontHeight(fontH);
        privacySettingBtn.setText("Privacy setting");
        privacySettingBtn.setImage(Assets.getTextureRegion("btn_bg"));

        // Starts hidden; show only ever unhides it, so once it is revealed it stays visible for
        // the life of this screen.
        privacySettingBtn.setHidden(true);

        privacySettingBtn.setTouchListener(new TouchListener() {
            @Override
            public void onTouchDown() {
                AudioPlayer.playSound("click");
            }

            @Override
            public void onTouchUp() {
                // The consent form is shown by the host through mainGame.listener, not by this
                // screen.
                mainGame.listener.showConsentFormFromGame();
            }
        });
        viewGroup.addView(privacySettingBtn);
    }

    @Override
    public void renderContent(float delta) {
        // State is updated before drawing, so the frame shows this frame's values.
        viewGroup.update(delta);

        glClear(0.0f, 0.0f, 0.0f, 1.0f);
        renderUi();

        batch().begin();
        viewGroup.draw(batch(), delta);
        batch().end();
    }

    @Override
    public void show() {
        // Input is routed to this screen's views each time it becomes visible, before super.show
        // runs.
        setInputProcessor(viewGroup.getViewInputProcessor());

        if (mainGame.listener.isPrivacySettingsButtonEnabled()) {
            privacySettingBtn.setHidden(false);
        }

        super.show();
    }
}
