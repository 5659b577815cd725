// Stand-in for Minecraft's net.minecraft.world.level.material.MaterialColor: a map colour.
package net.minecraft.world.level.material;

public class MaterialColor {
    public static final MaterialColor NONE = new MaterialColor(0);
    public static final MaterialColor f_76405_ = new MaterialColor(0x007C00);
    public static final MaterialColor f_76411_ = new MaterialColor(0x8F7748);

    public final int col;

    public MaterialColor(int col) {
        this.col = col;
    }
}
