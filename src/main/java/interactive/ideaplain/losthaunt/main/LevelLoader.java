/*
 * Builds a GameWorld from a level file and writes the world back out in the same format.
 * importWorld parses a JSON array of Entity records and runs initWorld to size the cell grid from
 * the "WA" entity and set the tile size. It then passes every entity to adder, which branches
 * first on the entity's type number and then on its name code to construct the matching object and
 * register it with the world. exportWorld goes the other way, gathering the world attribute entity
 * and each entity's record into one array and serialising it. Both directions share the Json
 * instance configured in the constructor, and initWorld must set tSize before any tiled object is
 * built.
 */
package interactive.ideaplain.losthaunt.main;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Json;

import interactive.ideaplain.losthaunt.lifecycle.MainGame;
import interactive.ideaplain.losthaunt.main.object.Char;
import interactive.ideaplain.losthaunt.main.object.GameWorld;
import interactive.ideaplain.losthaunt.main.object.bgo.Bed;
import interactive.ideaplain.losthaunt.main.object.bgo.Bookshelf;
import interactive.ideaplain.losthaunt.main.object.bgo.Building1;
import interactive.ideaplain.losthaunt.main.object.bgo.Building2;
import interactive.ideaplain.losthaunt.main.object.bgo.Door;
import interactive.ideaplain.losthaunt.main.object.bgo.DoorSide;
import interactive.ideaplain.losthaunt.main.object.bgo.Drawer;
import interactive.ideaplain.losthaunt.main.object.bgo.House1;
import interactive.ideaplain.losthaunt.main.object.bgo.InvisibleSign;
import interactive.ideaplain.losthaunt.main.object.bgo.NoteSign;
import interactive.ideaplain.losthaunt.main.object.bgo.Painting;
import interactive.ideaplain.losthaunt.main.object.bgo.PortalDoorBroken;
import interactive.ideaplain.losthaunt.main.object.bgo.PortalDoorLockedKey;
import interactive.ideaplain.losthaunt.main.object.bgo.PortalDoorLockedQuest;
import interactive.ideaplain.losthaunt.main.object.bgo.PortalDoorOpen;
import interactive.ideaplain.losthaunt.main.object.bgo.PortalLockedKey;
import interactive.ideaplain.losthaunt.main.object.bgo.PortalLockedQuest;
import interactive.ideaplain.losthaunt.main.object.bgo.PortalOpen;
import interactive.ideaplain.losthaunt.main.object.bgo.PowerPole;
import interactive.ideaplain.losthaunt.main.object.bgo.SceneBackground1;
import interactive.ideaplain.losthaunt.main.object.bgo.SceneBackground2;
import interactive.ideaplain.losthaunt.main.object.bgo.SceneBackground3;
import interactive.ideaplain.losthaunt.main.object.bgo.SceneBackground4;
import interactive.ideaplain.losthaunt.main.object.bgo.Sofa;
import interactive.ideaplain.losthaunt.main.object.bgo.Table;
import interactive.ideaplain.losthaunt.main.object.bgo.Tree;
import interactive.ideaplain.losthaunt.main.object.bgo.Wall;
import interactive.ideaplain.losthaunt.main.object.bgo.WallSide;
import interactive.ideaplain.losthaunt.main.object.bgo.WoodenBox;
import interactive.ideaplain.losthaunt.main.object.character.Cat;
import interactive.ideaplain.losthaunt.main.object.character.DarkPerson;
import interactive.ideaplain.losthaunt.main.object.character.Elder;
import interactive.ideaplain.losthaunt.main.object.character.FemaleGhost;
import interactive.ideaplain.losthaunt.main.object.character.Ghost1;
import interactive.ideaplain.losthaunt.main.object.character.HoodedRobe;
import interactive.ideaplain.losthaunt.main.object.character.Monster1;
import interactive.ideaplain.losthaunt.main.object.character.Person1;
import interactive.ideaplain.losthaunt.main.object.character.Person2;
import interactive.ideaplain.losthaunt.main.object.character.Person3;
import interactive.ideaplain.losthaunt.main.object.character.Player;
import interactive.ideaplain.losthaunt.main.object.item.ItemCrowbar;
import interactive.ideaplain.losthaunt.main.object.item.ItemFlashlight;
import interactive.ideaplain.losthaunt.main.object.item.ItemKey;
import interactive.ideaplain.losthaunt.main.object.movingplatform.ActivableMover;
import interactive.ideaplain.losthaunt.main.object.platform.Ground;
import interactive.ideaplain.losthaunt.main.object.platform.Ground2;
import interactive.ideaplain.losthaunt.world.Entity;

