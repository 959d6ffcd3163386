// Stand-in for the mobile-ads SDK's ad error (obfuscated name; the ads SDK is not served here).
package b5;

/** The one ad error: a is the code, b the message. adrequest.AdLoadError hands on to it. */
public class j_2 {
    public final int a;
    public final String b;

    public j_2(int code, String message) {
        this.a = code;
        this.b = message;
    }

    @Override
    public String toString() {
        return "AdError(code=" + a + ", message=" + b + ")";
    }
}
