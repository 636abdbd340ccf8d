/*
 * A pickable flashlight item: it uses its own texture region and name, and its interaction comes
 * from a CSV file, with the level restored from preferences by uid.
 */
package interactive.ideaplain.losthaunt.main.object.item;

import interactive.ideaplain.losthaunt.asset.Assets;
import interactive.ideaplain.losthaunt.interaction.Interaction;
import interactive.ideaplain.losthaunt.lifecycle.MainGame;
import interactive.ideaplain.losthaunt.main.object.GameWorld;
import interactive.ideaplain.losthaunt.pref.Pref;

public class ItemFlashlight extends PickItem {

    public ItemFlashlight(float x, float y, float width, float height, MainGame game, GameWorld gameWorld, String uid) {
        super(x, y, width, height, game, gameWorld, uid);
        setTexture(Assets.getTextureRegion("item_flashlight"));
        setName("ITMFL");
    }

    @Override
    public void initializeInteraction() {
        // Runs inside the PickItem constructor, before the texture and name above are set, so it
        // must not depend on them.
        setInteraction(new Interaction(this));
        setInteractionData(interaction, "interaction/item/item-flashlight.csv", 2);
        interaction.setInteractionLevel(Pref.getInteractionLevel(getUid()));
    }
}