import java.util.UUID;

public class LevelLoader {

    /**
     * Configured once by initJson, so imports and exports share the same class tag and field
     * settings.
     */
    private Json json;
    private final MainGame mainGame;
    private final GameWorld world;
    /**
     * Cell width of the world grid, set by initWorld. It is both the size of each tile and the
     * divisor that turns an entity's width and height into tile counts. It stays 0 until a "WA"
     * entity has been processed.
     */
    private float tSize;

    /**
     * Handles type-1 entities: each name code maps to one character constructor, and a name
     * matching none of the codes is dropped without any error.
     */
    private void addActor(Entity e) {
        if (e.getName().equals("CP")) {
            // The player is registered both as an ordinary actor and as the world's player, so
            // later lookups through getPlayer return this same instance.
            Player p = createPlayer(e);
            world.addActor(p);
            world.setPlayer(p);

        } else if (e.getName().equals("CFG")) {
            world.addActor(createFemaleGhost(e));

        } else if (e.getName().equals("CHR")) {
            world.addActor(createHoodedRobe(e));

        } else if (e.getName().equals("CPRS1")) {
            world.addActor(createPerson1(e));

        } else if (e.getName().equals("CPRS2")) {
            world.addActor(createPerson2(e));

        } else if (e.getName().equals("CPRS3")) {
            world.addActor(createPerson3(e));

        } else if (e.getName().equals("CELD")) {
            world.addActor(createElder(e));

        } else if (e.getName().equals("CM1")) {
            world.addActor(createMonster1(e));

        } else if (e.getName().equals("CDP")) {
            world.addActor(createDarkPerson(e));

        } else if (e.getName().equals("CGS1")) {
            world.addActor(createGhost1(e));

        } else if (e.getName().equals("CCT")) {
            world.addActor(createCat(e));
        }
    }

    /**
     * Handles type-7 background objects by name code, and unmatched names add nothing. The codes
     * are distinct strings, so each entity matches at most one branch.
     */
    private void addBgo(Entity e) {
        if (e.getName().equals("SB1")) {
            world.addBgo(createSceneBg1(e));
        } else if (e.getName().equals("IVS")) {
            world.addBgo(createInvSign(e));
        } else if (e.getName().equals("SB2")) {
            world.addBgo(createSceneBg2(e));
        } else if (e.getName().equals("SB3")) {
            world.addBgo(createSceneBg3(e));
        } else if (e.getName().equals("SB4")) {
            world.addBgo(createSceneBg4(e));
        } else if (e.getName().equals("BGBD")) {
            world.addBgo(createBed(e));
        } else if (e.getName().equals("BTR")) {
            world.addBgo(createTree(e));
        } else if (e.getName().equals("BGBSF")) {
            world.addBgo(createBookshelf(e));
        } else if (e.getName().equals("BGDRW")) {
            world.addBgo(createDrawer(e));
        } else if (e.getName().equals("BGTBL")) {
            world.addBgo(createTable(e));
        } else if (e.getName().equals("BGBL1")) {
            world.addBgo(createBuilding1(e));
        } else if (e.getName().equals("BGHS1")) {
            world.addBgo(createHouse1(e));
        } else if (e.getName().equals("BGWL1")) {
            world.addBgo(createWall(e));
        } else if (e.getName().equals("BGDR1")) {
            world.addBgo(createDoor(e));
        } else if (e.getName().equals("BGDRS1")) {
            world.addBgo(createDoorSide(e));
        } else if (e.getName().equals("PO")) {
            world.addBgo(createPortalOpen(e));
        } else if (e.getName().equals("PLK")) {
            world.addBgo(createPortalLockedKey(e));
        } else if (e.getName().equals("PLQ")) {
            world.addBgo(createPortalLockedQuest(e));
        } else if (e.getName().equals("BGSFA")) {
            world.addBgo(createSofa(e));
        } else if (e.getName().equals("BGPNT")) {
            world.addBgo(createPainting(e));
        } else if (e.getName().equals("BGBL2")) {
            world.addBgo(createBuilding2(e));
        } else if (e.getName().equals("BGPWPL")) {
            world.addBgo(createPowerPole(e));
        } else if (e.getName().equals("PDO")) {
            world.addBgo(createPortalDoorOpen(e));
        } else if (e.getName().equals("PDLK")) {
            world.addBgo(createPortalDoorLockedKey(e));
        } else if (e.getName().equals("PDLQ")) {
            world.addBgo(createPortalDoorLockedQuest(e));
        } else if (e.getName().equals("PDB")) {
            world.addBgo(createPortalDoorBroken(e));
        } else if (e.getName().equals("BGNS")) {
            world.addBgo(createNoteSign(e));
        } else if (e.getName().equals("BGWBX")) {
            world.addBgo(createWoodenBox(e));
        }
    }

