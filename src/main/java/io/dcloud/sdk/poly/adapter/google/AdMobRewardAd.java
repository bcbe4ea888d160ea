/*
 * Loads and shows a rewarded ad, passing the slot's user id and extra data to the ad for
 * server-side verification. load assembles the request and verification options on the calling
 * thread, then posts the SDK load to the main thread. The loaded ad gets a paid listener and the
 * options before it is stored in rewardedAd and loadSuccess is called. show installs a content
 * callback that forwards click, dismiss, impression and failure events, and passes this object as
 * the reward listener, so onUserEarnedReward runs when the user earns the reward. rewardedAd is
 * cleared once the ad is shown, which makes isValid false until the next load.
 */
package io.dcloud.sdk.poly.adapter.google;

import android.app.Activity;
import android.text.TextUtils;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.android.gms.ads.rewarded.ServerSideVerificationOptions;

import io.dcloud.sdk.core.entry.DCloudAOLSlot;
import io.dcloud.sdk.core.interfaces.AOLLoader;
import io.dcloud.sdk.core.module.DCBaseAOLLoader;
import io.dcloud.sdk.core.util.AOLErrorUtil;
import io.dcloud.sdk.core.util.MainHandlerUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class AdMobRewardAd extends DCBaseAOLLoader implements OnUserEarnedRewardListener {

    /**
     * Shared by load, isValid and show; null before a load and after the ad has been shown.
     */
    public RewardedAd rewardedAd;

    public AdMobRewardAd(DCloudAOLSlot slot, Activity activity) {
        super(slot, activity);
    }


    @Override
    public String getType() {
        return "gg";
    }

    @Override
    public final void init(String appkey, String appSecret) {
        AdMobInit.getInstance().init(this.getActivity());
    }

    @Override
    public boolean isValid() {
        return rewardedAd != null;
    }

    @Override
    public void load() {
        AdRequest adRequest = new AdRequest.Builder().build();
        ServerSideVerificationOptions.Builder builder = new ServerSideVerificationOptions.Builder();
        // An empty or null user id or extra is left out of the verification options instead of
        // being sent as a blank value.
        if (!TextUtils.isEmpty(getSlot().getUserId())) {
            builder.setUserId(getSlot().getUserId());
        }
        if (!TextUtils.isEmpty(getSlot().getExtra())) {
            builder.setCustomData(getSlot().getExtra());
        }

        MainHandlerUtil.getMainHandler().post(()->{
            RewardedAd.load(getActivity(), getSlotId(), adRequest,
                    new RewardedAdLoadCallback() {
                        @Override
                        public void onAdLoaded(RewardedAd ad) {
                            ad.setOnPaidEventListener(new OnPaidEventListener() {
                                @Override
                                public void onPaidEvent(AdValue adValue) {
                                    long valueMicros = adValue.getValueMicros();
                                    // Revenue arrives in micros, so a value of 250,000 reports a
                                    // quarter of one currency unit; values that are not positive
                                    // are skipped.
                                    if(valueMicros>0 && getVideoAdCallback()!=null){
                                        getVideoAdCallback().onPaidGet(valueMicros,adValue.getCurrencyCode(),adValue.getPrecisionType());
                                    }
                                }
                            });
                            // The options builder is captured from load and built only when the ad
                            // arrives, so the user id and extra are the ones read when load was
                            // called.
                            ad.setServerSideVerificationOptions(builder.build());
                            rewardedAd = ad;
                            loadSuccess();
                        }

                        @Override
                        public void onAdFailedToLoad(LoadAdError adError) {
                            loadFail(adError.getCode(), adError.getMessage());
                        }
                    });
        });
    }

    @Override
    public void onUserEarnedReward(RewardItem rewardItem) {
        // The reward is forwarded only when the video callback implements the reward listener
        // interface; other callbacks receive nothing. The payload carries only a provider entry,
        // not the amount or type from the reward item.
        if (getVideoAdCallback() instanceof AOLLoader.RewVAOLInteractionListener) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("provider", "global");
            } catch (JSONException ignored) {
            }
            ((AOLLoader.RewVAOLInteractionListener)getVideoAdCallback()).onReward(jsonObject);
        }
    }

    @Override
    public void show(Activity activity) {
        // A null activity is rejected with -5014 before the loaded state is checked.
        if(activity==null){
            if (getVideoAdCallback() != null) {
                getVideoAdCallback().onShowError(-5014, AOLErrorUtil.getErrorMsg(-5014));
            }
            return;
        }
        if(isValid()){
            rewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdClicked() {
                    // Called when a click is recorded for an ad.
                    if(getVideoAdCallback() != null){
                        getVideoAdCallback().onClick();
                    }
                }

                @Override
                public void onAdDismissedFullScreenContent() {
                    // Called when ad is dismissed.
                    if(getVideoAdCallback() != null){
                        getVideoAdCallback().onClose();
                    }
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    // Called when ad fails to show.
                    if(getVideoAdCallback() != null){
                        // Failures to show go out as -5100, with the SDK error code, message and
                        // domain joined into one semicolon-separated string.
                        getVideoAdCallback().onShowError(-5100, "type:" + getType()
                                + ";code:" + adError.getCode()
                                + ";message:" + adError.getMessage()
                                + ";domain:" + adError.getDomain());
                    }
                }

                @Override
                public void onAdImpression() {
                    // Called when an impression is recorded for an ad.
                    if(getVideoAdCallback() != null){
                        getVideoAdCallback().onShow();
                    }
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    // Called when ad is shown.
                    super.onAdShowedFullScreenContent();
                    // A shown ad cannot be shown again, so it no longer counts as loaded.
                    rewardedAd = null;
                }
            });
            // Passing this as the listener is what routes the earned reward to onUserEarnedReward.
            rewardedAd.show(activity, this);
        }else {
            // -5008 is reported when nothing is loaded or when the loaded ad has already been
            // shown.
            if (getVideoAdCallback() != null) {
                getVideoAdCallback().onShowError(-5008, AOLErrorUtil.getErrorMsg(-5008));
            }
        }
    }


    @Override
    public void destroy() {

    }
}
