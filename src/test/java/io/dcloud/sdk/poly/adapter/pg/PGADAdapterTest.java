/*
 * Checks the Pangle adapter through the shared Host, with the SDK classes from stubs. It covers
 * loader choice per slot type, the one-time SDK start, privacy flags and feed rendering into the
 * FeedAdFactory view. It also covers the show, reward and error paths of the other loaders. Those
 * SDK classes answer loads at once: an ad for a named slot, 40006 for an empty one. A full-screen
 * show reports shown and then dismissed, so each expected event list follows from the calls in the
 * test.
 */
package io.dcloud.sdk.poly.adapter.pg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.api.init.PAGConfig;
import com.bytedance.sdk.openadsdk.api.init.PAGSdk;
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGVideoMediaView;

import io.dcloud.sdk.core.DCloudAOLManager;
import io.dcloud.sdk.core.entry.DCloudAOLSlot;
import io.dcloud.sdk.core.module.DCBaseAOLLoader;
import io.dcloud.sdk.poly.adapter.Host;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PGADAdapterTest {
    private final PGADAdapter adapter = new PGADAdapter();
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    /**
     * Not final, so a test can swap in Host.Rewarded before loading.
     */
    private Host host = new Host();

    /**
     * feedType picks the feed layout: the tests render 1 and 2, while 3 fails to render.
     */
    private DCBaseAOLLoader load(int type, String slotId, int feedType) {
        return host.load(adapter, activity, new DCloudAOLSlot(type, slotId, null, null, feedType), "app");
    }

    /** Renders the loaded feed entry and puts its view into the activity. */
    private FrameLayout renderFeed(PGFeedAdEntry entry) {
        entry.render();
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        container.addView(entry.getExpressAdView(activity));
        // The idle lets the attach run, and with it the show that the native ad reports on its
        // container, before the caller checks.
        Host.idle();
        return container;
    }

    @Test
    public void getAdPicksALoaderForEachListedTypeAndReportsVersions() {
        Class<?>[] loaders = {PGSplashAd.class, PGFeedAdLoader.class, PGRewardAd.class, PGFullScreenAd.class};
        int[] types = {1, 4, 9, 15};
        for (int i = 0; i < types.length; i++) {
            DCBaseAOLLoader loader = adapter.getAd(activity, new DCloudAOLSlot(types[i], "slot", null, null, 0));
            assertEquals(loaders[i], loader.getClass());
            assertEquals("pg", loader.getType());
        }
        // Type 2 has no loader, so getAd gives null.
        assertNull(adapter.getAd(activity, new DCloudAOLSlot(2, "slot", null, null, 0)));
        // getSDKVersion passes the SDK's own version through unchanged.
        assertEquals(PAGSdk.getSDKVersion(), adapter.getSDKVersion());
        assertEquals("1.9.9.82353", adapter.getAdapterSDKVersion());
    }

    @Test
    public void pgInitStartsTheSdkOnceAndSetsThePrivacyFlags() {
        List<String> results = new ArrayList<>();
        PAGSdk.PAGInitCallback callback = new PAGSdk.PAGInitCallback() {
            @Override
            public void success() {
                results.add("success");
            }

            @Override
            public void fail(int code, String message) {
                results.add("fail " + code);
            }
        };
        // A null context fails with -1, and so does the empty app id on the next call.
        PGInit.getInstance().init(null, "app", callback);
        PGInit.getInstance().init(activity, "", callback);
        // The first valid start succeeds. A later one with another app id also reports success,
        // not the 4000 that a second PAGSdk.init gives in stubs.
        PGInit.getInstance().init(activity, "app", callback);
        PGInit.getInstance().init(activity, "other", callback);
        assertEquals(Arrays.asList("fail -1", "fail -1", "success", "success"), results);
        assertTrue(PAGSdk.isInitSuccess());

        // A default PrivacyConfig sets child-directed 0, GDPR consent 1 and do-not-sell 1; the
        // flags start at -1 in stubs.
        adapter.updatePrivacyConfig(new DCloudAOLManager.PrivacyConfig());
        assertEquals(0, PAGConfig.getChildDirected());
        assertEquals(1, PAGConfig.getGDPRConsent());
        assertEquals(1, PAGConfig.getDoNotSell());
    }

    @Test
    public void feedAdRendersItsAssetsAndReportsEvents() throws InterruptedException {
        // Feed type 2 gives the layout with a video container and a media view.
        load(4, "slot", 2);
        PGFeedAdEntry entry = (PGFeedAdEntry) host.ads.get(0);
        assertTrue(entry.isValid());
        FrameLayout container = renderFeed(entry);
        FeedAdFactory.FeedAdView feedView = entry.feedView;
        // The icon loads on another thread, so the test waits up to five seconds for a bitmap to
        // replace the placeholder.
        Host.idleUntil(() -> feedView.iconView.getDrawable() instanceof BitmapDrawable);
        assertTrue(feedView.iconView.getDrawable() instanceof BitmapDrawable);
        assertEquals("Title of slot", feedView.titleView.getText().toString());
        assertEquals("Description of slot", feedView.descView.getText().toString());
        assertEquals("Open slot", feedView.ctaButton.getText().toString());
        // The logo and media views are the SDK's own objects, placed into the layout's containers
        // as they are.
        assertSame(entry.nativeAd.getNativeAdData().getAdLogoView(), feedView.logoContainer.getChildAt(0));
        View mediaView = feedView.videoContainer.getChildAt(0);
        assertSame(entry.nativeAd.getNativeAdData().getMediaView(), mediaView);

        // The root and the button each report a click, and the video error becomes a bare show
        // error. The dislike view dismisses the ad: its view leaves the container and close comes
        // with an empty reason.
        feedView.rootView.performClick();
        feedView.ctaButton.performClick();
        ((PAGVideoMediaView) mediaView).getVideoAdListener().onVideoError();
        feedView.dislikeView.performClick();
        assertEquals(0, container.getChildCount());
        assertEquals(Arrays.asList("load success 1", "render success", "show", "click", "click", "show error", "close "),
                host.events);
    }

    @Test
    public void feedAdFallsBackToTheBundledLabelAndRefusesWhatItCannotRender() {
        load(4, "slot", 1);
        PGFeedAdEntry entry = (PGFeedAdEntry) host.ads.get(0);
        // An empty button text makes the button fall back to the bundled string resource.
        entry.nativeAd.getNativeAdData().setButtonText("");
        renderFeed(entry);
        assertEquals(activity.getString(R.string.dcloud_native_banner_download), entry.feedView.ctaButton.getText().toString());

        host.events.clear();
        // Rendering again while the view is still attached fails, and no second view is handed
        // out.
        entry.render();
        assertNull(entry.getExpressAdView(activity));
        // Feed type 3 loads but cannot render, which adds only load success and render fail.
        load(4, "slot", 3);
        host.ads.get(0).render();
        assertEquals(Arrays.asList("render fail", "show error", "show error", "load success 1", "render fail"), host.events);
    }

    @Test
    public void showReportsAMissingActivityOrAdAndLoadReportsTheSdkError() {
        // The SDK answers an empty slot id with 40006, which the adapter forwards with its message
        // unchanged.
        DCBaseAOLLoader interstitial = load(15, "", 0);
        // A null activity reports -5014; with an activity but no ad, the show reports -5008.
        interstitial.show(null);
        interstitial.show(activity);
        DCBaseAOLLoader splash = adapter.getAd(activity, new DCloudAOLSlot(1, "slot", null, null, 0));
        splash.setVideoAdCallback(host);
        // An unloaded splash reports -5008 even for a null activity, so it checks for the ad
        // first.
        splash.show(null);
        assertEquals(Arrays.asList("load fail 40006 slot id is empty", "show error -5014 no activity to show the ad in",
                "show error -5008 no ad loaded", "show error -5008 no ad loaded"), host.events);
    }

    @Test
    public void interstitialLoadsShowsAndCloses() {
        // The full-screen show reports shown and then dismissed right away, giving show and close.
        load(15, "slot", 0).show(activity);
        assertEquals(Arrays.asList("load success 1", "show", "close"), host.events);
    }

    @Test
    public void rewardedVideoSendsMediaExtraAndReportsRewardValidOrNot() {
        host = new Host.Rewarded();
        PGRewardAd loader = (PGRewardAd) host.load(adapter, activity, new DCloudAOLSlot(9, "slot", "u1", "x", 0), "app");
        // The user id and extra travel together as one JSON string under media_extra.
        assertEquals("{\"userId\":\"u1\",\"extra\":\"x\"}", loader.rewardedAd.getRequest().getExtraInfo().get("media_extra"));
        loader.show(activity);
        // A failed reward still reaches the host, marked isValid false, after the close; the
        // earned one was marked true.
        loader.onUserEarnedRewardFail(1, "not watched");
        assertEquals(Arrays.asList("load success 1", "show", "reward {\"provider\":\"global\",\"isValid\":true}", "close",
                "reward {\"provider\":\"global\",\"isValid\":false}"), host.events);
    }

    @Test
    public void rewardedVideoWithoutUserOrExtraSendsNoMediaExtraAndRewardsOnlyARewardListener() {
        PGRewardAd loader = (PGRewardAd) load(9, "slot", 0);
        // With neither user id nor extra, no extra info is set, so the map is null rather than
        // empty.
        assertNull(loader.rewardedAd.getRequest().getExtraInfo());
        loader.show(activity);
        // No reward line, since the plain Host does not implement the reward listener.
        assertEquals(Arrays.asList("load success 1", "show", "close"), host.events);
    }

    @Test
    public void splashShowsInAContainer() {
        // showIn in a detached container still gives show and close, as the full-screen ads do.
        load(1, "slot", 0).showIn(new FrameLayout(activity));
        assertEquals(Arrays.asList("load success 1", "show", "close"), host.events);
    }
}
