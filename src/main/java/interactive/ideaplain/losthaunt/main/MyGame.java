/*
 * Game entry point that opens with the splash screen and keeps process-wide static values: a coin
 * balance written to preferences under "coin" on every change, and a reward flag held only in
 * memory. Most instance methods pass rating and dialog flags straight through to Pref, and exit
 * only takes effect from the main screen.
 */
package interactive.ideaplain.losthaunt.main;

import interactive.ideaplain.losthaunt.callback.Callbacks;
import interactive.ideaplain.losthaunt.lifecycle.GameScreen;
import interactive.ideaplain.losthaunt.lifecycle.MainGame;
import interactive.ideaplain.losthaunt.pref.Pref;

public class MyGame extends MainGame {
    /**
     * Static, so one balance is shared by all code. It is 0 until importCoin loads the saved
     * value.
     */
    private static int coin = 0;
    private static int rewardFlag = 1;
    private boolean hasShowDialogSession;

    public MyGame(Callbacks callbacks) {
        super(callbacks);
    }

    public static void addCoin(int amount) {
        coin += amount;
        // The coin count is clamped at zero, so a negative amount larger than the balance leaves
        // 0. setCoin and importCoin skip this clamp. Each change is saved under
        // "coin", which importCoin reads at the next start.
        if (coin < 0) coin = 0;
        Pref.putInt("coin", coin);
    }

    public static int getCoin() {
        return coin;
    }

    public static int getRewardFlag() {
        return rewardFlag;
    }

    public static void importCoin() {
        // Replaces the in-memory balance with the stored one. Call it before addCoin or setCoin,
        // or their write overwrites the saved balance with one built from 0.
        coin = Pref.getCoin();
    }

    public static void setCoin(int coin) {
        MyGame.coin = coin;
        Pref.putInt("coin", coin);
    }

    public static void setRewardFlag(int rewardFlag) {
        MyGame.rewardFlag = rewardFlag;
    }

    @Override
    public void create() {
        super.create();
        setScreen(new SplashScreen(this));
    }

    @Override
    public void exit() {
        GameScreen mainScreen = getScreen("main");
        // With no screen registered as "main", exit does nothing.
        if (mainScreen == null) return;
        if (getScreen() == mainScreen) {
            super.exit();
        }
    }

    public boolean hasShowDialogLike() {
        return Pref.hasShowDialogLike();
    }

    /**
     * Returns false on the first call of a run and true on every later one, so a caller can show a
     * dialog once per session.
     */
    public boolean hasShowDialogSession() {
        boolean res = hasShowDialogSession;
        if (!res) {
            hasShowDialogSession = true;
        }
        return res;
    }

    public int levelProgress() {
        return Pref.getLevelProgress();
    }

    public boolean remindToRate() {
        return Pref.remindToRate();
    }

    public void setHasShowDialogLike(boolean hasShowDialogLike) {
        Pref.setHasShowDialogLike(hasShowDialogLike);
    }

    public void setRemindToRate(boolean remindToRate) {
        Pref.setRemindToRate(remindToRate);
    }
}
