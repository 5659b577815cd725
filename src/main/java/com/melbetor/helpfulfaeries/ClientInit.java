/*
 * Client-only subclass of CommonInit whose setupParticles override keeps the base method's empty
 * body, so calling it on either class does nothing.
 */
package com.melbetor.helpfulfaeries;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.fml.common.Mod;

@OnlyIn(Dist.CLIENT)
@Mod.EventBusSubscriber(modid = HelpfulFaeries.MOD_ID, value = Dist.CLIENT)
public class ClientInit extends CommonInit {


    @Override
    @OnlyIn(Dist.CLIENT)
    public void setupParticles(){

    }
}
