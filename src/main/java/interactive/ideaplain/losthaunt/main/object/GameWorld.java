/*
 * Runs each frame of a level over the entity collections inherited from World. update() first
 * rebuilds three camera-centred bounds. It then updates only the entities inside their bound or
 * flagged as always updated, collecting the non-actor ones so collidable actors can test against
 * them. Expired entities are removed only after every loop has finished. Moving platforms carry
 * the actors that stand on them, and the player's platform also carries the camera actor. draw()
 * renders layer by layer inside the camera view and finishes with the dark effect, which follows
 * both the player and the camera actor.
 */
package interactive.ideaplain.losthaunt.main.object;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.utils.Array;

import interactive.ideaplain.losthaunt.game.Cells;
import interactive.ideaplain.losthaunt.game.Collidable;
import interactive.ideaplain.losthaunt.game.Collision;
import interactive.ideaplain.losthaunt.interaction.Interactable;
import interactive.ideaplain.losthaunt.lifecycle.MainGame;
import interactive.ideaplain.losthaunt.main.Gameplay;
import interactive.ideaplain.losthaunt.main.object.bgo.NoteSign;
import interactive.ideaplain.losthaunt.main.object.character.Player;
import interactive.ideaplain.losthaunt.world.Actor;
import interactive.ideaplain.losthaunt.world.Bgo;
import interactive.ideaplain.losthaunt.world.Entity;
import interactive.ideaplain.losthaunt.world.Item;
import interactive.ideaplain.losthaunt.world.MovingPlatform;
import interactive.ideaplain.losthaunt.world.Platform;
import interactive.ideaplain.losthaunt.world.World;

public class GameWorld extends World {
    /**
     * Gives the world extent: its width clamps the player in update() and both sizes feed
     * getWorldAttr().
     */
    public Cells cells = new Cells();
    /**
     * All three bounds are overwritten by refreshBounds() at the start of every update().
     */
    public Entity actorUpdateBound = new Entity();
    public Entity drawBound = new Entity();
    public Entity updateBound = new Entity();
    /**
     * Extra width added to the viewport for the non-actor update bound; aubwOffset is 90% of it,
     * so actors update in a narrower strip (worldSize 10 gives 20 and 18).
     */
    public float ubwOffset;
    public float aubwOffset;
    /**
     * Entities queued while the collections are being iterated, removed afterwards by
     * expiredRemover().
     */
    private final Array expiredEntities = new Array<>();
    private final DarkEffect darkEffect;
    private final MainGame game;
    private final Gameplay play;
    /**
     * Copy of a moving platform's box taken before it moves, so riders are found at the position
     * they were standing on.
     */
    private final Entity tmpState = new Entity();
    /**
     * Rebuilt each update() from the non-actor entities updated that frame; actors are never
     * added.
     */
    private final Array visibleEntities = new Array<>();
    private OrthographicCamera worldCamera;
    private Char player;
    private CameraActor camAct;

    public GameWorld(MainGame game, Gameplay play) {
        this.game = game;
        this.play = play;
        setCamera(game.worldCamera);
        ubwOffset = game.size.worldSize * 2;
        aubwOffset = 0.9f * ubwOffset;
        darkEffect = new DarkEffect(game, play);
        // The note count is static and outlives an earlier game in the same process; a new world
        // numbers its notes from 1, as clear() does for every later level.
        NoteSign.resetInstanceCount();
    }

    /**
     * Removes by identity and only from the first matching collection in this instanceof order; a
     * Bgo is taken out of both the back and front lists because it may sit in either.
     */
    private void expiredRemover() {
        if (expiredEntities.size > 0) {
            for (Object e : expiredEntities) {
                Entity entity = (Entity) e;
                if (entity instanceof Actor) {
                    actors.removeValue((Actor) entity, true);
                } else if (entity instanceof Item) {
                    items.removeValue((Item) entity, true);
                } else if (entity instanceof Platform) {
                    platforms.removeValue((Platform) entity, true);
                } else if (entity instanceof MovingPlatform) {
                    movingPlatforms.removeValue((MovingPlatform) entity, true);
                } else if (entity instanceof Bgo) {
                    bgo.removeValue((Bgo) entity, true);
                    frontBgo.removeValue((Bgo) entity, true);
                }
            }
            expiredEntities.clear();
        }
    }

