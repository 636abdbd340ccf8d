/*
 * Text button that sizes itself to its text plus padding and draws a UiBorder over its bounds
 * after the base drawing. Changing the text or the font height resizes the button, and
 * refreshTextPos, overridden from the base class, also moves the border.
 */
package interactive.ideaplain.losthaunt.main.ui;

import com.badlogic.gdx.graphics.g2d.Batch;

import interactive.ideaplain.losthaunt.ui.widget.TextButton;

public class FluidTextButton extends TextButton {

    UiBorder border;

    public FluidTextButton(String text) {
        super(text);
        this.border = new UiBorder();
    }

    private void refreshBtnSize() {
        // Padding of 1.5 times the text height is added to each dimension: text 100 by 20 gives a
        // 130 by 50 button.
        float padding = textView.height * 2 * 0.75f;
        setSize(textView.width + padding, textView.height + padding);
    }

    @Override
    public void draw(Batch batch, float deltaTime) {
        super.draw(batch, deltaTime);
        border.draw(batch, deltaTime);
    }

    @Override
    protected void refreshTextPos(float x, float y, float width, float height) {
        float halfTextH = textView.height / 2;
        // The text is inset from the left by half its height and centered vertically: with a
        // button height of 50 and text height of 20, the text sits 15 above y.
        textView.x = x + halfTextH;
        textView.y = height / 2 - halfTextH + y;

        // border is still null while the superclass constructor runs
        if (border != null) {
            border.setBounds(x, y, width, height);
        }
    }

    public void setBorderThickness(float t) {
        this.border.setThickness(t);
    }

    @Override
    public void setFontHeight(float value) {
        textView.setFontHeight(value);
        refreshBtnSize();
    }

    @Override
    public void setText(String text) {
        textView.setText(text);
        refreshBtnSize();
    }

    @Override
    public void update(float dt) {
        border.update(dt);
        super.update(dt);
    }
}
