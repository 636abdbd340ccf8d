/*
 * Container view that draws and updates its children in insertion order, skipping hidden ones. It
 * builds a ViewInputProcessor in its constructor and hands it this group's views array. The
 * viewport reaches that processor only through setViewport, so it must be called before input
 * depends on it.
 */
package interactive.ideaplain.losthaunt.ui;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.viewport.Viewport;

import java.util.Iterator;

public class ViewGroup extends View {

    private ViewInputProcessor viewInputProcessor;
    private Viewport uiViewport;
    private Array views;

    public ViewGroup() {
        views = new Array();
        initInputProcessor();
    }

    private void initInputProcessor() {
        viewInputProcessor = new ViewInputProcessor();
        viewInputProcessor.setViews(views);
        // uiViewport is still null during construction; setViewport passes the real one later.
        viewInputProcessor.setUiViewport(uiViewport);
    }

    public void addView(View view) {
        // Only appends here; SubGroup.add calls this after recording the view in its own list.
        views.add(view);
    }

    @Override
    public void draw(Batch batch, float deltaTime) {
        Iterator iterator = views.iterator();
        while (iterator.hasNext()) {
            View view = (View) iterator.next();
            // Views are drawn in insertion order, so later ones appear over earlier ones.
            if (!view.isHidden()) view.draw(batch, deltaTime);
        }
    }

    public ViewInputProcessor getViewInputProcessor() {
        return viewInputProcessor;
    }

    public Array getViews() {
        return views;
    }

    public void setViewport(Viewport viewport) {
        uiViewport = viewport;
        // Forwarded at once, because the processor was given a null viewport at construction.
        viewInputProcessor.setUiViewport(uiViewport);
    }

    @Override
    public void update(float deltaTime) {
        Iterator iterator = views.iterator();
        while (iterator.hasNext()) {
            View view = (View) iterator.next();
            if (!view.isHidden()) view.update(deltaTime);
        }
    }
}
