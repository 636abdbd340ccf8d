/*
 * Builds one shared table of libGDX animations for the game's characters and binds them onto
 * characters by activity. load() creates a fresh static ArrayMap and fills it with entries keyed
 * by a character prefix joined to an action code, then calls load_new() to add more prefixes to
 * the same map; every frame is fetched from Assets by region name. getAnimation() rebuilds the
 * same joined key to fetch an entry, and standardCharacter() calls it once per action code to hand
 * twenty animations to a Char through setAnimation. The one-line methods at the end each fix the
 * prefix for one kind of character, so load() has to run before any of them or every lookup fails
 * on the still-null map.
 */
package interactive.ideaplain.losthaunt.asset;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.ArrayMap;

import interactive.ideaplain.losthaunt.main.object.Char;
import interactive.ideaplain.losthaunt.main.object.character.FemaleGhost;
import interactive.ideaplain.losthaunt.main.object.character.HoodedRobe;
import interactive.ideaplain.losthaunt.world.Actor;

/**
 * Declared abstract and holding only static members, so it is used through the class name and all
 * of its state lives in the one static map below.
 */
public abstract class AnimationSet {
    /**
     * Maps each joined key String to its Animation. The map is raw, so values come back as Object
     * and getAnimation() casts them. It stays null until load() runs, and load() replaces it with
     * a new map each time, so code still holding the old map keeps the old entries. Keys are plain
     * concatenation with no separator, so "CP" + "SR" becomes "CPSR". A new prefix must not equal
     * an existing prefix plus an action code, or entries would collide, because ArrayMap.put
     * replaces the value of a key already present.
     */
    public static ArrayMap animationMap;

