// Stand-in for the mobile-ads SDK's load error (made-up name): hands on to b5.j_2.
package adrequest;

public final class AdLoadError extends b5.j_2 {
    public AdLoadError(int code, String message) {
        super(code, message);
    }
}
