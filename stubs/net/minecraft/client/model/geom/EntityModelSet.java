// Stand-in for Minecraft's net.minecraft.client.model.geom.EntityModelSet: bakes registered model layers.
package net.minecraft.client.model.geom;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;
import net.minecraft.client.model.geom.builders.LayerDefinition;

public class EntityModelSet {
    public final Map<ModelLayerLocation, Supplier<LayerDefinition>> layerDefinitions = new HashMap<>(); // stand-in: filled by RegisterLayerDefinitions

    public ModelPart bakeLayer(ModelLayerLocation location) {
        Supplier<LayerDefinition> definition = layerDefinitions.get(location);
        if (definition == null) throw new IllegalArgumentException("No model for layer " + location);
        // Calls the supplier each bake; the real set builds definitions once per reload.
        return definition.get().bakeRoot();
    }
}
