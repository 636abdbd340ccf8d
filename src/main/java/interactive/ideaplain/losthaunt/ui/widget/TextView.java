package interactive.ideaplain.losthaunt.ui.widget;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;

import interactive.ideaplain.losthaunt.ui.View;

/**
 * Text drawn with libGDX's built-in font, scaled so one line is fontHeight high; width and height
 * follow the measured text, and "\n" starts a new line.
 */
public class TextView extends View {

    /**
     * All TextViews share one font. Each use sets its scale again, so measure and draw must go
     * through font().
     */
    private static BitmapFont font;
    private static float capHeight;
    private final GlyphLayout layout = new GlyphLayout();
    private final Color color = new Color(Color.WHITE);
    private float fontHeight = 20;
    /**
     * Empty text measures to zero width and height.
     */
    private String text = "";

    public TextView() {
    }

    public TextView(String text) {
        setText(text);
    }

    /**
     * The one shared font, scaled for this view before each use.
     */
    private BitmapFont font() {
        if (font == null) {
            font = new BitmapFont();
            // Keeps fractional positions instead of rounding them to whole units.
            font.setUseIntegerPositions(false);
            // Read once, at scale 1, before any setScale, so it stays the unscaled height of a
            // capital.
            capHeight = font.getCapHeight();
        }
        // For example, fontHeight 20 with a capHeight of 10 gives scale 2.
        font.getData().setScale(fontHeight / capHeight);
        return font;
    }

    private void measure() {
        layout.setText(font(), text);
        width = layout.width;
        height = layout.height;
    }

    @Override
    public void draw(Batch batch, float deltaTime) {
        BitmapFont f = font();
        f.setColor(color);
        // BitmapFont draws down from its y, so y + height puts the text's top there and its bottom
        // at y.
        f.draw(batch, text, x, y + height);
    }

    public void setColor(Color color) {
        this.color.set(color);
    }

    public void setFontHeight(float fontHeight) {
        this.fontHeight = fontHeight;
        measure();
    }

    public void setText(String text) {
        this.text = text;
        measure();
    }
}
