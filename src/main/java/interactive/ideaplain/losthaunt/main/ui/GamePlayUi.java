/*
 * In-game control layer. It builds the touch gamepad (left, right, a context action button and a
 * floating sign above the player) and the HUD (pause button, amount label, item strip). It also
 * owns the pause, game-over, level-completed, dialogue and notification overlays. Each update
 * reads Gameplay's state; only in PLAY does it poll touch and keyboard input to drive the Player
 * and move the sign. It then updates every overlay and finally checks for death or mission
 * completion, switching the state and showing the matching dialog. Scene mode and the pause and
 * resume paths share hideControlAndHud, and the interactable set through setReadyInteractable
 * decides what the action button triggers.
 */
package interactive.ideaplain.losthaunt.main.ui;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.math.Vector3;

import interactive.ideaplain.losthaunt.asset.Assets;
import interactive.ideaplain.losthaunt.game.Size;
import interactive.ideaplain.losthaunt.interaction.Interactable;
import interactive.ideaplain.losthaunt.interaction.Interaction;
import interactive.ideaplain.losthaunt.lifecycle.MainGame;
import interactive.ideaplain.losthaunt.main.AudioPlayer;
import interactive.ideaplain.losthaunt.main.Gameplay;
import interactive.ideaplain.losthaunt.main.GameplayStats;
import interactive.ideaplain.losthaunt.main.PlayScreen;
import interactive.ideaplain.losthaunt.main.object.character.Player;
import interactive.ideaplain.losthaunt.pref.Pref;
import interactive.ideaplain.losthaunt.ui.TouchListener;
import interactive.ideaplain.losthaunt.ui.View;
import interactive.ideaplain.losthaunt.ui.ViewGroup;
import interactive.ideaplain.losthaunt.ui.widget.AmountView;
import interactive.ideaplain.losthaunt.ui.widget.Button;

import java.util.List;

public class GamePlayUi extends ViewGroup {

    private final MainGame main;
    private final Gameplay play;
    private Button action;
    private View interactionSign;
    private Button left;
    private Button right;
    private Button pause;
    private AmountView wdInfo;
    private Player player;
    /**
     * Interactable currently in reach; null means no action is available, and the next control
     * update then hides a still-visible action button.
     */
    private Interactable readyInteractable;
    /**
     * True while a scene runs: movement and action input are ignored and the controls stay hidden,
     * also across pause and resume.
     */
    private boolean sceneMode;
    private final InGameNotification inGameNotification;
    private final PauseDialog pauseView;
    private final GameOverDialog gameOverView;
    private final LevelCompletedDialog levelCompletedView;
    private final DialogueUi dialogueUi;
    private ItemHud itemHud;

    public GamePlayUi(MainGame main, Gameplay play) {
        this.main = main;
        this.play = play;
        // The player is cast from whatever Gameplay returns; setPlayer can replace it later.
        player = (Player) play.getPlayer();
        setViewport(main.uiViewport);
        pauseView = new PauseDialog(this, main, play);
        gameOverView = new GameOverDialog(this, main, play);
        levelCompletedView = new LevelCompletedDialog(this, main, play);
        initializeGamepad();
        initializeHud();
        dialogueUi = new DialogueUi(this, main, play);
        inGameNotification = new InGameNotification(this, main, play);
    }

    /**
     * Stops a walking player first, then queues the ready interactable's interaction with Gameplay
     * when it has one.
     */
    private void actionClick() {
        if (player.isWalk()) {
            player.stop();
        }

        if (readyInteractable != null) {
            Interaction interaction = readyInteractable.getInteraction();
            if (interaction != null)
                play.addInteraction(interaction);
        }
    }

    /**
     * Maps the player's top centre from the world viewport to screen coordinates and then into the
     * UI viewport; the UI y is taken as uiHeight minus the unprojected y. The sign is shifted left
     * by half its width when the player faces right and by 30% otherwise, so a 40-wide sign sits
     * 20 or 12 units left of that point.
     */
    private void refreshISignPos() {
        float x = player.centerX();
        float y = player.topY();
        Vector3 v = new Vector3(x, y, 0);
        Vector3 projected = main.worldViewport.project(v);
        Vector3 up = main.uiViewport.unproject(new Vector3(projected.x, projected.y, 0));
        float dx = player.isRight() ? .5f : .3f;
        interactionSign.setPosition(up.x - interactionSign.width * dx, main.size.uiHeight - up.y);
    }

    /**
     * The action icon is chosen by category: 2 pick, 3 watch, 4 enter, any other value talk. The
     * sign reuses the chosen image, so the sign and the button show the same icon.
     */
    private void setActionBtn(int category) {
        switch (category) {
            case 2:
                action.setImage(Assets.getTextureRegion("pick"));
                action.setImagePressed(Assets.getTextureRegion("pick_pressed"));
                break;
            case 3:
                action.setImage(Assets.getTextureRegion("watch"));
                action.setImagePressed(Assets.getTextureRegion("watch_pressed"));
                break;
            case 4:
                action.setImage(Assets.getTextureRegion("enter"));
                action.setImagePressed(Assets.getTextureRegion("enter_pressed"));
                break;
            default:
                action.setImage(Assets.getTextureRegion("talk"));
                action.setImagePressed(Assets.getTextureRegion("talk_pressed"));
                break;
        }
        action.setHidden(false);
        interactionSign.setImage(action.getImage());
        interactionSign.setHidden(false);
        refreshISignPos();
    }

