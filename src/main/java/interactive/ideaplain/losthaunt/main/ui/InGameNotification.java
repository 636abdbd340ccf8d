/*
 * Banner that shows queued text messages one at a time near the top centre of the UI, each for
 * about maxTime seconds. update hides the current message once the timer reaches maxTime. While
 * the banner is hidden, update polls the next string from the queue and lays it out with set,
 * which also restarts the timer. reset drops everything pending and hides the banner.
 */
package interactive.ideaplain.losthaunt.main.ui;

import com.badlogic.gdx.graphics.Color;

import interactive.ideaplain.losthaunt.asset.Assets;
import interactive.ideaplain.losthaunt.game.Size;
import interactive.ideaplain.losthaunt.lifecycle.MainGame;
import interactive.ideaplain.losthaunt.main.Gameplay;
import interactive.ideaplain.losthaunt.ui.SubGroup;
import interactive.ideaplain.losthaunt.ui.View;
import interactive.ideaplain.losthaunt.ui.ViewGroup;
import interactive.ideaplain.losthaunt.ui.widget.TextView;

import java.util.LinkedList;
import java.util.Queue;

public class InGameNotification extends SubGroup {
    private final float maxTime = 2.0F;
    private final MainGame mainGame;
    private final Gameplay gameplay;
    private View bg;
    private TextView textView;
    private float padding;
    private float size, sw, sh;
    private float timer;
    private final Queue queue;

    public InGameNotification(ViewGroup viewGroup, MainGame mainGame, Gameplay gameplay) {
        super(viewGroup);
        this.mainGame = mainGame;
        this.gameplay = gameplay;
        queue = new LinkedList<String>();
        initialize();
    }

    private void initialize() {
        Size s = mainGame.size;
        size = s.uiSize;
        sw = s.uiWidth;
        sh = s.uiHeight;
        float textHeight = size * 0.027f;

        padding = textHeight * .5f;

        bg = new View();
        bg.setImage(Assets.getTextureRegion("brown_trans"));

        textView = new TextView();
        textView.setFontHeight(textHeight);
        textView.setColor(Color.WHITE);

        add(bg);
        add(textView);
    }

    private void set(String s) {
        textView.setText(s);
        float boxWidth = textView.width + padding * 2;
        float boxHeight = textView.height + padding * 2;
        float boxX = sw / 2f - boxWidth / 2f;
        // The box sits 10% of the screen height plus its own height plus padding below the top:
        // with sh 720, boxHeight 40 and padding 8, y = 720 - 72 - 40 - 8 = 600.
        float y = sh;
        // below the item hud
        y -= (sh * .1f) + boxHeight + padding;
        bg.setSize(boxWidth, boxHeight);
        bg.setPosition(boxX, y);
        // position text view
        float textX = bg.x + padding;
        // Text is anchored to the box's top inner edge and inset by padding from the left.
        float textY = bg.y + bg.height - padding - textView.height;
        textView.setPosition(textX, textY);
        timer = 0;
        show();
    }

    public void reset() {
        queue.clear();
        hide();
        timer = 0;
    }

    @Override
    public void update(float d) {
        // hide
        if (!isHidden() && timer >= maxTime) {
            // Hiding and polling happen in the same call, so a waiting message replaces the
            // expired one at once; the timer keeps counting while hidden, but set resets it.
            hide();
        }
        // show next
        if (!queue.isEmpty() && isHidden()) {
            set((String) queue.poll());
        }
        // update timer
        timer += d;
        super.update(d);
    }
}
