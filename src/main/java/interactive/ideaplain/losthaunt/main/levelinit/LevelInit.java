/*
 * Owns the start-of-level interaction for one level number. It builds an Interaction owned by
 * itself, configured from that level's init CSV, and restores its progress from Pref under a
 * per-level key. Level changes are saved back under the same key, requirement and reward events go
 * to the gameplay as a PlayScreen, and startInteraction hands the interaction to
 * gameplay.addInteraction.
 */
package interactive.ideaplain.losthaunt.main.levelinit;

import interactive.ideaplain.losthaunt.interaction.Interactable;
import interactive.ideaplain.losthaunt.interaction.Interaction;
import interactive.ideaplain.losthaunt.interaction.Message;
import interactive.ideaplain.losthaunt.interaction.Type;
import interactive.ideaplain.losthaunt.main.Gameplay;
import interactive.ideaplain.losthaunt.main.PlayScreen;
import interactive.ideaplain.losthaunt.pref.Pref;

public class LevelInit implements Interactable {
    protected Gameplay gameplay;
    protected Interaction interaction;
    private int level, category;
    protected final String name;

    public LevelInit(Gameplay gameplay, int level) {
        this.gameplay = gameplay;
        this.level = level;
        // The name doubles as the Pref key, for example level 53 gives "lvl_init_53".
        name = "lvl_init_" + level;

        // This must run after name is set, since it reads the saved level by name.
        initializeInteraction();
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
        // For level 531 the path is "interaction/init/init-531.csv".
        setInteractionData(interaction, "interaction/init/init-" + level + ".csv", 0);

        int interactionLevel = Pref.getInteractionLevel(name);
        getInteraction().setInteractionLevel(interactionLevel);
    }

    @Override
    public void onLevelChanged(int level) {
        Pref.setInteractionLevel(name, level);
    }

    @Override
    public void onNextMessage(Message message) {
    }

    @Override
    public void onRequirementTaken(String data, Type type) {
        ((PlayScreen) gameplay).interactionRequirementTaken(data, type);
    }

    @Override
    public void onRewardAdded(String data, Type type) {
        ((PlayScreen) gameplay).interactionRewardAdded(data, type);
    }

    @Override
    public void setCategory(int category) {
        this.category = category;
    }

    public void setInteraction(Interaction interaction) {
        this.interaction = interaction;
    }

    public void startInteraction() {
        gameplay.addInteraction(getInteraction());
    }
}
