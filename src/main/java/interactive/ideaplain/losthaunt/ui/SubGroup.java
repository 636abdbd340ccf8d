/*
 * Groups some of a ViewGroup's views so they can be shown, hidden or removed together. add
 * registers each view both here and in the group, so the group draws and updates it while this
 * list tracks membership. A subgroup starts hidden, and a view added later takes on the group's
 * current hidden state.
 */
package interactive.ideaplain.losthaunt.ui;

import com.badlogic.gdx.utils.Array;

import java.util.Iterator;

public abstract class SubGroup {

    protected Array views;
    protected ViewGroup viewGroup;
    private boolean hidden;

    public SubGroup(ViewGroup viewGroup) {
        this.viewGroup = viewGroup;
        views = new Array();
        setHidden(true);
    }

    private void setHidden(boolean value) {
        hidden = value;
    }

    public void add(View view) {
        view.setHidden(isHidden());
        views.add(view);
        viewGroup.addView(view);
    }

    public void clear() {
        // Removes these views from the parent by identity, then empties the local list; the
        // parent's other views stay.
        viewGroup.getViews().removeAll(views, true);
        views.clear();
    }

    public Array getViews() {
        return views;
    }

    public void hide() {
        Iterator iterator = views.iterator();
        while (iterator.hasNext()) {
            ((View) iterator.next()).setHidden(true);
        }
        setHidden(true);
    }

    public boolean isHidden() {
        return hidden;
    }

    public void show() {
        Iterator iterator = views.iterator();
        while (iterator.hasNext()) {
            ((View) iterator.next()).setHidden(false);
        }
        setHidden(false);
    }

    /**
     * Empty hook for subclasses.
     */
    public void update(float delta) {

    }
}
