/*
 * Stand-in for the ad host (not the host itself): the messages of the error codes that
 * the adapters report.
 */
package io.dcloud.sdk.core.util;

public class AOLErrorUtil {

    public static String getErrorMsg(int code) {
        switch (code) {
            case -5008:
                return "no ad loaded";
            case -5014:
                return "no activity to show the ad in";
            default:
                return "error " + code;
        }
    }
}
