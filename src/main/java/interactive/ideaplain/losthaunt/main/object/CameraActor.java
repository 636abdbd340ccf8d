/*
 * Moves a camera body after a player Char and copies its position into the libGDX
 * OrthographicCamera. Each update picks velocities around a horizontal and vertical dead zone,
 * moves, clamps the view to the edges of the cell grid, writes x and y to the camera, and kills
 * the player if it has fallen a viewport height below the camera. switchTo retargets another
 * character and uses a tenfold speed until the camera reaches it. Player and camera must be set
 * before initialize runs.
 */
package interactive.ideaplain.losthaunt.main.object;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;

import interactive.ideaplain.losthaunt.lifecycle.MainGame;
import interactive.ideaplain.losthaunt.world.Mob;

public class CameraActor extends Mob {

    protected OrthographicCamera camera;
    protected float centerX;
    protected float centerY;
    protected Vector2 constVel;
    private float constVelXBase;
    private float constVelXSwitching;
    private float constVelYBase;
    private float constVelYSwitching;
    protected float fallToDeath;
    protected float maxHorizontalRange;
    protected float maxVerticalRange;
    protected float mostBottomY;
    protected float mostLeftX;
    protected float mostRightX;
    protected float mostTopY;
    protected float slightlyLessThanMaxHorizontalRange;
    protected float slightlyMoreThanMaxHorizontalRange;
    private int switchStack;
    private boolean switching;
    protected MainGame mainGame;
    protected GameWorld gameWorld;
    protected Char player;

    /**
     * Player and camera are set before initialize because it reads the player's speeds and
     * camera.viewportHeight. The update(0.16f) call then places the camera at once.
     */
    public CameraActor(MainGame mainGame, GameWorld gameWorld) {
        this.mainGame = mainGame;
        this.gameWorld = gameWorld;
        player = gameWorld.getPlayer();
        setCamera(this.gameWorld.getCamera());

        initialize();
        update(0.16f);
    }

    private void moveLeftSwitching() {
        setSwitchingConstVel();
        moveLeft();
    }

    private void moveRightSwitching() {
        setSwitchingConstVel();
        moveRight();
    }

    private void setBaseConstVel() {
        setConstVel(constVelXBase, constVelYBase);
    }

    private void setSwitching(boolean switching) {
        this.switching = switching;
    }

    private void setSwitchingConstVel() {
        setConstVel(constVelXSwitching, constVelYSwitching);
    }

    /**
     * Each switchTo adds to switchStack, and each call here with a positive stack only decrements
     * it. After one switchTo, the first in-range frame brings the stack from 1 to 0 and the next
     * restores base speed, stops and ends switching.
     */
    private void stopSwitching() {
        if (switchStack > 0) {
            switchStack--;
        } else {
            setBaseConstVel();
            stopX();
            setSwitching(false);
        }
    }

    /**
     * Like updateCameraMovement, but with the wider slightlyMoreThanMaxHorizontalRange threshold
     * and switching speed while catching up to a new target. A moving camera stops, through
     * stopSwitching, once the target is within maxHorizontalRange, and reverses if it is moving
     * away from it.
     */
    private void updateSwitching() {
        float playerCenterX = player.centerX();

        if (isStopX()) {
            Direction playerHorDir = player.horizontalDirection;

            if (playerHorDir == Direction.RIGHT && playerCenterX > x - slightlyMoreThanMaxHorizontalRange) {
                moveRightSwitching();
            } else if ((playerHorDir == Direction.LEFT && playerCenterX < x + slightlyMoreThanMaxHorizontalRange)
                       || (playerHorDir == Direction.RIGHT && playerCenterX < x - slightlyMoreThanMaxHorizontalRange)) {
                moveLeftSwitching();
            } else if (playerHorDir == Direction.LEFT && playerCenterX > x + slightlyMoreThanMaxHorizontalRange) {
                moveRightSwitching();
            }

        } else if (isStopX()) {
            return;
        } else {
            // Positive means the target is right of the camera centre. For example, x 10 and
            // target 13 give 3.
            float playerToCameraX = playerCenterX - x;

            if (playerToCameraX > -maxHorizontalRange && playerToCameraX < maxHorizontalRange) {
                stopSwitching();
            } else if (playerToCameraX > 0 && isMoveLeft()) {
                moveRightSwitching();
            } else if (playerToCameraX < 0 && isMoveRight()) {
                moveLeftSwitching();
            }
        }
    }