    /**
     * Fills the four prefixes CP, _PLWFL_, CFG and CHR with twenty entries each, then delegates to
     * load_new() for eight more, giving 240 entries in all. Every block follows one pattern: each
     * action code ending in R takes regions from getTextureRegion, and the matching code ending in
     * L takes the same region names through getTextureRegionFlipX. The first argument to Animation
     * is the seconds each key frame is shown, so a two-frame entry at 1 needs 2 seconds to show
     * both frames.
     */
    public static void load() {
        // A new map is made here rather than cleared, so calling load() again rebuilds every entry
        // from scratch and drops anything other code has put into the old map.
        animationMap = new ArrayMap();
        // Player
        animationMap.put("CP" + "SR",  new Animation(1, Assets.getTextureRegion("player_idle_1"),  Assets.getTextureRegion("player_idle_2")));
        // SL pairs with SR: the same two idle frames at 1 second each, fetched through
        // getTextureRegionFlipX instead of getTextureRegion.
        animationMap.put("CP" + "SL",  new Animation(1, Assets.getTextureRegionFlipX("player_idle_1"), Assets.getTextureRegionFlipX("player_idle_2")));
        // Walk cycle at 0.3 seconds per frame, so the two walk frames repeat every 0.6 seconds,
        // against the 2-second cycle of the idle entries above.
        animationMap.put("CP" + "WR",  new Animation(.3f, Assets.getTextureRegion("player_walk_1"), Assets.getTextureRegion("player_walk_2")));
        animationMap.put("CP" + "WL",  new Animation(.3f, Assets.getTextureRegionFlipX("player_walk_1"), Assets.getTextureRegionFlipX("player_walk_2")));
        // JR through DUL (jump, fall, attack, hurt, die and duck) all reuse the first idle frame
        // alone. A one-frame Animation yields that frame at any state time, so the duration given
        // for these codes has no visible effect.
        animationMap.put("CP" + "JR",  new Animation(1, Assets.getTextureRegion("player_idle_1")));
        animationMap.put("CP" + "JL",  new Animation(1, Assets.getTextureRegionFlipX("player_idle_1")));
        animationMap.put("CP" + "FR",  new Animation(1, Assets.getTextureRegion("player_idle_1")));
        animationMap.put("CP" + "FL",  new Animation(1, Assets.getTextureRegionFlipX("player_idle_1")));
        // AR and AL carry 0.3 rather than 1, matching the walk speed; with a single frame the
        // value only takes effect once the entry holds more than one frame.
        animationMap.put("CP" + "AR",  new Animation(.3f, Assets.getTextureRegion("player_idle_1")));
        animationMap.put("CP" + "AL",  new Animation(.3f, Assets.getTextureRegionFlipX("player_idle_1")));
        animationMap.put("CP" + "HR",  new Animation(1, Assets.getTextureRegion("player_idle_1")));
        animationMap.put("CP" + "HL",  new Animation(1, Assets.getTextureRegionFlipX("player_idle_1")));
        animationMap.put("CP" + "DIR",  new Animation(1, Assets.getTextureRegion("player_idle_1")));
        animationMap.put("CP" + "DIL",  new Animation(1, Assets.getTextureRegionFlipX("player_idle_1")));
        animationMap.put("CP" + "DUR",  new Animation(1, Assets.getTextureRegion("player_idle_1")));
        animationMap.put("CP" + "DUL",  new Animation(1, Assets.getTextureRegionFlipX("player_idle_1")));
        // Skid entries use 0.1 seconds per frame, the shortest duration in the table, though they
        // still hold only the single idle frame.
        animationMap.put("CP" + "SKR",  new Animation(.1f, Assets.getTextureRegion("player_idle_1")));
        animationMap.put("CP" + "SKL",  new Animation(.1f, Assets.getTextureRegionFlipX("player_idle_1")));
        // SDMR and SDML reuse the walk frames at 0.5 seconds each. That gives a 1-second cycle,
        // showing the same images more slowly than the 0.6-second WR cycle. standardCharacter()
        // binds these two codes to the SLOWDOWN_WALK activities.
        animationMap.put("CP" + "SDMR",  new Animation(.5f, Assets.getTextureRegion("player_walk_1"), Assets.getTextureRegion("player_walk_2")));
        animationMap.put("CP" + "SDML",  new Animation(.5f, Assets.getTextureRegionFlipX("player_walk_1"), Assets.getTextureRegionFlipX("player_walk_2")));

        // The _PLWFL_ block repeats the CP block code for code and timing for timing and only
        // swaps in the playerwf_ regions. As a result, player() and playerWithFlashlight() give
        // identical timings and differ only in the images drawn.
        animationMap.put("_PLWFL_" + "SR",  new Animation(1, Assets.getTextureRegion("playerwf_idle_1"),  Assets.getTextureRegion("playerwf_idle_2")));
        animationMap.put("_PLWFL_" + "SL",  new Animation(1, Assets.getTextureRegionFlipX("playerwf_idle_1"), Assets.getTextureRegionFlipX("playerwf_idle_2")));
        animationMap.put("_PLWFL_" + "WR",  new Animation(.3f, Assets.getTextureRegion("playerwf_walk_1"), Assets.getTextureRegion("playerwf_walk_2")));
        animationMap.put("_PLWFL_" + "WL",  new Animation(.3f, Assets.getTextureRegionFlipX("playerwf_walk_1"), Assets.getTextureRegionFlipX("playerwf_walk_2")));
        animationMap.put("_PLWFL_" + "JR",  new Animation(1, Assets.getTextureRegion("playerwf_idle_1")));
        animationMap.put("_PLWFL_" + "JL",  new Animation(1, Assets.getTextureRegionFlipX("playerwf_idle_1")));
        animationMap.put("_PLWFL_" + "FR",  new Animation(1, Assets.getTextureRegion("playerwf_idle_1")));
        animationMap.put("_PLWFL_" + "FL",  new Animation(1, Assets.getTextureRegionFlipX("playerwf_idle_1")));
        animationMap.put("_PLWFL_" + "AR",  new Animation(.3f, Assets.getTextureRegion("playerwf_idle_1")));
        animationMap.put("_PLWFL_" + "AL",  new Animation(.3f, Assets.getTextureRegionFlipX("playerwf_idle_1")));
        animationMap.put("_PLWFL_" + "HR",  new Animation(1, Assets.getTextureRegion("playerwf_idle_1")));
        animationMap.put("_PLWFL_" + "HL",  new Animation(1, Assets.getTextureRegionFlipX("playerwf_idle_1")));
        animationMap.put("_PLWFL_" + "DIR",  new Animation(1, Assets.getTextureRegion("playerwf_idle_1")));
        animationMap.put("_PLWFL_" + "DIL",  new Animation(1, Assets.getTextureRegionFlipX("playerwf_idle_1")));
        animationMap.put("_PLWFL_" + "DUR",  new Animation(1, Assets.getTextureRegion("playerwf_idle_1")));
        animationMap.put("_PLWFL_" + "DUL",  new Animation(1, Assets.getTextureRegionFlipX("playerwf_idle_1")));
        animationMap.put("_PLWFL_" + "SKR",  new Animation(.1f, Assets.getTextureRegion("playerwf_idle_1")));
        animationMap.put("_PLWFL_" + "SKL",  new Animation(.1f, Assets.getTextureRegionFlipX("playerwf_idle_1")));
        animationMap.put("_PLWFL_" + "SDMR",  new Animation(.5f, Assets.getTextureRegion("playerwf_walk_1"), Assets.getTextureRegion("playerwf_walk_2")));
        animationMap.put("_PLWFL_" + "SDML",  new Animation(.5f, Assets.getTextureRegionFlipX("playerwf_walk_1"), Assets.getTextureRegionFlipX("playerwf_walk_2")));

        // Female ghost

        animationMap.put("CFG" + "SR",  new Animation(1, Assets.getTextureRegion("female_ghost_1"),  Assets.getTextureRegion("female_ghost_2")));
        // CFG has no separate walk images: SR, WR and SDMR all cycle female_ghost_1 and
        // female_ghost_2, and only their durations of 1, 0.3 and 0.5 seconds set them apart.
        animationMap.put("CFG" + "SL",  new Animation(1, Assets.getTextureRegionFlipX("female_ghost_1"), Assets.getTextureRegionFlipX("female_ghost_2")));
        animationMap.put("CFG" + "WR",  new Animation(.3f, Assets.getTextureRegion("female_ghost_1"), Assets.getTextureRegion("female_ghost_2")));
        animationMap.put("CFG" + "WL",  new Animation(.3f, Assets.getTextureRegionFlipX("female_ghost_1"), Assets.getTextureRegionFlipX("female_ghost_2")));
        animationMap.put("CFG" + "JR",  new Animation(1, Assets.getTextureRegion("female_ghost_1")));
        animationMap.put("CFG" + "JL",  new Animation(1, Assets.getTextureRegionFlipX("female_ghost_1")));
        animationMap.put("CFG" + "FR",  new Animation(1, Assets.getTextureRegion("female_ghost_1")));
        animationMap.put("CFG" + "FL",  new Animation(1, Assets.getTextureRegionFlipX("female_ghost_1")));
        animationMap.put("CFG" + "AR",  new Animation(.3f, Assets.getTextureRegion("female_ghost_1")));
        animationMap.put("CFG" + "AL",  new Animation(.3f, Assets.getTextureRegionFlipX("female_ghost_1")));
        animationMap.put("CFG" + "HR",  new Animation(1, Assets.getTextureRegion("female_ghost_1")));
        animationMap.put("CFG" + "HL",  new Animation(1, Assets.getTextureRegionFlipX("female_ghost_1")));
        animationMap.put("CFG" + "DIR",  new Animation(1, Assets.getTextureRegion("female_ghost_1")));
        animationMap.put("CFG" + "DIL",  new Animation(1, Assets.getTextureRegionFlipX("female_ghost_1")));
        animationMap.put("CFG" + "DUR",  new Animation(1, Assets.getTextureRegion("female_ghost_1")));
        animationMap.put("CFG" + "DUL",  new Animation(1, Assets.getTextureRegionFlipX("female_ghost_1")));
        animationMap.put("CFG" + "SKR",  new Animation(.1f, Assets.getTextureRegion("female_ghost_1")));
        animationMap.put("CFG" + "SKL",  new Animation(.1f, Assets.getTextureRegionFlipX("female_ghost_1")));
        animationMap.put("CFG" + "SDMR",  new Animation(.5f, Assets.getTextureRegion("female_ghost_1"), Assets.getTextureRegion("female_ghost_2")));
        animationMap.put("CFG" + "SDML",  new Animation(.5f, Assets.getTextureRegionFlipX("female_ghost_1"), Assets.getTextureRegionFlipX("female_ghost_2")));

        // Hooded Robe

        animationMap.put("CHR" + "SR",  new Animation(1, Assets.getTextureRegion("hooded_robe_1"),  Assets.getTextureRegion("hooded_robe_2")));
        // CHR, like CFG, builds idle, walk and slowdown from the same two hooded_robe frames
        // rather than separate idle and walk images.
        animationMap.put("CHR" + "SL",  new Animation(1, Assets.getTextureRegionFlipX("hooded_robe_1"), Assets.getTextureRegionFlipX("hooded_robe_2")));
        animationMap.put("CHR" + "WR",  new Animation(.3f, Assets.getTextureRegion("hooded_robe_1"), Assets.getTextureRegion("hooded_robe_2")));
        animationMap.put("CHR" + "WL",  new Animation(.3f, Assets.getTextureRegionFlipX("hooded_robe_1"), Assets.getTextureRegionFlipX("hooded_robe_2")));
        animationMap.put("CHR" + "JR",  new Animation(1, Assets.getTextureRegion("hooded_robe_1")));
        animationMap.put("CHR" + "JL",  new Animation(1, Assets.getTextureRegionFlipX("hooded_robe_1")));
        animationMap.put("CHR" + "FR",  new Animation(1, Assets.getTextureRegion("hooded_robe_1")));
        animationMap.put("CHR" + "FL",  new Animation(1, Assets.getTextureRegionFlipX("hooded_robe_1")));
        // Unlike every other block, CHR gives its attack entries a duration of 1 instead of 0.3.
        // With a single frame, this does not change what is drawn.
        animationMap.put("CHR" + "AR",  new Animation(1, Assets.getTextureRegion("hooded_robe_1")));
        animationMap.put("CHR" + "AL",  new Animation(1, Assets.getTextureRegionFlipX("hooded_robe_1")));
        animationMap.put("CHR" + "HR",  new Animation(1, Assets.getTextureRegion("hooded_robe_1")));
        animationMap.put("CHR" + "HL",  new Animation(1, Assets.getTextureRegionFlipX("hooded_robe_1")));
        animationMap.put("CHR" + "DIR",  new Animation(1, Assets.getTextureRegion("hooded_robe_1")));
        animationMap.put("CHR" + "DIL",  new Animation(1, Assets.getTextureRegionFlipX("hooded_robe_1")));
        animationMap.put("CHR" + "DUR",  new Animation(1, Assets.getTextureRegion("hooded_robe_1")));
        animationMap.put("CHR" + "DUL",  new Animation(1, Assets.getTextureRegionFlipX("hooded_robe_1")));
        // CHR skid entries likewise use 1 instead of the 0.1 found in the other blocks.
        animationMap.put("CHR" + "SKR",  new Animation(1, Assets.getTextureRegion("hooded_robe_1")));
        animationMap.put("CHR" + "SKL",  new Animation(1, Assets.getTextureRegionFlipX("hooded_robe_1")));
        // CHR slowdown runs at 0.3 seconds per frame, the same as its WR entry, so for this
        // character slowdown and walk animate at the same 0.6-second cycle instead of 1 second
        // against 0.6.
        animationMap.put("CHR" + "SDMR",  new Animation(.3f, Assets.getTextureRegion("hooded_robe_1"), Assets.getTextureRegion("hooded_robe_2")));
        animationMap.put("CHR" + "SDML",  new Animation(.3f, Assets.getTextureRegionFlipX("hooded_robe_1"), Assets.getTextureRegionFlipX("hooded_robe_2")));

        // load_new() writes into the map created at the top of load() and never creates one
        // itself. Called on its own before any load(), its first put would throw a
        // NullPointerException on the null field.
        load_new();
    }

