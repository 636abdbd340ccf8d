/*
 * Loads every texture, sound and music clip the game uses into static maps keyed by bare name, and
 * hands them out by that name. load() must run first: it creates the maps, then calls
 * loadTextures, loadSounds and loadMusics in batches, and it cuts the ui_weditor sheet into button
 * regions with unpack. Each helper builds a file path from the folder, the key and the extension.
 * When a key is absent, lookups for sounds, textures and regions fall back to the entry named
 * "unknown". Horizontally flipped regions are made on first request and then cached. dispose()
 * frees the loaded textures and sounds.
 */
package interactive.ideaplain.losthaunt.asset;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.ArrayMap;

import interactive.ideaplain.losthaunt.util.B2d;

public abstract class Assets {
    
    /**
     * Each map is keyed by the bare name given to the load helpers, with no folder or extension.
     * Each stays null until load() assigns it, so every getter and dispose() throw a
     * NullPointerException before then.
     */
    private static ArrayMap musicMap;
    private static ArrayMap soundMap;
    private static ArrayMap textureMap;
    private static ArrayMap textureRegionMap;
    /**
     * Filled lazily by getTextureRegionFlipX. Each entry is a copy that draws from the same
     * texture as its source region.
     */
    private static ArrayMap textureRegionMapFlipX;
    private static ArrayMap textureRegionMapFlipY;
    
    /**
     * Only the texture and sound maps are walked. The region maps hold TextureRegions, which only
     * refer to textures that the first loop already disposes.
     */
    public static void dispose() {
        for (Texture texture : (ArrayMap.Values<Texture>) textureMap.values()) {
            texture.dispose();
        }
        
        for (Sound sound : (ArrayMap.Values<Sound>) soundMap.values()) {
            sound.dispose();
        }
    }
    
    /**
     * Unlike the other getters, this one has no "unknown" fallback, so an absent key yields null
     * from ArrayMap.get.
     */
    public static Music getMusic(String key) {
        return (Music) musicMap.get(key);
    }
    
    public static Sound getSound(String key) {
        // A missing key is swapped for "unknown", which load() registers among the SFX. If that
        // entry is not loaded yet, the lookup still returns null.
        if (!soundMap.containsKey(key)) {
            key = "unknown";
        }
        return (Sound) soundMap.get(key);
    }
    
    public static Texture getTexture(String key) {
        // This uses the same fallback as getSound, with the "unknown" texture from the texture/etc
        // batch. load() calls this for ui_weditor before that batch has run, which works only
        // because ui_weditor is already in the map by then.
        if (!textureMap.containsKey(key)) {
            key = "unknown";
        }
        return (Texture) textureMap.get(key);
    }
    
    public static TextureRegion getTextureRegion(String key) {
        if (!textureRegionMap.containsKey(key)) {
            key = "unknown";
        }
        return (TextureRegion) textureRegionMap.get(key);
    }
    
    public static TextureRegion getTextureRegionFlipX(String key) {
        // The fallback is decided against the unflipped map, so every unknown key shares the one
        // flipped "unknown" entry in the cache.
        if (!textureRegionMap.containsKey(key)) {
            key = "unknown";
        }
        // The flipped copy is built once per key. The copy constructor gives a new region over the
        // same texture, flip(true, false) mirrors it horizontally, and later calls return the
        // cached object. If even "unknown" has no region yet, nothing is cached and null is
        // returned.
        if (!textureRegionMapFlipX.containsKey(key) && textureRegionMap.containsKey(key)) {
            TextureRegion textureRegionCopy = new TextureRegion((TextureRegion) textureRegionMap.get(key));
            textureRegionCopy.flip(true, false);
            textureRegionMapFlipX.put(key, textureRegionCopy);
        }
        return (TextureRegion) textureRegionMapFlipX.get(key);
    }
    
