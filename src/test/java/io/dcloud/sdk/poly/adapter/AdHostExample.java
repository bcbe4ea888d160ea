/*
 * Runs one ad slot end to end under Robolectric, set up only by system properties. ad.adapter
 * picks Pangle for "pg" and AdMob for anything else; ad.type, ad.slot, ad.user, ad.extra and
 * ad.feedType build the slot; ad.app is the app id. Host loads the ad and fills host.ads through
 * its load callback. run then picks how to show the ad from the slot type. showFeed renders a feed
 * entry, waits for its icon, prints its texts and clicks its last button.
 */
package io.dcloud.sdk.poly.adapter;

import android.app.Activity;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import io.dcloud.sdk.core.adapter.IAdAdapter;
import io.dcloud.sdk.core.entry.DCloudAOLSlot;
import io.dcloud.sdk.core.module.DCBaseAOL;
import io.dcloud.sdk.core.module.DCBaseAOLLoader;
import io.dcloud.sdk.poly.adapter.google.AdMobAdAdapter;
import io.dcloud.sdk.poly.adapter.pg.PGADAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Does the host's part for one slot, as the README shows: loads an ad through the adapter named by
 * -Dad.adapter, shows or renders it, and prints one line for each thing the adapter reports.
 */
@RunWith(RobolectricTestRunner.class)
public class AdHostExample {
    /**
     * A rewarded host, so type 9 slots can report rewards. Its add prints each event instead of
     * collecting it, so host.events stays empty here.
     */
    private final Host host = new Host.Rewarded() {
        @Override
        protected void add(String event) {
            System.out.println(event);
        }
    };

    @Test
    public void run() throws InterruptedException {
        // Any value other than "pg", an unset property included, selects AdMob.
        boolean pangle = "pg".equals(System.getProperty("ad.adapter", "gg"));
        IAdAdapter adapter = pangle ? new PGADAdapter() : new AdMobAdAdapter();
        // A non-numeric ad.type or ad.feedType throws NumberFormatException before anything loads.
        // The default 15 is the type the tests map to the full-screen loader.
        int type = Integer.parseInt(System.getProperty("ad.type", "15"));
        // An unset ad.slot gives an empty id, which the tests show ends in a load failure. ad.user
        // and ad.extra have no default, so they pass as null.
        DCloudAOLSlot slot = new DCloudAOLSlot(type, System.getProperty("ad.slot", ""), System.getProperty("ad.user"),
                System.getProperty("ad.extra"), Integer.parseInt(System.getProperty("ad.feedType", "1")));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);

        DCBaseAOLLoader loader = host.load(adapter, activity, slot, System.getProperty("ad.app", "app"));
        // getAd gives null for a type with no loader, such as 2 in the tests.
        if (loader == null) {
            System.out.println("no loader for slot type " + type);
        } else if (!host.ads.isEmpty()) {
            // Type 1 (splash) shows inside the container, type 4 (feed) is rendered by showFeed,
            // and every other type shows full screen on the activity.
            if (type == 1) {
                loader.showIn(container);
            } else if (type == 4) {
                showFeed(host.ads.get(0), activity, container, pangle);
            } else {
                loader.show(activity);
            }
        }
    }

    /**
     * Each Host.idle lets posted main-thread work run. The first lets the render callback arrive
     * before the view is asked for; the second lets work tied to attaching the view run.
     */
    private void showFeed(DCBaseAOL entry, Activity activity, FrameLayout container, boolean pangle) throws InterruptedException {
        entry.render();
        Host.idle();
        View view = entry.getExpressAdView(activity);
        // The tests show a null view for an entry whose view is still attached; the example then
        // stops without printing anything.
        if (view == null) {
            return;
        }
        container.addView(view);
        Host.idle();
        // The icon id comes from the adapter's own layout: Pangle's list item or the AdMob
        // template.
        ImageView icon = view.findViewById(pangle ? io.dcloud.sdk.poly.adapter.pg.R.id.iv_listitem_icon
                : io.dcloud.sdk.poly.adapter.google.template.R.id.ad_icon);
        // the placeholder is a shape; the icon that Glide loads replaces it once it lands
        Host.idleUntil(() -> !(icon.getDrawable() instanceof GradientDrawable));
        // The click below needs at least one Button somewhere in the view.
        Button button = printTexts(view, null);
        // This is checked after the wait, so false means idleUntil used up its five seconds.
        System.out.println("icon loaded: " + !(icon.getDrawable() instanceof GradientDrawable));
        button.performClick();
    }

    /** Prints the text of each text view under view; gives the last button. */
    private Button printTexts(View view, Button button) {
        if (view instanceof TextView) {
            System.out.println("text: " + ((TextView) view).getText());
        }
        // Button extends TextView, so a button's label is already printed above. Later buttons in
        // depth-first order replace earlier ones.
        if (view instanceof Button) {
            button = (Button) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // Threading button through every child keeps the last one found across siblings,
                // not only within one subtree.
                button = printTexts(((ViewGroup) view).getChildAt(i), button);
            }
        }
        return button;
    }
}