    private void unSetActionBtn() {
        action.setHidden(true);
        interactionSign.setHidden(true);
    }

    private void updateISign() {
        // The sign is repositioned only while something is in reach and the player is moving or
        // has activity time under 1; a still player keeps the last position.
        if (isInteractableReady() &&
                (player.getVelX() != 0 || player.getVelY() != 0 || player.getActivityTime() < 1)) {
            refreshISignPos();
        }
    }

    public void addItem(String itemName) {
        itemHud.add(itemName);
    }

    public DialogueUi getDialogueUi() {
        return dialogueUi;
    }

    /**
     * Controls and HUD are shown or hidden together; wdInfo is hidden for either value of b.
     */
    public void hideControlAndHud(boolean b) {
        left.setHidden(b);
        right.setHidden(b);
        action.setHidden(b);
        interactionSign.setHidden(b);
        pause.setHidden(b);
        wdInfo.setHidden(true);
        itemHud.setHidden(b);
    }

    protected void initializeGamepad() {
        // Gamepad sizes scale with uiWidth. At 1000 the buttons are 90 square, left sits at x 60,
        // right at 200 (60 + 90 + 50) and action at 850, all at y 25.
        float s = main.size.uiWidth;
        float thirdBtnSize = s * .09f;
        float space = s * 0.05f;
        float margin = s * 0.06f;

        // left
        left = new Button();
        left.setImage(Assets.getTextureRegion("left"));
        left.setImagePressed(Assets.getTextureRegion("left_pressed"));
        left.setSize(thirdBtnSize, thirdBtnSize);
        left.x = margin;
        left.y = s * 0.025f;
        addView(left);

        right = new Button();
        right.setImage(Assets.getTextureRegion("right"));
        right.setImagePressed(Assets.getTextureRegion("right_pressed"));
        right.setSize(thirdBtnSize, thirdBtnSize);
        right.x = left.x + thirdBtnSize + space;
        right.y = left.y;
        addView(right);

        action = new Button();
        // Action starts hidden; setActionBtn reveals it once an interactable is in reach.
        action.setHidden(true);
        action.setImage(Assets.getTextureRegion("talk"));
        action.setImagePressed(Assets.getTextureRegion("talk_pressed"));
        action.setSize(thirdBtnSize, thirdBtnSize);
        action.x = s - margin - thirdBtnSize;
        action.y = left.y;
        addView(action);
        action.setTouchListener(new TouchListener() {
            @Override
            public void onTouchDown() {

            }

            @Override
            public void onTouchUp() {
                AudioPlayer.smallClickEffect();
                actionClick();
            }
        });

        interactionSign = new View();
        interactionSign.setHidden(true);
        interactionSign.setImage(action.getImage());
        interactionSign.setSize(s * 0.04f);
        addView(interactionSign);
    }

    protected void initializeHud() {
        Size size = main.size;
        float sSize = size.uiSize;
        float screenWidth = size.uiWidth;
        float hudSize = sSize * 0.05f;
        float screenHeight = size.uiHeight;
        wdInfo = new AmountView();
        wdInfo.setFontHeight(hudSize * 0.3F);
        wdInfo.setPosition(screenWidth / 2f, 0);
        wdInfo.setPrefix("wd:");

        pause = new Button();
        pause.setImage(Assets.getTextureRegion("btn_pause"));
        // Pause sits two hudSizes in from the right edge and hudSize plus 2% of uiSize below the
        // top, where hudSize is 5% of uiSize.
        pause.set(main.size.uiWidth - hudSize - hudSize, main.size.uiHeight - hudSize - sSize * 0.02f, hudSize, hudSize);
        pause.setTouchListener(new TouchListener() {

            @Override
            public void onTouchDown() {
                AudioPlayer.playSound("click");
            }

            @Override
            public void onTouchUp() {
                pauseGame();
            }
        });

        itemHud = new ItemHud(main);

        addView(wdInfo);
        addView(pause);
        addView(itemHud);
    }

    public boolean inputLeft() {
        // Touch and keyboard are combined, so either the on-screen button or the arrow key counts.
        return left.isTouched() || keyLeft();
    }

    public boolean inputRight() {
        return right.isTouched() || keyRight();
    }

    public boolean isInteractableReady() {
        return readyInteractable != null;
    }

    public boolean isSceneMode() {
        return sceneMode;
    }

    public boolean keyAction() {
        // Just-pressed means a held space bar triggers one action, not one per frame.
        return Gdx.input.isKeyJustPressed(Input.Keys.SPACE);
    }

    public boolean keyLeft() {
        return Gdx.input.isKeyPressed(Input.Keys.LEFT);
    }

