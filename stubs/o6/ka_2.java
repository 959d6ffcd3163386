package o6;

/**
 * Stand-in for the ads SDK's settings holder. No ad SDK runs here, so every flag reads as off.
 */
public final class ka_2 {
    public static final ka_2 w = new ka_2();
    public final Flags flags = new Flags();

    public Flags zza() {
        return this.flags;
    }

    public static final class Flags {
        public Object r() {
            return Boolean.FALSE;
        }

        public Object zzd() {
            return Boolean.FALSE;
        }
    }
}
