// Stand-in for the ads SDK's custom-asset collector: keeps the assets that parsed (drops the nulls).
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

public final class CustomAssetsCollector implements Function<List<CustomAsset>, List<CustomAsset>> {
    public static final CustomAssetsCollector INSTANCE = new CustomAssetsCollector();

    @Override
    public List<CustomAsset> apply(List<CustomAsset> assets) {
        List<CustomAsset> parsed = new ArrayList<>();
        for (CustomAsset asset : assets) {
            if (asset != null) {
                parsed.add(asset);
            }
        }
        return parsed;
    }
}
