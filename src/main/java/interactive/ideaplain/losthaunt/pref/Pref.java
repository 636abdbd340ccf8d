/*
 * Static store of game settings and progress, backed by two libGDX Preferences files. "Pref" holds
 * settings such as audio flags, volumes and prompt flags. "Data" holds progress such as levels,
 * scores, inventories and per-id flags. init must run before any method that touches either file.
 * Audio flags, volumes and the highest contiguous unlocked level are cached in static fields, and
 * the setters update file and cache together. Most setters flush at once, and clearData wipes only
 * the progress file, so settings survive it.
 */
package interactive.ideaplain.losthaunt.pref;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class Pref {

    /**
     * Settings file: first-run flag, audio flags, volumes and prompt flags.
     */
    private static Preferences pref;
    /**
     * Progress file; the only one clearData wipes.
     */
    private static Preferences data;
    /**
     * onGamePlay lives only in memory; the two audio flags mirror the settings file and are
     * reloaded by refreshAudio.
     */
    private static boolean onGamePlay, playMusic, playSound;
    /**
     * Highest N such that levels 1..N are all unlocked, as computed by refreshProgress; stays 0
     * until level 1 is found unlocked.
     */
    private static int levelProgress;
    private static float sfxVolume, bgmVolume;

    public static void clearData() {
        // The flush makes the wipe reach disk; cached fields such as levelProgress keep their
        // values until refreshed.
        data.clear();
        data.flush();
    }

    private static void firstInit() {
        // first_init reads true when absent, so this branch runs only on a fresh settings file.
        if (isFirstInit()) {
            pref.putBoolean("first_init", false);
            // Both setters also flush and refresh the audio cache, so sound and music start
            // enabled.
            setPlaySound(true);
            setPlayMusic(true);
            pref.flush();
        }
    }

    public static float getBgmVolume() {
        return bgmVolume;
    }

    public static int getCoin() {
        return getInt("coin");
    }

    public static int getCurrentLevel() {
        // Reads 1 when no current level was ever stored.
        return data.getInteger("current_level", 1);
    }

    public static List getInfoInventory() {
        return parseList(data.getString("info_inv", ""));
    }

    public static int getInt(String key) {
        // Missing keys read as 0; getCoin and getInteractionLevel go through here.
        return data.getInteger(key, 0);
    }

    public static int getInteractionLevel(String saveId) {
        return getInt("interaction_lvl_" + saveId);
    }

    public static List getItemInventory() {
        return parseList(data.getString("item_inv", ""));
    }

    public static int getLevelProgress() {
        return levelProgress;
    }

    public static int getPrevLevel() {
        // No default is passed, so libGDX returns 0 when the key is absent.
        return data.getInteger("prev_level");
    }

    public static int getScore(int level) {
        // One key per level, e.g. level 3 uses "score_level_3"; 0 when none is stored.
        return data.getInteger("score_level_" + level, 0);
    }

    public static float getSfxVolume() {
        return sfxVolume;
    }

    public static boolean hasShowDialogLike() {
        return pref.getBoolean("hasShowDialogLike");
    }

    public static void incrementLevelProgress() {
        // Example: progress 3 unlocks level 4, then refreshProgress rescans and reports 4, or more
        // if level 5 onward was already unlocked.
        unlockLevel(getLevelProgress() + 1);
    }

    /**
     * Order matters: firstInit must write the audio flags before refreshAudio reads them, and
     * refreshProgress caches levelProgress for getLevelProgress.
     */
    public static void init() {
        pref = Gdx.app.getPreferences("Pref");
        data = Gdx.app.getPreferences("Data");
        firstInit();
        refreshAudio();
        refreshProgress();
        initAudioVolume();
    }

    private static void initAudioVolume() {
        // Both volumes read 1 when never set.
        sfxVolume = pref.getFloat("sfx_vol", 1);
        bgmVolume = pref.getFloat("bgm_vol", 1);
    }

    public static boolean isFirstInit() {
        return pref.getBoolean("first_init", true);
    }

    public static boolean isItemCollected(String itemId) {
        return data.getBoolean("item_collected_" + itemId);
    }

    public static boolean isLevelAvailable(int level) {
        return data.getBoolean("level_" + level, false);
    }

    public static boolean isObjExpired(String id) {
        return data.getBoolean("obj_expired_" + id);
    }

    public static boolean isOnGamePlay() {
        return onGamePlay;
    }

    public static boolean isPlaySound() {
        return playSound;
    }

    private static String makeString(List list) {
        // Elements must be strings, and a list round-trips through parseList only when no element
        // contains a comma.
        return String.join(",", list);
    }

    private static List parseList(String s) {
        List list = new ArrayList();
        // String.split drops trailing empty strings, so "a,b," yields [a, b].
        Collections.addAll(list, s.split(","));
        return list;
    }

    public static void putInt(String key, int value) {
        data.putInteger(key, value);
        data.flush();
    }

    public static void putScore(int level, int score) {
        // Keeps only a new best; equal or lower scores are neither written nor flushed.
        if (score > getScore(level)) {
            data.putInteger("score_level_" + level, score);
            data.flush();
        }
    }

    public static void refreshAudio() {
        // Both default to false, but firstInit writes true on first run before init calls this.
        playSound = pref.getBoolean("play_sound", false);
        playMusic = pref.getBoolean("play_music", false);
    }

    public static void refreshProgress() {
        // Stops at the first locked level. With levels 1, 2, 3 and 5 unlocked, the result is 3,
        // and levels above 24 are never counted.
        for (int i = 1; i <= 24; i++) {
            if (isLevelAvailable(i)) {
                levelProgress = i;
            } else {
                break;
            }
        }
    }

    public static boolean remindToRate() {
        return pref.getBoolean("remindToRate");
    }

    public static void setBgmVolume(float bgmVolume) {
        // The cache is set first, so getBgmVolume reflects the new value at once.
        Pref.bgmVolume = bgmVolume;
        pref.putFloat("bgm_vol", bgmVolume);
        pref.flush();
    }

    public static void setCurrentLevel(int currentLevel) {
        data.putInteger("current_level", currentLevel);
        data.flush();
    }

    public static void setHasShowDialogLike(boolean hasShowDialogLike) {
        pref.putBoolean("hasShowDialogLike", hasShowDialogLike);
        pref.flush();
    }

    public static void setInfoInventory(List list) {
        data.putString("info_inv", makeString(list));
        data.flush();
    }

    public static void setInteractionLevel(String saveId, int interactionLvl) {
        putInt("interaction_lvl_" + saveId, interactionLvl);
    }

    public static void setItemCollected(String itemId, boolean collected) {
        // No flush here: the value stays in memory until some later call flushes the progress
        // file.
        data.putBoolean("item_collected_" + itemId, collected);
    }

    public static void setItemInventory(List list) {
        data.putString("item_inv", makeString(list));
        data.flush();
    }

    public static void setObjExpired(String id, boolean value) {
        // Same as setItemCollected: written without a flush.
        data.putBoolean("obj_expired_" + id, value);
    }

    public static void setOnGamePlay(boolean b) {
        onGamePlay = b;
    }

    public static void setPlayMusic(boolean value) {
        pref.putBoolean("play_music", value);
        pref.flush();
        // Reloads both cached flags, so isPlaySound sees the write at once.
        refreshAudio();
    }

    public static void setPlaySound(boolean value) {
        pref.putBoolean("play_sound", value);
        pref.flush();
        refreshAudio();
    }

    public static void setPrevLevel(int level) {
        data.putInteger("prev_level", level);
        data.flush();
    }

    public static void setRemindToRate(boolean b) {
        pref.putBoolean("remindToRate", b);
        pref.flush();
    }

    public static void setSfxVolume(float sfxVolume) {
        Pref.sfxVolume = sfxVolume;
        pref.putFloat("sfx_vol", sfxVolume);
        pref.flush();
    }

    public static void unlockLevel(int level) {
        data.putBoolean("level_" + level, true);
        data.flush();
        // Recomputes the cached progress after the unlock reaches disk.
        refreshProgress();
    }
}
