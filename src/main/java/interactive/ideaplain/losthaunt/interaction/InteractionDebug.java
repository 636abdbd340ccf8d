/*
 * Holds one reused message whose name and text are overwritten to report an interaction's invalid
 * state.
 */
package interactive.ideaplain.losthaunt.interaction;

public class InteractionDebug {
    Message message;

    public InteractionDebug() {
        this.message = new Message();
    }

    public Message getMessage() {
        return message;
    }

    public void setMessage(String name, String text) {
        message.setName(name);
        message.setText(text);
    }
}
