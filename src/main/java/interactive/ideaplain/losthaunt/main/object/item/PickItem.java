/*
 * Base for items the player collects through an interaction. The constructor stores the uid, game
 * and world, then calls the subclass's initializeInteraction, then expires the item at once if
 * preferences already mark it collected. A non-displayable "!action_default" message collects it
 * and saves that fact. Level changes are saved by uid, and taken requirements and added rewards
 * are passed on to the PlayScreen.
 */
package interactive.ideaplain.losthaunt.main.object.item;

import interactive.ideaplain.losthaunt.interaction.Interactable;
import interactive.ideaplain.losthaunt.interaction.Interaction;
import interactive.ideaplain.losthaunt.interaction.Message;
import interactive.ideaplain.losthaunt.interaction.Type;
import interactive.ideaplain.losthaunt.lifecycle.MainGame;
import interactive.ideaplain.losthaunt.main.PlayScreen;
import interactive.ideaplain.losthaunt.main.interaction.Cmd;
import interactive.ideaplain.losthaunt.main.object.GameWorld;
import interactive.ideaplain.losthaunt.pref.Pref;
import interactive.ideaplain.losthaunt.world.Item;

public abstract class PickItem extends Item implements Interactable {

    private int category;

    private final MainGame game;
    private final GameWorld world;

    protected Interaction interaction;

    public PickItem(float x, float y, float width, float height, MainGame game, GameWorld world, String uid) {
        super(x, y, width, height);

        // The uid must be set before initializeInteraction, because subclasses look up the saved
        // level with getUid().
        setUid(uid);

        this.game = game;
        this.world = world;

        // An abstract method called from the constructor runs before the subclass's own fields and
        // constructor body are set.
        initializeInteraction();
        if (Pref.isItemCollected(getUid())) setExpired(true);
    }

    @Override
    public int getCategory() {
        return category;
    }

    @Override
    public Interaction getInteraction() {
        return interaction;
    }

    public abstract void initializeInteraction();

    @Override
    public void onLevelChanged(int level) {
        Pref.setInteractionLevel(getUid(), level);
    }

    @Override
    public void onNextMessage(Message message) {
        // Only non-displayable messages are treated as commands; displayable ones are ignored
        // here.
        if (!message.isDisplayable()) {
            if (Cmd.match(message, "!action_default")) {
                collect();
                // Saving the flag makes later constructions of an item with this uid start
                // expired.
                Pref.setItemCollected(getUid(), true);
            }
        }
    }

    @Override
    public void onRequirementTaken(String value, Type type) {
        ((PlayScreen) world.getPlay()).interactionRequirementTaken(value, type);
    }

    @Override
    public void onRewardAdded(String value, Type type) {
        ((PlayScreen) world.getPlay()).interactionRewardAdded(value, type);
    }

    @Override
    public void setCategory(int category) {
        this.category = category;
    }

    public void setInteraction(Interaction interaction) {
        this.interaction = interaction;
    }
}
