/*
 * Hooks into the client-side mod event bus and, when renderers are registered, binds each of the
 * two sign block entity types to its renderer constructor, which the game calls with a renderer
 * context.
 */
package de.prileria.ecc.client;

import de.prileria.ecc.client.renderer.PlatformSignRenderer;
import de.prileria.ecc.client.renderer.StationSignRenderer;
import de.prileria.ecc.registry.ECCBlockEntities;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Dist.CLIENT limits this subscriber to the client, so renderer code is only loaded there.
 */
@Mod.EventBusSubscriber(modid = "ecc", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class ECCClientSetup {

    @SubscribeEvent
    public static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
        event.registerBlockEntityRenderer(
                ECCBlockEntities.PLATFORM_SIGN.get(),
                PlatformSignRenderer::new
        );
        event.registerBlockEntityRenderer(
                ECCBlockEntities.STATION_SIGN.get(),
                StationSignRenderer::new
        );
    }
}
