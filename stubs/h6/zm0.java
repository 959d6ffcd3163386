package h6;

/**
 * Stand-in for a loaded ad object; g() marks it handled and is counted, so a run can read it back.
 */
public class zm0 {
    public int handled;

    public void g() {
        this.handled++;
    }
}
