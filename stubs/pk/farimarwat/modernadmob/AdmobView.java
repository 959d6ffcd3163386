package pk.farimarwat.modernadmob;

/**
 * Stand-in for a banner ad view library (not served); only its listener type is used.
 */
public final class AdmobView {
    /**
     * Ad events: d loaded, e failed with an error; a, b, g and r are the click, close, open and
     * impression events.
     */
    public interface a_2 {
        void a();

        void b();

        void d();

        void e(b5.j_2 error);

        void g();

        void r();
    }
}
