/*
 * Builds the native-ad layout in the constructor and binds an ad to it later. The constructor
 * inflates the chosen layout into this frame and caches its five views. setNativeAd then writes
 * the ad's texts and icon into those views and hands them to the NativeAdView.
 */
package io.dcloud.sdk.poly.adapter.google.template;

import android.content.Context;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

/**
 * Shows one native ad in a template chosen by feed type: the medium one for 2, else the small one.
 */
public class TemplateView extends FrameLayout {
    private final NativeAdView nativeAdView;
    private final TextView headlineView;
    private final TextView bodyView;
    private final Button callToActionView;
    private final ImageView iconView;

    public TemplateView(Context context, int feedType) {
        super(context);
        // Any feedType but 2, including 0 or a negative value, gets the small layout. Both layouts
        // must hold every id looked up below; otherwise findViewById gives null for that field.
        inflate(context, feedType == 2 ? R.layout.admob_template_medium : R.layout.admob_template_small, this);
        nativeAdView = findViewById(R.id.native_ad_view);
        headlineView = findViewById(R.id.ad_headline);
        bodyView = findViewById(R.id.ad_body);
        callToActionView = findViewById(R.id.ad_call_to_action);
        iconView = findViewById(R.id.ad_icon);
    }

    public void setNativeAd(NativeAd nativeAd) {
        headlineView.setText(nativeAd.getHeadline());
        bodyView.setText(nativeAd.getBody());
        callToActionView.setText(nativeAd.getCallToAction());
        NativeAd.Image icon = nativeAd.getIcon();
        // An ad without an icon leaves the icon view with whatever drawable it already showed.
        if (icon != null) {
            iconView.setImageDrawable(icon.getDrawable());
        }
        // Each asset view is registered before setNativeAd, the call that ties the ad to the
        // registered views.
        nativeAdView.setHeadlineView(headlineView);
        nativeAdView.setBodyView(bodyView);
        nativeAdView.setCallToActionView(callToActionView);
        nativeAdView.setIconView(iconView);
        nativeAdView.setNativeAd(nativeAd);
    }
}
