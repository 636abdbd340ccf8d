/*
 * Running total of every frame delta passed to update, never reset.
 */
package interactive.ideaplain.losthaunt.main;

public abstract class GlobalTime {
	private static float time;
	
	public static float getTime() {
		return time;
	}
	
	public static void update(float delta) {
		time += delta;
	}
}
