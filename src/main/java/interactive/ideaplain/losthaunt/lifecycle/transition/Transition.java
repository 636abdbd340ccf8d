/*
 * Which way a GameScreen fade runs: SHOW reveals a screen, and HIDE covers it before switching.
 */
package interactive.ideaplain.losthaunt.lifecycle.transition;

public enum Transition {
	
	SHOW, HIDE;

}
