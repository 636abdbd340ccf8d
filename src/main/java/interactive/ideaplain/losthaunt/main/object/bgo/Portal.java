/*
 * Base for level exits. Each portal holds a destination level number, loads its interaction script
 * from a CSV and stores its interaction progress in Pref under its uid. When the interaction emits
 * a non-displayable !action_default message, actionDefault saves the current level as the previous
 * one, makes the destination current and switches to the load screen. On the first update that
 * finds a player and camera rectangle, a portal whose destination equals the previous level moves
 * the player onto itself. Subclasses change the CSV by overriding initializeInteraction and add
 * effects by overriding actionDefault.
 */
package interactive.ideaplain.losthaunt.main.object.bgo;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.Rectangle;

import interactive.ideaplain.losthaunt.interaction.Interactable;
import interactive.ideaplain.losthaunt.interaction.Interaction;
import interactive.ideaplain.losthaunt.interaction.Message;
import interactive.ideaplain.losthaunt.interaction.Type;
import interactive.ideaplain.losthaunt.lifecycle.MainGame;
import interactive.ideaplain.losthaunt.main.PlayScreen;
import interactive.ideaplain.losthaunt.main.interaction.Cmd;
import interactive.ideaplain.losthaunt.main.object.GameWorld;
import interactive.ideaplain.losthaunt.main.object.character.Player;
import interactive.ideaplain.losthaunt.pref.Pref;
import interactive.ideaplain.losthaunt.ui.widget.TextView;
import interactive.ideaplain.losthaunt.world.Bgo;

public abstract class Portal extends Bgo implements Interactable {

    /**
     * This stays false until the first update that finds both the player and the camera rectangle.
     * After that, the placement block never runs again for this object.
     */
    private boolean adjustPlayer;
    private int category;
    private final int destination;
    protected Interaction interaction; // Protected, so subclass can access

    private final MainGame game;
    private final GameWorld world;

    private TextView textView;

    public Portal(float x, float y, float width, float height, int destination, MainGame game, GameWorld world, String uid) {
        super(x, y, width, height);
        setUid(uid);
        this.game = game;
        this.world = world;
        this.destination = destination;
        // Slot 0 of the inherited register array also receives the destination.
        register[0] = destination;

        // initializeInteraction is overridable and is called from this constructor. A subclass
        // override therefore runs before the subclass constructor body, for example before its
        // setTexture call.
        initializeInteraction();
        initText();
    }

    private void initText() {
        // Builds a red label showing the destination number, placed at the portal's x and y.
        textView = new TextView();
        textView.setFontHeight(1.7f);
        textView.setColor(Color.RED);
        textView.setText(String.valueOf(destination));
        textView.setPosition(x, y);
    }

    private void teleportPlayer() {
        // Register current level as prevLevel and teleport to destination level
        Pref.setPrevLevel(Pref.getCurrentLevel());
        Pref.setCurrentLevel(getDestination());
        // The screen switch happens only after both Pref values are written.
        game.setScreen("load");
    }

    /**
     * By default action on portal is teleporting to a destination level
     */
    protected void actionDefault() {
        teleportPlayer();
    }

    @Override
    public void draw(Batch batch, float delta) {
        super.draw(batch, delta);
    }

    @Override
    public int getCategory() {
        return category;
    }

    public int getDestination() {
        return destination;
    }

    @Override
    public Interaction getInteraction() {
        return interaction;
    }

    public void initializeInteraction() {
        setInteraction(new Interaction(this));
        setInteractionData(interaction, "interaction/portal/portal-open.csv", 4);
        // The uid is the Pref key, so two portals built with the same uid read and write the same
        // saved level.
        getInteraction().setInteractionLevel(Pref.getInteractionLevel(getUid()));
    }

    @Override
    public boolean isAlwaysUpdated() {
        // This returns true for every portal, since no subclass shown overrides it.
        return true;
    }

    @Override
    public void onLevelChanged(int level) {
        Pref.setInteractionLevel(getUid(), level);
    }

    @Override
    public void onNextMessage(Message message) {
        // Only a hidden message matching !action_default triggers the level change. Displayable
        // messages are ignored here.
        if (!message.isDisplayable() && Cmd.match(message, "!action_default")) {
            actionDefault();
        }
    }

    @Override
    public void onRequirementTaken(String requirement, Type type) {
        PlayScreen play = (PlayScreen) world.getPlay();
        play.interactionRequirementTaken(requirement, type);
    }

    @Override
    public void onRewardAdded(String reward, Type type) {
        PlayScreen play = (PlayScreen) world.getPlay();
        play.interactionRewardAdded(reward, type);
    }

    @Override
    public void setCategory(int category) {
        this.category = category;
    }

    public void setInteraction(Interaction interaction) {
        this.interaction = interaction;
    }

    @Override
    public void update(float delta) {
        // Set player on the same spot in new map as that of portal in prev map
        // if prevLevel == destination level
        if (!adjustPlayer && world.getPlayer() != null && world.getCameraActor() != null) {
            // Both levels are widened to float, so the checks below compare numerically:
            // destination 3 equals prevLevel 3.0.
            float prevLevel = Pref.getPrevLevel();
            float currentLevel = Pref.getCurrentLevel();
            if (getDestination() == prevLevel) {
                Player player = (Player) world.getPlayer();
                Rectangle cameraActor = world.getCameraActor();
                // Example: if centerX() is 120 and the player is 20 wide, the player is set to x
                // 110 so the centers line up, and the camera rectangle is moved to match.
                if (player.centerX() != centerX()) {
                    player.setX(centerX() - player.width / 2);
                    cameraActor.setX(player.x);
                    // walkLeft is called only when returning from a higher-numbered level, for
                    // example prevLevel 5 into current level 4.
                    if (prevLevel > currentLevel) {
                        player.walkLeft();
                    }
                }
                // The player's y is aligned with the portal's y, and the camera rectangle follows.
                if (player.y != y) {
                    player.setY(y);
                    cameraActor.setY(player.y);
                }
            }
            // This is set even when the destination does not match, so every portal performs the
            // check once only.
            adjustPlayer = true;
        }

        // The base update runs every frame, whether or not the placement step ran.
        super.update(delta);
    }

}
