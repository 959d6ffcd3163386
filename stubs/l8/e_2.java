package l8;

/**
 * Stand-in for a component factory: builds a component from a container.
 */
public interface e_2 {
    Object d(c_2 container);
}
