// Stand-in for Mojang's com.mojang.blaze3d.vertex.PoseStack: a stack of transformation matrices.
package com.mojang.blaze3d.vertex;

import com.mojang.math.Matrix4f;
import com.mojang.math.Quaternion;
import java.util.ArrayDeque;
import java.util.Deque;

public class PoseStack {
    private final Deque<Pose> poseStack = new ArrayDeque<>();

    public PoseStack() {
        Matrix4f identity = new Matrix4f();
        identity.setIdentity();
        poseStack.add(new Pose(identity));
    }

    public void m_85837_(double x, double y, double z) { last().pose.multiplyWithTranslation((float) x, (float) y, (float) z); }

    public void m_85841_(float x, float y, float z) { last().pose.multiply(Matrix4f.createScaleMatrix(x, y, z)); }

    public void m_85845_(Quaternion rotation) { last().pose.multiply(rotation); }

    public void m_85836_() { poseStack.addLast(new Pose(last().pose.copy())); }

    public void m_85849_() { poseStack.removeLast(); }

    public Pose last() { return poseStack.getLast(); }

    /**
     * Keeps only the position matrix; the real Pose also keeps a normal matrix that rotation and
     * scaling update.
     */
    public static final class Pose {
        final Matrix4f pose;

        Pose(Matrix4f pose) { this.pose = pose; }

        public Matrix4f pose() { return pose; }
    }
}
