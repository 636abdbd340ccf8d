/*
 * Shows a vertical stack of selectable text buttons drawn from a pool of FluidTextButtons.
 * setOptions puts texts on the first n pooled buttons, adds them as children and lays them out
 * from the base point set by setBasePos. A touch-up on a button plays a click and reports its
 * index to the OnSelected listener.
 */
package interactive.ideaplain.losthaunt.main.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.utils.Array;

import interactive.ideaplain.losthaunt.asset.Assets;
import interactive.ideaplain.losthaunt.game.Size;
import interactive.ideaplain.losthaunt.lifecycle.MainGame;
import interactive.ideaplain.losthaunt.main.AudioPlayer;
import interactive.ideaplain.losthaunt.main.Gameplay;
import interactive.ideaplain.losthaunt.ui.SubGroup;
import interactive.ideaplain.losthaunt.ui.TouchListener;
import interactive.ideaplain.losthaunt.ui.ViewGroup;
import interactive.ideaplain.losthaunt.ui.widget.TextButton;

public class ButtonList extends SubGroup {

    private final MainGame mainGame;
    private final Gameplay gameplay;

    /**
     * Buttons are reused across option sets, and entry i always reports index i, so the pool only
     * grows.
     */
    private final Array optionBtn;

    private float baseX, baseY;
    private int size;
    private float fontHeight;
    private final float buttonRange;

    private ButtonList.OnSelected onSelected;

    public ButtonList(ViewGroup parent, MainGame mainGame, Gameplay gameplay) {
        super(parent);
        this.mainGame = mainGame;
        this.gameplay = gameplay;

        optionBtn = new Array<>();

        Size size = mainGame.size;
        fontHeight = size.uiSize * 0.025f;
        buttonRange = size.uiSize * 0.025f;
        allocate();
    }

    private void allocate() {
        // Ten buttons are created up front, so up to ten options need no new buttons.
        for (int i = 0; i < 10; i++) {
            optionBtn.add(createButton(i));
        }
    }

    private FluidTextButton createButton(final int i) {
        FluidTextButton btn = new FluidTextButton("");
        btn.setBorderThickness(mainGame.size.uiSize * 0.003f);
        btn.setImage(Assets.getTextureRegion("btn_bg"));
        btn.setTextColor(Color.LIGHT_GRAY);
        btn.setFontHeight(fontHeight);
        btn.setTouchListener(new TouchListener() {

            @Override
            public void onTouchDown() {

            }

            @Override
            public void onTouchUp() {
                AudioPlayer.smallClickEffect();
                select(i);
            }
        });
        return btn;
    }

    private void select(int index) {
        // With no listener set, a selection is dropped silently.
        if (onSelected != null) {
            onSelected.onClick(index);
        }
    }

    public void setBasePos(float x, float y) {
        this.baseX = x;
        this.baseY = y;
        refreshBtnPos();
    }

    public void setOnSelected(ButtonList.OnSelected onSelected) {
        this.onSelected = onSelected;
    }

    public void setOptions(String... selections) {
        this.size = selections.length;
        if (getViews().size > 0) {
            clear();
        }
        for (int i = 0; i < selections.length; i++) {
            // When there are more options than pooled buttons, the pool is extended, and each new
            // button's index matches its slot.
            if (i >= optionBtn.size) {
                optionBtn.add(createButton(i));
            }
            FluidTextButton button = (FluidTextButton) optionBtn.get(i);
            button.setText(selections[i]);
            add(button);
        }
        refreshBtnPos();
    }

    @Override
    public void update(float dt) {
        super.update(dt);
    }

    private void refreshBtnPos() {
        float maxWidth = 0, leftX = 0;
        int display_i = 0;
        // Walking from the last option upward puts it at baseY and stacks earlier ones above it:
        // with three buttons of height 40 and range 10, indexes 2, 1 and 0 get y offsets 0, 50 and
        // 100.
        for (int i = size - 1; i >= 0; i--) {
            FluidTextButton button = (FluidTextButton) optionBtn.get(i);
            button.setPosition(baseX - button.width / 2, baseY + button.height * display_i + buttonRange * display_i);
            maxWidth = Math.max(maxWidth, button.width);
            ++display_i;
        }
        // Each button's natural width comes from its new text, so maxWidth is the widest option.
        // Every pooled button then gets that width and a left edge at baseX - maxWidth, so the
        // right edges line up at baseX.
        leftX = baseX - maxWidth;
        for (TextButton button : (Iterable<TextButton>) optionBtn) {
            button.setWidth(maxWidth);
            button.setX(leftX);
        }
    }

    public interface OnSelected {
        void onClick(int which);
    }
}
