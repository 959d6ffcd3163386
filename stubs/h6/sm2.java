package h6;

/**
 * Stand-in for a media extractor (a player's container-format reader).
 */
public interface sm2 {
}
