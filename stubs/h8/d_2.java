package h8;

/**
 * Stand-in for the app handle of a component runtime; c() gives the key under which its data is
 * persisted.
 */
public final class d_2 {
    public final String name;
    public final String applicationId;

    public d_2(String name, String applicationId) {
        this.name = name;
        this.applicationId = applicationId;
    }

    public String c() {
        return this.name + "+" + this.applicationId;
    }
}
