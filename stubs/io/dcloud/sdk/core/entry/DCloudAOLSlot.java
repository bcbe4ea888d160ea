/*
 * Stand-in for the ad host (not the host itself): the ad slot that the host asks an
 * adapter to fill.
 */
package io.dcloud.sdk.core.entry;

public class DCloudAOLSlot {
    // slot types: 1 splash, 4 feed, 9 reward video, 15 full screen
    private final int type;
    private final String slotId;
    private final String userId;
    private final String extra;
    private final int feedType;

    public DCloudAOLSlot(int type, String slotId, String userId, String extra, int feedType) {
        this.type = type;
        this.slotId = slotId;
        this.userId = userId;
        this.extra = extra;
        this.feedType = feedType;
    }

    public int getType() {
        return type;
    }

    public String getSlotId() {
        return slotId;
    }

    public String getUserId() {
        return userId;
    }

    public String getExtra() {
        return extra;
    }

    public int getFeedType() {
        return feedType;
    }
}
