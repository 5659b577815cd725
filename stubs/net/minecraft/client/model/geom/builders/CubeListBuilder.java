// Stand-in for Minecraft's net.minecraft.client.model.geom.builders.CubeListBuilder: the boxes of a part.
package net.minecraft.client.model.geom.builders;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.model.geom.ModelPart;

public class CubeListBuilder {
    private final List<ModelPart.Cube> cubes = new ArrayList<>();

    public static CubeListBuilder m_171558_() { return new CubeListBuilder(); }

    /**
     * Offsets are dropped; Minecraft's builder applies them to later boxes.
     */
    public CubeListBuilder m_171514_(int xTexOffs, int yTexOffs) {
        return this; // no textures are sampled
    }

    public CubeListBuilder m_171488_(float x, float y, float z, float width, float height, float depth, CubeDeformation deformation) {
        cubes.add(new ModelPart.Cube(x, y, z, width, height, depth, deformation.grow));
        return this;
    }

    public List<ModelPart.Cube> getCubes() { return cubes; }
}
