package app.adconfig;

/** The app's id on the ad server and the number of sessions started in this process. */
public class AdSdkConfig {
    public static String appId = "";
    /**
     * Goes up by one on each prepareAppLaunch; it starts again from 0 with a new process.
     */
    public static int sessionCount;
}
