/*
 * Starts a feed ad request on the main thread by creating an AdMobFeedAdEntry and giving it a
 * builder for the slot id. It then acts as that entry's load listener, turning success into a
 * one-item result list and failure into the SDK error code and message.
 */
package io.dcloud.sdk.poly.adapter.google;

import android.app.Activity;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.LoadAdError;

import io.dcloud.sdk.core.entry.DCloudAOLSlot;
import io.dcloud.sdk.core.module.DCBaseAOL;
import io.dcloud.sdk.core.module.DCBaseAOLLoader;
import io.dcloud.sdk.core.util.MainHandlerUtil;

import java.util.ArrayList;
import java.util.List;

public class AdMobFeedAdLoader extends DCBaseAOLLoader implements AdMobFeedAdEntry.AdLoadListener{

    public AdMobFeedAdEntry feedAdEntry;

    public AdMobFeedAdLoader(DCloudAOLSlot slot, Activity activity) {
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
    public boolean isValid(){
        return false;
    }

    @Override
    public void load() {
        MainHandlerUtil.getMainHandler().post(()->{
            AdLoader.Builder builder = new AdLoader.Builder(getActivity(), getSlotId());

            // A new entry is made for every load and replaces the previous field value, so
            // onAdLoaded reports whichever entry the latest request created.
            feedAdEntry =  new AdMobFeedAdEntry(getSlot(),getActivity());
            feedAdEntry.load(builder,this);
        });
    }



    @Override
    public void destroy() {

    }

    @Override
    public void onAdLoaded() {
        List<DCBaseAOL> list = new ArrayList<>();
        list.add(feedAdEntry);
        loadSuccess(list);
    }

    @Override
    public void onAdLoadFail(LoadAdError adError) {
        loadFail(adError.getCode(), adError.getMessage());
    }
}
