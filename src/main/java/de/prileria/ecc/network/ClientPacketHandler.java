/*
 * Client-only entry points that replace the open screen with a platform or station sign editor
 * filled from packet data. The packet handlers reach them only through DistExecutor on the client,
 * so this class is never loaded by a dedicated server.
 */
package de.prileria.ecc.network;

import de.prileria.ecc.block.TextAlignment;
import de.prileria.ecc.client.screen.PlatformSignEditScreen;
import de.prileria.ecc.client.screen.StationSignEditScreen;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class ClientPacketHandler {
    public static void openPlatformSignEditor(BlockPos pos, String currentText) {
        Minecraft.m_91087_().m_91152_(new PlatformSignEditScreen(pos, currentText));
    }

    public static void openStationSignEditor(BlockPos pos, String currentText, TextAlignment alignment, boolean doubleSided) {
        Minecraft.m_91087_().m_91152_(new StationSignEditScreen(pos, currentText, alignment, doubleSided));
    }
}
