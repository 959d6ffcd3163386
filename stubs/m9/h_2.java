package m9;

/**
 * Stand-in for the user-agent publisher: a() gives the user-agent string heartbeats are stored
 * under.
 */
public interface h_2 {
    String a();
}
