// Stand-in for Forge's net.minecraftforge.network.NetworkHooks: opening menus and spawning entities across sides (one process here).
package net.minecraftforge.network;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;

public class NetworkHooks {
    private static int containerCounter;

    // One process: the client shares the server's entities, so no spawn packet is made.
    public static Packet<?> getEntitySpawningPacket(Entity entity) { return null; }

    // One process: the client screen shows the server's menu itself, so the position needs no sending.
    public static void openScreen(Player player, MenuProvider provider, BlockPos pos) {
        containerCounter = containerCounter % 100 + 1;
        AbstractContainerMenu menu = provider.m_7208_(containerCounter, player.getInventory(), player);
        if (menu == null) return;
        player.containerMenu = menu;
        Minecraft minecraft = Minecraft.m_91087_();
        if (minecraft != null) openClientScreen(menu.getType(), menu, minecraft, provider.m_5446_());
    }

    @SuppressWarnings("unchecked")
    private static <T extends AbstractContainerMenu> void openClientScreen(MenuType<T> type, AbstractContainerMenu menu, Minecraft minecraft, Component title) {
        MenuScreens.getScreenFactory(type, minecraft, menu.containerId, title).ifPresent(factory -> {
            Screen screen = factory.create((T) menu, minecraft.player.getInventory(), title);
            minecraft.player.containerMenu = menu;
            minecraft.setScreen(screen);
        });
    }
}
