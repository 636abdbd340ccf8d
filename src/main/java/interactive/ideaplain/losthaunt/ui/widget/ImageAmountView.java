/*
 * Square icon with an AmountView counter beside it. The icon fills the view's bounds and the
 * counter sits to its right. Amount, prefix, hidden state and per-frame updates pass through to
 * the counter. The counter's font is 0.6 of the icon height, and it is centred vertically on the
 * icon.
 */
package interactive.ideaplain.losthaunt.ui.widget;

import com.badlogic.gdx.graphics.g2d.Batch;

import interactive.ideaplain.losthaunt.ui.View;

public class ImageAmountView extends View {

    private AmountView amountView;

    public ImageAmountView(float x, float y, float size) {
        setPosition(x, y);
        setSize(size, size);
        // Bounds are set before init, so the counter is sized and placed from them.
        init();
    }

    public void addAmount(int amount) {
        amountView.addAmount(amount);
    }

    @Override
    public void draw(Batch batch, float deltaTime) {
        amountView.draw(batch, deltaTime);
        super.draw(batch, deltaTime);
    }

    public int getAmount() {
        return amountView.getAmount();
    }

    protected void init() {
        amountView = new AmountView();
        refreshAmountView();
    }

    public void refreshAmountView() {
        amountView.setFontHeight(height * 0.6f);
        amountView.refresh();
        // Placed after the font change, because vertical centring reads the counter's height.
        refreshAmountViewPos();
    }

    public void refreshAmountViewPos() {
        amountView.setPosition(
                this.x + this.width * 1.25f,
                this.y + (this.height * 0.5f - amountView.height * 0.5f)
        );
    }

    public void setAmount(int amount) {
        amountView.setAmount(amount);
    }

    @Override
    public void setHidden(boolean hidden) {
        amountView.setHidden(hidden);
        super.setHidden(hidden);
    }

    public void setPrefix(String prefix) {
        amountView.setPrefix(prefix);
    }

    @Override
    public void update(float deltaTime) {
        amountView.update(deltaTime);
        super.update(deltaTime);
    }
}
