/*
 * Bridges the ironSource LevelPlay rewarded-video SDK to Godot scripts. initSDK reads the app key
 * from project settings. On the UI thread, it registers this object as the rewarded-video listener
 * and initialization listener, then starts the SDK and the ad quality SDK for the given user id.
 * onInitializationComplete sets the flag that gates isSupported and isRewardedAdLoaded. SDK ad
 * callbacks are queued onto the Godot view's thread and then passed as deferred calls to the
 * listener object. They carry the placement and mute values last set by script calls, plus the ad
 * info turned into a Dictionary. All fields are used under the instance lock, since script, UI and
 * view threads all touch them.
 */
package org.godotengine.godot;

import android.app.Activity;
import android.util.Log;

import com.ironsource.adqualitysdk.sdk.ISAdQualityConfig;
import com.ironsource.adqualitysdk.sdk.IronSourceAdQuality;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.InitializationListener;
import com.ironsource.mediationsdk.sdk.LevelPlayRewardedVideoListener;

public class GodotIronSourceBackend extends Godot.SingletonBase implements InitializationListener,
        LevelPlayRewardedVideoListener {

    /**
     * Godot object that receives ad signals; 0, the default, suppresses every callback.
     */
    private int mListenerObjectId;
    /**
     * Placement name from the latest showRewardedAd, echoed in the opened, closed and rewarded
     * signals; null until the first show.
     */
    private String placement;
    /**
     * Latest mute flag passed by the script; it is only reported back with
     * on_rewarded_ad_loaded_impl and not applied to the SDK here.
     */
    private boolean muted;
    private final Godot godot;
    /**
     * Set true only by onInitializationComplete and never reset.
     */
    private boolean initialized;

    public GodotIronSourceBackend(Godot p_activity) {
        godot = p_activity;
        initialized = false;
        muted = false;

        final String[] methods = {
                "initSDK",
                "isSupported",
                "setRewardedVideoAdListener",
                "isRewardedAdLoaded",
                "showRewardedAd",
                "setHasUserConsent"
        };

        registerClass("GodotIronSourceBackend", methods);
    }

    public static Godot.SingletonBase initialize(Activity p_activity) {
        return new GodotIronSourceBackend((Godot) p_activity);
    }

    /**
     * Copies the ad info fields into a Godot Dictionary under snake_case keys, so scripts can read
     * them by name.
     */
    private Dictionary toDictionary(AdInfo info) {
        Dictionary d = new Dictionary();
        d.put("auction_id", info.getAuctionId());
        d.put("ad_unit", info.getAdUnit());
        d.put("country", info.getCountry());
        d.put("ab", info.getAb());
        d.put("segment_name", info.getSegmentName());
        d.put("ad_network", info.getAdNetwork());
        d.put("instance_name", info.getInstanceName());
        d.put("instance_id", info.getInstanceId());
        d.put("revenue", info.getRevenue());
        d.put("precision", info.getPrecision());
        return d;
    }

    @Override
    protected void onMainPause() {
        // Forwards the pause lifecycle event to the SDK on the UI thread; the lock orders it with
        // the other SDK calls made here.
        godot.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                synchronized (GodotIronSourceBackend.this) {
                    IronSource.onPause(godot);
                }
            }
        });
    }

    @Override
    protected void onMainResume() {
        godot.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                synchronized (GodotIronSourceBackend.this) {
                    IronSource.onResume(godot);
                }
            }
        });
    }

    public synchronized void initSDK(final String userId) {
        Log.i("GodotIronSource", "initSDK");
        // App key comes from the ironsource/android_app_key project setting; testMode, derived
        // from game/env, is only written to the log.
        final String appKey = GodotLib.getGlobal("ironsource/android_app_key");
        final boolean testMode = !"prod".equals(GodotLib.getGlobal("game/env"));
        godot.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                synchronized (GodotIronSourceBackend.this) {
                    // The listener is set before init, so availability callbacks that follow
                    // initialization reach this object.
                    IronSource.setLevelPlayRewardedVideoListener(GodotIronSourceBackend.this);

                    IronSource.init(godot, appKey, GodotIronSourceBackend.this, IronSource.AD_UNIT.REWARDED_VIDEO);

                    // Initialize the ad quality SDK with the userId
                    ISAdQualityConfig config = new ISAdQualityConfig.Builder().setUserId(userId).build();
                    IronSourceAdQuality.getInstance().initialize(godot, appKey, config);

                    Log.i("GodotIronSource", "init: " + appKey + ", testMode:  " + testMode + ", userId: " + userId);
                }
            }
        });
    }

    @Override
    public void onInitializationComplete() {
        godot.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                synchronized (GodotIronSourceBackend.this) {
                    initialized = true;
                    Log.i("GodotIronSource", "initialized");
                }
            }
        });
    }

    public synchronized boolean isSupported() {
        return initialized;
    }

    public synchronized void setRewardedVideoAdListener(int p_rewarded_video_listener) {
        mListenerObjectId = p_rewarded_video_listener;
    }

    /**
     * Before initialization it returns false without touching the SDK or the mute flag. After that
     * it records the mute flag and asks the SDK whether a rewarded video is available.
     */
    public synchronized boolean isRewardedAdLoaded(boolean p_muted) {
        if (!initialized) {
            return false;
        }

        muted = p_muted;

        return IronSource.isRewardedVideoAvailable();
    }

    /**
     * Stores placement and mute before queuing the show, so callbacks from this show report them.
     * The SDK call takes no placement, so the name is only echoed back.
     */
    public synchronized void showRewardedAd(final java.lang.String p_placement, boolean p_muted) {
        Log.i("GodotIronSource", "showRewardedAd:" + p_placement);

        placement = p_placement;
        muted = p_muted;

        godot.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                synchronized (GodotIronSourceBackend.this) {
                    IronSource.showRewardedVideo();
                }
            }
        });
    }

    public synchronized void setHasUserConsent(boolean p_hasUserConsent) {
        Log.i("GodotIronSource", "setHasUserConsent:" + p_hasUserConsent);
    }

    @Override
    public void onAdAvailable(final AdInfo adInfo) {
        Log.i("GodotIronSource", "onAdAvailable");
        // queueEvent runs the runnable on the Godot view's thread; muted is read when the runnable
        // runs, not when the SDK calls back.
        godot.mView.queueEvent(new Runnable() {
            @Override
            public void run() {
                synchronized (GodotIronSourceBackend.this) {
                    if (mListenerObjectId != 0) {
                        GodotLib.calldeferred(mListenerObjectId, "on_rewarded_ad_loaded_impl", new Object[]{ muted, toDictionary(adInfo) });
                    }
                }
            }
        });
    }

    @Override
    public void onAdUnavailable() {
        Log.i("GodotIronSource", "onAdUnavailable");
    }

    @Override
    public void onAdOpened(final AdInfo adInfo) {
        Log.i("GodotIronSource", "onAdOpened");

        godot.mView.queueEvent(new Runnable() {
            @Override
            public void run() {
                synchronized (GodotIronSourceBackend.this) {
                    if (mListenerObjectId != 0) {
                        GodotLib.calldeferred(mListenerObjectId, "on_rewarded_ad_opened_impl", new Object[]{ placement, toDictionary(adInfo) });
                    }
                }
            }
        });
    }

    @Override
    public void onAdClosed(final AdInfo adInfo) {
        Log.i("GodotIronSource", "onAdClosed");

        godot.mView.queueEvent(new Runnable() {
            @Override
            public void run() {
                synchronized (GodotIronSourceBackend.this) {
                    if (mListenerObjectId != 0) {
                        GodotLib.calldeferred(mListenerObjectId, "on_rewarded_ad_closed_impl", new Object[]{ placement, toDictionary(adInfo) });
                    }
                }
            }
        });
    }

    @Override
    public void onAdRewarded(final Placement placement, final AdInfo adInfo) {
        Log.i("GodotIronSource", "onAdRewarded");

        godot.mView.queueEvent(new Runnable() {
            @Override
            public void run() {
                synchronized (GodotIronSourceBackend.this) {
                    if (mListenerObjectId != 0) {
                        // Uses the field set by showRewardedAd, not the SDK's Placement parameter,
                        // which shadows it inside this method.
                        GodotLib.calldeferred(mListenerObjectId, "on_rewarded_impl", new Object[]{ GodotIronSourceBackend.this.placement, toDictionary(adInfo) });
                    }
                }
            }
        });
    }

    @Override
    public void onAdClicked(Placement placement, AdInfo adInfo) {
    }

    @Override
    public void onAdShowFailed(final IronSourceError error, final AdInfo adInfo) {
        Log.w("GodotIronSource", "onAdShowFailed [" + error + "]");

        godot.mView.queueEvent(new Runnable() {
            @Override
            public void run() {
                synchronized (GodotIronSourceBackend.this) {
                    if (mListenerObjectId != 0) {
                        // A show failure is reported under the failed-to-load signal and carries
                        // only the error message, with no placement or ad info.
                        GodotLib.calldeferred(mListenerObjectId, "on_rewarded_ad_failed_to_load_impl", new Object[]{ error.getErrorMessage() });
                    }
                }
            }
        });
    }
}
