/*
 * Moving platform built from a cols by rows grid of tiles held in a Cells object and drawn tile by
 * tile. Each visible tile uses the texture registered for its edge status, or the platform's own
 * texture when none is registered. The setPosition overrides and update keep the grid's absolute
 * position equal to the platform's x and y. setCamera must be called before draw, since the
 * visibility test for each tile reads the camera.
 */
package interactive.ideaplain.losthaunt.world;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.ArrayMap;

import interactive.ideaplain.losthaunt.game.Cells;

public abstract class MovingTiledPlatform extends MovingPlatform {

    private Cells cells;
    private TextureRegion textureRegion;
    private OrthographicCamera camera;
    private ArrayMap edgeTexture;
    private Entity cameraBound;
    private float tileDrawWidth, tileDrawHeight;

    public MovingTiledPlatform(int cols, int rows, float w, float h) {
        super();
        cells = new Cells();
        cells.setByCellSize(w, h, cols, rows);
        // The platform's size comes from the grid after the cells are sized, so its bounds equal
        // the grid's total size.
        this.setSize(cells.getWidth(), cells.getHeight());
        cameraBound = new Entity();
        edgeTexture = new ArrayMap();
        cells.setAbsolutePosition(this.x, this.y);
        cells.initEdgeStatusCache();
        // Tiles are drawn 0.1% larger than a cell, so neighbouring tiles overlap slightly instead
        // of meeting exactly at an edge.
        tileDrawWidth = cells.getCellWidth() * 1.001f;
        tileDrawHeight = cells.getCellHeight() * 1.001f;
    }

    @Override
    public void draw(Batch batch, float delta) {
        time += delta;
        for (int x = 0; x < cells.getColsAmount(); x++) {
            for (int y = 0; y < cells.getRowsAmount(); y++) {
                // Tiles outside the camera view are skipped, so only the visible part of a large
                // platform is drawn.
                if (this.inCamera(cells.getCellEntity(x, y))) {
                    Vector2 position = cells.getCellPosition(x, y);
                    Cells.Edges edges = cells.edgeStatusCache(x, y);
                    // The raw map is keyed by the Edges value from the cache; a missing key gives
                    // null and the fallback texture below.
                    textureRegion = (TextureRegion) edgeTexture.get(edges);
                    if (textureRegion != null) {
                        batch.draw(textureRegion, position.x, position.y, tileDrawWidth, tileDrawHeight);
                    } else {
                        batch.draw(texture, position.x, position.y, tileDrawWidth, tileDrawHeight);
                    }
                }
            }
        }
    }

    public boolean inCamera(Entity entity) {
        float cameraWidth = camera.viewportWidth;
        float cameraHeight = camera.viewportHeight;
        // The view rectangle is centred on the camera position and sized to the viewport, then
        // reused for every tile to avoid allocating a new one.
        cameraBound.set((camera.position.x - (cameraWidth / 2.0f)),
                (camera.position.y - (cameraHeight / 2.0f)),
                cameraWidth,
                cameraHeight);

        return cameraBound.overlaps(entity);
    }

    public void setCamera(OrthographicCamera camera) {
        this.camera = camera;
    }

    public void setEdgeTexture(Cells.Edges edge, TextureRegion edgeTexture) {
        this.edgeTexture.put(edge, edgeTexture);
    }

    @Override
    public Rectangle setPosition(float x, float y) {
        // The grid is moved along with the bounds so the tiles are drawn where the platform now
        // is.
        Rectangle returnVal = super.setPosition(x, y);
        cells.setAbsolutePosition(x, y);
        return returnVal;
    }

    @Override
    public Rectangle setPosition(Vector2 pos) {
        Rectangle returnVal = super.setPosition(pos.x, pos.y);
        cells.setAbsolutePosition(pos.x, pos.y);
        return returnVal;
    }

    @Override
    public void update(float delta) {
        super.update(delta);
        // Re-syncs the cells after the parent's update, because that update moves x and y after
        // any snap to the destination.
        this.cells.setAbsolutePosition(x, y);
    }
}
