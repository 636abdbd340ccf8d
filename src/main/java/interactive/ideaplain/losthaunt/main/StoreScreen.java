/*
 * Builds a coin store: the balance in a label at the top left, and a centred square dialog with a
 * close button, a caption, the reward amount and a pulsing "watch video" button. Each frame, the
 * motion effect advances and its rectangle is copied onto the watch button. The displayed balance
 * is then brought into line with MyGame.getCoin, and the view group is updated and drawn. Tapping
 * the button asks the host to play a rewarded ad when one is loaded, or shows a toast otherwise.
 */
package interactive.ideaplain.losthaunt.main;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;

import interactive.ideaplain.losthaunt.asset.Assets;
import interactive.ideaplain.losthaunt.game.MotionFx;
import interactive.ideaplain.losthaunt.lifecycle.GameScreen;
import interactive.ideaplain.losthaunt.lifecycle.MainGame;
import interactive.ideaplain.losthaunt.ui.TouchListener;
import interactive.ideaplain.losthaunt.ui.View;
import interactive.ideaplain.losthaunt.ui.ViewGroup;
import interactive.ideaplain.losthaunt.ui.widget.Button;
import interactive.ideaplain.losthaunt.ui.widget.ImageAmountView;
import interactive.ideaplain.losthaunt.ui.widget.TextView;

public class StoreScreen extends GameScreen {

    private ViewGroup viewGroup;
    private ImageAmountView coin;
    private MotionFx mFx;
    private View coinBg;
    private View dialogBg;
    private Button exitBtn;
    private TextView text;
    private ImageAmountView rewardCoin;
    private Button watchBtn;

    public StoreScreen(MainGame mainGame) {
        super(mainGame);
        initNew();
    }

    /**
     * Writes the animated bounds from mFx straight into watchBtn, so the button itself moves and
     * resizes each frame.
     */
    private void updateBtnFx() {
        watchBtn.x = mFx.getX();
        watchBtn.y = mFx.getY();
        watchBtn.width = mFx.getWidth();
        watchBtn.height = mFx.getHeight();
    }

    /**
     * Adjusts the display by the difference, which may be negative. For example, shown 900 and
     * stored 1900 gives addAmount(1000).
     */
    private void updateCoinAmount() {
        int currentCoin = MyGame.getCoin();
        int amount = coin.getAmount();
        if (amount != currentCoin) {
            coin.addAmount(currentCoin - amount);
        }
    }

