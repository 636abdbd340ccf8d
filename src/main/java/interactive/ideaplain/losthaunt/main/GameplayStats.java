/*
 * Static session counters. importStats and exportStats copy coins from and to MyGame, and reset
 * returns bullets and stars to zero and the bullet price to 30 but leaves coins.
 */
package interactive.ideaplain.losthaunt.main;

public abstract class GameplayStats {
	private static int bullet, bulletPrice = 30, coin, star;
	
	public static void exportStats() {
		MyGame.setCoin(coin);
	}
	
	public static int getStar() {
		return star;
	}

	public static void importStats() {
		coin = MyGame.getCoin();
	}
	
	public static void reset() {
		bullet = 0;
		star = 0;
		bulletPrice = 30;
	}
}
