// Stand-in for Minecraft's net.minecraft.world.level.material.Material: what a block is made of.
package net.minecraft.world.level.material;

public class Material {
    public static final Material AIR = new Material(false, false, true);
    public static final Material STONE = new Material(true, true, false);
    public static final Material DIRT = new Material(true, true, false);
    public static final Material GRASS = new Material(true, true, false);
    public static final Material f_76320_ = new Material(true, true, false);
    public static final Material f_76274_ = new Material(true, false, false);
    public static final Material f_76300_ = new Material(false, false, false);
    public static final Material WATER = new Material(false, false, true);

    private final boolean solid;
    private final boolean solidBlocking;
    private final boolean replaceable;

    /**
     * Minecraft's Material also records map colour, liquid, motion blocking, flammability and push
     * reaction, but this stub keeps only three flags.
     */
    public Material(boolean solid, boolean solidBlocking, boolean replaceable) {
        this.solid = solid;
        this.solidBlocking = solidBlocking;
        this.replaceable = replaceable;
    }

    public boolean m_76333_() {
        return solid;
    }

    public boolean isSolidBlocking() {
        return solidBlocking;
    }

    public boolean isReplaceable() {
        return replaceable;
    }
}
