/*
 * A square background object whose size sets both width and height, drawn with the dead-tree
 * texture and named BTR.
 */
package interactive.ideaplain.losthaunt.main.object.bgo;

import interactive.ideaplain.losthaunt.asset.Assets;
import interactive.ideaplain.losthaunt.world.Bgo;

public class Tree extends Bgo {
    public Tree(float x, float y, float size) {
        super(x, y, size, size);
        initialize();
        setName("BTR");
    }

    private void initialize() {
        setTexture(Assets.getTextureRegion("dead_tree"));
    }
}
