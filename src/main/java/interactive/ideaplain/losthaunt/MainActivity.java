/*
 * Hosts the libGDX game in an Android activity and connects it to the ad, consent and feedback
 * services. onCreate builds MyGame and FeedbackPrompt, starts the game and runs setupAds, which
 * asks the User Messaging Platform for consent and only then starts the Mobile Ads SDK, which
 * preloads one interstitial ad and one rewarded ad. The game calls back through the Callbacks
 * methods, such as onLevelCompleted and onShowScreen, to show ads or the like and rate dialogs.
 * Each loaded ad lives in a field that is cleared when the ad is used or fails to load, and the
 * load methods refill it.
 */
package interactive.ideaplain.losthaunt;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.badlogic.gdx.Screen;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;

import interactive.ideaplain.losthaunt.callback.Callbacks;
import interactive.ideaplain.losthaunt.main.MyGame;
import interactive.ideaplain.losthaunt.main.PlayScreen;
import interactive.ideaplain.losthaunt.pref.Pref;

import java.util.concurrent.atomic.AtomicBoolean;

import np.dcc.protect.EntryPoint;

/**
 * Methods that show dialogs, ads, forms or toasts post their work with runOnUiThread, so it runs
 * on the Android main thread whichever thread calls them.
 */
public class MainActivity extends AndroidApplication implements Callbacks {

    /**
     * Log tag for the consent warnings written in setupAds.
     */
    String TAG = "TheHouse";
    /**
     * Lets initializeMobileAdsSdk run its body once, although setupAds can reach it both directly
     * and from the consent form callback.
     */
    private final AtomicBoolean isMobileAdsInitializeCalled = new AtomicBoolean(false);
    private Context context;
    private FeedbackPrompt fPrompt;
    private MyGame game;
    // Interstitials
    private InterstitialAd mInterstitialAd;
    private String interstitialAdUnitId;
    // Rewarded Video
    private RewardedAd mRewardedAd;
    private String rewardedVideoAdUnitId;
    /**
     * Stays null until setupAds runs, which isPrivacySettingsButtonEnabled checks for.
     */
    private ConsentInformation consentInformation;
    /**
     * Snapshot taken once in onCreate. showInterstitial, showRewardedVideo and
     * isRewardedVideoAdLoaded read this stored value, not the current network state.
     */
    private boolean isConnected;
    private int interstitialSkipCount;

    static {
        EntryPoint.stub(27);
    }

    private void initializeMobileAdsSdk() {
        // getAndSet returns the old value, so only the first call sees false and continues, and
        // every later call returns here.
        if (isMobileAdsInitializeCalled.getAndSet(true)) {
            return;
        }

        // Initialize the Google Mobile Ads SDK.
        MobileAds.initialize(this);

        // Starts from the current request configuration and changes only the child, under-age and
        // content rating settings. The configuration is applied before the first ads load, so
        // those loads use it.
        RequestConfiguration.Builder builder = MobileAds.getRequestConfiguration().toBuilder();
        builder.setTagForChildDirectedTreatment(RequestConfiguration.TAG_FOR_CHILD_DIRECTED_TREATMENT_UNSPECIFIED);
        builder.setTagForUnderAgeOfConsent(RequestConfiguration.TAG_FOR_UNDER_AGE_OF_CONSENT_UNSPECIFIED);
        builder.setMaxAdContentRating(RequestConfiguration.MAX_AD_CONTENT_RATING_G);
        RequestConfiguration config = builder.build();
        MobileAds.setRequestConfiguration(config);

        // Preloads one ad of each kind so the first show request can succeed without waiting.
        loadInterstitial();
        loadRewardedVideo();
    }


    private boolean isConnected() {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkinfo = connectivityManager.getActiveNetworkInfo();
        // A null active network means the device is offline, which gives false.
        return activeNetworkinfo != null && activeNetworkinfo.isConnectedOrConnecting();
    }


