/*
 * Static helpers that wrap a texture as one region or cut a sprite sheet into equal cells,
 * flattened row by row.
 */
package interactive.ideaplain.losthaunt.util;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public abstract class B2d {

    public static TextureRegion tr(Texture texture) {
        return new TextureRegion(texture);
    }

    public static TextureRegion[] tileSheet(Texture texture, int cols, int rows) {
        // Integer division drops any remainder, so a 100-pixel-wide sheet with 3 columns gives
        // 33-pixel cells.
        TextureRegion[][] textureRegions = TextureRegion.split(texture, texture.getWidth() / cols, texture.getHeight() / rows);
        TextureRegion[] regions = new TextureRegion[cols * rows];
        int i = 0;
        for (int y = 0; y < rows; y++) {
            for (int x = 0; x < cols; x++) {
                regions[i] = textureRegions[y][x];
                i++;
            }
        }
        return regions;
    }
}
