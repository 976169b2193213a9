package app.location;

/**
 * The listener a switch item binding holds for its checked state.
 */
public interface CheckListener {
}
