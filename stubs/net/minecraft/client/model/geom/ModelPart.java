// Stand-in for Minecraft's net.minecraft.client.model.geom.ModelPart: posed boxes with child parts.
package net.minecraft.client.model.geom;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Vector3f;
import com.mojang.math.Vector4f;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

public final class ModelPart {
    public float x, y, z;
    public float f_104203_, f_104204_, f_104205_;
    public boolean visible = true;
    private final List<Cube> cubes;
    private final Map<String, ModelPart> children;

    public ModelPart(List<Cube> cubes, Map<String, ModelPart> children) {
        this.cubes = cubes;
        this.children = children;
    }

    public ModelPart m_171324_(String name) {
        ModelPart part = children.get(name);
        if (part == null) throw new NoSuchElementException("Can't find part " + name);
        return part;
    }

    public void m_104299_(PoseStack poseStack) {
        poseStack.m_85837_(x / 16.0F, y / 16.0F, z / 16.0F);
        if (f_104205_ != 0.0F) poseStack.m_85845_(Vector3f.ZP.m_122270_(f_104205_));
        if (f_104204_ != 0.0F) poseStack.m_85845_(Vector3f.f_122225_.m_122270_(f_104204_));
        if (f_104203_ != 0.0F) poseStack.m_85845_(Vector3f.XP.m_122270_(f_104203_));
    }

    public void m_104301_(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay) {
        if (!visible) return;
        poseStack.m_85836_();
        m_104299_(poseStack);
        for (Cube cube : cubes) cube.compile(poseStack.last(), buffer, packedLight, packedOverlay);
        for (ModelPart child : children.values()) child.m_104301_(poseStack, buffer, packedLight, packedOverlay);
        poseStack.m_85849_();
    }

    public static class Cube {
        // corner index bits: 1 = max x, 2 = max y, 4 = max z; four corners per face
        private static final int[][] FACES = {{0, 4, 6, 2}, {1, 3, 7, 5}, {0, 1, 5, 4}, {2, 6, 7, 3}, {0, 2, 3, 1}, {4, 5, 7, 6}};
        private final float[] min, max;

        /**
         * Takes no texture offset or mirror flag and grows every axis equally, unlike the real
         * Cube.
         */
        public Cube(float minX, float minY, float minZ, float dimX, float dimY, float dimZ, float grow) {
            min = new float[] {minX - grow, minY - grow, minZ - grow};
            max = new float[] {minX + dimX + grow, minY + dimY + grow, minZ + dimZ + grow};
        }

        public void compile(PoseStack.Pose pose, VertexConsumer buffer, int light, int overlay) {
            for (int[] face : FACES) {
                for (int corner : face) {
                    Vector4f v = new Vector4f(((corner & 1) != 0 ? max[0] : min[0]) / 16.0F, ((corner & 2) != 0 ? max[1] : min[1]) / 16.0F, ((corner & 4) != 0 ? max[2] : min[2]) / 16.0F, 1.0F);
                    v.transform(pose.pose());
                    // Each vertex gets white, UV 0,0 and a zero normal; the real compile takes the
                    // caller's colour and each face's UVs and normal.
                    buffer.vertex(v.x(), v.y(), v.z(), 1.0F, 1.0F, 1.0F, 1.0F, 0.0F, 0.0F, overlay, light, 0.0F, 0.0F, 0.0F);
                }
            }
        }
    }
}
