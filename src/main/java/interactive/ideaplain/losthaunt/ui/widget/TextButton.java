/*
 * Button with a text label drawn centred over its image. The label is re-centred whenever the
 * text, font height, position or size changes. Each geometry setter centres the label from the
 * incoming value before calling super. The rectangle still holds the old value at that point, so
 * the new one has to be passed explicitly.
 */
package interactive.ideaplain.losthaunt.ui.widget;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;

public class TextButton extends Button {

    protected TextView textView;

    public TextButton (String text) {
        textView = new TextView(text);
        // Bounds are still zero here, so the label centres on the origin until position or size is
        // set.
        refreshTextPos();
    }

    @Override
    public void draw(Batch batch, float deltaTime) {
        super.draw(batch, deltaTime);
        textView.draw(batch, deltaTime);
    }

    protected void refreshTextPos() {
        refreshTextPos(this.x, this.y, this.width, this.height);
    }

    protected void refreshTextPos(float x, float y, float width, float height) {
        // Example: a button at x 100 and 200 wide with an 80-wide label puts the label at x 160.
        textView.x = x + (width / 2 - textView.width / 2);
        textView.y = y + (height / 2 - textView.height / 2);
    }

    public void setFontHeight(float fontHeight) {
        textView.setFontHeight(fontHeight);
        // Re-centred because a new font height changes the label's size.
        refreshTextPos();
    }

    @Override
    public Rectangle setHeight(float height) {
        // The new height is passed explicitly since this.height is updated only by super.
        refreshTextPos(this.x, this.y, this.width, height);
        return super.setHeight(height);
    }

    @Override
    public Rectangle setPosition(float x, float y) {
        // The same pattern as setHeight, applied to position.
        refreshTextPos(x, y, this.width, this.height);
        return super.setPosition(x, y);
    }

    @Override
    public Rectangle setPosition(Vector2 position) {
        refreshTextPos(position.x, position.y, this.width, this.height);
        return super.setPosition(position);
    }

    @Override
    public Rectangle setSize(float width, float height) {
        refreshTextPos(this.x, this.y, width, height);
        return super.setSize(width, height);
    }

    public void setText(String text) {
        textView.setText(text);
        // New text changes the label width, so it is centred again.
        refreshTextPos();
    }

    public void setTextColor(Color color) {
        // Colour leaves the label's size alone, so no re-centring is needed.
        textView.setColor(color);
    }

    @Override
    public Rectangle setWidth(float width) {
        refreshTextPos(this.x, this.y, width, this.height);
        return super.setWidth(width);
    }

    @Override
    public Rectangle setX(float x) {
        refreshTextPos(x, this.y, this.width, this.height);
        return super.setX(x);
    }

    @Override
    public Rectangle setY(float y) {
        refreshTextPos(this.x, y, this.width, this.height);
        return super.setY(y);
    }

    @Override
    public void update(float deltaTime) {
        super.update(deltaTime);
    }
}
