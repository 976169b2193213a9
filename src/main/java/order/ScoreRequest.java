package order;

/**
 * Body of POST Order/Score. No screen builds one yet.
 */
public final class ScoreRequest {
}
