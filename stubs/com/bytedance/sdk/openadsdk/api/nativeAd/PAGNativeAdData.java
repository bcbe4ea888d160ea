/*
 * Stand-in for the Pangle SDK (not served here): only what the adapters call.
 * The assets are made from the slot id; the icon is a small PNG file of one colour, and the logo
 * and media views show a colour of their own.
 */
package com.bytedance.sdk.openadsdk.api.nativeAd;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import com.bytedance.sdk.openadsdk.api.init.PAGSdk;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class PAGNativeAdData {
    private final String slotId;
    private String buttonText;
    private PAGImageItem icon;
    private ImageView adLogoView;
    private PAGVideoMediaView mediaView;

    PAGNativeAdData(String slotId) {
        this.slotId = slotId;
        this.buttonText = "Open " + slotId;
    }

    public String getTitle() {
        return "Title of " + slotId;
    }

    public String getDescription() {
        return "Description of " + slotId;
    }

    public String getButtonText() {
        return buttonText;
    }

    /**
     * Not an SDK member: lets a test give the ad other button text, or none.
     */
    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }

    public synchronized PAGImageItem getIcon() {
        if (icon == null) {
            try {
                // The icon is a local file URI here, whereas the SDK's icon URL points to an image
                // it serves.
                File file = File.createTempFile("pag-icon", ".png");
                file.deleteOnExit();
                Bitmap bitmap = Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888);
                bitmap.eraseColor(0xFF000000 | slotId.hashCode());
                try (FileOutputStream out = new FileOutputStream(file)) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                }
                icon = new PAGImageItem(file.toURI().toString());
            } catch (IOException e) {
                return null;
            }
        }
        return icon;
    }

    public synchronized View getAdLogoView() {
        if (adLogoView == null) {
            adLogoView = new ImageView(PAGSdk.getContext());
            adLogoView.setBackgroundColor(Color.DKGRAY);
        }
        return adLogoView;
    }

    public synchronized View getMediaView() {
        if (mediaView == null) {
            mediaView = new PAGVideoMediaView(PAGSdk.getContext());
            mediaView.setBackgroundColor(Color.BLACK);
        }
        return mediaView;
    }
}
