/*
 * Base for non-player characters driven by an Interaction script. The constructor restores the
 * saved expired flag for the uid, then calls the subclass's initializeInteraction, which must
 * create and assign the Interaction. During play, onNextMessage turns command messages into
 * movement, camera, visibility and expiry actions. Level changes are saved to Pref under the
 * character's name. Taken requirements and added rewards are forwarded to the world's PlayScreen.
 */
package interactive.ideaplain.losthaunt.main.object.character;

import interactive.ideaplain.losthaunt.interaction.Interactable;
import interactive.ideaplain.losthaunt.interaction.Interaction;
import interactive.ideaplain.losthaunt.interaction.Message;
import interactive.ideaplain.losthaunt.interaction.Type;
import interactive.ideaplain.losthaunt.lifecycle.MainGame;
import interactive.ideaplain.losthaunt.main.PlayScreen;
import interactive.ideaplain.losthaunt.main.interaction.Cmd;
import interactive.ideaplain.losthaunt.main.object.AutoChar;
import interactive.ideaplain.losthaunt.main.object.GameWorld;
import interactive.ideaplain.losthaunt.pref.Pref;
import interactive.ideaplain.losthaunt.world.Actor;

public abstract class Npc extends AutoChar implements Interactable {
    private Interaction interaction;
    private MainGame game;
    protected GameWorld world;
    private int category;

    public Npc(float x, float y, float width, float height, MainGame game, GameWorld world, String uid) {
        super(x, y, width, height);
        setUid(uid);
        // The uid must be set before this lookup, so an object expired in an earlier session
        // starts out expired.
        if (Pref.isObjExpired(getUid())) setExpired(true);
        this.game = game;
        this.world = world;
        // At this point the subclass constructor body has not run, so initializeInteraction cannot
        // rely on anything that body sets, such as the name or animations.
        initializeInteraction();
    }

    private void facingPlayer() {
        // Faces left when the Npc is to the right of the player; otherwise, including equal x, it
        // faces right.
        startActivity(this.x > world.getPlayer().x ? Actor.Activity.IDLE_LEFT : Actor.Activity.IDLE_RIGHT);
    }

    private void setXRelativeToPlayer(float distance) {
        // Moves the Npc to the player's x plus a signed distance, so -2 places it two units to the
        // player's left.
        x = world.getPlayer().x+distance;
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
        // The level is saved under getName(), and each subclass reads it back under that same
        // hard-coded name, so the level is restored on the next load.
        Pref.setInteractionLevel(getName(), level);
    }

    @Override
    public void onNextMessage(Message msg) {
        if (Cmd.match(msg, "!move_left")) {
            // The message text holds the distance; text that is not a number makes parseFloat
            // throw NumberFormatException.
            moveLeft(Float.parseFloat(msg.getText()));
        }
        else if (Cmd.match(msg, "!move_right")) {
            moveRight(Float.parseFloat(msg.getText()));
        }
        else if (Cmd.match(msg, "!catch_camera")) {
            // Gives the camera to this Npc until a release_camera message returns it to the
            // player.
            world.getCameraActor().switchTo(this);
        }
        else if (Cmd.match(msg, "!release_camera")) {
            world.getCameraActor().switchTo(world.getPlayer());
        }
        else if (Cmd.match(msg, "!vanish")) {
            vanish();
        }
        else if (Cmd.match(msg, "!appear")) {
            appear();
        }
        else if (Cmd.match(msg, "!facing_player")) {
            facingPlayer();
        }
        else if (Cmd.match(msg, "!set_xrp")) {
            setXRelativeToPlayer(Float.parseFloat(msg.getText()));
        }
        else if (Cmd.match(msg, "!set_expired")) {
            Pref.setObjExpired(getUid(), true);
            setExpired(true);
        }
        else if (Cmd.match(msg, "!mark_expired")) {
            // Only saves the flag; the object stays active until a later constructor reads the
            // flag.
            Pref.setObjExpired(getUid(), true);
        }
    }

    /**
     * The world's play screen is cast to PlayScreen, so any other screen type throws
     * ClassCastException; the same holds for onRewardAdded.
     */
    @Override
    public void onRequirementTaken(String text, Type type) {
        ((PlayScreen)world.getPlay()).interactionRequirementTaken(text, type);
    }

    @Override
    public void onRewardAdded(String text, Type type) {
        ((PlayScreen)world.getPlay()).interactionRewardAdded(text, type);
    }

    @Override
    public void setCategory(int category) {
        this.category = category;
    }

    public void setInteraction(Interaction interaction) {
        this.interaction = interaction;
    }
}
