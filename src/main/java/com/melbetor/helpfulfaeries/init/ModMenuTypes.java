/*
 * Holds this mod's menu types in a deferred register with one entry, FAERIE_ALTAR_MENU. Each
 * entry's supplier runs only when registration fires on the bus. register(eventBus) must therefore
 * be called during mod setup, and FAERIE_ALTAR_MENU.get() used only after registration.
 */
package com.melbetor.helpfulfaeries.init;

import com.melbetor.helpfulfaeries.HelpfulFaeries;
import com.melbetor.helpfulfaeries.screen.FaerieAltarMenu;

import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.network.IContainerFactory;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModMenuTypes {
    public static final DeferredRegister<MenuType<?>> MENUS =
            DeferredRegister.create(ForgeRegistries.MENU_TYPES, HelpfulFaeries.MOD_ID);

    /**
     * The client builds its altar menu from the block position carried in the buffer.
     */
    public static final RegistryObject<MenuType<FaerieAltarMenu>> FAERIE_ALTAR_MENU =
            registerMenuType(FaerieAltarMenu::new, "faerie_altar_menu");

    private static <T extends AbstractContainerMenu> RegistryObject<MenuType<T>> registerMenuType(IContainerFactory<T> factory, String name) {
        // IForgeMenuType.create takes an IContainerFactory. That form lets the client constructor
        // receive the extra buffer sent with the screen.
        return MENUS.register(name, () -> IForgeMenuType.create(factory));
    }

    public static void register(IEventBus eventBus) {
        MENUS.register(eventBus);
    }
}
