/*
 * A transparent sign the player can interact with. At construction it builds an Interaction whose
 * data comes from a CSV named after a per-level counter, and it restores saved progress from Pref
 * under the same name. Interaction callbacks write level changes back to Pref and forward
 * requirement and reward events to the PlayScreen reached through the world. Because the name
 * depends on construction order, signs must be created in the same order on every load.
 * resetInstanceCount must also run before a level's signs are built, or numbering continues from
 * the previous signs.
 */
package interactive.ideaplain.losthaunt.main.object.bgo;

import interactive.ideaplain.losthaunt.asset.Assets;
import interactive.ideaplain.losthaunt.interaction.Interactable;
import interactive.ideaplain.losthaunt.interaction.Interaction;
import interactive.ideaplain.losthaunt.interaction.Message;
import interactive.ideaplain.losthaunt.interaction.Type;
import interactive.ideaplain.losthaunt.lifecycle.MainGame;
import interactive.ideaplain.losthaunt.main.PlayScreen;
import interactive.ideaplain.losthaunt.main.object.GameWorld;
import interactive.ideaplain.losthaunt.pref.Pref;
import interactive.ideaplain.losthaunt.world.Bgo;

public class NoteSign extends Bgo implements Interactable {

    /**
     * This count is shared by all NoteSign objects and only ever grows here, so the nth sign built
     * since the last reset gets number n.
     */
    private static int instanceCount;

    private int category;
    private Interaction interaction;
    private final String uName;

    private final MainGame game;
    private final GameWorld world;

    public NoteSign(float x, float y, float width, float height, MainGame game, GameWorld world, String uid) {
        super(x, y, width, height);

        setUid(uid);
        instanceCount++;
        // Example: the third sign built on level 2 after a reset gets uName ns-2-3, which selects
        // both its CSV file and its saved progress key. The uid given to setUid plays no part in
        // this.
        uName = "ns-" + Pref.getCurrentLevel() + "-" + instanceCount;

        this.game = game;
        this.world = world;

        setTexture(Assets.getTextureRegion("transparent"));
        initializeInteraction();

        setName("BGNS");
    }

    public static void resetInstanceCount() {
        instanceCount = 0;
    }

    @Override
    public int getCategory() {
        return category;
    }

    @Override
    public Interaction getInteraction() {
        return interaction;
    }

    public void initializeInteraction() {
        setInteraction(new Interaction(this));
        // The field was assigned on the line above, so interaction is non-null when passed here.
        // The file path is interaction/ns/ followed by uName and .csv.
        setInteractionData(interaction, "interaction/ns/" + uName + ".csv", 3);
        // Restores the level last stored by onLevelChanged under the same uName, so after a reload
        // the sign resumes where it was left.
        getInteraction().setInteractionLevel(Pref.getInteractionLevel(uName));
    }

    @Override
    public void onLevelChanged(int level) {
        Pref.setInteractionLevel(uName, level);
    }

    @Override
    public void onNextMessage(Message message) {
        // Do nothing
    }

    @Override
    public void onRequirementTaken(String requirement, Type type) {
        // The world's play screen is cast to PlayScreen. Any other screen type here would throw
        // ClassCastException.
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

}
