package w6;

/**
 * Stand-in for an ads SDK flag: its name and the value used when nothing overrides it.
 */
public final class w0_2 {
    public final String name;
    public final Object defaultValue;

    public w0_2(String name, Object defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
    }
}