    public static void load() {
        // Each call creates fresh maps, so every asset is read from disk again. Assets from an
        // earlier call can no longer be reached through these getters.
        textureMap = new ArrayMap();
        soundMap = new ArrayMap();
        musicMap = new ArrayMap();
        textureRegionMap = new ArrayMap();
        textureRegionMapFlipX = new ArrayMap();
        textureRegionMapFlipY = new ArrayMap();
        
        // UI
        loadTextures(".png", "texture/ui", true,
                "ui_t",
                "ui_weditor",
                "ui_frame",
                "ui_splash"
        );
        // This must come after the first UI batch, because it reads the ui_weditor texture. The
        // sheet is split into 5 columns and 2 rows, and the ten keys take the first ten returned
        // regions in order. They go into textureRegionMap alongside the whole-texture regions.
        unpack(getTexture("ui_weditor"), 5, 2, textureRegionMap,
                "btn_add",
                "btn_change",
                "btn_reset",
                "btn_save",
                "btn_quit",
                "btn_left",
                "btn_right",
                "btn_up",
                "btn_down",
                "cursor"
        );
        
        // Background
        loadTextures(".png", "texture/bg", true,
                "bg_layer_1_forest",
                "bg_layer_2_forest",
                "bg_layer_3_forest",
                "menu_bg",
                "bg_layer_1_city",
                "bg_layer_2_city",
                "bg_layer_3_city"
                );
        
        // Background Object
        loadTextures(".png", "texture/bgo", true,
                "dead_tree",
                "bed",
                "bookshelf",
                "drawer",
                "painting",
                "sofa",
                "table",
                "power_pole",
                "wooden_box"
        );
        
        // Player with Flashlight
        loadTextures(".png", "texture/char/player", true,
                "player_idle_1",
                "player_idle_2",
                "player_run_1",
                "player_run_2",
                "player_walk_1",
                "player_walk_2"
        );
        
        // Player without Flashlight
        loadTextures(".png", "texture/char/playerwf", true,
                "playerwf_idle_1",
                "playerwf_idle_2",
                "playerwf_walk_1",
                "playerwf_walk_2"
        );
        
        // GamePad
        loadTextures(".png", "texture/gamepad", true,
                "enter",
                "left",
                "pick",
                "right",
                "talk",
                "watch",
                "enter_pressed",
                "left_pressed",
                "pick_pressed",
                "right_pressed",
                "talk_pressed",
                "watch_pressed"
        );
        
        // Platform
        loadTextures(".png", "texture/platform", true,
                "door",
                "door_side",
                "ground_bottom",
                "ground_top_2",
                "ground_top",
                "wall",
                "wall_side",
                "building_1",
                "house_1",
                "building_2",
                "mover"
        );
        
        // UI
        loadTextures(".png", "texture/ui", true,
                "bg_dialogue",
                "bg_menu",
                "btn_bg",
                "btn_bg_clicked",
                "btn_dialogue_next_1",
                "btn_dialogue_next_2",
                "btn_pause",
                "ui_border",
                "bg_hud",
                "btn_sound_on",
                "btn_sound_off",
                "btn_x", 
                "slider_fill",
                "slider_thumb",
                "slider_track",
                "flag_en",
                "flag_id",
                "ui_bg_black_trans",
                "ui_bg_label",
                "ui_btn_bg",
                "ui_btn_watch_video",
                "ui_btn_x",
                "ui_star",
                "coin_1"
        );
        
        // Etc
        loadTextures(".png", "texture/etc", true,
                "unknown",
                "transparent",
                "black",
                "shading_center",
                "smoke"
        );
        
        // Character
        // Female Ghost
        loadTextures(".png", "texture/char/female_ghost", true,
                "female_ghost_1",
                "female_ghost_2"
        );
        
        // Hooded Robe
        loadTextures(".png", "texture/char/hooded_robe", true,
                "hooded_robe_1",
                "hooded_robe_2"
        );
        
        // Monster 1
        loadTextures(".png", "texture/char/monster1", true,
                "monster1_idle_1",
                "monster1_idle_2",
                "monster1_walk_1",
                "monster1_walk_2"
        );
        
        // Dark Person
        loadTextures(".png", "texture/char/dark_person", true,
                "dark_person_idle_1",
                "dark_person_idle_2",
                "dark_person_walk_1",
                "dark_person_walk_2"
        );
        
        // Person 1
        loadTextures(".png", "texture/char/person1", true,
                "person1_idle_1",
                "person1_idle_2",
                "person1_walk_1",
                "person1_walk_2"
        );
        
        // Person 2
        loadTextures(".png", "texture/char/person2", true,
                "person2_idle_1",
                "person2_idle_2",
                "person2_walk_1",
                "person2_walk_2"
        );
        
        // Person 3
        loadTextures(".png", "texture/char/person3", true,
                "person3_idle_1",
                "person3_idle_2",
                "person3_walk_1",
                "person3_walk_2"
        );
        
        // Elder
        loadTextures(".png", "texture/char/elder", true,
                "elder_idle_1",
                "elder_idle_2",
                "elder_walk_1",
                "elder_walk_2"
        );
        
        // Ghost 1
        loadTextures(".png", "texture/char/ghost1", true,
                "ghost1_idle_1",
                "ghost1_idle_2",
                "ghost1_walk_1",
                "ghost1_walk_2"
        );
        
        // Cat
        loadTextures(".png", "texture/char/cat", true,
                "cat_idle_1",
                "cat_idle_2"
        );
        
        // Cover
        loadTextures(".png", "texture/cover", true,
                "blue_trans",
                "cyan_trans",
                "gray_trans",
                "green_trans",
                "magenta_trans",
                "red_trans",
                "yellow_trans",
                "brown_trans"
        );
        
        // Item
        loadTextures(".png", "texture/item", true,
                "item_key",
                "item_crowbar",
                "item_flashlight"
        );
        
        // Animation
        AnimationSet.load();
        
        // Interstitial Screen
        loadTextures(".png", "texture/interstitial", true,
                "i_bg",
                "i_btn_p",
                "i_btn_n",
                "i_image",
                "i_s_1",
                "i_s_2",
                "i_s_3"
        );
        
        // SFX    
        loadSounds(".mp3", "audio",
                "angry_dragon_growl",
                "creepy_little_creature",
                "lone_wolf_howling",
                "terror_sweep_of_darkness",
                "wolves_at_scary_forest",

                "unknown",
                "door_hard_shut",
                "gasping_zombie",
                "gear_fast_lock_tap",
                "gear_metallic_lock_sound",
                "horror_impact",
                "knocking_on_a_thick_wooden_door",
                "wooden_floorboard_creak",
                "zombie_monster_growl",
                "creaking_door_open",
                "dropping_keys_in_the_floor"
        );
        
        // Music
        loadMusics(".mp3", "audio",
                "horror_ambience",
                "footsteps"
        );
    }
    
