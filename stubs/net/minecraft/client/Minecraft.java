// Stand-in for Minecraft's net.minecraft.client.Minecraft: the client with its level, player, screen and renderers.
package net.minecraft.client;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.ParticleEngine;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.world.entity.player.Player;

public class Minecraft {
    private static Minecraft instance;
    public ClientLevel level;
    public Player player;
    public Screen screen;
    public final ParticleEngine particleEngine = new ParticleEngine();
    private final User user;
    private final EntityModelSet entityModels = new EntityModelSet();
    private final ItemRenderer itemRenderer = new ItemRenderer();
    private final EntityRenderDispatcher entityRenderDispatcher = new EntityRenderDispatcher(entityModels);

    public Minecraft(String userName) {
        this.user = new User(userName);
        instance = this;
    }

    public static Minecraft m_91087_() { return instance; }

    public User m_91094_() { return user; }

    public EntityModelSet getEntityModels() { return entityModels; }

    public ItemRenderer m_91291_() { return itemRenderer; }

    public EntityRenderDispatcher m_91290_() { return entityRenderDispatcher; }

    public void setScreen(Screen screen) {
        // Always passes 320 by 240, where real setScreen passes the window's current scaled size.
        if (screen != null) screen.init(this, 320, 240); // scaled window size
        this.screen = screen;
    }
}
