/*
 * Carries a station sign's position, text, alignment and double-sided flag to the client so the
 * station sign editor can open prefilled. Fields travel in a fixed order shared by encode and
 * decode, and handle defers the screen change to the client's main thread.
 */
package de.prileria.ecc.network;

import de.prileria.ecc.block.TextAlignment;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.network.NetworkEvent;

public class OpenStationSignEditorPacket {
    private final BlockPos pos;
    private final String currentText;
    private final TextAlignment alignment;
    private final boolean doubleSided;

    public OpenStationSignEditorPacket(BlockPos pos, String currentText, TextAlignment alignment, boolean doubleSided) {
        this.pos = pos;
        this.currentText = currentText;
        this.alignment = alignment;
        this.doubleSided = doubleSided;
    }

    /**
     * Wire order is pos, text, alignment, doubleSided; decode passes its reads to the constructor
     * in this same order, so any added field must be appended to both methods at the same
     * position.
     */
    public static void encode(OpenStationSignEditorPacket packet, FriendlyByteBuf buf) {
        buf.m_130064_(packet.pos);
        buf.m_130070_(packet.currentText);
        buf.m_130068_(packet.alignment);
        buf.writeBoolean(packet.doubleSided);
    }

    /**
     * Arguments are evaluated left to right, which is what makes this constructor call read the
     * buffer in the order encode wrote it.
     */
    public static OpenStationSignEditorPacket decode(FriendlyByteBuf buf) {
        return new OpenStationSignEditorPacket(
                buf.m_130135_(),
                buf.m_130277_(),
                buf.m_130066_(TextAlignment.class),
                buf.readBoolean()
        );
    }

    /**
     * All four fields are handed through unchanged; the editor screen is expected to send an
     * UpdateStationSignPacket back with the edited values.
     */
    public static void handle(OpenStationSignEditorPacket packet, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> DistExecutor.unsafeRunWhenOn(Dist.CLIENT,
                () -> () -> ClientPacketHandler.openStationSignEditor(
                        packet.pos, packet.currentText, packet.alignment, packet.doubleSided)
        ));
        ctx.get().setPacketHandled(true);
    }
}