    public boolean keyRight() {
        return Gdx.input.isKeyPressed(Input.Keys.RIGHT);
    }

    public void pauseGame() {
        // Only a running game can be paused; in scene mode the dialogue is hidden here and brought
        // back by resumeGame.
        if (play.getState() == Gameplay.States.PLAY) {
            play.setState(Gameplay.States.PAUSE);
            pauseView.show();
            hideControlAndHud(true);
            if (sceneMode) {
                dialogueUi.hide();
            }
        }
    }

    /**
     * Resets the screen for a fresh run: the pause and result dialogs are hidden, the amount label
     * takes the current level, and queued notifications are dropped.
     */
    public void playMode() {
        // hud
        hideControlAndHud(false);
        // hide pause menu
        pauseView.hide();
        gameOverView.hide();
        levelCompletedView.hide();
        // set amount
        wdInfo.setAmount(Pref.getCurrentLevel());
        // reset notifications
        inGameNotification.reset();
    }

    public void removeItem(String itemName) {
        itemHud.remove(itemName);
    }

    public void resumeGame() {
        // Resuming in scene mode keeps the controls hidden and shows the dialogue again, unless
        // PlayScreen reports a special code break; the cast assumes play is a PlayScreen.
        if (play.getState() == Gameplay.States.PAUSE) {
            play.setState(Gameplay.States.PLAY);
            pauseView.hide();
            if (!sceneMode) {
                hideControlAndHud(false);
            } else {
                hideControlAndHud(true);
                if (!((PlayScreen) play).isSpecialCodeBreak()) {
                    dialogueUi.show();
                }
            }
        }
    }

    public void setItems(List items) {
        itemHud.set(items);
    }

    public void setPlayer(Player player) {
        this.player = player;
    }

    public void setReadyInteractable(Interactable i) {
        // i must not be null, since its category is read at once; unSetReadyInteractable is the
        // way to clear it.
        this.readyInteractable = i;
        setActionBtn(i.getCategory());
    }

    public void startSceneMode() {
        sceneMode = true;
        hideControlAndHud(true);
        // The item strip stays visible during a scene even though the other controls are hidden.
        itemHud.setHidden(false);
    }

    public void stopSceneMode() {
        sceneMode = false;
        hideControlAndHud(false);
    }

    public void unSetReadyInteractable() {
        this.readyInteractable = null;
        unSetActionBtn();
    }

    @Override
    public void update(float d) {
        super.update(d);
        // Input and sign updates run only in PLAY, but the overlays below update in every state,
        // so they still run while the game is paused, over or completed.
        if (play.getState() == Gameplay.States.PLAY) {
            updateHud();
            updatePlayerControl();
            updateISign();
        }
        // update child Views
        pauseView.update(d);
        gameOverView.update(d);
        levelCompletedView.update(d);
        dialogueUi.update(d);
        inGameNotification.update(d);

        // do after updating all ui elements since we might hide child views
        // death
        if (play.getState() == Gameplay.States.PLAY &&
                player.isDead() && player.getActivityTime() > 2) {
            // Death is acted on only once a dead player has activity time above 2. Setting
            // GAMEOVER here also keeps the completion check below from firing in the same frame.
            play.setState(Gameplay.States.GAMEOVER);
            hideControlAndHud(true);
            gameOverView.show();
        }
        // level completed
        if (play.getState() == Gameplay.States.PLAY &&
                player.isMissionAccomplished() &&
                player.getActivityTime() > 1) {
            // Completion waits until the accomplished player has activity time above 1, and the
            // state changes before stats and the score are saved.
            play.setState(Gameplay.States.COMPLETED);
            // Progress advances only when the next level is not yet available, so finishing an
            // earlier level again leaves progress unchanged.
            if (!Pref.isLevelAvailable(Pref.getCurrentLevel() + 1))
                Pref.incrementLevelProgress();
            // export statistics
            GameplayStats.exportStats();
            // save score for this level
            Pref.putScore(Pref.getCurrentLevel(), play.getScore());
            hideControlAndHud(true);
            levelCompletedView.show();
        }
    }

    public void updateHud() {

    }

    public void updatePlayerControl() {
        if (play.getState() != Gameplay.States.PLAY) {
            return;
        }
        if (sceneMode) {
            return;
        }

        // Clears an action button still shown after the interactable went away.
        if (!action.isHidden() && !isInteractableReady()) {
            unSetActionBtn();
        }

        // The action key consumes the frame, so movement input is not read when it fires.
        if (keyAction()) {
            actionClick();
            return;
        }

        // From a standstill, right wins when both directions are held. While walking, releasing
        // the held direction stops the player, so reversing always passes through a stop.
        if (player.isStop()) {
            if (inputRight()) {
                player.walkRight();
            } else if (inputLeft()) {
                player.walkLeft();
            }
        } else {
            if (player.isWalkLeft() && !inputLeft()) {
                player.stop();
            } else if (player.isWalkRight() && !inputRight()) {
                player.stop();
            }
        }
    }


}
