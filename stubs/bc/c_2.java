// Stand-in for the mobile-ads SDK's interstitial load callback (obfuscated name; not served here):
// k gets the load error, l the loaded ad.
package bc;

public abstract class c_2 {
    public abstract void k(b5.j_2 error);

    public abstract void l(Object ad);
}
