/*
 * Creates one LevelInit per fixed level number, keyed by that number. set starts only a listed
 * level's interaction and ignores any other. reInit puts fresh LevelInit objects under the same
 * keys, replacing the old ones, so each re-reads its saved progress.
 */
package interactive.ideaplain.losthaunt.main.levelinit;

import com.badlogic.gdx.utils.ArrayMap;

import interactive.ideaplain.losthaunt.main.Gameplay;

public class LevelInitManager {
    private final Gameplay gameplay;
    private final ArrayMap levelInitList;

    public LevelInitManager(Gameplay gameplay) {
        this.gameplay = gameplay;

        levelInitList = new ArrayMap();
        init();
    }

    private void init() {
        int[] levels = {1, 3, 53, 531, 532};
        init(levels);
    }

    private void init(int[] levels) {
        int i, len = levels.length;
        for (i = 0; i < len; ++i) {
            levelInitList.put(levels[i], new LevelInit(gameplay, levels[i]));
        }
    }

    public void reInit() {
        init();
    }

    public void set(int level) {
        // The int is boxed to Integer, and ArrayMap compares keys with equals, so it matches the
        // boxed keys from init.
        if (levelInitList.containsKey(level)) {
            ((LevelInit) levelInitList.get(level)).startInteraction();
        }
    }
}
