/*
 * Stand-in for the ad host (not the host itself): the loader that an adapter hands the
 * host for a slot. The host sets its callbacks, calls init and load, and hears the result through
 * its load listener.
 */
package io.dcloud.sdk.core.module;

import android.app.Activity;
import android.view.ViewGroup;

import io.dcloud.sdk.core.entry.DCloudAOLSlot;
import io.dcloud.sdk.core.interfaces.AOLLoader;

import java.util.Collections;
import java.util.List;

public abstract class DCBaseAOLLoader extends DCBaseAOL {
    private AOLLoader.VAOLInteractionListener videoAdCallback;
    private AOLLoader.LoadAOLListener loadListener;

    public DCBaseAOLLoader(DCloudAOLSlot slot, Activity activity) {
        super(slot, activity);
    }

    public abstract void init(String appId, String appKey);

    public abstract void load();

    public void show(Activity activity) {
    }

    public void showIn(ViewGroup adContainer) {
    }

    /**
     * Reports the loader itself as the one loaded ad.
     */
    protected void loadSuccess() {
        loadSuccess(Collections.singletonList(this));
    }

    protected void loadSuccess(List<DCBaseAOL> ads) {
        if (loadListener != null) {
            loadListener.onLoaded(ads);
        }
    }

    protected void loadFail(int code, String message) {
        if (loadListener != null) {
            loadListener.onLoadFailed(code, message);
        }
    }

    public AOLLoader.VAOLInteractionListener getVideoAdCallback() {
        return videoAdCallback;
    }

    public void setVideoAdCallback(AOLLoader.VAOLInteractionListener videoAdCallback) {
        this.videoAdCallback = videoAdCallback;
    }

    public void setLoadListener(AOLLoader.LoadAOLListener loadListener) {
        this.loadListener = loadListener;
    }
}
