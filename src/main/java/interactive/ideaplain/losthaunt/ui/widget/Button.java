/*
 * View that draws a pressed look while touched and ignores touch callbacks while disabled. A
 * touched button uses the pressed image when one is set, otherwise the normal image dimmed. A
 * disabled button gets the same dimmed look.
 */
package interactive.ideaplain.losthaunt.ui.widget;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import interactive.ideaplain.losthaunt.ui.View;

public class Button extends View {

    protected boolean disabled;
    private TextureRegion imagePressed;

    @Override
    public void draw(Batch batch, float deltaTime) {
        // Touch is checked first, so a touched disabled button with a pressed image still shows
        // that image.
        if (isTouched() && imagePressed != null) {
            batch.draw(imagePressed, x, y, width, height);
        } else if ((isTouched() && imagePressed == null) || disabled) {
            // Dark, half-transparent tint; the batch colour is reset to white right after so later
            // draws are not tinted.
            batch.setColor(0.25f, 0.25f, 0.25f, 0.5f);
            batch.draw(image, x, y, width, height);
            batch.setColor(1, 1, 1, 1);
        } else {
            batch.draw(image, x, y, width, height);
        }
    }

    public void setImagePressed(TextureRegion image) {
        imagePressed = image;
    }

    @Override
    protected void touchDown() {
        // Only the listener call is skipped; touched state and drawing still change.
        if (disabled) return;
        super.touchDown();
    }

    @Override
    protected void touchUp() {
        if (disabled) return;
        super.touchUp();
    }
}
