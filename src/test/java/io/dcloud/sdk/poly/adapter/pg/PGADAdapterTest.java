package io.dcloud.sdk.poly.adapter.pg;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import io.dcloud.sdk.core.entry.DCloudAOLSlot;
import io.dcloud.sdk.core.module.DCBaseAOLLoader;
import io.dcloud.sdk.poly.adapter.Host;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PGADAdapterTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final Host host = new Host();

    private DCBaseAOLLoader load(int type, String slotId) {
        return host.load(new PGADAdapter(), activity, new DCloudAOLSlot(type, slotId, null, null, 0), "app");
    }

    @Test
    public void interstitialLoadsShowsAndCloses() {
        load(15, "slot").show(activity);
        assertEquals(Arrays.asList("load success 1", "show", "close"), host.events);
    }
}