    public void adjustPosition() {
        Vector3 cameraPosition = camera.position;
        cameraPosition.x = x;
        cameraPosition.y = y;
    }

    /**
     * Keeps each viewport edge inside the grid and zeroes that axis's speed. For example,
     * viewportWidth 10, mostLeftX 0 and x 3 give x 5. If the grid is narrower than the viewport,
     * the left and bottom branches win.
     */
    protected void cameraInBounds() {
        if (x - camera.viewportWidth / 2 < mostLeftX) {
            x = mostLeftX + camera.viewportWidth / 2;
            stopX();
        } else if (x + camera.viewportWidth / 2 > mostRightX) {
            x = mostRightX - camera.viewportWidth / 2;
            stopX();
        }

        if (y - camera.viewportHeight / 2 < mostBottomY) {
            y = mostBottomY + camera.viewportHeight / 2;
            stopY();
        } else if (y + camera.viewportHeight / 2 > mostTopY) {
            y = mostTopY - camera.viewportHeight / 2;
            stopY();
        }
    }

    @Override
    public void dragged(float translationX, float translationY) {
        // A horizontal drag becomes 0 when it is leftward while the player faces left beyond the
        // range to the right, or rightward while the player faces right beyond the range to the
        // left. Vertical drag always passes through.
        super.dragged((translationX < 0 && player.isLeft() && player.centerX() > x + maxHorizontalRange)
                      || (translationX > 0 && player.isRight() && player.centerX() < x - maxHorizontalRange)
                      ? 0
                      : translationX, translationY);
    }

    /**
     * Left and bottom come from cell (0,0). Right and top are the last column or row position plus
     * one cell size.
     */
    protected void initWorldBounds() {
        mostLeftX = gameWorld.cells.getCellPosition(0, 0).x;
        mostRightX = gameWorld.cells.getCellPosition(gameWorld.cells.getColsAmount() - 1, 0).x
                     + gameWorld.cells.getCellWidth();
        mostBottomY = gameWorld.cells.getCellPosition(0, 0).y;
        mostTopY = gameWorld.cells.getCellPosition(0, gameWorld.cells.getRowsAmount() - 1).y
                   + gameWorld.cells.getCellHeight();
    }

    public void initialize() {
        // The base camera speed is half the player's horizontal and a quarter of its vertical
        // speed, and switching is ten times that. For example, a player constVelX of 4 gives 2,
        // then 20.
        constVelXBase = player.constVelX * 0.5f;
        constVelYBase = player.constVelY * 0.25f;
        constVelXSwitching = constVelXBase * 10;
        constVelYSwitching = constVelYBase * 10;
        setBaseConstVel();
        setPosition(player.getCenter(new Vector2()));
        maxHorizontalRange = mainGame.size.worldSize / 40;
        maxVerticalRange = mainGame.size.worldHeight / 8;
        centerX = 0;
        centerY = maxVerticalRange;
        fallToDeath = camera.viewportHeight;
        // These narrow and widen the dead zone by the same small margin. The narrow one gates the
        // speed boost and the wide one gates switching moves.
        slightlyLessThanMaxHorizontalRange = maxHorizontalRange - 0.051000003f;
        slightlyMoreThanMaxHorizontalRange = maxHorizontalRange + 0.051000003f;
        initWorldBounds();
    }

    public boolean isHorizontalDirection(Direction dir) {
        return this.horizontalDirection == dir;
    }

    public boolean isMoveDown() {
        return getVelY() != 0 && isVerticalDirection(Direction.DOWN);
    }

    public boolean isMoveLeft() {
        return getVelX() != 0 && isHorizontalDirection(Direction.LEFT);
    }

    public boolean isMoveRight() {
        return getVelX() != 0 && isHorizontalDirection(Direction.RIGHT);
    }

    public boolean isMoveUp() {
        return getVelY() != 0 && isVerticalDirection(Direction.UP);
    }

    public boolean isStopX() {
        return getVelX() == 0;
    }

    public boolean isStopY() {
        return getVelY() == 0;
    }

    public boolean isSwitching() {
        return switching;
    }

    public boolean isVerticalDirection(Direction dir) {
        return this.verticalDirection == dir;
    }

    public void moveDown() {
        setVelY(-constVel.y);
    }

    public void moveLeft() {
        setVelX(-constVel.x);
    }

    public void moveRight() {
        setVelX(constVel.x);
    }

    public void moveUp() {
        setVelY(constVel.y);
    }

