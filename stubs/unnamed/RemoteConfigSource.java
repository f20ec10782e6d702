// Stand-in for the remote config values the measurement script reads (null when a key is unset).
package unnamed;

public interface RemoteConfigSource {
    String getValue(String key);
}
