package interactive.ideaplain.losthaunt.ui;

import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.IntMap;
import com.badlogic.gdx.utils.viewport.Viewport;

/**
 * Hands each pointer's touch to the topmost visible view under it, in UI coordinates, and releases
 * that same view when the pointer lifts, wherever it is then.
 */
public class ViewInputProcessor extends InputAdapter {

    private final IntMap<View> touchedViews = new IntMap<>();
    private final Vector2 touchPos = new Vector2();
    private Array views;
    private Viewport uiViewport;

    public void setUiViewport(Viewport uiViewport) {
        this.uiViewport = uiViewport;
    }

    public void setViews(Array views) {
        this.views = views;
    }

    @Override
    public boolean touchDown(int screenX, int screenY, int pointer, int button) {
        // With no viewport set, the touch is left unhandled for any other input processor.
        if (uiViewport == null) return false;
        // unproject rewrites touchPos in place, from screen pixels to UI units.
        uiViewport.unproject(touchPos.set(screenX, screenY));
        // Searches from the end, so later entries in views are taken as on top, and only the first
        // hit gets the touch.
        for (int i = views.size - 1; i >= 0; i--) {
            View view = (View) views.get(i);
            if (!view.isHidden() && view.contains(touchPos)) {
                // The view is keyed by pointer so that each finger in a multi-touch later releases
                // its own view.
                touchedViews.put(pointer, view);
                view.setTouched(true);
                view.setTouchId(pointer);
                view.setTouchPos(touchPos.x, touchPos.y);
                view.touchDown();
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean touchUp(int screenX, int screenY, int pointer, int button) {
        // A pointer that hit no view on touch down finds nothing here and is reported unhandled.
        View view = touchedViews.remove(pointer);
        if (view == null) return false;
        // A view hidden while pressed has already dropped its touch and gets no release.
        if (view.isTouched()) {
            view.setTouched(false);
            view.touchUp();
        }
        return true;
    }
}
