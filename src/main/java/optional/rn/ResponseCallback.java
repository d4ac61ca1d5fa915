package optional.rn;

/**
 * Handed in by the caller; receives each request that a RequestHandler accepts.
 */
public interface ResponseCallback {
  /**
   * The tests cast params by type: 1 to UrlParams, 2 to SchemaParams.
   */
  void onRequest(LaunchParams params);
}
