/*
 * Holds the world's entities in one typed list per kind, with add methods for actors, background
 * objects, items, moving platforms and platforms; clear empties every list.
 */
package interactive.ideaplain.losthaunt.world;

import com.badlogic.gdx.utils.Array;

public abstract class World {
	public Array<Actor> actors = new Array<>();
	public Array<Platform> platforms = new Array<>();
	public Array<MovingPlatform> movingPlatforms = new Array<>();
	public Array<Bgo> bgo = new Array<>();
	public Array<Bgo> frontBgo = new Array<>();
	public Array<Item> items = new Array<>();
	public Array<Entity> allEntities = new Array<>();

	public void addActor(Actor actor) {
		actors.add(actor);
	}

	public void addBgo(Bgo bgo) {
		this.bgo.add(bgo);
	}

	public void addItem(Item item) {
		items.add(item);
	}

	public void addMovingPlatform(MovingPlatform movingPlatform) {
		movingPlatforms.add(movingPlatform);
	}

	public void addPlatform(Platform platform) {
		platforms.add(platform);
	}

	public void clear() {
		allEntities.clear();
		actors.clear();
		items.clear();
		platforms.clear();
		movingPlatforms.clear();
		bgo.clear();
		frontBgo.clear();
	}

	/**
	 * Rebuilds the shared allEntities array on each call in a fixed order, actors first and front
	 * background objects last, so the returned array is overwritten by the next call.
	 */
	public Array<Entity> getEntities() {
		allEntities.clear();
		allEntities.addAll(actors);
		allEntities.addAll(platforms);
		allEntities.addAll(movingPlatforms);
		allEntities.addAll(items);
		allEntities.addAll(bgo);
		allEntities.addAll(frontBgo);
		return allEntities;
	}
}