    /**
     * Handles type-6 entities; only the three item codes listed create anything.
     */
    private void addItem(Entity e) {
        if (e.getName().equals("ITMK")) {
            world.addItem(createItemKey(e));
        } else if (e.getName().equals("ITMFL")) {
            world.addItem(createItemFlashlight(e));
        } else if (e.getName().equals("ITMCRB")) {
            world.addItem(createItemCrowbar(e));
        }
    }

    private void addMovingPlatform(Entity e) {

    }

    /**
     * Among type-2 entities only the wall-side code is recognised, and it goes into the same
     * platform list that the tiled grounds use.
     */
    private void addPlatform(Entity e) {
        if (e.getName().equals("PWLS1")) {
            world.addPlatform(createWallSide(e));
        }
    }

    /**
     * Handles type-5 entities: both codes produce an ActivableMover and put it in the world's
     * moving-platform list.
     */
    private void addTiledMovingPlatform(Entity e) {
        if (e.getName().equals("PAMH")) {
            world.addMovingPlatform(createActvMover(e, true));

        } else if (e.getName().equals("PAMV")) {
            world.addMovingPlatform(createActvMover(e, false));
        }
    }

    /**
     * Type-4 entities become tiled grounds whose tile counts depend on tSize, so initWorld must
     * have run first.
     */
    private void addTiledPlatform(Entity e) {
        if (e.getName().equals("PG")) {
            world.addPlatform(createGround(e));

        } else if (e.getName().equals("PG2")) {
            world.addPlatform(createGround2(e));
        }
    }

    /**
     * The width is divided by 3 before being handed to ActivableMover, so a 6-unit-wide entity
     * gives a length of 2. register[0] is passed through unchanged. A register[1] equal to 1 means
     * the mover starts from the swapped origin. horizontal is true for "PAMH" and false for "PAMV".
     */
    private ActivableMover createActvMover(Entity e, boolean horizontal) {
        ActivableMover am = new ActivableMover(e.origin.x, e.origin.y,
                e.origin.width / 3.0F, e.register[0],
                world.getCamera(), horizontal);
        if (e.register[1] == 1) {
            am.swapOrigin();
        }
        return am;
    }

    /**
     * Characters ignore the entity's stored width and height and use a fixed size: 1 by 1 for the
     * cat and 2 by 2 for the other non-player characters. The entity's uid is passed through to
     * the new object.
     */
    private Cat createCat(Entity e) {
        return new Cat(e.x, e.y, 1, 1, mainGame, world, e.getUid());
    }

