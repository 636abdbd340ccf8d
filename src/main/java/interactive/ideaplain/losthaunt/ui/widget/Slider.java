/*
 * Horizontal 0–100 slider made of three rectangles: a track, a fill growing from the track's left
 * edge, and a thumb. setup derives all three from the view's bounds and must run after position
 * and size are set. While the view is touched, update drags the thumb to the pointer, converting
 * screen coordinates through the UI viewport, which must be set first. Each thumb move recomputes
 * the fill and notifies the listener with the rounded percentage.
 */
package interactive.ideaplain.losthaunt.ui.widget;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.utils.viewport.Viewport;

import interactive.ideaplain.losthaunt.asset.Assets;
import interactive.ideaplain.losthaunt.ui.View;

public class Slider extends View {

    protected Rectangle fill, track, thumb;
    protected float thumbHalfWidth, thumbMinX, thumbMaxX;
    protected Vector3 uiCoordinate;
    protected Viewport uiViewport;
    protected TextureRegion fillTexture, thumbTexture, trackTexture;
    private OnValueChangedListener listener;

    public Slider() {
        fill = new Rectangle();
        thumb = new Rectangle();
        track = new Rectangle();
        trackTexture = Assets.getTextureRegion("slider_track");
        thumbTexture = Assets.getTextureRegion("slider_thumb");
        fillTexture = Assets.getTextureRegion("slider_fill");
        uiCoordinate = new Vector3();
    }

    private void setThumbPos(float x) {
        thumb.x = x;
        // The fill ends at the thumb's centre, so the value follows the centre, not the left edge.
        fill.width = thumb.x + thumbHalfWidth - track.x;
        if (listener != null) listener.onValueChanged(getValue());
    }

    @Override
    public void draw(Batch batch, float deltaTime) {
        batch.draw(trackTexture, track.x, track.y, track.width, track.height);
        batch.draw(fillTexture, fill.x, fill.y, fill.width, fill.height);
        batch.draw(thumbTexture, thumb.x, thumb.y, thumb.width, thumb.height);
    }

    public int getValue() {
        // Example: a fill of 50 on a track of 200 gives 25.
        return Math.round(fill.width / track.width * 100);
    }

    public void setListener(OnValueChangedListener listener) {
        this.listener = listener;
    }

    public void setUiViewport(Viewport uiViewport) {
        this.uiViewport = uiViewport;
    }

    public void setValue(int value) {
        // Out-of-range input becomes 0 rather than being clamped; 150 gives 0.
        if (value < 0 || value > 100) value = 0;
        // Puts the thumb centre at value percent along the track: track.x 20, width 200 and value
        // 50 with half-width 20 give thumb.x 100.
        setThumbPos(track.x + track.width * value / 100f - thumbHalfWidth);
    }

    public void setup() {
        // Example: with bounds 240×40, the track is 200×20 starting at x+20 and the thumb is 40×40
        // at x. The thumb centre then lands on the track start, so the fill width and value are 0.
        track.width = this.width - this.height;
        track.height = this.height / 2f;
        track.x = this.x + (this.width / 2f - track.width / 2f);
        track.y = this.y + (this.height / 2f - track.height / 2f);
        thumb.width = this.width - track.width;
        thumb.height = this.height;
        thumb.x = this.x;
        thumb.y = this.y + (this.height / 2f - thumb.height / 2f);
        fill.set(track);
        fill.width = thumb.x + thumb.width / 2f - track.x;
        thumbHalfWidth = thumb.width / 2f;
        // Thumb x limits that keep its centre between the track's ends.
        thumbMinX = track.x - thumbHalfWidth;
        thumbMaxX = track.x + track.width - thumbHalfWidth;
    }

    @Override
    public void update(float deltaTime) {
        super.update(deltaTime);
        if (isTouched()) {
            uiCoordinate.set(Gdx.input.getX(), Gdx.input.getY(), 0);
            // unproject turns screen pixels, with y pointing down, into UI coordinates, writing
            // into uiCoordinate in place.
            float newThumbX = uiViewport.unproject(uiCoordinate).x - thumbHalfWidth;
            if (thumb.x != newThumbX) setThumbPos(newThumbX);
            // Snaps the thumb back inside the limits when the pointer is past either end.
            if (thumb.x < thumbMinX || thumb.x > thumbMaxX) setThumbPos(thumb.x < thumbMinX ? thumbMinX:thumbMaxX);
        }
    }

    public interface OnValueChangedListener {

        void onValueChanged(int value);
    }
}
