/*
 * Text counter that animates toward a target. addAmount queues a change in pendingAmount, and each
 * update moves amount toward it by a step that grows as it goes. The text is redrawn as prefix +
 * amount + postfix. getAmount reports the final value, including the queued part, while the text
 * shows the animated one.
 */
package interactive.ideaplain.losthaunt.ui.widget;

public class AmountView extends TextView {

    public boolean allowNegative;
    /**
     * deltaAmount is the current step; initialDeltaAmount is what it returns to when a count
     * finishes.
     */
    private int amount, deltaAmount, deltaAmountIncrease, initialDeltaAmount, pendingAmount;
    private float currentTime, deltaTime;
    private String prefix, postfix;

    public AmountView() {
        setDeltaAmount(1);
        setDeltaAmountIncrease(2);
        prefix = "";
        postfix = "";
        refresh();
    }

    private void resetDeltaAmount() {
        deltaAmount = initialDeltaAmount;
    }

    public void addAmount(int amount) {
        pendingAmount += amount;
    }

    public int getAmount() {
        return amount + pendingAmount;
    }

    public void refresh() {
        setText(prefix + Integer.toString(amount) + postfix);
    }

    public void setAmount(int amount) {
        // Drops any queued change, so the text jumps straight to the new value.
        this.pendingAmount = 0;
        this.amount = amount;
        refresh();
    }

    public void setDeltaAmount(int deltaAmount) {
        initialDeltaAmount = deltaAmount;
        this.deltaAmount = initialDeltaAmount;
    }

    public void setDeltaAmountIncrease(int deltaAmountIncrease) {
        this.deltaAmountIncrease = deltaAmountIncrease;
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
        refresh();
    }

    @Override
    public void update(float deltaTime) {
        currentTime += deltaTime;
        // Trace with pending 10, step 1, increase 2: +1 (pending 9, step 3), +3 (6, step 5), +5
        // (1, step 7), then +1 finishes and the step resets to 1.
        if (pendingAmount != 0 && currentTime >= this.deltaTime) {
            currentTime = 0;
            if (pendingAmount > 0) {
                if (pendingAmount <= deltaAmount) {
                    amount += pendingAmount;
                    pendingAmount = 0;
                    resetDeltaAmount();
                } else {
                    amount += deltaAmount;
                    pendingAmount -= deltaAmount;
                }
            } else {
                // Mirror of the positive case: it finishes once the remaining negative amount fits
                // in one step.
                if (pendingAmount >= -deltaAmount) {
                    amount += pendingAmount;
                    pendingAmount = 0;
                    resetDeltaAmount();
                } else {
                    amount -= deltaAmount;
                    pendingAmount += deltaAmount;
                }
            }
            // A finished count has reset its step; the next count starts from the initial one.
            if (pendingAmount != 0 && deltaAmountIncrease > 0) deltaAmount += deltaAmountIncrease;
            refresh();
        }
        // Clamps at zero unless allowNegative is set, and also discards whatever is still queued.
        if (!allowNegative && amount < 0) {
            amount = 0;
            pendingAmount = 0;
            resetDeltaAmount();
            refresh();
        }
        super.update(deltaTime);
    }
}
