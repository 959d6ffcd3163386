// Stand-in for the decompiled view of androidx NavDeepLinkRequest: the real request made from an intent.
package shared;

import android.content.Intent;

import androidx.navigation.NavDeepLinkRequest;

public final class DeepLinkRequest {
    public final NavDeepLinkRequest request;

    public DeepLinkRequest(Intent intent) {
        this.request = new NavDeepLinkRequest(intent);
    }
}
