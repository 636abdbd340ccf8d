/*
 * Contract for a running game session: it accepts interactions, exposes the input interaction, the
 * player and the score, holds one of four states that callers set and read, and can restart.
 */
package interactive.ideaplain.losthaunt.main;

import interactive.ideaplain.losthaunt.interaction.Interaction;
import interactive.ideaplain.losthaunt.main.interaction.InputInteraction;
import interactive.ideaplain.losthaunt.main.object.Char;

public interface Gameplay {
	
	public static enum States {
		PLAY, PAUSE, GAMEOVER, COMPLETED;
	}
	
	public abstract void addInteraction(Interaction interaction);
	public abstract InputInteraction getInputInteraction();
	public abstract Char getPlayer();
	public abstract int getScore();
	public abstract void setState(States state);
	public abstract States getState();
	public abstract void restartGame();
}
