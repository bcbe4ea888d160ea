/*
 * Checks the AdMob adapter under Robolectric through the shared Host. It covers which loader getAd
 * gives for each slot type, how feed entries render and refuse reuse, and how interstitial,
 * rewarded and splash loaders show and report errors. Each test loads through host.load, which
 * already idles the main looper. It then compares host.events with the exact ordered lines the
 * callbacks produced, so an extra, missing or reordered callback fails the test.
 */
package io.dcloud.sdk.poly.adapter.google;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewarded.ServerSideVerificationOptions;

import io.dcloud.sdk.core.entry.DCloudAOLSlot;
import io.dcloud.sdk.core.module.DCBaseAOL;
import io.dcloud.sdk.core.module.DCBaseAOLLoader;
import io.dcloud.sdk.poly.adapter.Host;
import io.dcloud.sdk.poly.adapter.google.template.R;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdMobAdAdapterTest {
    private final AdMobAdAdapter adapter = new AdMobAdAdapter();
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    /**
     * Not final, so a test can swap in Host.Rewarded before loading.
     */
    private Host host = new Host();

    /**
     * Every slot here gets feed type 2, the value TemplateView maps to its medium layout.
     */
    private DCBaseAOLLoader load(int type, String slotId) {
        return host.load(adapter, activity, new DCloudAOLSlot(type, slotId, null, null, 2), "app");
    }

    @Test
    public void getAdPicksALoaderForEachListedTypeAndReportsVersions() {
        Class<?>[] loaders = {AdMobSplashAd.class, AdMobFeedAdLoader.class, AdMobRewardAd.class, AdMobFullScreenAd.class};
        int[] types = {1, 4, 9, 15};
        // types and loaders are parallel: 1 gives the splash loader, 4 the feed loader, 9 the
        // rewarded one and 15 the full-screen one.
        for (int i = 0; i < types.length; i++) {
            DCBaseAOLLoader loader = adapter.getAd(activity, new DCloudAOLSlot(types[i], "unit", null, null, 0));
            assertEquals(loaders[i], loader.getClass());
            assertEquals("gg", loader.getType());
        }
        // Type 2 has no loader, so getAd gives null rather than throwing.
        assertNull(adapter.getAd(activity, new DCloudAOLSlot(2, "unit", null, null, 0)));
        assertTrue(adapter.isSupport());
        assertEquals("1.9.9.82353", adapter.getAdapterSDKVersion());
    }

    @Test
    public void feedAdRendersInTemplateViewAndReportsEvents() {
        // The feed load gives one entry, whose headline is built from the unit id.
        load(4, "unit");
        AdMobFeedAdEntry entry = (AdMobFeedAdEntry) host.ads.get(0);
        entry.render();
        Host.idle();
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        container.addView(entry.getExpressAdView(activity));
        TextView headline = container.findViewById(R.id.ad_headline);
        assertEquals("Headline of unit", headline.getText().toString());
        // A click on the headline asset comes through as the single "click" event.
        headline.performClick();
        // Host prints value, currency, precision, so the expected "paid 25 USD 1" is 25 micros at
        // precision 1. The zero-value event before it adds no line.
        entry.nativeAd.getOnPaidEventListener().onPaidEvent(new AdValue(1, "USD", 0));
        entry.nativeAd.getOnPaidEventListener().onPaidEvent(new AdValue(1, "USD", 25));
        // The close reaches Host.onClosed with an empty reason, hence "close " with a trailing
        // space.
        entry.nativeAd.getAdListener().onAdClosed();
        assertEquals(Arrays.asList("load success 1", "render success", "show", "click", "paid 25 USD 1", "close "),
                host.events);
    }

    @Test
    public void feedAdStillAttachedIsNotRenderedOrHandedOutAgain() {
        load(4, "unit");
        DCBaseAOL entry = host.ads.get(0);
        entry.render();
        Host.idle();
        // Attaching the view leaves the entry's view in use when it is rendered again.
        activity.setContentView(entry.getExpressAdView(activity));
        host.events.clear();
        // The second render and the null view below add "render fail" and two "show error" lines,
        // in that order.
        entry.render();
        assertNull(entry.getExpressAdView(activity));
        assertEquals(Arrays.asList("render fail", "show error", "show error"), host.events);
    }

    @Test
    public void interstitialShowsOnceThenIsUsedUpAndReportsTheSdkError() {
        AdMobFullScreenAd loader = (AdMobFullScreenAd) load(15, "unit");
        // Kept before show so the same SDK ad can be shown again after the loader reports itself
        // invalid.
        InterstitialAd ad = loader.interstitialAd;
        loader.show(activity);
        assertFalse(loader.isValid());
        // The SDK refuses a second show with code 3. The loader forwards this as -5100, with a
        // message listing type, code, message and domain.
        ad.show(activity);
        assertEquals(Arrays.asList("load success 1", "show", "close",
                "show error -5100 type:gg;code:3;message:the ad has already been shown;domain:com.google.android.gms.ads"),
                host.events);
    }

    @Test
    public void showReportsAMissingActivityOrAdAndLoadReportsTheSdkError() {
        // An empty unit id fails the load with code 1, so there is no ad.
        DCBaseAOLLoader interstitial = load(15, "");
        // A null activity reports -5014 even though no ad loaded; with an activity, the missing ad
        // reports -5008.
        interstitial.show(null);
        interstitial.show(activity);
        // getAd sets no callbacks, so the host is attached by hand. This splash reports -5008 for
        // a null activity, so it checks for the ad before the activity.
        DCBaseAOLLoader splash = adapter.getAd(activity, new DCloudAOLSlot(1, "unit", null, null, 0));
        splash.setVideoAdCallback(host);
        splash.show(null);
        load(1, "unit").show(null);
        assertEquals(Arrays.asList("load fail 1 ad unit id is empty", "show error -5014 no activity to show the ad in",
                "show error -5008 no ad loaded", "show error -5008 no ad loaded", "load success 1", "show error -5014 no activity to show the ad in"),
                host.events);
    }

    @Test
    public void rewardedVideoVerifiesUserAndExtraAndRewards() {
        // Only Host.Rewarded takes the reward line; the plain Host in the next test gets none.
        host = new Host.Rewarded();
        AdMobRewardAd loader = (AdMobRewardAd) host.load(adapter, activity, new DCloudAOLSlot(9, "unit", "u1", "x", 0), "app");
        // The options are read from the loaded ad; the slot's user "u1" and extra "x" become the
        // user id and custom data.
        ServerSideVerificationOptions options = loader.rewardedAd.getServerSideVerificationOptions();
        loader.show(activity);
        assertEquals("u1", options.getUserId());
        assertEquals("x", options.getCustomData());
        assertEquals(Arrays.asList("load success 1", "show", "reward {\"provider\":\"global\"}", "close"), host.events);
    }

    @Test
    public void rewardedVideoLeavesEmptyValuesUnsetAndRewardsOnlyARewardListener() {
        // An empty user id and a null extra both leave the option unset (null), not an empty
        // string.
        AdMobRewardAd loader = (AdMobRewardAd) host.load(adapter, activity, new DCloudAOLSlot(9, "unit", "", null, 0), "app");
        ServerSideVerificationOptions options = loader.rewardedAd.getServerSideVerificationOptions();
        loader.show(activity);
        assertNull(options.getUserId());
        assertNull(options.getCustomData());
        // No reward line: the plain Host does not implement the reward listener.
        assertEquals(Arrays.asList("load success 1", "show", "close"), host.events);
    }

    @Test
    public void splashIsValidForFourHoursAndShowsInAContainerOnce() {
        AdMobSplashAd expired = (AdMobSplashAd) load(1, "unit");
        // Moving loadTime back four hours plus 1 ms (14,400,001 ms) makes the splash expire.
        expired.loadTime -= 4 * 60 * 60 * 1000 + 1;
        assertFalse(expired.isValid());
        AdMobSplashAd splash = (AdMobSplashAd) load(1, "unit");
        // Back four hours minus one minute (14,340,000 ms), it is still valid, so the limit lies
        // between the two.
        splash.loadTime -= 4 * 60 * 60 * 1000 - 60 * 1000;
        assertTrue(splash.isValid());
        // One showIn uses the splash up, so it is no longer valid.
        splash.showIn(new FrameLayout(activity));
        assertFalse(splash.isValid());
        assertEquals(Arrays.asList("load success 1", "load success 1", "show", "close"), host.events);
    }
}
