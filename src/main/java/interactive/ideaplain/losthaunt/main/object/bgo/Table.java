/*
 * A square background object whose size sets both width and height, drawn with the table texture
 * and named BGTBL.
 */
package interactive.ideaplain.losthaunt.main.object.bgo;

import interactive.ideaplain.losthaunt.asset.Assets;
import interactive.ideaplain.losthaunt.world.Bgo;

public class Table extends Bgo {
    public Table(float x, float y, float size) {
        super(x, y, size, size);
        initialize();
        setName("BGTBL");
    }

    private void initialize() {
        setTexture(Assets.getTextureRegion("table"));
    }
}