    private DarkPerson createDarkPerson(Entity e) {
        return new DarkPerson(e.x, e.y, 2, 2, mainGame, world, e.getUid());
    }

    private Elder createElder(Entity e) {
        return new Elder(e.x, e.y, 2, 2, mainGame, world, e.getUid());
    }

    private FemaleGhost createFemaleGhost(Entity e) {
        return new FemaleGhost(e.x, e.y, 2, 2, mainGame, world, e.getUid());
    }

    private Ghost1 createGhost1(Entity e) {
        return new Ghost1(e.x, e.y, 2, 2, mainGame, world, e.getUid());
    }

    /**
     * Tile counts are the entity's size divided by tSize and rounded. With tSize 2, a width of 6
     * gives 3 columns, and a width of 5 gives round(2.5) = 3. Each tile is tSize square, and the
     * camera comes from mainGame rather than from the world.
     */
    private Ground createGround(Entity e) {
        return new Ground(
                Math.round(e.width / tSize),
                Math.round(e.height / tSize),
                e.x, e.y, tSize, tSize,
                mainGame.worldCamera);
    }

    /**
     * Uses the same rounding as createGround; only the constructed class differs.
     */
    private Ground2 createGround2(Entity e) {
        return new Ground2(
                Math.round(e.width / tSize),
                Math.round(e.height / tSize),
                e.x, e.y, tSize, tSize,
                mainGame.worldCamera);
    }

    private HoodedRobe createHoodedRobe(Entity e) {
        return new HoodedRobe(e.x, e.y, 2, 2, mainGame, world, e.getUid());
    }

    /**
     * Items use a fixed 0.5 by 0.5 size whatever dimensions the entity stores, and they keep the
     * entity's uid.
     */
    private ItemCrowbar createItemCrowbar(Entity e) {
        return new ItemCrowbar(e.x, e.y, 0.5F, 0.5F,
                mainGame, world, e.getUid());
    }

    private ItemFlashlight createItemFlashlight(Entity e) {
        return new ItemFlashlight(e.x, e.y, 0.5F, 0.5F,
                mainGame, world, e.getUid());
    }

    private ItemKey createItemKey(Entity e) {
        return new ItemKey(e.x, e.y, 0.5F, 0.5F,
                mainGame, world, e.getUid());
    }

    private Monster1 createMonster1(Entity e) {
        return new Monster1(e.x, e.y, 2, 2, mainGame, world, e.getUid());
    }

    private Person1 createPerson1(Entity e) {
        return new Person1(e.x, e.y, 2, 2, mainGame, world, e.getUid());
    }

    private Person2 createPerson2(Entity e) {
        return new Person2(e.x, e.y, 2, 2, mainGame, world, e.getUid());
    }

    private Person3 createPerson3(Entity e) {
        return new Person3(e.x, e.y, 2, 2, mainGame, world, e.getUid());
    }

    /**
     * Unlike the other characters, the player gets neither mainGame nor the entity uid, only the
     * world.
     */
    private Player createPlayer(Entity e) {
        return new Player(e.x, e.y, 2, 2, world);
    }

    /**
     * Scene backgrounds take no position or size from the entity; the entity argument is not read.
     */
    private SceneBackground1 createSceneBg1(Entity e) {
        return new SceneBackground1(world);
    }

    private SceneBackground2 createSceneBg2(Entity e) {
        return new SceneBackground2(world);
    }

    private SceneBackground3 createSceneBg3(Entity e) {
        return new SceneBackground3(world);
    }

    private SceneBackground4 createSceneBg4(Entity e) {
        return new SceneBackground4(world);
    }

    /**
     * Built the same tiled way as the grounds, with tile counts from width and height divided by
     * tSize, but registered as a background object rather than a platform.
     */
    private WoodenBox createWoodenBox(Entity e) {
        return new WoodenBox(
                Math.round(e.width / tSize),
                Math.round(e.height / tSize),
                e.x, e.y, tSize, tSize,
                mainGame.worldCamera);
    }