    protected void playerFall() {
        // Needs the camera centre more than one viewport height above the player's bottom while
        // the player is moving down. The isDead check keeps die from being called again.
        if (y - player.y > fallToDeath && player.getVelY() < 0 && !player.isDead()) {
            player.die();
        }
    }

    /**
     * The camera recentres on the player and recomputes the grid bounds, but speeds and ranges are
     * not reset.
     */
    public void restart() {
        setPosition(player.getCenter(new Vector2()));
        initWorldBounds();
        update(0.16f);
    }

    public void setCamera(OrthographicCamera camera) {
        this.camera = camera;
    }

    /**
     * This overload builds a new vector, while the Vector2 overload stores the caller's instance
     * as given.
     */
    public void setConstVel(float xVel, float yVel) {
        setConstVel(new Vector2(xVel, yVel));
    }

    public void setConstVel(Vector2 constVel) {
        this.constVel = constVel;
    }

    public void setPlayer(Char player) {
        this.player = player;
    }

    public void stopX() {
        setVelX(0);
    }

    public void stopY() {
        setVelY(0);
    }

    /**
     * Switching uses the new target at once. Each call raises switchStack, so repeated switches
     * need more in-range frames before stopSwitching ends it.
     */
    public void switchTo(Char c) {
        setSwitching(true);
        setPlayer(c);
        switchStack++;
    }

    /**
     * Velocities are chosen before move so they apply this frame. Clamping follows move, so the
     * camera copies clamped coordinates, and the fall check uses the final y.
     */
    public void update(float delta) {
        updateCameraMovement();
        move(delta);
        cameraInBounds();
        adjustPosition();
        playerFall();
    }

    /**
     * The camera leads the player's facing side. With x 10 and range 2, a player facing right at 9
     * passes 9 > 8, so the camera moves right. It stops when the player turns or drops more than
     * the range behind.
     */
    public void updateCameraMovement() {
        float playerCenterX = player.centerX();

        if (isSwitching()) {
            updateSwitching();
            return;
        }

        if (isStopX()) {
            Direction playerHorizontalDirection = player.horizontalDirection;

            if (playerHorizontalDirection == Direction.RIGHT && playerCenterX > x - maxHorizontalRange) {
                moveRight();
            } else if (playerHorizontalDirection == Direction.LEFT && playerCenterX < x + maxHorizontalRange) {
                moveLeft();
            }
        } else {
            if (isMoveLeft()) {
                Direction playerHorizontalDirection = player.horizontalDirection;

                if ((playerHorizontalDirection == Direction.LEFT && playerCenterX > x + maxHorizontalRange)
                    || playerHorizontalDirection == Direction.RIGHT) {
                    stopX();
                }
            } else if (isMoveRight()) {
                Direction playerHorizontalDirection = player.horizontalDirection;

                if ((playerHorizontalDirection == Direction.RIGHT && playerCenterX < x - maxHorizontalRange)
                    || playerHorizontalDirection == Direction.LEFT) {
                    stopX();
                }
            }
        }

        // Only speed changes here, and the sign follows the current direction. With constVel.x 2,
        // a player walking left at -5 and x 10, a centre of 11 (below 11.949) gives speed 7, so -7
        // when moving left. A stopped or slow-walking player gives constVel.x.
        if (velocity.x != 0) {
            float direction = velocity.x < 0 ? -1 : 1;
            setVelX((player.getVelX() != 0 && !player.isSlowWalk()
                     ?
                     ((player.isWalkLeft() && playerCenterX < x + slightlyLessThanMaxHorizontalRange)
                      || (player.isWalkRight() && playerCenterX > x - slightlyLessThanMaxHorizontalRange)
                     ? constVel.x + Math.abs(player.getVelX())
                     : Math.abs(player.getVelX()))
                     : constVel.x) * direction);
        }

        // Vertical motion starts when the player's top passes y+maxVerticalRange or its bottom
        // drops below y-maxVerticalRange. It stops once that edge is back inside.
        if (isStopY()) {
            if (player.y + player.height > y + maxVerticalRange) {
                moveUp();
            } else if (player.y < y - maxVerticalRange) {
                moveDown();
            }
        } else {
            if (isMoveDown()) {
                if (player.y > y - maxVerticalRange) {
                    stopY();
                }
            } else if (isMoveUp()) {
                if (player.y + player.height < y + maxVerticalRange) {
                    stopY();
                }
            }
        }
    }

}
