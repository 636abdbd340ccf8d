/*
 * Platform made of a grid of equal cells, drawing each cell that overlaps the camera view with the
 * texture registered for its cached edge status, or the inherited texture when none is registered.
 * Construction derives the platform size from the grid and builds the edge cache, and setPosition
 * moves the grid along with the platform. The cells grid is protected so subclasses can reach it.
 * setCamera has to run before the first draw, since culling reads the camera.
 */
package interactive.ideaplain.losthaunt.world;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.ArrayMap;

import interactive.ideaplain.losthaunt.game.Cells;

public abstract class TiledPlatform extends Platform {
	private OrthographicCamera camera;
	private TextureRegion edgeTexture;
	protected Cells cells;
	private Entity cameraBound;
	private ArrayMap<Cells.Edges, TextureRegion> edgeTextures;
	private float tileDrawWidth;
	private float tileDrawHeight;

	public TiledPlatform(int cols, int rows, float w, float h) {
		cells = new Cells();
		cells.setByCellSize(w, h, cols, rows);
		setSize(cells.getWidth(), cells.getHeight());
		cameraBound = new Entity();
		edgeTextures = new ArrayMap<>();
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
				if (inCamera(cellEntity)) {
					cellPosition = cells.getCellPosition(col, row);
					edgeStatus = cells.edgeStatusCache(col, row);
					texRegion = edgeTextures.get(edgeStatus);
					edgeTexture = texRegion;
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
		float camX = camera.position.x - width / 2f;
		float camY = camera.position.y - height / 2f;
		// The one cameraBound rectangle is reset on every call instead of a new one being
		// allocated for each cell.
		cameraBound.set(camX, camY, width, height);
		return cameraBound.overlaps(cell);
	}

	public void setCamera(OrthographicCamera camera) {
		this.camera = camera;
	}

	public void setEdgeTexture(Cells.Edges edge, TextureRegion edgeTexture) {
		edgeTextures.put(edge, edgeTexture);
	}

	@Override
	public Rectangle setPosition(float newX, float newY) {
		// Updating cells after the superclass call keeps cell positions, and so culling and
		// drawing, aligned with the platform's new origin.
		Rectangle setPosition = super.setPosition(newX, newY);
		cells.setAbsolutePosition(newX, newY);
		return setPosition;
	}
}