    /**
     * Prototypes are turned off so every field is written even when it equals its default. The
     * short tag "e" replaces the Entity class name in the file, which lets imports rebuild Entity
     * instances from the untyped array elements.
     */
    private void initJson() {
        json = new Json();
        json.setUsePrototypes(false);
        json.addClassTag("e", Entity.class);
    }

    /**
     * Scans for the first entity named "WA" and stops there. Any later "WA" entries are ignored,
     * and a list without one leaves the grid and tSize untouched.
     */
    private void initWorld(Array<Entity> list) {
        for (Entity e : list) {
            if (e.getName().equals("WA")) {
                initWorld(e);
                break;
            }
        }
    }

    private void initWorld(Entity worldAttr) {
        float w = worldAttr.width;
        float h = worldAttr.height;
        // cw and ch are the world size divided by the two register values and rounded to whole
        // numbers. For example, width 64 with register[0] of 2 gives cw 32.
        int cw = Math.round(w / worldAttr.register[0]);
        int ch = Math.round(h / worldAttr.register[1]);
        world.cells.set(w, h, cw, ch);
        // The tile size for everything built later is read back from the grid rather than taken
        // from the register values.
        tSize = world.cells.getCellWidth();
    }

    /**
     * Dispatches on the entity's numeric type to one of the add methods, each of which then
     * dispatches on the name code. Type values outside 1 to 7 match no case and add nothing. Being
     * public, it can also place single entities outside importWorld.
     */
    public void adder(Entity e) {
        switch (e.getType()) {
            case 1:
                //add character
                addActor(e);
                break;
            case 2:
                //add platform
                addPlatform(e);
                break;
            case 3:
                //add moving platform
                addMovingPlatform(e);
                break;
            case 4:
                //add tiled platform
                addTiledPlatform(e);
                break;
            case 5:
                //add tiled moving platform
                addTiledMovingPlatform(e);
                break;
            case 6:
                //add item
                addItem(e);
                break;
            case 7:
                //add bgo
                addBgo(e);
        }

    }

    /**
     * Furniture and building creators read only the entity's position and use fixed sizes.
     * Bookshelf, Drawer, Table, Tree and Painting are built with a single size value instead of a
     * width and height.
     */
    public Bed createBed(Entity e) {
        return new Bed(e.x, e.y, 2.0F, 1.0F);
    }

    public Bookshelf createBookshelf(Entity e) {
        return new Bookshelf(e.x, e.y, 2.0F);
    }

    public Building1 createBuilding1(Entity e) {
        return new Building1(e.x, e.y, 8.0F, 4.0F);
    }

    public Building2 createBuilding2(Entity e) {
        return new Building2(e.x, e.y, 8.0F, 8.0F);
    }

    public Door createDoor(Entity e) {
        return new Door(e.x, e.y, 1.0F, 2.0F);
    }

    public DoorSide createDoorSide(Entity e) {
        return new DoorSide(e.x, e.y, 0.5F, 2.0F);
    }

    public Drawer createDrawer(Entity e) {
        return new Drawer(e.x, e.y, 1.0F);
    }

    public House1 createHouse1(Entity e) {
        return new House1(e.x, e.y, 8.0F, 4.0F);
    }

    /**
     * Uses the entity's stored width and height, and always passes false as the last argument.
     */
    public InvisibleSign createInvSign(Entity e) {
        return new InvisibleSign(e.x, e.y, e.width, e.height, false);
    }

    public NoteSign createNoteSign(Entity e) {
        return new NoteSign(e.x, e.y, e.width, e.height, mainGame, world, e.getUid());
    }

    public Painting createPainting(Entity e) {
        return new Painting(e.x, e.y, 0.5F);
    }

    public PortalDoorBroken createPortalDoorBroken(Entity e) {
        // register[0] is cast to int, which truncates, so 2.9 becomes 2. All seven portal creators
        // pass it the same way, along with the entity's own size, mainGame, world and uid.
        return new PortalDoorBroken(e.x, e.y, e.width, e.height, (int) e.register[0],
                mainGame, world, e.getUid());
    }

