// Stand-in for the Mobile Ads SDK's start-up thread flags: plain defaults, so start-up runs on the calling thread.
package shared;

public final class InitFlags {
    public static final AdFlags.Flag backgroundThread = new AdFlags.Flag(Boolean.FALSE);
    public static final AdFlags.Flag executorThread = new AdFlags.Flag(Boolean.FALSE);

    private InitFlags() {
    }
}