    /**
     * Sizes scale with s = uiSize. With s 1000: labelSize 50, labelHeight 55, labelWidth 225,
     * labelX 50, and labelY 1000 − 25 − 55 = 920, measured from s rather than from uiHeight.
     */
    public void initNew() {
        viewGroup = new ViewGroup();
        viewGroup.setViewport(mainGame.uiViewport);

        TextureRegion bgTexR = Assets.getTextureRegion("menu_bg");
        Rectangle fullRect = new Rectangle(0.0f, 0.0f, mainGame.size.uiWidth, mainGame.size.uiHeight);
        Rectangle menuBgRect = new Rectangle(0.0f, 0.0f, bgTexR.getRegionWidth(), bgTexR.getRegionHeight());
        menuBgRect.fitOutside(fullRect);

        View menuBgView = new View();
        menuBgView.setImage(bgTexR);
        menuBgView.set(menuBgRect);
        viewGroup.addView(menuBgView);

        float s = mainGame.size.uiSize;
        float labelSize = s * 0.05f;
        float labelHeight = 1.1f * labelSize;
        float labelWidth = 4.5f * labelSize;
        float labelX = labelSize;
        float labelY = s - (0.025f * s) - labelHeight;

        coinBg = new View();
        coinBg.setImage(Assets.getTextureRegion("ui_bg_label"));
        coinBg.set(labelX, labelY, labelWidth, labelHeight);
        viewGroup.addView(coinBg);

        // Centres the icon vertically in the label and indents it slightly. With the numbers
        // above: x 51.375, y 920 + 27.5 − 25 = 922.5.
        coin = new ImageAmountView(labelX + (labelHeight * 0.025f), labelY + (labelHeight / 2.0f) - (labelSize / 2.0f), labelSize);
        coin.setImage(Assets.getTextureRegion("coin_1"));
        // show replaces this value with the stored balance before the screen appears.
        coin.setAmount(100000);
        viewGroup.addView(coin);

        // The dialog is an s×s square centred in the UI area. With a 1600×1000 UI and s 1000:
        // dialog at (300, 0), close button 150 wide at (1150, 850), caption at y 750, watch button
        // 250×200 at (675, 250), reward amount at y 250 + 200 + 50 = 500.
        float x = (mainGame.size.uiWidth / 2.0f) - (s / 2.0f);
        float y = (mainGame.size.uiHeight / 2.0f) - (s / 2.0f);
        float textH = s * 0.03f;
        float btnSize = s * 0.25f;
        float closeBtnSize = s * 0.15f;
        float closeBtnX = x + s - closeBtnSize;
        float closeBtnY = y + s - closeBtnSize;
        float textY = y + s - btnSize;
        float btnHeight = s * 0.2f;
        float btnX = x + (s / 2.0f) - (btnSize / 2.0f);
        float btnY = y + btnSize;
        float rewardCoinSize = s * 0.08f;
        float rewardCoinX = btnX;
        float rewardCoinY = btnY + btnHeight + labelSize;

        dialogBg = new View();
        dialogBg.setImage(Assets.getTextureRegion("ui_bg_black_trans"));
        dialogBg.set(x, y, s, s);
        viewGroup.addView(dialogBg);

        exitBtn = new Button();
        exitBtn.setImage(Assets.getTextureRegion("ui_btn_x"));
        exitBtn.set(closeBtnX, closeBtnY, closeBtnSize, closeBtnSize);
        exitBtn.setTouchListener(new TouchListener() {
            @Override
            public void onTouchDown() {
                AudioPlayer.playSound("click");
            }

            @Override
            public void onTouchUp() {
                switchScreen("main");
            }
        });
        viewGroup.addView(exitBtn);

        text = new TextView();
        text.setFontHeight(textH);
        text.setText(Text.getFreeCoin);
        text.setPosition(x + (s / 2.0f) - (text.width / 2.0f), textY);
        viewGroup.addView(text);

        rewardCoin = new ImageAmountView(rewardCoinX, rewardCoinY, rewardCoinSize);
        rewardCoin.setImage(Assets.getTextureRegion("coin_1"));
        rewardCoin.setPrefix("+");
        rewardCoin.setAmount(1000);
        viewGroup.addView(rewardCoin);

        watchBtn = new Button();
        watchBtn.setImage(Assets.getTextureRegion("ui_btn_watch_video"));
        watchBtn.set(btnX, btnY, btnSize, btnHeight);

        watchBtn.setTouchListener(new TouchListener() {
            @Override
            public void onTouchDown() {
                AudioPlayer.playSound("click");
            }

            @Override
            public void onTouchUp() {
                // The reward flag is set to 1 before the ad is requested. When no ad is loaded,
                // neither happens and only a toast appears.
                if (mainGame.listener.isRewardedVideoAdLoaded()) {
                    MyGame.setRewardFlag(1);
                    mainGame.listener.showRewardedVideoAdFromGame();
                    return;
                }

                mainGame.listener.toast(Text.videoNotReady);
            }
        });
        viewGroup.addView(watchBtn);

        // MotionFx gets its own copy of the button rectangle, so writing its output back into
        // watchBtn does not alter the rectangle it was given. Limits and step scale with button
        // height: with a height of 200, the bounds are ±5 and the delta is 0.15.
        mFx = new MotionFx(new Rectangle(watchBtn));
        final float fxFactor = 0.025f * watchBtn.height;
        mFx.bubble.setDelta(0.00075f * watchBtn.height);
        mFx.bubble.setMinValue(-fxFactor);
        mFx.bubble.setMaxValue(fxFactor);
    }

    @Override
    public void renderContent(float delta) {
        // Order matters: the effect advances, its bounds are copied to the button, the balance is
        // synced, and only then are the views updated and drawn.
        mFx.update();
        updateBtnFx();

        updateCoinAmount();

        viewGroup.update(delta);

        glClear(0.0f, 0.0f, 0.0f, 1.0f);
        renderUi();

        batch().begin();
        viewGroup.draw(batch(), delta);
        batch().end();
    }

    @Override
    public void show() {
        // Sets the balance directly on entry, so the per-frame sync only applies changes made
        // while the screen is open.
        coin.setAmount(MyGame.getCoin());

        setInputProcessor(viewGroup.getViewInputProcessor());

        super.show();
    }
}
