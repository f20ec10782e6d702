/*
 * DataSource that also exposes response headers, each name mapped to a list of values.
 */
package unnamed;

import java.util.List;
import java.util.Map;

public interface ResponseHeaders extends DataSource {
   Map<String, List<String>> getResponseHeaders();
}
