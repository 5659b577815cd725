/*
 * Base class whose only method, setupParticles, has an empty body; ClientInit overrides it for the
 * client side.
 */
package com.melbetor.helpfulfaeries;

import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = HelpfulFaeries.MOD_ID, bus = Mod.EventBusSubscriber.Bus.MOD)
public class CommonInit {


    public void setupParticles(){

    }
}
