/*
 * Stand-in for the Pangle SDK (not served here): only what the adapters call.
 * It plays nothing; a test may report video events through its listener.
 */
package com.bytedance.sdk.openadsdk.api.nativeAd;

import android.content.Context;
import android.widget.FrameLayout;

public class PAGVideoMediaView extends FrameLayout {
    private PAGVideoAdListener videoAdListener;

    public PAGVideoMediaView(Context context) {
        super(context);
    }

    public PAGVideoAdListener getVideoAdListener() {
        return videoAdListener;
    }

    public void setVideoAdListener(PAGVideoAdListener videoAdListener) {
        this.videoAdListener = videoAdListener;
    }
}
