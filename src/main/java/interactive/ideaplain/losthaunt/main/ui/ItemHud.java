/*
 * Strip of item icons drawn over a background image, one square per item in the order the items
 * were added. Items live in a map from a generated key to their texture, and sortedKeys holds
 * those keys in sorted order for drawing. Each add, remove and clear updates the keys and
 * recomputes the strip width through refresh.
 */
package interactive.ideaplain.losthaunt.main.ui;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import interactive.ideaplain.losthaunt.asset.Assets;
import interactive.ideaplain.losthaunt.lifecycle.MainGame;
import interactive.ideaplain.losthaunt.ui.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public class ItemHud extends View {
    private final Map map = new HashMap();
    private final MainGame game;
    private float itemSize;
    private float itemHorizontalMargin;
    private float itemY;
    private int addCount;
    private ArrayList sortedKeys = new ArrayList();

    public ItemHud(MainGame game) {
        this.game = game;
        setImage(Assets.getTextureRegion("bg_hud"));
        init();
    }

    private void refresh() {
        // Width is a leading margin plus one margin-and-icon cell per item: with margin 20 and
        // itemSize 80, three items give 20 + 3 * 100 = 320, and an empty map gives 0.
        float count = map.size();
        if (count == 0) width = 0;
        else width = itemHorizontalMargin + count * (itemHorizontalMargin + itemSize);
    }

    private void refreshKeys() {
        sortedKeys.clear();
        sortedKeys.addAll(map.keySet());
        Collections.sort(sortedKeys);
    }

    public void add(String name) {
        // add some meta data to the key
        // the counter is zero-padded so the sorted keys keep the adding order
        String key = String.format(Locale.ROOT, "%010d#%s#", addCount + 1, name);
        addCount++;
        // Adding the same name again creates a separate entry with its own key; the first add of
        // "lamp" yields the key 0000000001#lamp#.
        map.put(key, Assets.getTextureRegion(name));
        refreshKeys();
        refresh();
    }

    public void clear() {
        map.clear();
        sortedKeys.clear();
        addCount = 0;
        refresh();
    }

    @Override
    public void draw(Batch batch, float deltaTime) {
        super.draw(batch, deltaTime);
        // Icons start at the margin in absolute UI coordinates, not offset by the view's x.
        float cx = itemHorizontalMargin;
        for (String k : (ArrayList<String>) sortedKeys) {
            TextureRegion t = (TextureRegion) map.get(k);
            batch.draw(t, cx, itemY, itemSize, itemSize);
            cx += itemHorizontalMargin + itemSize;
        }
    }

    public void init() {
        float size = game.size.uiSize;
        // At uiSize 1000 the strip is 100 high at y 900, and icons are 80 square at y 910 with 20
        // between them, because the margin equals the whole free space.
        height = size * 0.1f;
        y = size - height;

        itemSize = height * .8f;
        float cellSize = height;
        float free = cellSize - itemSize;
        itemHorizontalMargin = free / 2 * 2;
        itemY = y + free / 2;
    }

    public void remove(String name) {
        String key = null;
        // Names are matched between the # delimiters. When several entries share a name, a call
        // removes only one of them: the last match in HashMap iteration order.
        for (String k : (Set<String>) map.keySet()) {
            if (k.contains("#" + name + "#"))
                key = k;
        }

        if (key != null) {
            map.remove(key);
            refreshKeys();
            refresh();
        }
    }

    public void set(List items) {
        // Replaces the contents and restarts the counter; empty names are skipped.
        clear();
        for (String s : (List<String>) items) {
            if (!s.isEmpty()) add(s);
        }
    }
}