    private void loadInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();

        InterstitialAd.load(this, interstitialAdUnitId, adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        // A successful load stores the ad and attaches the callback that replaces
                        // it after use. A failed load leaves the field null, and a later
                        // showInterstitial call tries loading again.
                        mInterstitialAd = interstitialAd;
                        mInterstitialAd.setFullScreenContentCallback(
                                new FullScreenContentCallback() {
                                    @Override
                                    public void onAdDismissedFullScreenContent() {
                                    }

                                    @Override
                                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                                    }

                                    @Override
                                    public void onAdShowedFullScreenContent() {
                                        // The field is cleared as soon as the ad shows, so the
                                        // same object is not shown twice, and a new ad starts
                                        // loading right away.
                                        mInterstitialAd = null;
                                        loadInterstitial();
                                    }
                                });
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        mInterstitialAd = null;
                    }
                });
    }

    private void loadRewardedVideo() {
        AdRequest adRequest = new AdRequest.Builder().build();
        RewardedAd.load(this, rewardedVideoAdUnitId,
                adRequest, new RewardedAdLoadCallback() {
                    @Override
                    public void onAdLoaded(RewardedAd rewardedAd) {

                        // Unlike the interstitial, the rewarded ad is cleared and reloaded only
                        // after it is dismissed, so the field stays non-null while the ad is on
                        // screen.
                        mRewardedAd = rewardedAd;
                        mRewardedAd.setFullScreenContentCallback(
                                new FullScreenContentCallback() {
                                    @Override
                                    public void onAdDismissedFullScreenContent() {
                                        mRewardedAd = null;
                                        loadRewardedVideo();

                                    }

                                    @Override
                                    public void onAdFailedToShowFullScreenContent(AdError adError) {

                                    }

                                    @Override
                                    public void onAdShowedFullScreenContent() {

                                    }
                                });
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {

                        mRewardedAd = null;
                    }
                });

    }

    /**
     * Looks up the screen registered under "play", casts it to PlayScreen, respawns the player and
     * switches the game UI back to play mode.
     */
    private void revivePlayer(int amount) {
        PlayScreen playScreen = (PlayScreen) game.getScreen("play");
        playScreen.respawnPlayer();
        playScreen.getGamePlayUi().playMode();
    }


    /**
     * Adds coins through MyGame's static addCoin.
     */
    private void rewardCoin(int amount) {
        MyGame.addCoin(amount);

    }

    @Override
    public boolean isPrivacySettingsButtonEnabled() {
        return consentInformation != null && consentInformation.getPrivacyOptionsRequirementStatus()
                == ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The order matters: context is set before isConnected reads it, game is built before
        // FeedbackPrompt takes it, and setupAds runs last, after libGDX has started.
        super.onCreate(savedInstanceState);
        context = this;
        game = new MyGame(this);
        fPrompt = new FeedbackPrompt(this, game);
        initialize(game, new AndroidApplicationConfiguration());
        isConnected = isConnected();
        setupAds();
    }

    @Override
    public void onHideScreen(Screen screen) {

    }

    @Override
    public void onLevelCompleted() {
        // Dialogs take priority over the interstitial. With levelProgress 3, the like dialog not
        // yet shown and no dialog shown this session, the like dialog appears. With the like
        // dialog already shown and remindToRate false, control falls to the else branch, and a
        // current level of 4 then shows an interstitial.
        if (game.levelProgress() >= 2 && (!game.hasShowDialogLike() || game.remindToRate())
                && !game.hasShowDialogSession()) {
            if (!game.hasShowDialogLike())
                showLikeDialogFromGame();
            else if (game.remindToRate())
                showRateDialogFromGame();
        } else if (Pref.getCurrentLevel() > 2) {
            showInterstitial();
        }
    }

    @Override
    public void onLevelFailed() {

    }

    @Override
    public void onPauseLevel() {

    }

    @Override
    public void onStartLevel() {

    }

    @Override
    public void onBackPressed() {
        // Back is handed to the game's exit logic instead of the activity's default behaviour.
        game.exit();
    }

    /*
     * Gdx
     * callback
     */
    @Override
    public void onShowScreen(Screen screen) {

        // Compares by identity with the screen registered as "intrstl", so only that exact
        // instance triggers an interstitial.
        if (screen == game.getScreen("intrstl")) {
            interstitialSkipCount = 0;
            showInterstitial();

        }

    }

    /**
     * Asks for fresh consent information and, if required, shows the consent form, then starts the
     * ads SDK when ads may be requested. Errors are only logged.
     */
    public void setupAds() {
        ConsentRequestParameters params = new ConsentRequestParameters.Builder()
                .setTagForUnderAgeOfConsent(false)
                .build();

        consentInformation = UserMessagingPlatform.getConsentInformation(this);

        consentInformation.requestConsentInfoUpdate(this, params,
                () -> UserMessagingPlatform.loadAndShowConsentFormIfRequired(this,
                        formError -> {
                            if (formError != null) {
                                Log.w(TAG, String.format("%s: %s",
                                        formError.getErrorCode(),
                                        formError.getMessage()));
                            }
                            if (consentInformation.canRequestAds()) {
                                initializeMobileAdsSdk();
                            }
                        }),
                requestConsentError -> Log.w(TAG, String.format("%s: %s",
                        requestConsentError.getErrorCode(),
                        requestConsentError.getMessage())));

        // Checks consent kept from an earlier session straight away, so ads can start without
        // waiting for the update callback. The AtomicBoolean stops the callback from starting them
        // a second time.
        if (consentInformation.canRequestAds()) {
            initializeMobileAdsSdk();
        }

    }

    public void showConsentFormFromGame() {
        // Posted to the UI thread because loadForm shows a form. Any form error is ignored.
        runOnUiThread(this::loadForm);
    }

    public void loadForm() {
        UserMessagingPlatform.showPrivacyOptionsForm(
                this,
                formError -> {
                });
    }

    private void showInterstitial() {
        // When the device was offline at startup, no ad is shown or loaded.
        if (!isConnected)
            return;
        runOnUiThread(() -> {
            // When no interstitial is ready, this call only starts a load, so a later call may
            // show it.
            if (mInterstitialAd != null) {
                mInterstitialAd.show(this);
            } else {
                loadInterstitial();
            }

        });
    }


    private void showRewardedVideo() {
        if (!isConnected)
            return;
        runOnUiThread(() -> {
            if (mRewardedAd != null) {
                mRewardedAd.show(MainActivity.this,
                        rewardItem -> {
                            // Flag 1 always grants 1000 coins, whatever amount the reward item
                            // carries. Flag 2 revives the player, and any other flag grants
                            // nothing.
                            if (MyGame.getRewardFlag() == 1) {
                                rewardCoin(1000);

                            } else if (MyGame.getRewardFlag() == 2) {
                                revivePlayer(rewardItem.getAmount());
                            }
                        });
            } else {
                // When no rewarded ad is ready, nothing is shown and a load starts for a later
                // call.
                loadRewardedVideo();
            }
        });
    }

    public void showLikeDialogFromGame() {
        runOnUiThread(() -> fPrompt.showLikeDialog());
    }

    public void showRateDialogFromGame() {
        runOnUiThread(() -> fPrompt.showRateDialog());
    }

    public void showRewardedVideoAdFromGame() {
        showRewardedVideo();
    }

    public void toast(String msg) {
        // Posted to the UI thread because a Toast must be created and shown there.
        runOnUiThread(() -> Toast.makeText(context, msg, Toast.LENGTH_LONG).show());
    }

    @Override
    public boolean isRewardedVideoAdLoaded() {

        // Reports true only when the startup snapshot says online and a rewarded ad is stored.
        return isConnected && mRewardedAd != null;
    }

}