    /**
     * For a 100-wide world and a 4-wide player whose right edge passes 100, x becomes 96; the left
     * clamp is checked only when the right one did not apply.
     */
    private void keepPlayerXInsideWorld() {
        float worldWidth = cells.getWidth();
        if (player.rightX() > worldWidth) {
            player.x = worldWidth - player.width;
        } else if (player.x < 0) {
            player.x = 0;
        }
    }

    @Override
    public void clear() {
        super.clear();
        darkEffect.reset();
        NoteSign.resetInstanceCount();
    }

    /**
     * Back objects, platforms, moving platforms, items, front objects, then actors; the dark
     * effect comes last so it covers them all.
     */
    public void draw(Batch batch, float delta) {
        for (Bgo bgo : bgo) {
            if (inDrawBound(bgo)) {
                bgo.draw(batch, delta);
            }
        }

        for (Platform platform : platforms) {
            if (inDrawBound(platform)) {
                platform.draw(batch, delta);
            }
        }

        for (MovingPlatform platform : movingPlatforms) {
            if (inDrawBound(platform)) {
                platform.draw(batch, delta);
            }
        }

        for (Item item : items) {
            if (inDrawBound(item)) {
                item.draw(batch, delta);
            }
        }

        for (Bgo frontBgo : frontBgo) {
            if (inDrawBound(frontBgo)) {
                frontBgo.draw(batch, delta);
            }
        }

        for (Actor actor : actors) {
            if (inDrawBound(actor)) {
                actor.draw(batch, delta);
            }
        }

        darkEffect.draw(batch, delta);
    }

    public OrthographicCamera getCamera() {
        return worldCamera;
    }

    public CameraActor getCameraActor() {
        return camAct;
    }

    public DarkEffect getDarkEffect() {
        return darkEffect;
    }

    public Gameplay getPlay() {
        return play;
    }

    public Char getPlayer() {
        return player;
    }

    /**
     * Builds a new entity on every call: world size as its box, cell width and height in register
     * slots 0 and 1, type 1 and name "WA".
     */
    public Entity getWorldAttr() {
        Entity worldAttr = new Entity(0, 0, cells.getWidth(), cells.getHeight());
        worldAttr.register[0] = cells.getCellWidth();
        worldAttr.register[1] = cells.getCellHeight();
        worldAttr.setType(1);
        worldAttr.setName("WA");
        return worldAttr;
    }

    public boolean inDrawBound(Entity entity) {
        return drawBound.overlaps(entity);
    }

    /**
     * Actors are tested against the narrower actor bound, everything else against the wider update
     * bound.
     */
    public boolean inUpdateBound(Entity entity) {
        return entity instanceof Actor
                ? actorUpdateBound.overlaps(entity)
                : updateBound.overlaps(entity);
    }

    /**
     * Every interactable entity with a matching name adds its interaction, so duplicate names
     * queue several.
     */
    public void interactionSignal(String interactionEntityName) {
        for (Entity e : getEntities()) {
            if (e instanceof Interactable && e.getName().equals(interactionEntityName)) {
                play.addInteraction(((Interactable) e).getInteraction());
            }
        }
    }

    /**
     * Example: with a 16x9 viewport, the camera at (20, 10) and ubwOffset 20, the update bound
     * spans x 2 to 38 and y 0 to 23.5. The actor bound spans x 3 to 37 and y 5.5 to 23.5, and the
     * draw bound is 12 to 28 by 5.5 to 14.5.
     */
    public void refreshBounds() {
        float width = worldCamera.viewportWidth + ubwOffset;
        float height = worldCamera.viewportHeight;
        // Non-actor update bound reaches down to the world floor
        updateBound.set(worldCamera.position.x - width / 2, 0, width, worldCamera.position.y - height / 2 + height * 2);

        width = worldCamera.viewportWidth + aubwOffset;
        height = worldCamera.viewportHeight;
        actorUpdateBound.set(worldCamera.position.x - width / 2, worldCamera.position.y - height / 2, width, height * 2);

        width = worldCamera.viewportWidth;
        height = worldCamera.viewportHeight;
        drawBound.set(worldCamera.position.x - width / 2, worldCamera.position.y - height / 2, width, height);
    }

