package b1;

import android.content.Context;

import androidx.core.os.UserManagerCompat;

/**
 * Stand-in for the direct-boot check: true once the user is unlocked, so credential-protected
 * storage can be used. Hands on to androidx's UserManagerCompat.
 */
public final class l_2 {
    public static boolean a(Context context) {
        return UserManagerCompat.isUserUnlocked(context);
    }
}