    /**
     * Adds eight more prefixes, CPRS1, CPRS2, CPRS3, CELD, CM1, CDP, CGS1 and CCT, each with the
     * same twenty action codes and the same timings as the CP block: idle 1, walk 0.3, attack 0.3,
     * skid 0.1, slowdown 0.5, and single idle frames for jump, fall, hurt, die and duck. It does
     * not reset the map, so a second call overwrites its own 160 entries with new Animation
     * objects and leaves the other 80 in place.
     */
    public static void load_new() {
        // person 1

        animationMap.put("CPRS1" + "SR",  new Animation(1, Assets.getTextureRegion("person1_idle_1"),  Assets.getTextureRegion("person1_idle_2")));
        // Each block in this method builds region names from one image stem plus _idle_ or _walk_
        // and a frame number, such as person1_walk_2, so a new character following this layout
        // needs only its prefix and stem changed across the twenty lines.
        animationMap.put("CPRS1" + "SL",  new Animation(1, Assets.getTextureRegionFlipX("person1_idle_1"), Assets.getTextureRegionFlipX("person1_idle_2")));
        animationMap.put("CPRS1" + "WR",  new Animation(.3f, Assets.getTextureRegion("person1_walk_1"), Assets.getTextureRegion("person1_walk_2")));
        animationMap.put("CPRS1" + "WL",  new Animation(.3f, Assets.getTextureRegionFlipX("person1_walk_1"), Assets.getTextureRegionFlipX("person1_walk_2")));
        animationMap.put("CPRS1" + "JR",  new Animation(1, Assets.getTextureRegion("person1_idle_1")));
        animationMap.put("CPRS1" + "JL",  new Animation(1, Assets.getTextureRegionFlipX("person1_idle_1")));
        animationMap.put("CPRS1" + "FR",  new Animation(1, Assets.getTextureRegion("person1_idle_1")));
        animationMap.put("CPRS1" + "FL",  new Animation(1, Assets.getTextureRegionFlipX("person1_idle_1")));
        animationMap.put("CPRS1" + "AR",  new Animation(.3f, Assets.getTextureRegion("person1_idle_1")));
        animationMap.put("CPRS1" + "AL",  new Animation(.3f, Assets.getTextureRegionFlipX("person1_idle_1")));
        animationMap.put("CPRS1" + "HR",  new Animation(1, Assets.getTextureRegion("person1_idle_1")));
        animationMap.put("CPRS1" + "HL",  new Animation(1, Assets.getTextureRegionFlipX("person1_idle_1")));
        animationMap.put("CPRS1" + "DIR",  new Animation(1, Assets.getTextureRegion("person1_idle_1")));
        animationMap.put("CPRS1" + "DIL",  new Animation(1, Assets.getTextureRegionFlipX("person1_idle_1")));
        animationMap.put("CPRS1" + "DUR",  new Animation(1, Assets.getTextureRegion("person1_idle_1")));
        animationMap.put("CPRS1" + "DUL",  new Animation(1, Assets.getTextureRegionFlipX("person1_idle_1")));
        animationMap.put("CPRS1" + "SKR",  new Animation(.1f, Assets.getTextureRegion("person1_idle_1")));
        animationMap.put("CPRS1" + "SKL",  new Animation(.1f, Assets.getTextureRegionFlipX("person1_idle_1")));
        animationMap.put("CPRS1" + "SDMR",  new Animation(.5f, Assets.getTextureRegion("person1_walk_1"), Assets.getTextureRegion("person1_walk_2")));
        animationMap.put("CPRS1" + "SDML",  new Animation(.5f, Assets.getTextureRegionFlipX("person1_walk_1"), Assets.getTextureRegionFlipX("person1_walk_2")));

        // person 2

        animationMap.put("CPRS2" + "SR",  new Animation(1, Assets.getTextureRegion("person2_idle_1"),  Assets.getTextureRegion("person2_idle_2")));
        // CPRS2 matches CPRS1 entry for entry, drawing on the person2 images instead.
        animationMap.put("CPRS2" + "SL",  new Animation(1, Assets.getTextureRegionFlipX("person2_idle_1"), Assets.getTextureRegionFlipX("person2_idle_2")));
        animationMap.put("CPRS2" + "WR",  new Animation(.3f, Assets.getTextureRegion("person2_walk_1"), Assets.getTextureRegion("person2_walk_2")));
        animationMap.put("CPRS2" + "WL",  new Animation(.3f, Assets.getTextureRegionFlipX("person2_walk_1"), Assets.getTextureRegionFlipX("person2_walk_2")));
        animationMap.put("CPRS2" + "JR",  new Animation(1, Assets.getTextureRegion("person2_idle_1")));
        animationMap.put("CPRS2" + "JL",  new Animation(1, Assets.getTextureRegionFlipX("person2_idle_1")));
        animationMap.put("CPRS2" + "FR",  new Animation(1, Assets.getTextureRegion("person2_idle_1")));
        animationMap.put("CPRS2" + "FL",  new Animation(1, Assets.getTextureRegionFlipX("person2_idle_1")));
        animationMap.put("CPRS2" + "AR",  new Animation(.3f, Assets.getTextureRegion("person2_idle_1")));
        animationMap.put("CPRS2" + "AL",  new Animation(.3f, Assets.getTextureRegionFlipX("person2_idle_1")));
        animationMap.put("CPRS2" + "HR",  new Animation(1, Assets.getTextureRegion("person2_idle_1")));
        animationMap.put("CPRS2" + "HL",  new Animation(1, Assets.getTextureRegionFlipX("person2_idle_1")));
        animationMap.put("CPRS2" + "DIR",  new Animation(1, Assets.getTextureRegion("person2_idle_1")));
        animationMap.put("CPRS2" + "DIL",  new Animation(1, Assets.getTextureRegionFlipX("person2_idle_1")));
        animationMap.put("CPRS2" + "DUR",  new Animation(1, Assets.getTextureRegion("person2_idle_1")));
        animationMap.put("CPRS2" + "DUL",  new Animation(1, Assets.getTextureRegionFlipX("person2_idle_1")));
        animationMap.put("CPRS2" + "SKR",  new Animation(.1f, Assets.getTextureRegion("person2_idle_1")));
        animationMap.put("CPRS2" + "SKL",  new Animation(.1f, Assets.getTextureRegionFlipX("person2_idle_1")));
        animationMap.put("CPRS2" + "SDMR",  new Animation(.5f, Assets.getTextureRegion("person2_walk_1"), Assets.getTextureRegion("person2_walk_2")));
        animationMap.put("CPRS2" + "SDML",  new Animation(.5f, Assets.getTextureRegionFlipX("person2_walk_1"), Assets.getTextureRegionFlipX("person2_walk_2")));

        // person 3

        animationMap.put("CPRS3" + "SR",  new Animation(1, Assets.getTextureRegion("person3_idle_1"),  Assets.getTextureRegion("person3_idle_2")));
        // CPRS3 follows the same layout with the person3 images; its prefix differs from CPRS1 and
        // CPRS2 only in the last digit, so that digit must match in person3().
        animationMap.put("CPRS3" + "SL",  new Animation(1, Assets.getTextureRegionFlipX("person3_idle_1"), Assets.getTextureRegionFlipX("person3_idle_2")));
        animationMap.put("CPRS3" + "WR",  new Animation(.3f, Assets.getTextureRegion("person3_walk_1"), Assets.getTextureRegion("person3_walk_2")));
        animationMap.put("CPRS3" + "WL",  new Animation(.3f, Assets.getTextureRegionFlipX("person3_walk_1"), Assets.getTextureRegionFlipX("person3_walk_2")));
        animationMap.put("CPRS3" + "JR",  new Animation(1, Assets.getTextureRegion("person3_idle_1")));
        animationMap.put("CPRS3" + "JL",  new Animation(1, Assets.getTextureRegionFlipX("person3_idle_1")));
        animationMap.put("CPRS3" + "FR",  new Animation(1, Assets.getTextureRegion("person3_idle_1")));
        animationMap.put("CPRS3" + "FL",  new Animation(1, Assets.getTextureRegionFlipX("person3_idle_1")));
        animationMap.put("CPRS3" + "AR",  new Animation(.3f, Assets.getTextureRegion("person3_idle_1")));
        animationMap.put("CPRS3" + "AL",  new Animation(.3f, Assets.getTextureRegionFlipX("person3_idle_1")));
        animationMap.put("CPRS3" + "HR",  new Animation(1, Assets.getTextureRegion("person3_idle_1")));
        animationMap.put("CPRS3" + "HL",  new Animation(1, Assets.getTextureRegionFlipX("person3_idle_1")));
        animationMap.put("CPRS3" + "DIR",  new Animation(1, Assets.getTextureRegion("person3_idle_1")));
        animationMap.put("CPRS3" + "DIL",  new Animation(1, Assets.getTextureRegionFlipX("person3_idle_1")));
        animationMap.put("CPRS3" + "DUR",  new Animation(1, Assets.getTextureRegion("person3_idle_1")));
        animationMap.put("CPRS3" + "DUL",  new Animation(1, Assets.getTextureRegionFlipX("person3_idle_1")));
        animationMap.put("CPRS3" + "SKR",  new Animation(.1f, Assets.getTextureRegion("person3_idle_1")));
        animationMap.put("CPRS3" + "SKL",  new Animation(.1f, Assets.getTextureRegionFlipX("person3_idle_1")));
        animationMap.put("CPRS3" + "SDMR",  new Animation(.5f, Assets.getTextureRegion("person3_walk_1"), Assets.getTextureRegion("person3_walk_2")));
        animationMap.put("CPRS3" + "SDML",  new Animation(.5f, Assets.getTextureRegionFlipX("person3_walk_1"), Assets.getTextureRegionFlipX("person3_walk_2")));

        // Elder

        animationMap.put("CELD" + "SR",  new Animation(1, Assets.getTextureRegion("elder_idle_1"),  Assets.getTextureRegion("elder_idle_2")));
        // The CELD entries become reachable only through the prefix string passed in elder();
        // nothing else ties this block to a character class.
        animationMap.put("CELD" + "SL",  new Animation(1, Assets.getTextureRegionFlipX("elder_idle_1"), Assets.getTextureRegionFlipX("elder_idle_2")));
        animationMap.put("CELD" + "WR",  new Animation(.3f, Assets.getTextureRegion("elder_walk_1"), Assets.getTextureRegion("elder_walk_2")));
        animationMap.put("CELD" + "WL",  new Animation(.3f, Assets.getTextureRegionFlipX("elder_walk_1"), Assets.getTextureRegionFlipX("elder_walk_2")));
        animationMap.put("CELD" + "JR",  new Animation(1, Assets.getTextureRegion("elder_idle_1")));
        animationMap.put("CELD" + "JL",  new Animation(1, Assets.getTextureRegionFlipX("elder_idle_1")));
        animationMap.put("CELD" + "FR",  new Animation(1, Assets.getTextureRegion("elder_idle_1")));
        animationMap.put("CELD" + "FL",  new Animation(1, Assets.getTextureRegionFlipX("elder_idle_1")));
        animationMap.put("CELD" + "AR",  new Animation(.3f, Assets.getTextureRegion("elder_idle_1")));
        animationMap.put("CELD" + "AL",  new Animation(.3f, Assets.getTextureRegionFlipX("elder_idle_1")));
        animationMap.put("CELD" + "HR",  new Animation(1, Assets.getTextureRegion("elder_idle_1")));
        animationMap.put("CELD" + "HL",  new Animation(1, Assets.getTextureRegionFlipX("elder_idle_1")));
        animationMap.put("CELD" + "DIR",  new Animation(1, Assets.getTextureRegion("elder_idle_1")));
        animationMap.put("CELD" + "DIL",  new Animation(1, Assets.getTextureRegionFlipX("elder_idle_1")));
        animationMap.put("CELD" + "DUR",  new Animation(1, Assets.getTextureRegion("elder_idle_1")));
        animationMap.put("CELD" + "DUL",  new Animation(1, Assets.getTextureRegionFlipX("elder_idle_1")));
        animationMap.put("CELD" + "SKR",  new Animation(.1f, Assets.getTextureRegion("elder_idle_1")));
        animationMap.put("CELD" + "SKL",  new Animation(.1f, Assets.getTextureRegionFlipX("elder_idle_1")));
        animationMap.put("CELD" + "SDMR",  new Animation(.5f, Assets.getTextureRegion("elder_walk_1"), Assets.getTextureRegion("elder_walk_2")));
        animationMap.put("CELD" + "SDML",  new Animation(.5f, Assets.getTextureRegionFlipX("elder_walk_1"), Assets.getTextureRegionFlipX("elder_walk_2")));

        // Monster 1

        animationMap.put("CM1" + "SR",  new Animation(1, Assets.getTextureRegion("monster1_idle_1"),  Assets.getTextureRegion("monster1_idle_2")));
        // CM1 uses the same timings as the human characters, with separate idle and walk images
        // from the monster1 stem.
        animationMap.put("CM1" + "SL",  new Animation(1, Assets.getTextureRegionFlipX("monster1_idle_1"), Assets.getTextureRegionFlipX("monster1_idle_2")));
        animationMap.put("CM1" + "WR",  new Animation(.3f, Assets.getTextureRegion("monster1_walk_1"), Assets.getTextureRegion("monster1_walk_2")));
        animationMap.put("CM1" + "WL",  new Animation(.3f, Assets.getTextureRegionFlipX("monster1_walk_1"), Assets.getTextureRegionFlipX("monster1_walk_2")));
        animationMap.put("CM1" + "JR",  new Animation(1, Assets.getTextureRegion("monster1_idle_1")));
        animationMap.put("CM1" + "JL",  new Animation(1, Assets.getTextureRegionFlipX("monster1_idle_1")));
        animationMap.put("CM1" + "FR",  new Animation(1, Assets.getTextureRegion("monster1_idle_1")));
        animationMap.put("CM1" + "FL",  new Animation(1, Assets.getTextureRegionFlipX("monster1_idle_1")));
        animationMap.put("CM1" + "AR",  new Animation(.3f, Assets.getTextureRegion("monster1_idle_1")));
        animationMap.put("CM1" + "AL",  new Animation(.3f, Assets.getTextureRegionFlipX("monster1_idle_1")));
        animationMap.put("CM1" + "HR",  new Animation(1, Assets.getTextureRegion("monster1_idle_1")));
        animationMap.put("CM1" + "HL",  new Animation(1, Assets.getTextureRegionFlipX("monster1_idle_1")));
        animationMap.put("CM1" + "DIR",  new Animation(1, Assets.getTextureRegion("monster1_idle_1")));
        animationMap.put("CM1" + "DIL",  new Animation(1, Assets.getTextureRegionFlipX("monster1_idle_1")));
        animationMap.put("CM1" + "DUR",  new Animation(1, Assets.getTextureRegion("monster1_idle_1")));
        animationMap.put("CM1" + "DUL",  new Animation(1, Assets.getTextureRegionFlipX("monster1_idle_1")));
        animationMap.put("CM1" + "SKR",  new Animation(.1f, Assets.getTextureRegion("monster1_idle_1")));
        animationMap.put("CM1" + "SKL",  new Animation(.1f, Assets.getTextureRegionFlipX("monster1_idle_1")));
        animationMap.put("CM1" + "SDMR",  new Animation(.5f, Assets.getTextureRegion("monster1_walk_1"), Assets.getTextureRegion("monster1_walk_2")));
        animationMap.put("CM1" + "SDML",  new Animation(.5f, Assets.getTextureRegionFlipX("monster1_walk_1"), Assets.getTextureRegionFlipX("monster1_walk_2")));

        // Dark Person

        animationMap.put("CDP" + "SR",  new Animation(1, Assets.getTextureRegion("dark_person_idle_1"),  Assets.getTextureRegion("dark_person_idle_2")));
        // CDP draws on the dark_person images, whose stem contains an underscore before _idle_ or
        // _walk_, so the full names read dark_person_idle_1 and similar.
        animationMap.put("CDP" + "SL",  new Animation(1, Assets.getTextureRegionFlipX("dark_person_idle_1"), Assets.getTextureRegionFlipX("dark_person_idle_2")));
        animationMap.put("CDP" + "WR",  new Animation(.3f, Assets.getTextureRegion("dark_person_walk_1"), Assets.getTextureRegion("dark_person_walk_2")));
        animationMap.put("CDP" + "WL",  new Animation(.3f, Assets.getTextureRegionFlipX("dark_person_walk_1"), Assets.getTextureRegionFlipX("dark_person_walk_2")));
        animationMap.put("CDP" + "JR",  new Animation(1, Assets.getTextureRegion("dark_person_idle_1")));
        animationMap.put("CDP" + "JL",  new Animation(1, Assets.getTextureRegionFlipX("dark_person_idle_1")));
        animationMap.put("CDP" + "FR",  new Animation(1, Assets.getTextureRegion("dark_person_idle_1")));
        animationMap.put("CDP" + "FL",  new Animation(1, Assets.getTextureRegionFlipX("dark_person_idle_1")));
        animationMap.put("CDP" + "AR",  new Animation(.3f, Assets.getTextureRegion("dark_person_idle_1")));
        animationMap.put("CDP" + "AL",  new Animation(.3f, Assets.getTextureRegionFlipX("dark_person_idle_1")));
        animationMap.put("CDP" + "HR",  new Animation(1, Assets.getTextureRegion("dark_person_idle_1")));
        animationMap.put("CDP" + "HL",  new Animation(1, Assets.getTextureRegionFlipX("dark_person_idle_1")));
        animationMap.put("CDP" + "DIR",  new Animation(1, Assets.getTextureRegion("dark_person_idle_1")));
        animationMap.put("CDP" + "DIL",  new Animation(1, Assets.getTextureRegionFlipX("dark_person_idle_1")));
        animationMap.put("CDP" + "DUR",  new Animation(1, Assets.getTextureRegion("dark_person_idle_1")));
        animationMap.put("CDP" + "DUL",  new Animation(1, Assets.getTextureRegionFlipX("dark_person_idle_1")));
        animationMap.put("CDP" + "SKR",  new Animation(.1f, Assets.getTextureRegion("dark_person_idle_1")));
        animationMap.put("CDP" + "SKL",  new Animation(.1f, Assets.getTextureRegionFlipX("dark_person_idle_1")));
        animationMap.put("CDP" + "SDMR",  new Animation(.5f, Assets.getTextureRegion("dark_person_walk_1"), Assets.getTextureRegion("dark_person_walk_2")));
        animationMap.put("CDP" + "SDML",  new Animation(.5f, Assets.getTextureRegionFlipX("dark_person_walk_1"), Assets.getTextureRegionFlipX("dark_person_walk_2")));


        // Ghost 1

        animationMap.put("CGS1" + "SR",  new Animation(1, Assets.getTextureRegion("ghost1_idle_1"),  Assets.getTextureRegion("ghost1_idle_2")));
        // CGS1 has separate idle and walk frames, unlike the CFG ghost set in load(), which cycles
        // one pair of images for both.
        animationMap.put("CGS1" + "SL",  new Animation(1, Assets.getTextureRegionFlipX("ghost1_idle_1"), Assets.getTextureRegionFlipX("ghost1_idle_2")));
        animationMap.put("CGS1" + "WR",  new Animation(.3f, Assets.getTextureRegion("ghost1_walk_1"), Assets.getTextureRegion("ghost1_walk_2")));
        animationMap.put("CGS1" + "WL",  new Animation(.3f, Assets.getTextureRegionFlipX("ghost1_walk_1"), Assets.getTextureRegionFlipX("ghost1_walk_2")));
        animationMap.put("CGS1" + "JR",  new Animation(1, Assets.getTextureRegion("ghost1_idle_1")));
        animationMap.put("CGS1" + "JL",  new Animation(1, Assets.getTextureRegionFlipX("ghost1_idle_1")));
        animationMap.put("CGS1" + "FR",  new Animation(1, Assets.getTextureRegion("ghost1_idle_1")));
        animationMap.put("CGS1" + "FL",  new Animation(1, Assets.getTextureRegionFlipX("ghost1_idle_1")));
        animationMap.put("CGS1" + "AR",  new Animation(.3f, Assets.getTextureRegion("ghost1_idle_1")));
        animationMap.put("CGS1" + "AL",  new Animation(.3f, Assets.getTextureRegionFlipX("ghost1_idle_1")));
        animationMap.put("CGS1" + "HR",  new Animation(1, Assets.getTextureRegion("ghost1_idle_1")));
        animationMap.put("CGS1" + "HL",  new Animation(1, Assets.getTextureRegionFlipX("ghost1_idle_1")));
        animationMap.put("CGS1" + "DIR",  new Animation(1, Assets.getTextureRegion("ghost1_idle_1")));
        animationMap.put("CGS1" + "DIL",  new Animation(1, Assets.getTextureRegionFlipX("ghost1_idle_1")));
        animationMap.put("CGS1" + "DUR",  new Animation(1, Assets.getTextureRegion("ghost1_idle_1")));
        animationMap.put("CGS1" + "DUL",  new Animation(1, Assets.getTextureRegionFlipX("ghost1_idle_1")));
        animationMap.put("CGS1" + "SKR",  new Animation(.1f, Assets.getTextureRegion("ghost1_idle_1")));
        animationMap.put("CGS1" + "SKL",  new Animation(.1f, Assets.getTextureRegionFlipX("ghost1_idle_1")));
        animationMap.put("CGS1" + "SDMR",  new Animation(.5f, Assets.getTextureRegion("ghost1_walk_1"), Assets.getTextureRegion("ghost1_walk_2")));
        animationMap.put("CGS1" + "SDML",  new Animation(.5f, Assets.getTextureRegionFlipX("ghost1_walk_1"), Assets.getTextureRegionFlipX("ghost1_walk_2")));

        // Cat

        animationMap.put("CCT" + "SR",  new Animation(1, Assets.getTextureRegion("cat_idle_1"),  Assets.getTextureRegion("cat_idle_2")));
        // CCT is the last block, so after load() returns the map holds every prefix that the
        // binding methods below use.
        animationMap.put("CCT" + "SL",  new Animation(1, Assets.getTextureRegionFlipX("cat_idle_1"), Assets.getTextureRegionFlipX("cat_idle_2")));
        animationMap.put("CCT" + "WR",  new Animation(.3f, Assets.getTextureRegion("cat_walk_1"), Assets.getTextureRegion("cat_walk_2")));
        animationMap.put("CCT" + "WL",  new Animation(.3f, Assets.getTextureRegionFlipX("cat_walk_1"), Assets.getTextureRegionFlipX("cat_walk_2")));
        animationMap.put("CCT" + "JR",  new Animation(1, Assets.getTextureRegion("cat_idle_1")));
        animationMap.put("CCT" + "JL",  new Animation(1, Assets.getTextureRegionFlipX("cat_idle_1")));
        animationMap.put("CCT" + "FR",  new Animation(1, Assets.getTextureRegion("cat_idle_1")));
        animationMap.put("CCT" + "FL",  new Animation(1, Assets.getTextureRegionFlipX("cat_idle_1")));
        animationMap.put("CCT" + "AR",  new Animation(.3f, Assets.getTextureRegion("cat_idle_1")));
        animationMap.put("CCT" + "AL",  new Animation(.3f, Assets.getTextureRegionFlipX("cat_idle_1")));
        animationMap.put("CCT" + "HR",  new Animation(1, Assets.getTextureRegion("cat_idle_1")));
        animationMap.put("CCT" + "HL",  new Animation(1, Assets.getTextureRegionFlipX("cat_idle_1")));
        animationMap.put("CCT" + "DIR",  new Animation(1, Assets.getTextureRegion("cat_idle_1")));
        animationMap.put("CCT" + "DIL",  new Animation(1, Assets.getTextureRegionFlipX("cat_idle_1")));
        animationMap.put("CCT" + "DUR",  new Animation(1, Assets.getTextureRegion("cat_idle_1")));
        animationMap.put("CCT" + "DUL",  new Animation(1, Assets.getTextureRegionFlipX("cat_idle_1")));
        animationMap.put("CCT" + "SKR",  new Animation(.1f, Assets.getTextureRegion("cat_idle_1")));
        animationMap.put("CCT" + "SKL",  new Animation(.1f, Assets.getTextureRegionFlipX("cat_idle_1")));
        animationMap.put("CCT" + "SDMR",  new Animation(.5f, Assets.getTextureRegion("cat_walk_1"), Assets.getTextureRegion("cat_walk_2")));
        animationMap.put("CCT" + "SDML",  new Animation(.5f, Assets.getTextureRegionFlipX("cat_walk_1"), Assets.getTextureRegionFlipX("cat_walk_2")));
    }

