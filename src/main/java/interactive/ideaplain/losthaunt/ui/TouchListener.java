/*
 * Callback pair a View forwards its press and release to.
 */
package interactive.ideaplain.losthaunt.ui;

public interface TouchListener {

    void onTouchDown();

    void onTouchUp();
}
