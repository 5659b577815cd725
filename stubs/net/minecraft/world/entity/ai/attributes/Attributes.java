// Stand-in for Minecraft's net.minecraft.world.entity.ai.attributes.Attributes: the game's attributes.
package net.minecraft.world.entity.ai.attributes;

/**
 * Unlike the game's ranged attributes, these have no bounds and never clamp.
 */
public class Attributes {
    public static final Attribute f_22276_ = new Attribute(20.0D);
    public static final Attribute f_22279_ = new Attribute(0.7D);
    public static final Attribute f_22280_ = new Attribute(0.4D);
    public static final Attribute f_22281_ = new Attribute(2.0D);
    public static final Attribute f_22283_ = new Attribute(4.0D);
    public static final Attribute f_22284_ = new Attribute(0.0D);
}
