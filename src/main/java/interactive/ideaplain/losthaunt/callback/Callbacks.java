/*
 * Hooks the game calls on its host platform: the consent form and privacy button, rewarded video
 * ads, level start, pause, completion and failure, screen show and hide events, and toast
 * messages.
 */
package interactive.ideaplain.losthaunt.callback;

import com.badlogic.gdx.Screen;

public interface Callbacks {
    
    public void showConsentFormFromGame();
    
    public boolean isPrivacySettingsButtonEnabled();
    
    public void showRewardedVideoAdFromGame();
    
    public boolean isRewardedVideoAdLoaded();
    
    public void onLevelCompleted();
    
    public void onStartLevel();
    
    public void onPauseLevel();
    
    public void onLevelFailed();
    
    public void onShowScreen(Screen screen);
    
    public void onHideScreen(Screen screen);
    
    public void toast(String text);
    
}
