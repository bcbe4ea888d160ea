package io.dcloud.sdk.poly.adapter;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import io.dcloud.sdk.core.adapter.IAdAdapter;
import io.dcloud.sdk.core.entry.DCloudAOLSlot;
import io.dcloud.sdk.core.interfaces.AOLLoader;
import io.dcloud.sdk.core.module.DCBaseAOL;
import io.dcloud.sdk.core.module.DCBaseAOLLoader;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Does the host's part for tests and the example: asks an adapter for a loader, sets its callbacks,
 * inits and loads it, and records one line for each thing the adapter reports.
 */
public class Host implements AOLLoader.LoadAOLListener, AOLLoader.VAOLInteractionListener,
        AOLLoader.FeedAOLInteractionListener {
    public final List<String> events = new ArrayList<>();
    /**
     * Replaced by the list that onLoaded gets, so it stays empty until a load succeeds.
     */
    public List<DCBaseAOL> ads = new ArrayList<>();

    /**
     * getAd, callbacks, init and load, then lets the main thread run; null when the adapter has no
     * loader for the slot's type.
     */
    public DCBaseAOLLoader load(IAdAdapter adapter, Activity activity, DCloudAOLSlot slot, String appId) {
        DCBaseAOLLoader loader = adapter.getAd(activity, slot);
        if (loader != null) {
            // Listeners are set before init and load so that a load answered at once is not
            // missed.
            loader.setVideoAdCallback(this);
            loader.setLoadListener(this);
            loader.init(appId, null);
            loader.load();
            // Runs what the adapter posted to the main looper, so its callbacks have fired on
            // return.
            idle();
        }
        return loader;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Lets the main thread run until done holds, five seconds at most: Glide loads on threads of
     * its own.
     */
    public static void idleUntil(BooleanSupplier done) throws InterruptedException {
        // This is 500 rounds of a 10 ms sleep plus idle. It returns quietly if done never holds,
        // so callers check again.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            idle();
        }
    }

    protected void add(String event) {
        events.add(event);
    }

    @Override
    public void onLoaded(List<DCBaseAOL> loaded) {
        ads = loaded;
        for (DCBaseAOL ad : loaded) {
            // From here on each entry reports render, show, click and close through this host.
            ad.setFeedAdCallback(this);
        }
        add("load success " + loaded.size());
    }

    @Override
    public void onLoadFailed(int code, String message) {
        add("load fail " + code + " " + message);
    }

    @Override
    public void onRenderSuccess() {
        add("render success");
    }

    @Override
    public void onRenderFail() {
        add("render fail");
    }

    @Override
    public void onShow() {
        add("show");
    }

    @Override
    public void onClick() {
        add("click");
    }

    /**
     * Both click callbacks give the same line, so tests compare events alike for every listener
     * kind.
     */
    @Override
    public void onClicked() {
        add("click");
    }

    @Override
    public void onClose() {
        add("close");
    }

    @Override
    public void onClosed(String reason) {
        // An empty reason gives "close " with a trailing space, which the tests expect.
        add("close " + reason);
    }

    @Override
    public void onShowError(int code, String message) {
        add("show error " + code + " " + message);
    }

    @Override
    public void onShowError() {
        add("show error");
    }

    @Override
    public void onPaidGet(long valueMicros, String currencyCode, int precisionType) {
        // AdValue(1, "USD", 25) prints "paid 25 USD 1": value micros, then currency, then
        // precision.
        add("paid " + valueMicros + " " + currencyCode + " " + precisionType);
    }

    /**
     * A host whose video callback also takes rewards.
     */
    public static class Rewarded extends Host implements AOLLoader.RewVAOLInteractionListener {
        /**
         * Only this subclass takes rewards. Tests expect a plain Host to get no reward line.
         */
        @Override
        public void onReward(org.json.JSONObject reward) {
            add("reward " + reward);
        }
    }
}
