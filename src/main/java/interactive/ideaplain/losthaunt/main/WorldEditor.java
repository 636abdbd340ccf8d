/*
 * Builds square on-screen buttons, and each runs one editor action when its touch is released. The
 * arrows step the cursor, and a right-hand column cycles the kind, adds, clears, saves or leaves.
 * type and kind pick one name from KINDS, which add() pairs with the cursor's rectangle. The
 * cursor starts with zero size, so reset() must run first; until then arrows leave it in place and
 * added entities have no area.
 */
package interactive.ideaplain.losthaunt.main;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.Rectangle;

import interactive.ideaplain.losthaunt.asset.Assets;
import interactive.ideaplain.losthaunt.lifecycle.MainGame;
import interactive.ideaplain.losthaunt.main.object.GameWorld;
import interactive.ideaplain.losthaunt.ui.TouchListener;
import interactive.ideaplain.losthaunt.ui.ViewGroup;
import interactive.ideaplain.losthaunt.ui.widget.Button;
import interactive.ideaplain.losthaunt.world.Entity;

/**
 * Editor controls: moves a one-cell cursor over the world, adds the chosen kind of entity there
 * through LevelLoader, clears the world, saves it with LevelLoader.exportWorld and quits to "main".
 */
public class WorldEditor extends ViewGroup {

    /**
     * The entity names LevelLoader builds, indexed by their type code.
     */
    private static final String[][] KINDS = {
            {},
            {"CP", "CFG", "CHR", "CPRS1", "CPRS2", "CPRS3", "CELD", "CM1", "CDP", "CGS1", "CCT"},
            {"PWLS1"},
            {},
            {"PG", "PG2"},
            {"PAMH", "PAMV"},
            {"ITMK", "ITMFL", "ITMCRB"},
            {"SB1", "IVS", "SB2", "SB3", "SB4", "BGBD", "BTR", "BGBSF", "BGDRW", "BGTBL", "BGBL1",
                    "BGHS1", "BGWL1", "BGDR1", "BGDRS1", "PO", "PLK", "PLQ", "BGSFA", "BGPNT", "BGBL2",
                    "BGPWPL", "PDO", "PDLK", "PDLQ", "PDB", "BGNS", "BGWBX"}
    };

    public final Rectangle cursor = new Rectangle();
    private final GameWorld gameWorld;
    private final LevelLoader levelLoader;
    /**
     * type starts at 1 because row 0 of KINDS is empty, and KINDS[0][kind] would throw in add().
     */
    private int type = 1, kind;

    public WorldEditor(MainGame mainGame, GameWorld gameWorld) {
        this.gameWorld = gameWorld;
        levelLoader = new LevelLoader(mainGame, gameWorld);
        setViewport(mainGame.uiViewport);
        // Each button's side is a tenth of uiSize, and col and row count in button sides, so (2,
        // 0) sits two sides right of the origin.
        float s = mainGame.size.uiSize / 10f;
        addButton("btn_left", 0, 0, s, () -> moveCursor(-1, 0));
        addButton("btn_right", 2, 0, s, () -> moveCursor(1, 0));
        addButton("btn_up", 1, 1, s, () -> moveCursor(0, 1));
        addButton("btn_down", 1, 0, s, () -> moveCursor(0, -1));
        // This is the last column that fits. With uiWidth 800 and side 48, right is 800/48 - 1 =
        // 15.67, so those buttons start at x 752, flush with the right edge.
        float right = mainGame.size.uiWidth / s - 1;
        addButton("btn_change", right, 4, s, this::changeKind);
        addButton("btn_add", right, 3, s, this::add);
        addButton("btn_reset", right, 2, s, () -> {
            gameWorld.clear();
            reset();
        });
        addButton("btn_save", right, 1, s, () -> levelLoader.exportWorld(0));
        addButton("btn_quit", right, 0, s, () -> mainGame.setScreen("main"));
    }

    private void add() {
        Entity e = new Entity(cursor.x, cursor.y, cursor.width, cursor.height);
        e.setType(type);
        e.setName(KINDS[type][kind]);
        levelLoader.adder(e);
    }

    private void addButton(String key, float col, float row, float s, Runnable action) {
        Button button = new Button();
        button.setImage(Assets.getTextureRegion(key));
        button.set(col * s, row * s, s, s);
        button.setTouchListener(new TouchListener() {
            @Override
            public void onTouchDown() {
            }

            @Override
            public void onTouchUp() {
                action.run();
            }
        });
        addView(button);
    }

    /**
     * The loop wraps past each empty row. From type 2, kind 0: kind 1 is past its one name, so
     * kind becomes 0 and type 3, which is empty, so type becomes 4. Past row 7 it wraps through
     * empty row 0 to row 1.
     */
    private void changeKind() {
        kind++;
        while (kind >= KINDS[type].length) {
            kind = 0;
            type = (type + 1) % KINDS.length;
        }
    }

    /**
     * Steps by whole cursor sizes, so one press is one cell once reset() has run.
     */
    private void moveCursor(int cols, int rows) {
        cursor.x += cols * cursor.width;
        cursor.y += rows * cursor.height;
    }

    public void drawCursor(Batch batch) {
        batch.draw(Assets.getTextureRegion("cursor"), cursor.x, cursor.y, cursor.width, cursor.height);
    }

    /**
     * Places one cell at the world origin.
     */
    public void reset() {
        cursor.set(0, 0, gameWorld.cells.getCellWidth(), gameWorld.cells.getCellHeight());
    }
}