    /**
     * Example: extension ".mp3", folder "audio" and key "footsteps" open audio/footsteps.mp3 and
     * store the clip under "footsteps". A null or empty folder drops both the prefix and the
     * slash. A key that appears again replaces the existing map entry.
     */
    public static void loadMusics(String extension, String folder, String... keys) {
        String address;
        
        // Musics
        address = (folder == null || folder.isEmpty()) ? "" : folder + "/";
        for (String key : keys) {
            Music music = music(address + key + extension);
            musicMap.put(key, music);
        }
    }
    
    /**
     * Paths are built the same way as in loadMusics. Each Sound is created at once, so a missing
     * file fails during load() rather than at first use.
     */
    public static void loadSounds(String extension, String folder, String... keys) {
        String address;
        
        // Sounds
        address = (folder == null || folder.isEmpty()) ? "" : folder + "/";
        for (String key : keys) {
            Sound sound = sound(address + key + extension);
            soundMap.put(key, sound);
        }
    }
    
    /**
     * When region is true, each texture also gets a region entry under the same key via B2d.tr.
     * Every call in load() passes true, which lets getTextureRegion and the flip cache find any
     * loaded texture by name.
     */
    public static void loadTextures(String extension, String folder, boolean region, String... keys) {
        String address;
        
        // Textures
        address = (folder == null || folder.isEmpty()) ? "" : folder + "/";
        for (String key : keys) {
            Texture texture = texture(address + key + extension);
            
            // Nearest filtering for both minification and magnification keeps pixel edges hard
            // when the art is scaled, instead of blending neighbouring texels.
            texture.setFilter(Texture.TextureFilter.Nearest, Texture.TextureFilter.Nearest);
            
            textureMap.put(key, texture);

            // generate textureRegion when args region == true or enabled.
            if (region) {
                textureRegionMap.put(key, B2d.tr(texture));
            }
        }
    }
    
    /**
     * The path is resolved with Gdx.files.internal, so it is relative to the application's
     * packaged internal files.
     */
    public static Music music(String path) {
        return Gdx.audio.newMusic(Gdx.files.internal(path));
    }
    
    public static Sound sound(String path) {
        return Gdx.audio.newSound(Gdx.files.internal(path));
    }
    
    public static Texture texture(String path) {
        return new Texture(Gdx.files.internal(path));
    }
    
    /**
     * Regions go into whichever map is passed in. If there are more keys than the array from
     * B2d.tileSheet holds, the loop raises ArrayIndexOutOfBoundsException; regions beyond the last
     * key are not stored.
     */
    public static void unpack(Texture texture, int tileCol, int tileRow, ArrayMap arrayMap, String... keys) {
        TextureRegion[] textureRegions;
        textureRegions = B2d.tileSheet(texture, tileCol, tileRow);
        for (int i = 0; i < keys.length; i++) {
            arrayMap.put(keys[i], textureRegions[i]);
        }
    }
    
}
