/*
 * Starts StandInGame in an empty temporary server directory. It then checks that the first loaded
 * mod is an ECC instance, and that each of these holds exactly the count given: the block, item,
 * block entity type and creative tab registries, the network channel's message types, the command
 * names and the block entity renderer map.
 */
package de.prileria.ecc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;

import de.prileria.ecc.network.ECCNetworking;

import java.nio.file.Path;
import java.util.Set;

import net.minecraft.client.gui.Font;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderers;
import net.minecraftforge.fml.loading.StandInGame;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class LoadTest {
    @Test
    void theGameHoldsWhatTheModRegisters(@TempDir Path server) throws Exception {
        StandInGame game = StandInGame.start(server.toFile());

        assertInstanceOf(ECC.class, StandInGame.getMods().get(0));
        assertEquals(2, ForgeRegistries.BLOCKS.getValues().size());
        assertEquals(8, ForgeRegistries.ITEMS.getValues().size());
        assertEquals(2, ForgeRegistries.BLOCK_ENTITY_TYPES.getValues().size());
        assertEquals(1, ForgeRegistries.CREATIVE_MODE_TABS.getValues().size());
        assertEquals(4, ECCNetworking.CHANNEL.getMessageTypes().size());
        // Set.equals compares contents only, so the order in which the dispatcher registered the
        // commands does not matter.
        assertEquals(Set.of("spawn", "setspawn"), game.commands.getCommandNames());
        assertEquals(2, BlockEntityRenderers.createRenderers(new BlockEntityRendererProvider.Context(new Font())).size());
    }
}
