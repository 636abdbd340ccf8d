/*
 * Tracks how much of a string is revealed for a typing effect. next() reveals one more character
 * until the end, current() returns the revealed prefix, and skip() reveals it all at once.
 */
package interactive.ideaplain.losthaunt.main.ui;

/**
 * @Description: 文本选项，可用于打字效果
 */
public class TextProgress {
    // 当前文本索引:当前是第几个文字
    private int currentIndex;
    private String text;

    public TextProgress() {
        setText("");
    }

    public String current() {
        return text.substring(0, currentIndex);
    }

    public boolean isCounting() {
        return currentIndex < text.length();
    }

    public boolean next() {
        if (isCounting()) {
            currentIndex++;
            return true;
        } else {
            return false;
        }
    }

    public void reset() {
        currentIndex = 0;
    }

    /**
     * 设置要显示的文本
     */
    public void setText(String text) {
        // Resets first so a new text starts from nothing; an empty string reports done at once.
        reset();
        this.text = text;
    }

    public void skip() {
        currentIndex = text.length();
    }
}
