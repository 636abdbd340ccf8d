/*
 * Static audio state: looping background music, a looping footsteps track and one-shot sounds, all
 * scaled by volumes loaded from preferences in init and saved back in dispose. init must run
 * before any method that touches the music objects, since they stay null until then. One-shot
 * sounds and the footsteps loop play only while the sound preference is on.
 */
package interactive.ideaplain.losthaunt.main;

import com.badlogic.gdx.audio.Music;

import interactive.ideaplain.losthaunt.asset.Assets;
import interactive.ideaplain.losthaunt.pref.Pref;

public abstract class AudioPlayer {
	
	private static float bgmVolume, sfxVolume;
	private static Music musicPlaying, playerFootstepsLoop;

	public static void dispose() {
		Pref.setSfxVolume(sfxVolume);
		Pref.setBgmVolume(bgmVolume);
	}
	
	public static float getBgmVolume() {
		return bgmVolume;
	}

	public static float getSfxVolume() {
		return sfxVolume;
	}

	public static void init() {
		bgmVolume = Pref.getBgmVolume();
		sfxVolume = Pref.getSfxVolume();
		musicPlaying = Assets.getMusic("horror_ambience");
		//set looping
		musicPlaying.setLooping(true);
		//set its volume
		musicPlaying.setVolume(bgmVolume * 0.50f);
		//init player footsteps walk loop
		playerFootstepsLoop = Assets.getMusic("footsteps");
		playerFootstepsLoop.setLooping(true);
		playerFootstepsLoop.setVolume(sfxVolume);
	}

	public static void playMusic(boolean play) {
		// Checking isPlaying makes repeated calls with the same flag do nothing, so callers can
		// call this every frame.
		if(play && !musicPlaying.isPlaying()) {
			musicPlaying.play();
		}else if(!play && musicPlaying.isPlaying()) {
			musicPlaying.stop();
		}
	}

	public static void playSound(String name) {
		if(Pref.isPlaySound()) {
			Assets.getSound(name).play(sfxVolume);
		}
	}

	public static void playSound(String name, float volume) {
		if(Pref.isPlaySound()) {
			// The given volume multiplies the effects volume; at 0.8 and 0.25 the sound plays at
			// 0.2.
			Assets.getSound(name).play(sfxVolume * volume);
		}
	}

	public static void setBgmVolume(float volume) {
		// Negative values are raised to 0; there is no upper bound here.
		bgmVolume = Math.max(volume, 0);
		// Same halving as in init, so a stored 0.8 plays at 0.4.
		musicPlaying.setVolume(bgmVolume * 0.5f);
	}
	
	public static void setPlayerFootstepsLoop(boolean isWalking) {
		// Turning sound off stops a running loop on the next call, even while the player is
		// walking.
		boolean mustPlay = isWalking && Pref.isPlaySound();
		if(mustPlay && !playerFootstepsLoop.isPlaying()) {
			playerFootstepsLoop.play();
		}else if(!mustPlay && playerFootstepsLoop.isPlaying()) {
			playerFootstepsLoop.stop();
		}
	}

	public static void setSfxVolume(float volume) {
		sfxVolume = Math.max(volume, 0);
		playerFootstepsLoop.setVolume(volume);
	}
	
	public static void smallClickEffect() {
		playSound("unknown", 0.25f);
	}
}
