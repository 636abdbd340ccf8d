/*
 * Runs one level of play. It builds the world and player from the level stored in Pref, drives
 * queued interactions through a dialogue UI, and each frame updates and draws the world and then
 * the UI. Interactions arrive through addInteraction and wait in a queue. updateInteraction starts
 * one when nothing is active and the dialogue is hidden, shows its displayable messages in the
 * dialogue box and runs the rest as commands in specialCode. Inventories are loaded in load and
 * written back to Pref on hide and dispose, and every state change is reported to
 * mainGame.listener.
 */
package interactive.ideaplain.losthaunt.main;

import com.badlogic.gdx.graphics.Color;

import interactive.ideaplain.losthaunt.game.Size;
import interactive.ideaplain.losthaunt.interaction.Interactable;
import interactive.ideaplain.losthaunt.interaction.Interaction;
import interactive.ideaplain.losthaunt.interaction.Message;
import interactive.ideaplain.losthaunt.interaction.Type;
import interactive.ideaplain.losthaunt.lifecycle.GameScreen;
import interactive.ideaplain.losthaunt.lifecycle.MainGame;
import interactive.ideaplain.losthaunt.lifecycle.transition.Transition;
import interactive.ideaplain.losthaunt.main.interaction.Cmd;
import interactive.ideaplain.losthaunt.main.interaction.InputInteraction;
import interactive.ideaplain.losthaunt.main.interaction.InteractionQueue;
import interactive.ideaplain.losthaunt.main.levelinit.LevelInitManager;
import interactive.ideaplain.losthaunt.main.object.CameraActor;
import interactive.ideaplain.losthaunt.main.object.Char;
import interactive.ideaplain.losthaunt.main.object.GameWorld;
import interactive.ideaplain.losthaunt.main.object.character.Player;
import interactive.ideaplain.losthaunt.main.ui.DialogueUi;
import interactive.ideaplain.losthaunt.main.ui.GamePlayUi;
import interactive.ideaplain.losthaunt.pref.Pref;
import interactive.ideaplain.losthaunt.ui.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class PlayScreen extends GameScreen implements Gameplay {

    private GamePlayUi gamePlayUi;
    private DialogueUi dialogueUi;

    private InputInteraction inputInteraction;
    private InteractionQueue interactionQueue;
    /**
     * Interaction whose messages are being shown. It is null between interactions, and only one
     * runs at a time.
     */
    private Interaction activeInteraction;
    // used by interaction arg [start]
    private List<String> infoInventory;
    private List<String> itemInventory;

    private GameWorld gameWorld;
    private LevelLoader levelLoader;
    private Player player;
    private CameraActor cameraActor;
    private Gameplay.States state;

    private final LevelInitManager levelInitManager;
    private final TextView counterView;

    /**
     * Largest world step per frame, one sixtieth of a second.
     */
    float maxDelta = 1f / 60f;
    private float waitTime = 10f;
    /**
     * The timer starts equal to waitTime, so the wait gate in updateInteraction is open from the
     * first frame.
     */
    private float waitTimer = waitTime;
    /**
     * Set by specialCode after a command message, so the next update continues the same
     * interaction instead of taking a new one from the queue.
     */
    private boolean specialCodeBreak;

    private int totalEnemy;

    public PlayScreen(MainGame mainGame) {
        super(mainGame);
        // Counter font height is one fortieth of the UI height. With uiHeight 720 it is 18, and
        // the text's y is 712.8 - 18 = 694.8, near the top-left corner at one percent of the
        // width.
        float size = mainGame.size.uiHeight / 40f;
        counterView = new TextView();
        counterView.setColor(Color.GOLDENROD);
        counterView.setFontHeight(size);
        counterView.setText("0");
        Size screenSize = mainGame.size;
        counterView.setPosition(screenSize.uiWidth / 100f, screenSize.uiHeight*0.99f - size);
        initInteraction();

        // Created after initInteraction has set up the queue and the inventory lists.
        levelInitManager = new LevelInitManager(this);
    }

    private void callListener(States state) {
        // A state outside these four cases makes no listener call.
        switch (state) {
            case PLAY:
                mainGame.listener.onStartLevel();
                break;
            case PAUSE:
                mainGame.listener.onPauseLevel();
                break;
            case GAMEOVER:
                mainGame.listener.onLevelFailed();
                break;
            case COMPLETED:
                mainGame.listener.onLevelCompleted();
                break;
        }
    }

    private void exportInventory() {
        Pref.setInfoInventory(infoInventory);
        Pref.setItemInventory(itemInventory);
    }

    private void importInventory() {
        // Refills the lists created in initInteraction in place rather than replacing them.
        infoInventory.clear();
        infoInventory.addAll(Pref.getInfoInventory());
        itemInventory.clear();
        itemInventory.addAll(Pref.getItemInventory());
    }

    private void initDialogUi() {
        dialogueUi = gamePlayUi.getDialogueUi();

        // Runs when the player advances the dialogue. It steps the active interaction, then either
        // shows the next message, or runs it as a command and hides the box, or ends the
        // interaction and leaves scene mode once the queue is also empty.
        dialogueUi.setOnNextClicked(() -> {
            if (activeInteraction.nextMessage(infoInventory, itemInventory)) {
                gamePlayUi.startSceneMode();
                Message msg = activeInteraction.getCurrentMessage();
                if (msg.isDisplayable()) {
                    dialogueUi.setupDialogue(msg);
                } else {
                    specialCode(msg);
                    dialogueUi.hide();
                    info("[ACTION]");
                }
            } else {
                dialogueUi.hide();
                activeInteraction = null;
                if (!interactionQueue.hasInteraction()) {
                    gamePlayUi.stopSceneMode();
                }
            }

        });

        dialogueUi.setOnOptionSelected((optionIndex) -> {
            // The dialogue numbers options from 0 while selectResponse counts from 1, so the first
            // option, index 0, selects response 1.
            activeInteraction.selectResponse(optionIndex + 1);
        });
    }

    private void initInteraction() {
        interactionQueue = new InteractionQueue();
        infoInventory = new ArrayList<>();
        itemInventory = new ArrayList<>();

        inputInteraction = new InputInteraction();
        inputInteraction.setOnReferenceChanged(new InputInteraction.OnReferenceChanged() {
            @Override
            public void onRemoved() {
                gamePlayUi.unSetReadyInteractable();
                info("onRemoved()");
            }

            @Override
            public void onSet(Interactable ref) {
                gamePlayUi.setReadyInteractable(ref);
                // While scene mode is on, it is started again after the ready interactable
                // changes.
                if (gamePlayUi.isSceneMode()) {
                    gamePlayUi.startSceneMode();
                }
                info("onSet()");
            }
        });
    }

    private void initUi(Player player) {
        // The UI is built once and reused by later calls from newGame. Its player, mode, items and
        // dialogue handlers are set again on every call.
        if (gamePlayUi == null) {
            gamePlayUi = new GamePlayUi(mainGame, this);
        }

        gamePlayUi.setPlayer(player);
        gamePlayUi.playMode();

        // load items
        gamePlayUi.setItems(itemInventory);

        setInputProcessor(gamePlayUi.getViewInputProcessor());
        initDialogUi();
    }

    public void info(String info) {
        // do nothing
    }

    protected int countEnemy() {
        // Returns 0 here, so totalEnemy stays 0 unless a subclass overrides this.
        return 0;
    }

    private boolean shouldStartInteraction() {
        return activeInteraction == null && interactionQueue.hasInteraction();
    }

    private void specialCode(Message msg) {
        // The flag is set before the command runs, so updateInteraction resumes this interaction
        // on a later frame, even when the command itself starts a wait.
        specialCodeBreak = true;
        if (Cmd.match(msg, "!wait")) {
            // Float.parseFloat throws NumberFormatException when the message text is not a number.
            float time = Float.parseFloat(msg.getText());
            waitInteraction(time);
            info("!wait: " + time);
        } else if (Cmd.match(msg, "!set_darkness")) {
            float darkness = Float.parseFloat(msg.getText());
            gameWorld.getDarkEffect().setAlpha(darkness);
            info("!set_darkness: " + darkness);
        } else if (Cmd.match(msg, "!use_torch")) {
            // Boolean.parseBoolean is true only for "true" in any letter case; any other text
            // turns the torch off.
            boolean use = Boolean.parseBoolean(msg.getText());
            gameWorld.getDarkEffect().setUsingTorch(use);
            player.setUsingTorch(use);

            info("!use_torch: " + use);
        } else if (Cmd.match(msg, "!sound")) {
            String sound = msg.getText();
            AudioPlayer.playSound(sound);
            info("!sound: " + sound);
        } else if (Cmd.isPlayerCmd(msg)) {
            player.cmd(msg);
        } else if (Cmd.match(msg, "!signal")) {
            gameWorld.interactionSignal(msg.getText());
        }
    }

    private void updateInteraction(float delta) {
        // Nothing new starts until waitTimer reaches waitTime. After "!wait" with text 2, the gate
        // stays shut for 2 seconds, and waitTime keeps 2 until the next wait.
        if (waitTimer >= waitTime) {
            if (dialogueUi.isHidden()) {
                // Either resumes after a command or takes the next queued interaction, but only
                // while the dialogue box is closed.
                if (shouldStartInteraction() || specialCodeBreak) {
                    if (specialCodeBreak) {
                        specialCodeBreak = false;
                    } else {
                        activeInteraction = interactionQueue.takeInteraction();
                        activeInteraction.startInteraction();
                    }

                    // init interaction[start]
                    if (activeInteraction.nextMessage(infoInventory, itemInventory)) {
                        gamePlayUi.startSceneMode();
                        Message msg = activeInteraction.getCurrentMessage();
                        if (msg.isDisplayable()) {
                            dialogueUi.setupDialogue(msg);
                        } else {
                            specialCode(msg);
                            info("[ACTION]");
                        }
                    } else {
                        // An interaction with no more messages is dropped, and scene mode ends
                        // only when nothing else is queued.
                        activeInteraction = null;
                        if (!interactionQueue.hasInteraction()) {
                            gamePlayUi.stopSceneMode();
                        }
                    }
                }
            }
        }
        // The timer keeps counting while the gate is open; it only matters after waitInteraction
        // resets it to 0.
        waitTimer += delta;
        inputInteraction.update(delta);
    }

    @Override
    public void addInteraction(Interaction interaction) {
        interactionQueue.add(interaction);
    }

    @Override
    public void dispose() {
        exportInventory();
        super.dispose();
    }

    public GamePlayUi getGamePlayUi() {
        return gamePlayUi;
    }

    @Override
    public InputInteraction getInputInteraction() {
        return inputInteraction;
    }

    @Override
    public Char getPlayer() {
        return player;
    }

    @Override
    public int getScore() {
        return GameplayStats.getStar();
    }

    @Override
    public States getState() {
        return state;
    }

    @Override
    public void hide() {
        // Player state is saved before the world is cleared, since the player object comes from
        // that world.
        player.exportStateSafe();
        gameWorld.clear();
        GameplayStats.exportStats();
        exportInventory();

        super.hide();
    }

    // called when interaction is fulfilled on start interaction
    public void interactionRequirementTaken(String data, Type type) {
        switch (type) {
            case item:
                gamePlayUi.removeItem(data);
                break;
        }
    }

    // called when interaction with reward
    public void interactionRewardAdded(String data, Type type) {
        switch (type) {
            case item:
                gamePlayUi.addItem(data);
                AudioPlayer.playSound("dropping_keys_in_the_floor");
                break;
        }
    }

    public boolean isSpecialCodeBreak() {
        return specialCodeBreak;
    }

    public void load() {
        // Inventories and stats are loaded before newGame, which hands the loaded item list to the
        // UI.
        importInventory();
        GameplayStats.importStats();
        GameplayStats.reset();
        newGame();
    }

    public void newGame() {
        // The first call builds the world, loader and camera. Later calls reuse them: they reload
        // the current level into the cleared world and swap in the new player object after saving
        // the old one's state.
        if (gameWorld != null) {
            gameWorld.clear();
            levelLoader.importWorld(Pref.getCurrentLevel());

            player.exportStateSafe();
            player = (Player) gameWorld.getPlayer();
            player.importState();

            cameraActor.setPlayer(player);
            cameraActor.restart();
        } else {
            gameWorld = new GameWorld(mainGame, this);
            levelLoader = new LevelLoader(mainGame, gameWorld);
            levelLoader.importWorld(Pref.getCurrentLevel());

            player = (Player) gameWorld.getPlayer();
            player.importState();

            cameraActor = new CameraActor(mainGame, gameWorld);
            gameWorld.setCameraActor(cameraActor);
        }

        initUi(player);
        totalEnemy = countEnemy();
        setState(States.PLAY);
        startTransition(Transition.SHOW);

        levelInitManager.set(Pref.getCurrentLevel());
    }

    @Override
    public void pause() {
        // The UI exists only after newGame, so a pause or resume before that is ignored.
        if (gamePlayUi != null) {
            gamePlayUi.pauseGame();
        }
    }

    @Override
    public void renderContent(float delta) {
        boolean play = getState() == States.PLAY;

        // the world only advances while playing, with a capped step
        float worldDelta;
        // With a delta of 0.05 while playing, the world, GlobalTime and camera advance 1/60 s
        // while interactions and the UI still get 0.05. Outside PLAY those world steps are 0 and
        // interactions are not updated at all.
        if (!play) worldDelta = 0;
        else worldDelta = Math.min(delta, maxDelta);

        GlobalTime.update(worldDelta);

        if (play) {
            updateInteraction(delta);
        }

        gamePlayUi.update(delta);
        gameWorld.update(worldDelta);

        glClear(0, 0, 0, 1);

        // The world is drawn first so the UI batch lands on top of it.
        renderWorld();

        batch().begin();
        gameWorld.draw(batch(), worldDelta);
        batch().end();

        renderUi();

        batch().begin();
        gamePlayUi.draw(batch(), delta);
        batch().end();

        // The camera moves after drawing, so its new position shows on the next frame.
        gameWorld.updateCameraActor(worldDelta);
    }

    public void resetData() {
        levelInitManager.reInit();
    }

    public void respawnPlayer() {
        // Unlike restartGame, this does not reload the level; only the player and camera are
        // reset.
        player.respawn();
        cameraActor.restart();
        setState(States.PLAY);
    }

    @Override
    public void restartGame() {
        // Needs newGame to have run first, since levelLoader, player and cameraActor are only
        // created there.
        gameWorld.clear();
        levelLoader.importWorld(Pref.getCurrentLevel());
        totalEnemy = countEnemy();

        player.exportStateSafe();
        player = (Player) gameWorld.getPlayer();
        player.importState();
        cameraActor.setPlayer(player);
        cameraActor.restart();

        GameplayStats.reset();
        gamePlayUi.setPlayer(player);
        gamePlayUi.playMode();

        setState(States.PLAY);
        startTransition(Transition.SHOW);

        levelInitManager.set(Pref.getCurrentLevel());
    }

    @Override
    public void resume() {
        if (gamePlayUi != null) {
            gamePlayUi.resumeGame();
        }
    }

    @Override
    public void setState(States state) {
        // Every call notifies the listener, even when the state is unchanged.
        this.state = state;
        callListener(state);
    }

    @Override
    public void show() {
        AudioPlayer.playMusic(Pref.isPlaySound());
        super.show();
    }

    public void waitInteraction(float seconds) {
        this.waitTime = seconds;
        this.waitTimer = 0;
    }
}
