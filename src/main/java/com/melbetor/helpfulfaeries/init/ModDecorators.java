/*
 * Registers four tree-decorator types, each pairing a registry name with the CODEC of one Keptris
 * decorator class, so that decorator instances used in the configured tree can be encoded and
 * decoded. The types only exist after register attaches the deferred register to the mod event
 * bus. Until then, each RegistryObject's get() has no value.
 */
package com.melbetor.helpfulfaeries.init;

import com.melbetor.helpfulfaeries.world.Decorators.KeptrisTreeBaseGenerator;
import com.melbetor.helpfulfaeries.world.Decorators.KeptrisTreeBushifyDecorator;
import com.melbetor.helpfulfaeries.world.Decorators.KeptrisTreeFlowerDecorator;
import com.melbetor.helpfulfaeries.world.Decorators.KeptrisVineDecorator;

import net.minecraft.core.Registry;
import net.minecraft.world.level.levelgen.feature.treedecorators.TreeDecorator;
import net.minecraft.world.level.levelgen.feature.treedecorators.TreeDecoratorType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class ModDecorators<P extends TreeDecorator> {

	/**
	 * The register is keyed to the mod namespace, so the names below become IDs such as
	 * "helpfulfaeries:keptris_vine_decorator".
	 */
	public static final DeferredRegister<TreeDecoratorType<?>> DECORATORS = DeferredRegister.create(Registry.f_122850_, "helpfulfaeries");
	
	/**
	 * Each supplier runs during registration. The string is the ID a decorator type is stored
	 * under, so renaming it changes that ID, and the codec decides which decorator fields survive
	 * serialization.
	 */
	public static final RegistryObject<TreeDecoratorType<KeptrisTreeFlowerDecorator>> KEPTRIS_TREE_FLOWER_DECORATOR = DECORATORS.register("keptris_tree_flower_decorator", () -> new TreeDecoratorType<>(KeptrisTreeFlowerDecorator.CODEC));
	public static final RegistryObject<TreeDecoratorType<KeptrisTreeBaseGenerator>> KEPTRIS_TREE_BASE_GENERATOR = DECORATORS.register("keptris_tree_base_generator", () -> new TreeDecoratorType<>(KeptrisTreeBaseGenerator.CODEC));
	public static final RegistryObject<TreeDecoratorType<KeptrisTreeBushifyDecorator>> KEPTRIS_TREE_BUSHIFY_DECORATOR = DECORATORS.register("keptris_tree_bushify_decorator", () -> new TreeDecoratorType<>(KeptrisTreeBushifyDecorator.CODEC));
	public static final RegistryObject<TreeDecoratorType<KeptrisVineDecorator>> KEPTRIS_VINE_DECORATOR = DECORATORS.register("keptris_vine_decorator", () -> new TreeDecoratorType<>(KeptrisVineDecorator.CODEC));
	
	/**
	 * Call this once with the mod event bus, before any world generation uses these types.
	 */
	public static void register(IEventBus eventBus) {
		DECORATORS.register(eventBus);
	}
}
