/*
 * Background object built from a grid of equal cells, drawing each visible cell with the texture
 * registered for its cached edge status, or the inherited texture when none is registered. The
 * constructor sizes the object from the grid and builds the edge cache once. setPosition keeps the
 * grid's absolute position in step with the object, and draw culls cells against the camera
 * through inCamera. setCamera must be called before draw, because inCamera reads the camera's
 * viewport and position.
 */
package interactive.ideaplain.losthaunt.world;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.ArrayMap;

import interactive.ideaplain.losthaunt.game.Cells;

public abstract class TiledBgo extends Bgo {
	private OrthographicCamera camera;
	private TextureRegion textureRegion;
	private Cells cells = new Cells();
	private Entity cameraBound;
	private ArrayMap<Cells.Edges, TextureRegion> edgeTexture;
	private float tileDrawWidth;
	private float tileDrawHeight;

	public TiledBgo(int cols, int rows, float w, float h) {
		cells.setByCellSize(w, h, cols, rows);
		setSize(cells.getWidth(), cells.getHeight());
		cameraBound = new Entity();
		edgeTexture = new ArrayMap<>();
		cells.setAbsolutePosition(this.x, this.y);
		cells.initEdgeStatusCache();

		// tiles are drawn slightly larger than a cell so no gaps show between them
		tileDrawWidth = 1.001f * cells.getCellWidth();
		tileDrawHeight = 1.001f * cells.getCellHeight();
	}

	@Override
	public void draw(Batch batch, float delta) {
		time += delta;
		TextureRegion texRegion;
		Cells.Edges edgeStatus;
		Vector2 cellPosition;
		Entity cellEntity;
		for (int col = 0; col < cells.getColsAmount(); ++col) {
			for (int row = 0; row < cells.getRowsAmount(); ++row) {
				cellEntity = cells.getCellEntity(col, row);
				// Cells that do not overlap the viewport are skipped, and the edge status comes
				// from the cache built in the constructor rather than being worked out each frame.
				if (inCamera(cellEntity)) {
					cellPosition = cells.getCellPosition(col, row);
					edgeStatus = cells.edgeStatusCache(col, row);
					texRegion = edgeTexture.get(edgeStatus);
					textureRegion = texRegion;
					if (texRegion != null) {
						batch.draw(texRegion, cellPosition.x, cellPosition.y, tileDrawWidth, tileDrawHeight);
					} else {
						batch.draw(texture, cellPosition.x, cellPosition.y, tileDrawWidth, tileDrawHeight);
					}
				}
			}
		}
	}

	public boolean inCamera(Entity cell) {
		float width = camera.viewportWidth;
		float height = camera.viewportHeight;
		// The camera position is the center of the view, so half the viewport is subtracted to get
		// the lower-left corner; position (400, 300) with an 800 by 600 viewport gives a bound at
		// (0, 0).
		float camX = camera.position.x - width / 2f;
		float camY = camera.position.y - height / 2f;
		cameraBound.set(camX, camY, width, height);
		return cameraBound.overlaps(cell);
	}

	public void setCamera(OrthographicCamera camera) {
		this.camera = camera;
	}

	public void setEdgeTexture(Cells.Edges edge, TextureRegion edgeTexture) {
		this.edgeTexture.put(edge, edgeTexture);
	}

	@Override
	public Rectangle setPosition(float newX, float newY) {
		Rectangle setPosition = super.setPosition(newX, newY);
		cells.setAbsolutePosition(newX, newY);
		return setPosition;
	}
}
