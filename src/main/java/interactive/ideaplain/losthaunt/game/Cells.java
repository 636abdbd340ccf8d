/*
 * Splits a rectangle, offset by an absolute position, into colsAmount by rowsAmount cells, with
 * column 0 at the left and row 0 at the bottom. set derives the cell size from the totals, and
 * setByCellSize derives the totals from the cell size. Position queries reuse one Vector2 and one
 * Entity. Edges are either classified per call or read from a cache that initEdgeStatusCache
 * builds from the current counts.
 */
package interactive.ideaplain.losthaunt.game;

import com.badlogic.gdx.math.Vector2;

import interactive.ideaplain.losthaunt.world.Entity;

/**
 *
 * 5 |-------------------------------|
 *   |       |       |       |       |
 * 4 |-------------------------------|
 *   |       |       |       |       |
 * 3 |-------------------------------|
 *   |       |       |       |       |
 * 2 |-------------------------------|
 *   |       |       |       |       |
 * 1 |-------------------------------|
 *   |       |       |       |       |
 *   |-------------------------------|
 *        1       2       3       4
 */
public class Cells {
    
    /**
     * Every getCellEntity call repositions this one instance and returns it, so a result kept from
     * an earlier call changes with the next call.
     */
    private Entity cellEntity; // To define a cell size.
    private Vector2 cellPosition;
    private float width;
    private float height;
    private int colsAmount;
    private int rowsAmount;
    private float cellWidth;
    private float cellHeight;
    private Vector2 absolutePosition;
    /**
     * Indexed as [col][row]. It is null until initEdgeStatusCache runs and is sized to the counts
     * at that moment, so it must be rebuilt after the counts change.
     */
    private Edges[][] edgeStatusCacheMap;
    
    public enum Edges {
        TOP_LEFT, TOP, TOP_RIGHT, LEFT, RIGHT, BOTTOM_LEFT, BOTTOM, BOTTOM_RIGHT, NONE
    }
    
    public Cells() {
        cellPosition = new Vector2();
        absolutePosition = new Vector2();
        cellEntity = new Entity();
    }
    
    /**
     * Splits the given total width and height into the given amount of columns and rows.
     */
    public Cells(float cellsWidth, float cellsHeight, int columnsAmount, int rowsAmount) {
        this();
        set(cellsWidth, cellsHeight, columnsAmount, rowsAmount);
    }
    
    // Returns the edge status for the provided col and row.
    // Returns Edges.NONE if the 'col' and 'row' is not at an edge position.
    public Edges edgeStatus(int col, int row) {
        Edges edges;
        
        // Branches are tried in order, so a cell that matches several edges takes the first match.
        // With one column, (0, top row) is TOP_LEFT. In a 4x5 grid, (0,4) is TOP_LEFT, (2,4) is
        // TOP, (3,0) is BOTTOM_RIGHT and (1,2) is NONE; indices outside the grid also give NONE.
        edges = Edges.NONE;
        if (col == 0 && row == (rowsAmount - 1)) {
            edges = Edges.TOP_LEFT;
        } else if (col > 0 && col < colsAmount - 1 && row == (rowsAmount - 1)) {
            edges = Edges.TOP;
        } else if (col == (colsAmount - 1) && row == (rowsAmount - 1)) {
            edges = Edges.TOP_RIGHT;
        } else if (col == 0 && row > 0 && row < (rowsAmount - 1)) {
            edges = Edges.LEFT;
        } else if (col == (colsAmount - 1) && row > 0 && row < (rowsAmount - 1)) {
            edges = Edges.RIGHT;
        } else if (col == 0 && row == 0) {
            edges = Edges.BOTTOM_LEFT;
        } else if (col > 0 && col < colsAmount - 1 && row == 0) {
            edges = Edges.BOTTOM;
        } else if (col == (colsAmount - 1) && row == 0) {
            edges = Edges.BOTTOM_RIGHT;
        }
        return edges;
    }
    
    /**
     * <p>Get an {@link Cells.Edges Edge status} that is cached.<p>
     *
     * To initiate the cache, you need to run {@link #initEdgeStatusCache()} first.
     */
    public Edges edgeStatusCache(int col, int row) {
        // Unlike edgeStatus, this throws ArrayIndexOutOfBoundsException outside the grid, and
        // NullPointerException before the cache exists.
        return edgeStatusCacheMap[col][row];
    }
    
    public Entity getCellEntity(int col, int row) {
        cellEntity.setPosition(getCellPosition(col, row));
        return cellEntity;
    }
    
    public float getCellHeight() {
        return cellHeight;
    }
    
    public Vector2 getCellPosition(int col, int row) {
        // Example: absolute position (10, 20) with cells 100 by 50 puts col 2, row 1 at (210, 70).
        // The returned Vector2 is a field reused by every call, so copy it if it must outlive the
        // next call.
        float x = absolutePosition.x + (cellWidth * col);
        float y = absolutePosition.y + (cellHeight * row);
        cellPosition.set(x, y);
        return cellPosition;
    }
    
    public float getCellWidth() {
        return cellWidth;
    }
    
    public int getColsAmount() {
        return colsAmount;
    }
    
    public float getHeight() {
        return height;
    }
    
    public int getRowsAmount() {
        return rowsAmount;
    }
    
    public float getWidth() {
        return width;
    }
    
    public void initEdgeStatusCache() {
        edgeStatusCacheMap = new Edges[colsAmount][rowsAmount];
        for (int col = 0; col < colsAmount; col++) {
            for (int row = 0; row < rowsAmount; row++) {
                edgeStatusCacheMap[col][row] = edgeStatus(col, row);
            }
        }
    }
    
    public void set(float width, float height, int colsAmount, int rowsAmount) {
        this.width = width;
        this.height = height;
        this.colsAmount = colsAmount;
        this.rowsAmount = rowsAmount;
        
        // This is float division, so width 400 over 4 columns gives cells 100 wide. Zero columns
        // or rows give infinite or NaN sizes instead of an exception.
        cellWidth = width / colsAmount;
        cellHeight = height / rowsAmount;
        
        cellEntity.setSize(cellWidth, cellHeight);
    }
    
    public void setByCellSize(float cellWidth, float cellHeight, int colsAmount, int rowsAmount) {
        this.colsAmount = colsAmount;
        this.rowsAmount = rowsAmount;
        
        this.cellWidth = cellWidth;
        this.cellHeight = cellHeight;
        
        // Here the totals are derived from the cell size, so both setters leave width, height and
        // cell size consistent with the counts.
        this.width = colsAmount * cellWidth;
        this.height = rowsAmount * cellHeight;
        
        cellEntity.setSize(cellWidth, cellHeight);
    }
    
    public void setAbsolutePosition(float x, float y) {
        absolutePosition.set(x, y);
    }
    
}
