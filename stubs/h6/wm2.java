package h6;

import android.net.Uri;

import java.util.Map;

/**
 * Stand-in for a media extractor factory: the extractors to try for a source.
 */
public interface wm2 {
    sm2[] c(Uri uri, Map map);
}
