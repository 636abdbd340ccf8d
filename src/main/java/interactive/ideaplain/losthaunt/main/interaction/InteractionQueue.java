/*
 * Holds interactions in first-in, first-out order. takeInteraction returns null when the queue is
 * empty.
 */
package interactive.ideaplain.losthaunt.main.interaction;

import interactive.ideaplain.losthaunt.interaction.Interaction;

import java.util.LinkedList;
import java.util.Queue;

public class InteractionQueue {
    Queue<Interaction> queue;

    public InteractionQueue() {
        queue = new LinkedList<>();
    }

    public void add(Interaction interaction) {
        queue.offer(interaction);
    }

    public boolean hasInteraction() {
        return !queue.isEmpty();
    }

    public Interaction takeInteraction() {
        return queue.poll();
    }
}
