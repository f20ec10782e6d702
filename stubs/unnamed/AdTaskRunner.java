// Stand-in for the ads SDK's load task runner: runs a request, built by the given function, to a future ad.
package unnamed;

import java.util.function.Function;

public interface AdTaskRunner<ComponentT, AdT> {
    ListenableTask<AdT> run(TaskInput input, Function<RequestInput, AdRequestComponentBuilder> builder, Object extra);
}
