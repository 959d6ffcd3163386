// Stand-in for the Mobile Ads SDK's client singleton: its flag reader answers each flag's plain value.
package adsclient;

import shared.AdFlags;

public final class AdsClient {
    public static final AdsClient instance = new AdsClient();

    public final FlagReader flagReader = new FlagReader();

    public static final class FlagReader {
        public Object read(AdFlags.Flag flag) {
            return flag.value();
        }
    }
}
