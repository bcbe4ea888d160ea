/*
 * Builds the view tree for a native feed ad and fills it from a loaded PAG SDK native ad.
 * getAdView inflates a layout chosen by feed type and calls bindViews to collect its child views
 * into a FeedAdView holder. bindData then reads that holder: it adds the ad-logo view, registers
 * the click and call-to-action views with the SDK, sets title, description, icon and button text,
 * and attaches the media view. getAdView must run before bindData for the same holder, and callers
 * reach both through the lazily created shared instance from getInstance.
 */
package io.dcloud.sdk.poly.adapter.pg;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGImageItem;
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAd;
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAdData;
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAdInteractionListener;
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGVideoAdListener;
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGVideoMediaView;

import java.util.ArrayList;

public class FeedAdFactory {
    /**
     * Holder for one inflated layout, filled by bindViews and read by bindData; bindData uses
     * titleView, descView, iconView and ctaButton without null checks, so every layout used here
     * must contain them, while logoContainer and videoContainer may be null.
     */
    public static class FeedAdView {
        public ViewGroup rootView;
        public TextView titleView;
        public TextView descView;
        public ImageView iconView;
        public ImageView dislikeView;
        public Button ctaButton;
        public RelativeLayout logoContainer;
        public FrameLayout videoContainer;
    }
    /**
     * Each field is looked up by id inside rootView only; findViewById gives null for an id the
     * inflated layout does not contain.
     */
    public static void bindViews(ViewGroup rootView, FeedAdView feedAdView) {
        feedAdView.titleView = rootView.findViewById(R.id.tv_listitem_ad_title);
        feedAdView.descView = rootView.findViewById(R.id.tv_listitem_ad_desc);
        feedAdView.iconView = rootView.findViewById(R.id.iv_listitem_icon);
        feedAdView.dislikeView = rootView.findViewById(R.id.iv_listitem_dislike);
        feedAdView.ctaButton = rootView.findViewById(R.id.tt_creative_btn);
        feedAdView.logoContainer = rootView.findViewById(R.id.tt_ad_logo);
        feedAdView.videoContainer = rootView.findViewById(R.id.iv_listitem_video);
    }

    /**
     * Each call inflates a new, unshared view tree; for example, feedType 0 or -3 gives the same
     * layout as 1, while 3 matches no branch and returns null, which PGFeedAdEntry.render reports
     * as a render failure.
     */
    public FeedAdView getAdView(Context context, int feedType) {
        // 1 and <= 0 use the small picture layout, 2 uses the Pangle feed layout; other types give null
        if (feedType == 1) {
            // Inflated with a null parent, so the root is attached nowhere until a caller adds it
            // to a container.
            ViewGroup rootView = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.listitem_ad_small_pic, null);
            FeedAdView feedAdView = new FeedAdView();
            feedAdView.rootView = rootView;
            bindViews(rootView, feedAdView);
            return feedAdView;
        } else if (feedType == 2) {
            ViewGroup rootView = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.dcloud_pangle_feed_ad_view, null);
            FeedAdView feedAdView = new FeedAdView();
            feedAdView.rootView = rootView;
            bindViews(rootView, feedAdView);
            return feedAdView;
        } else if (feedType <= 0) {
            // Same layout and binding as feedType 1, so zero and negative types render exactly
            // like type 1.
            ViewGroup rootView = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.listitem_ad_small_pic, null);
            FeedAdView feedAdView = new FeedAdView();
            feedAdView.rootView = rootView;
            bindViews(rootView, feedAdView);
            return feedAdView;
        }
        return null;
    }

    /**
     * Needs a holder from getAdView; the interaction and video listeners passed in receive the SDK
     * events for this ad, and PGFeedAdEntry passes itself for both.
     */
    public void bindData(FeedAdView feedAdView, Context context,PAGNativeAd pagNativeAd ,PAGNativeAdData pagNativeAdData,PAGNativeAdInteractionListener pagNativeAdInteractionListener,PAGVideoAdListener pagVideoAdListener) {
        RelativeLayout logoContainer = feedAdView.logoContainer;
        View logoImage = pagNativeAdData.getAdLogoView();
        // The SDK's logo view, if there is one, is stretched to fill the logo container.
        if (logoContainer!=null && logoImage!=null){
            logoContainer.addView(logoImage, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        }
        // The root and the video container are the general click areas, while the call-to-action
        // button goes in the separate creative list; the dislike view is handed to the SDK in the
        // same call.
        ArrayList<View> clickViews = new ArrayList<>();
        clickViews.add(feedAdView.rootView);
        clickViews.add(feedAdView.videoContainer);
        ArrayList<View> creativeViews = new ArrayList<>();
        creativeViews.add(feedAdView.ctaButton);
        pagNativeAd.registerViewForInteraction(feedAdView.rootView,clickViews,creativeViews,feedAdView.dislikeView,pagNativeAdInteractionListener);
        feedAdView.titleView.setText(pagNativeAdData.getTitle());
        feedAdView.descView.setText(pagNativeAdData.getDescription());
        // The icon loads asynchronously through Glide as a bitmap; any Throwable from Glide is
        // printed and the icon view is left as the layout set it.
        PAGImageItem iconObj = pagNativeAdData.getIcon();
        if (iconObj!=null){
            try {
                if (iconObj.getImageUrl()!=null){
                    Glide.with(context).asBitmap().load(iconObj.getImageUrl()).into(feedAdView.iconView);
                }
            }catch (Throwable throwable){
                throwable.printStackTrace();
            }
        }
        // A null or empty button text from the ad falls back to the dcloud_native_banner_download
        // string resource.
        feedAdView.ctaButton.setText(TextUtils.isEmpty(pagNativeAdData.getButtonText()) ? context.getString(R.string.dcloud_native_banner_download) :pagNativeAdData.getButtonText());
        if (feedAdView.videoContainer!=null) {
            View pagView = pagNativeAdData.getMediaView();
            // Only a PAGVideoMediaView gets the video listener; any other media view is attached
            // without one.
            if (pagView instanceof PAGVideoMediaView) {
                ((PAGVideoMediaView) pagView).setVideoAdListener(pagVideoAdListener);
            }
            // addView throws if the child already has a parent, so the media view is added only
            // while detached, and removeAllViews first clears whatever an earlier bind left in the
            // container.
            if (pagView != null && pagView.getParent()==null) {
                feedAdView.videoContainer.removeAllViews();
                feedAdView.videoContainer.addView(pagView);
            }
        }
    }
    /**
     * volatile makes the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    public static volatile FeedAdFactory instance;

    /**
     * Creates the instance at most once: the unsynchronized check skips the lock once it exists,
     * and the second check inside the lock stops two racing threads from each creating one.
     */
    public static FeedAdFactory getInstance() {
        if (instance == null) {
            synchronized (FeedAdFactory.class) {
                if (instance==null){
                    instance = new FeedAdFactory();
                }
            }
        }
        return instance;
    }
}
