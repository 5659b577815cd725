/*
 * Creates the four Keptris tree decorator types and puts them into the vanilla registry while this
 * class's static fields initialise. Each type pairs a registry name with that decorator's codec.
 * Each decorator's m_6663_ returns one of these constants, so the type a decorator reports is the
 * one registered here. An instance of the generic class itself only wraps a codec and hands it
 * back.
 */
package com.melbetor.helpfulfaeries.init;

import com.melbetor.helpfulfaeries.worldgen.KeptrisTreeBaseGenerator;
import com.melbetor.helpfulfaeries.worldgen.KeptrisTreeFlowerDecorator;
import com.melbetor.helpfulfaeries.worldgen.KeptrisVineDecorator;
import com.melbetor.helpfulfaeries.worldgen.NarrowKeptrisVineDecorator;
import com.mojang.serialization.Codec;

import net.minecraft.core.Registry;
import net.minecraft.world.level.levelgen.feature.treedecorators.TreeDecorator;
import net.minecraft.world.level.levelgen.feature.treedecorators.TreeDecoratorType;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistryEntry;

@Mod.EventBusSubscriber(modid = "helpfulfaeries", bus = Mod.EventBusSubscriber.Bus.MOD)
public class TreeDecoratorInit<P extends TreeDecorator> extends ForgeRegistryEntry<TreeDecoratorInit<?>> {

    /**
     * Registration runs during static initialisation, the first time this class is initialised,
     * not in a Forge registry event. The decorator classes read these fields back.
     */
    public static final TreeDecoratorType<KeptrisVineDecorator> KEPTRIS_VINE_DECORATOR = register("keptris_vine_decorator", KeptrisVineDecorator.CODEC);
    public static final TreeDecoratorType<NarrowKeptrisVineDecorator> NARROW_KEPTRIS_VINE_DECORATOR = register("narrow_keptris_vine_decorator", NarrowKeptrisVineDecorator.CODEC);
    public static final TreeDecoratorType<KeptrisTreeBaseGenerator> KEPTRIS_TREE_BASE_GENERATOR = register("keptris_tree_base_generator", KeptrisTreeBaseGenerator.CODEC);
    public static final TreeDecoratorType<KeptrisTreeFlowerDecorator> KEPTRIS_TREE_FLOWER_DECORATOR = register("keptris_tree_flower_decorator", KeptrisTreeFlowerDecorator.CODEC);
    /**
     * Codec held by an instance of this class. The static decorator types above are built from
     * their own codecs, not from this field.
     */
    private final Codec<P> codec;

    /**
     * Wraps the codec in a new TreeDecoratorType and passes it, with the bare name, to
     * Registry.m_122961_ for Registry.f_122860_. It returns what that call returns, typed to the
     * given decorator.
     */
    private static <P extends TreeDecorator> TreeDecoratorType<P> register(String name, Codec<P> decoratorCodec) {
        return Registry.m_122961_(Registry.f_122860_, name, new TreeDecoratorType<>(decoratorCodec));
    }

    public TreeDecoratorInit(Codec<P> codec) {
        this.codec = codec;
    }

    public Codec<P> codec() {
        return this.codec;
    }

}
