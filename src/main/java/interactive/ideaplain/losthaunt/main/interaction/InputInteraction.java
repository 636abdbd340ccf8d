/*
 * Tracks one Interactable as the current input target. setReference and refreshReference reset a
 * hold counter, and update advances it, so the reference is kept only while it keeps being
 * renewed. A listener, when set, hears onSet and onRemoved.
 */
package interactive.ideaplain.losthaunt.main.interaction;

import interactive.ideaplain.losthaunt.interaction.Interactable;

public class InputInteraction {
    private Interactable reference;
    private OnReferenceChanged onReferenceChanged;
    private int holdCount;

    public boolean hasReference() {
        return reference != null;
    }

    public boolean hasReference(Interactable interactable) {
        return hasReference() && reference == interactable;
    }

    public void refreshReference() {
        holdCount = 0;
    }

    public void setOnReferenceChanged(OnReferenceChanged onReferenceChanged) {
        this.onReferenceChanged = onReferenceChanged;
    }

    private void onRemoved() {
        if (onReferenceChanged != null)
            onReferenceChanged.onRemoved();
    }

    private void onSet(Interactable interactable) {
        if (onReferenceChanged != null)
            onReferenceChanged.onSet(interactable);
    }

    public void setReference(Interactable reference) {
        this.reference = reference;
        holdCount = 0;
        // onSet fires even for a null reference, and no onRemoved follows in that case.
        onSet(reference);
    }

    // the reference is dropped after a few updates without a refresh
    public void update(float delta) {
        if (reference != null) {
            // Starting from 0, updates one to three raise holdCount to 3 and the fourth clears the
            // reference. A caller must refresh within every three updates to keep it, and
            // onRemoved fires only once, since the reference is null afterward.
            if (holdCount < 3)
                holdCount++;
            else {
                reference = null;
                onRemoved();
            }
        }
    }

    public interface OnReferenceChanged {
        void onSet(Interactable interactable);
        void onRemoved();
    }
}
