package interactive.ideaplain.losthaunt.interaction;

import com.badlogic.gdx.Gdx;

import interactive.ideaplain.losthaunt.main.Text;

/**
 * Owner of an Interaction, told about each shown message and every change to level or inventory.
 */
public interface Interactable {
    int getCategory();

    Interaction getInteraction();

    void onNextMessage(Message message);

    //notify listeners on level change
    void onLevelChanged(int newLevel);

    //notify listeners on requirement taken
    void onRequirementTaken(String data, Type type);

    //notify listeners on reward added
    void onRewardAdded(String data, Type type);

    void setCategory(int category);

    /**
     * The path must contain "interaction/" for the locale folder to be inserted; otherwise the
     * file is read from the given path unchanged.
     */
    default void setInteractionData(Interaction interaction, String mainDataFilename, int category) {
        //read the data from the locale specific folder
        mainDataFilename = mainDataFilename.replace("interaction/", "interaction/" + Text.locale + "/");

        String data = Gdx.files.internal(mainDataFilename).readString();
        Loader.load(interaction, data);

        // Category is set only after loading, so a failed read or parse leaves the old category.
        setCategory(category);
    }
}
