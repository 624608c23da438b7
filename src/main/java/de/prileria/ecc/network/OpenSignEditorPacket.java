/*
 * Carries a platform sign's position and current text from the server to a client, where it opens
 * the platform sign editor. Encode and decode must stay field-for-field symmetric, and handle runs
 * the screen change on the main thread.
 */
package de.prileria.ecc.network;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.network.NetworkEvent;

public class OpenSignEditorPacket {
    private final BlockPos pos;
    private final String currentText;

    public OpenSignEditorPacket(BlockPos pos, String currentText) {
        this.pos = pos;
        this.currentText = currentText;
    }

    /**
     * Writes position then text; decode reads them back in exactly this order, so changing one
     * side without the other corrupts the message.
     */
    public static void encode(OpenSignEditorPacket packet, FriendlyByteBuf buf) {
        buf.m_130064_(packet.pos);
        buf.m_130070_(packet.currentText);
    }

    public static OpenSignEditorPacket decode(FriendlyByteBuf buf) {
        return new OpenSignEditorPacket(buf.m_130135_(), buf.m_130277_());
    }

    /**
     * The screen is opened inside enqueueWork so it happens on the game thread, and
     * unsafeRunWhenOn skips it entirely if this ever runs outside the client.
     */
    public static void handle(OpenSignEditorPacket packet, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> DistExecutor.unsafeRunWhenOn(Dist.CLIENT,
                () -> () -> ClientPacketHandler.openPlatformSignEditor(packet.pos, packet.currentText)
        ));
        ctx.get().setPacketHandled(true);
    }
}
