/*
 * Wraps one loaded PAG native ad as a feed ad object and doubles as the SDK's interaction and
 * video listener for it. PGFeedAdLoader creates it and sets nativeAd through setAdEntry. render
 * must run first: it builds feedView through FeedAdFactory and binds the ad data with this object
 * as listener. getExpressAdView then hands out feedView's root, kept as adView. SDK events go to
 * the feed callback from getFeedAdCallback, and only when that callback is non-null.
 */
package io.dcloud.sdk.poly.adapter.pg;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAd;
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAdData;
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAdInteractionListener;
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGVideoAdListener;

import io.dcloud.sdk.core.entry.DCloudAOLSlot;
import io.dcloud.sdk.core.module.DCBaseAOL;

public class PGFeedAdEntry extends DCBaseAOL implements PAGNativeAdInteractionListener, PAGVideoAdListener{
    public final void setAdEntry(PAGNativeAd pagNativeAd){
        nativeAd = pagNativeAd;
    }
    /**
     * Set by getExpressAdView; once it has a parent, the ad counts as on screen, and render and
     * getExpressAdView refuse to run again.
     */
    public ViewGroup adView;
    public FeedAdFactory.FeedAdView feedView;
    public PAGNativeAd nativeAd;

    public PGFeedAdEntry(DCloudAOLSlot slot, Activity activity) {
        super(slot, activity);
    }

    /**
     * Before render has produced feedView this returns null without any callback; a second call
     * while adView is still attached reports a show error and returns null instead of the same
     * view.
     */
    @Override
    public View getExpressAdView(Activity activity) {
        if (adView!=null && adView.getParent()!=null){
            if (getFeedAdCallback()!=null) {
                getFeedAdCallback().onShowError();
            }
            return null;
        }
        if (feedView!=null){
            adView = feedView.rootView;
            return adView;
        }
        return null;
    }

    @Override
    public void destroy() {

    }

    @Override
    public String getType() {
        return "pg";
    }

    @Override
    public boolean isValid() {
        // adView stays null until getExpressAdView has run; a loaded ad is valid until then.
        return nativeAd!=null && (adView==null || adView.isEnabled());
    }

    @Override
    public void onAdClicked() {
        if (getFeedAdCallback()!=null){
            getFeedAdCallback().onClicked();
        }
    }

    @Override
    public void onAdShowed() {
        if (getFeedAdCallback()!=null){
            getFeedAdCallback().onShow();
        }
    }

    @Override
    public void onAdDismissed() {
        if (getFeedAdCallback()!=null){
            // Closes with an empty reason, then detaches adView from its parent so the dismissed
            // ad leaves the screen.
            getFeedAdCallback().onClosed("");
        }
        if (adView!=null){
            ((ViewGroup)adView.getParent()).removeView(adView);
        }
    }

    @Override
    public void render() {
        // Rendering while adView is still on screen reports both a render failure and a show error
        // and leaves feedView as it was.
        if (adView!=null && adView.getParent()!=null){
            if (getFeedAdCallback()!=null) {
                getFeedAdCallback().onRenderFail();
                getFeedAdCallback().onShowError();
            }
            return;
        }
        if (null != nativeAd) {
            // Every successful render inflates a new layout and replaces feedView; getFeedType
            // chooses the layout, and a type FeedAdFactory does not handle leaves feedView null,
            // ending in onRenderFail.
            feedView = FeedAdFactory.getInstance().getAdView(getActivity(),getFeedType());
            PAGNativeAdData pagNativeAdData = nativeAd.getNativeAdData();
            if (pagNativeAdData!=null && feedView!=null){
                // This object is passed twice, as interaction listener and as video listener, so
                // SDK click, show, dismiss and video events arrive in the methods of this class.
                FeedAdFactory.getInstance().bindData(feedView,getActivity(),nativeAd,pagNativeAdData,this,this);
                if (getFeedAdCallback()!=null){
                    getFeedAdCallback().onRenderSuccess();
                }
            }else {
                if (getFeedAdCallback()!=null){
                    getFeedAdCallback().onRenderFail();
                }
            }
        } else {
            if (getFeedAdCallback()!=null){
                getFeedAdCallback().onRenderFail();
            }
        }
    }

    @Override
    public void onVideoAdPlay() {

    }

    @Override
    public void onVideoAdPaused() {

    }

    @Override
    public void onVideoAdComplete() {

    }

    @Override
    public void onVideoError() {
        // Of the video events, only an error is forwarded, as a show error; play, pause and
        // complete do nothing.
        if (getFeedAdCallback()!=null){
            getFeedAdCallback().onShowError();
        }
    }
}
