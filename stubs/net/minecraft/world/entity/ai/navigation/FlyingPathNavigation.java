// Stand-in for Minecraft's net.minecraft.world.entity.ai.navigation.FlyingPathNavigation: navigation for flyers (straight lines through the air).
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;

public class FlyingPathNavigation extends PathNavigation {
    public FlyingPathNavigation(Mob mob, Level level) {
        super(mob, level);
    }

    public void m_26440_(boolean canOpenDoors) { }
    public void m_26443_(boolean canPassDoors) { }
}