    public void setCamera(OrthographicCamera camera) {
        this.worldCamera = camera;
    }

    public void setCameraActor(CameraActor ca) {
        this.camAct = ca;
    }

    public void setPlayer(Char player) {
        this.player = player;
    }

    /**
     * Actors run last so their collisions see this frame's positions of items and platforms. An
     * expired entity is never updated but is still queued for removal, even outside its bound.
     */
    public void update(float delta) {
        refreshBounds();
        visibleEntities.clear();

        for (Item item : items) {
            if ((inUpdateBound(item) || item.isAlwaysUpdated()) && !item.isExpired()) {
                item.update(delta);
                visibleEntities.add(item);
            }
            if (item.isExpired()) {
                expiredEntities.add(item);
            }
        }

        for (MovingPlatform platform : movingPlatforms) {
            if ((inUpdateBound(platform) || platform.isAlwaysUpdated()) && !platform.isExpired()) {
                // The snapshot must be taken before update(delta), or a rider would be tested
                // against the moved box and missed.
                tmpState.set(platform);
                platform.update(delta);
                visibleEntities.add(platform);

                for (Actor actor : actors) {
                    // Only actors touching the top of the old box are dragged by the platform's
                    // movement over delta.
                    if (Collision.check(actor, tmpState) == Collision.Side.TOP) {
                        platform.drag(actor, delta);
                        if (actor instanceof Player) {
                            platform.drag(camAct, delta);
                        }
                    }
                }
            }
            if (platform.isExpired()) {
                expiredEntities.add(platform);
            }
        }

        for (Platform platform : platforms) {
            if ((inUpdateBound(platform) || platform.isAlwaysUpdated()) && !platform.isExpired()) {
                platform.update(delta);
                visibleEntities.add(platform);
            }
            if (platform.isExpired()) {
                expiredEntities.add(platform);
            }
        }

        for (Bgo bgo : bgo) {
            if ((inUpdateBound(bgo) || bgo.isAlwaysUpdated()) && !bgo.isExpired()) {
                bgo.update(delta);
                visibleEntities.add(bgo);
            }
            if (bgo.isExpired()) {
                expiredEntities.add(bgo);
            }
        }

        for (Bgo frontBgo : frontBgo) {
            if ((inUpdateBound(frontBgo) || frontBgo.isAlwaysUpdated()) && !frontBgo.isExpired()) {
                frontBgo.update(delta);
                visibleEntities.add(frontBgo);
            }
            if (frontBgo.isExpired()) {
                expiredEntities.add(frontBgo);
            }
        }

        for (Actor actor : actors) {
            if ((inUpdateBound(actor) || actor.isAlwaysUpdated()) && !actor.isExpired()) {
                actor.update(delta);
                // Checks against the non-actor entities updated this frame and against every
                // actor, whether or not in bound.
                if (actor instanceof Collidable) {
                    ((Collidable) actor).collides(visibleEntities, actors);
                }
            }
            if (actor.isExpired()) {
                expiredEntities.add(actor);
            }
        }

        // Deferred until here because removing from an Array while iterating it with for-each
        // would disturb the iteration.
        expiredRemover();

        if (player != null) {
            // Clamping before the dark effect reads the player's centre keeps the light on the
            // corrected position.
            keepPlayerXInsideWorld();
            darkEffect.setPlayerOrigin(player.centerX(), player.centerY(), player.isLeft());
        }
        darkEffect.update(delta);

    }

    /**
     * Centres the dark effect on the camera actor by shifting half the world width and height;
     * nothing happens until setCameraActor() has been called.
     */
    public void updateCameraActor(float delta) {
        if (camAct != null) {
            camAct.update(delta);
            darkEffect.setPosition(camAct.x - game.size.worldWidth / 2, camAct.y - game.size.worldHeight / 2);
        }
    }
}