    /**
     * Joins the two strings before the lookup, so ("CP", "SR") and ("C", "PSR") fetch the same
     * entry. An unknown or misspelt key makes ArrayMap return null rather than throw. Every value
     * that load() stores is an Animation, so the cast holds for those entries. Called before
     * load(), the map is still null and the call throws a NullPointerException.
     */
    public static Animation getAnimation(String characterType, String actionType) {
        return (Animation) animationMap.get(characterType + actionType);
    }

    /**
     * Fills all twenty activity slots of the character from one prefix. Each Activity is paired
     * with its action code: S for idle, W walk, J jump, F fall, A attack, H hurt, DI die, DU duck,
     * SK skid and SDM slowdown walk, each followed by R or L. Lookups happen at call time, and a
     * later load() creates new objects while leaving the ones passed here untouched. An unknown
     * prefix makes every lookup return null, and those nulls go to setAnimation as they are.
     */
    public static void standardCharacter(Char character, String characterType) {
        character.setAnimation(Actor.Activity.IDLE_RIGHT, getAnimation(characterType, "SR"));
        character.setAnimation(Actor.Activity.IDLE_LEFT, getAnimation(characterType, "SL"));
        character.setAnimation(Actor.Activity.WALK_RIGHT, getAnimation(characterType, "WR"));
        character.setAnimation(Actor.Activity.WALK_LEFT, getAnimation(characterType, "WL"));
        character.setAnimation(Actor.Activity.JUMP_RIGHT, getAnimation(characterType, "JR"));
        character.setAnimation(Actor.Activity.JUMP_LEFT, getAnimation(characterType, "JL"));
        character.setAnimation(Actor.Activity.FALL_RIGHT, getAnimation(characterType, "FR"));
        character.setAnimation(Actor.Activity.FALL_LEFT, getAnimation(characterType, "FL"));
        character.setAnimation(Actor.Activity.ATTACK_RIGHT, getAnimation(characterType, "AR"));
        character.setAnimation(Actor.Activity.ATTACK_LEFT, getAnimation(characterType, "AL"));
        character.setAnimation(Actor.Activity.HURT_RIGHT, getAnimation(characterType, "HR"));
        character.setAnimation(Actor.Activity.HURT_LEFT, getAnimation(characterType, "HL"));
        // Die and duck both start with D, so they take the two-letter codes DI and DU to keep
        // their keys distinct from each other.
        character.setAnimation(Actor.Activity.DIE_RIGHT, getAnimation(characterType, "DIR"));
        character.setAnimation(Actor.Activity.DIE_LEFT, getAnimation(characterType, "DIL"));
        character.setAnimation(Actor.Activity.DUCK_RIGHT, getAnimation(characterType, "DUR"));
        character.setAnimation(Actor.Activity.DUCK_LEFT, getAnimation(characterType, "DUL"));
        character.setAnimation(Actor.Activity.SKID_RIGHT, getAnimation(characterType, "SKR"));
        character.setAnimation(Actor.Activity.SKID_LEFT, getAnimation(characterType, "SKL"));
        // The slowdown codes run to four letters; prefix plus SDMR must still spell exactly the
        // key that load() stored, or this slot receives null.
        character.setAnimation(Actor.Activity.SLOWDOWN_WALK_RIGHT, getAnimation(characterType, "SDMR"));
        character.setAnimation(Actor.Activity.SLOWDOWN_WALK_LEFT, getAnimation(characterType, "SDML"));
    }