    public PortalDoorLockedKey createPortalDoorLockedKey(Entity e) {
        return new PortalDoorLockedKey(e.x, e.y, e.width, e.height, (int) e.register[0],
                mainGame, world, e.getUid());
    }

    public PortalDoorLockedQuest createPortalDoorLockedQuest(Entity e) {
        return new PortalDoorLockedQuest(e.x, e.y, e.width, e.height, (int) e.register[0],
                mainGame, world, e.getUid());
    }

    public PortalDoorOpen createPortalDoorOpen(Entity e) {
        return new PortalDoorOpen(e.x, e.y, e.width, e.height, (int) e.register[0],
                mainGame, world, e.getUid());
    }

    public PortalLockedKey createPortalLockedKey(Entity e) {
        return new PortalLockedKey(e.x, e.y, e.width, e.height, (int) e.register[0],
                mainGame, world, e.getUid());
    }

    public PortalLockedQuest createPortalLockedQuest(Entity e) {
        return new PortalLockedQuest(e.x, e.y, e.width, e.height, (int) e.register[0],
                mainGame, world, e.getUid());
    }

    public PortalOpen createPortalOpen(Entity e) {
        return new PortalOpen(e.x, e.y, e.width, e.height, (int) e.register[0],
                mainGame, world, e.getUid());
    }

    public PowerPole createPowerPole(Entity e) {
        return new PowerPole(e.x, e.y, 1.0F, 4.0F);
    }

    public Sofa createSofa(Entity e) {
        return new Sofa(e.x, e.y, 2.0F, 1.0F);
    }

    public Table createTable(Entity e) {
        return new Table(e.x, e.y, 1.0F);
    }

    public Tree createTree(Entity e) {
        return new Tree(e.x, e.y, 4.0F);
    }

    public Wall createWall(Entity e) {
        return new Wall(e.x, e.y, e.width, e.height);
    }

    /**
     * The width is fixed at 0.5, while the height comes from the entity, so only the vertical
     * extent follows the level data.
     */
    public WallSide createWallSide(Entity e) {
        return new WallSide(e.x, e.y, 0.5F, e.height);
    }

    /**
     * The world attribute entity goes first, followed by each world entity's record. Records
     * without a uid get a random UUID before writing. The uid is set on the same object already in
     * the list, so the written file includes it.
     */
    public void exportWorld(int saveId) {
        final Array<Entity> list = new Array<>();
        list.add(world.getWorldAttr());
        for (Entity e : world.getEntities()) {
            Entity exported = e.getEntity();
            list.add(exported);
            if (exported.getUid() == null) {
                exported.setUid(UUID.randomUUID().toString());
            }
        }
        json.toJson(list, new FileHandle("D:/Projects/fork/the-house/assets/levels/editor/level" + saveId + ".lvl"));
    }

    public void importWorld(int saveId) {
        // Reads the level through libGDX internal files, which are read-only assets, from a name
        // built from saveId in the same way as the export file name.
        importWorld(Gdx.files
                .internal("levels/editor/level" + saveId + ".lvl"));
    }

    public void importWorld(FileHandle savedFile) {
        // Elements come back as Entity because of the "e" class tag set in initJson.
        final Array<Entity> loaded = json.fromJson(Array.class, savedFile);
        // Grid setup must come before adder, since the tiled objects divide by tSize.
        initWorld(loaded);
        for (Entity e : loaded) {
            adder(e);
        }
        // move the player to the end of the actor list
        Char p = world.getPlayer();
        // Passing true removes by identity, so exactly this instance is taken out. Re-adding it
        // places it last in the actor list, and setPlayer registers it as the player again.
        world.actors.removeValue(p, true);
        world.addActor(p);
        world.setPlayer(p);
    }

    public LevelLoader(MainGame g, GameWorld w) {
        this.mainGame = g;
        this.world = w;
        // The Json instance must exist before either import or export is called.
        this.initJson();
    }
}
