/*
 * Sets up an editing view: a WorldEditor works on a GameWorld whose Gameplay is a stub that
 * returns null or 0 and does nothing. Each show rebuilds the world as a 50 by 50 cell grid, resets
 * the editor, clears saved preferences and resets the play screen's data. Each frame updates and
 * draws the world with the editor's cursor, then the editor's UI, and moves the world camera to
 * the cursor.
 */
package interactive.ideaplain.losthaunt.main;

import interactive.ideaplain.losthaunt.interaction.Interaction;
import interactive.ideaplain.losthaunt.lifecycle.GameScreen;
import interactive.ideaplain.losthaunt.lifecycle.MainGame;
import interactive.ideaplain.losthaunt.main.interaction.InputInteraction;
import interactive.ideaplain.losthaunt.main.object.Char;
import interactive.ideaplain.losthaunt.main.object.GameWorld;
import interactive.ideaplain.losthaunt.pref.Pref;

public class WorldEditorScreen extends GameScreen {
    private WorldEditor worldEditor;
    private GameWorld gameWorld;

    public WorldEditorScreen(MainGame game) {
        super(game);
        // the editor's world runs with a no-op gameplay
        gameWorld = new GameWorld(mainGame, new Gameplay() {
            @Override
            public Char getPlayer() {
                return null;
            }

            @Override
            public int getScore() {
                return 0;
            }

            @Override
            public Gameplay.States getState() {
                return null;
            }

            @Override
            public void restartGame() {

            }

            @Override
            public void setState(Gameplay.States state) {

            }

            @Override
            public InputInteraction getInputInteraction() {
                return null;
            }

            @Override
            public void addInteraction(Interaction plainInteraction) {

            }
        });
        worldEditor = new WorldEditor(mainGame, gameWorld);
    }


    @Override
    public void hide() {
    }

    public void initialize() {
        if (gameWorld != null) {
            gameWorld.clear();
            // Cells are a seventh of worldSize, so worldSize 700 gives 100 by 100 cells.
            float size = mainGame.size.worldSize / 7;
            gameWorld.cells.setByCellSize(size, size, 50, 50);
            worldEditor.reset();
        }

        // Input is routed to the editor on every show, even though the world reset above is
        // guarded.
        setInputProcessor(worldEditor.getViewInputProcessor());
    }

    @Override
    public void renderContent(float delta) {
        worldEditor.update(delta);
        // The world is updated and drawn with a delta of 0, while the editor gets the real delta.
        gameWorld.update(0);

        glClear(0, 0, 0, 1f);
        renderWorld();

        batch().begin();
        gameWorld.draw(batch(), 0);
        worldEditor.drawCursor(batch());
        batch().end();

        renderUi();
        batch().begin();
        worldEditor.draw(batch(), delta);
        batch().end();

        // The camera follows the cursor, and its position is set after this frame's drawing.
        mainGame.worldCamera.position.x = worldEditor.cursor.x;
        mainGame.worldCamera.position.y = worldEditor.cursor.y;
    }

    @Override
    public void show() {
        initialize();
        Pref.clearData();
        // This needs the "play" entry to be a PlayScreen, or the cast throws ClassCastException.
        PlayScreen ps = (PlayScreen) mainGame.getScreen("play");
        ps.resetData();
        super.show();
    }
}