    /**
     * Binds the CP set, whose entries use the player_ images.
     */
    public static void player(Char character) {
        standardCharacter(character, "CP");
    }

    /**
     * Fills the same slots as player(), but from the _PLWFL_ set built on the playerwf_ images
     * with identical timings.
     */
    public static void playerWithFlashlight(Char character) {
        standardCharacter(character, "_PLWFL_");
    }

    /**
     * Takes the FemaleGhost type, so only that class can be passed here; it reaches
     * standardCharacter() as a Char, which FemaleGhost must be assignable to for this call to
     * compile.
     */
    public static void femaleGhost(FemaleGhost femaleGhost) {
        standardCharacter(femaleGhost, "CFG");
    }

    /**
     * As with femaleGhost(), the parameter type limits callers to HoodedRobe instances; the CHR
     * set it binds has the attack, skid and slowdown durations that differ from the other blocks
     * in load().
     */
    public static void hoodedRobe(HoodedRobe robe) {
        standardCharacter(robe, "CHR");
    }

    /**
     * Accepts any Char; nothing here checks which character class receives the CPRS1 set.
     */
    public static void person1(Char character) {
        standardCharacter(character, "CPRS1");
    }

    /**
     * Binds the CPRS2 set, with the same timings as person1() and only the images changed.
     */
    public static void person2(Char character) {
        standardCharacter(character, "CPRS2");
    }

    /**
     * Binds the CPRS3 set; the prefix must match the one used in load_new() exactly, or every slot
     * receives null.
     */
    public static void person3(Char character) {
        standardCharacter(character, "CPRS3");
    }

    /**
     * Binds the CELD set built in load_new().
     */
    public static void elder(Char character) {
        standardCharacter(character, "CELD");
    }

    /**
     * Binds the CM1 set built in load_new(); like the other Char-typed helpers, it accepts any
     * Char.
     */
    public static void monster1(Char character) {
        standardCharacter(character, "CM1");
    }

    /**
     * Binds the CDP set built in load_new().
     */
    public static void darkPerson(Char character) {
        standardCharacter(character, "CDP");
    }

    /**
     * Binds the CGS1 set, which is distinct from the CFG set bound by femaleGhost().
     */
    public static void ghost1(Char character) {
        standardCharacter(character, "CGS1");
    }

    /**
     * Binds the CCT set, the last prefix filled by load_new().
     */
    public static void cat(Char character) {
        standardCharacter(character, "CCT");
    }
}
