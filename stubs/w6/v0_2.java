package w6;

/**
 * Stand-in for an ads SDK flag reader: gives the current value of one flag.
 */
public interface v0_2 {
    Object zza_5();
}
