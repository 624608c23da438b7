/*
 * Receives a station sign's edited text, alignment and double-sided flag from a client and applies
 * all three on the server. It mirrors the client-bound station packet's field layout and checks
 * the sender and target block before changing anything.
 */
package de.prileria.ecc.network;

import de.prileria.ecc.block.TextAlignment;
import de.prileria.ecc.block.entity.StationSignBlockEntity;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.network.NetworkEvent;

public class UpdateStationSignPacket {
    private final BlockPos pos;
    private final String text;
    private final TextAlignment alignment;
    private final boolean doubleSided;

    public UpdateStationSignPacket(BlockPos pos, String text, TextAlignment alignment, boolean doubleSided) {
        this.pos = pos;
        this.text = text;
        this.alignment = alignment;
        this.doubleSided = doubleSided;
    }

    /**
     * Same wire layout as OpenStationSignEditorPacket: pos, text, alignment, doubleSided, read
     * back by decode in that order.
     */
    public static void encode(UpdateStationSignPacket packet, FriendlyByteBuf buf) {
        buf.m_130064_(packet.pos);
        buf.m_130070_(packet.text);
        buf.m_130068_(packet.alignment);
        buf.writeBoolean(packet.doubleSided);
    }

    public static UpdateStationSignPacket decode(FriendlyByteBuf buf) {
        return new UpdateStationSignPacket(
                buf.m_130135_(),
                buf.m_130277_(),
                buf.m_130066_(TextAlignment.class),
                buf.readBoolean()
        );
    }

    public static void handle(UpdateStationSignPacket packet, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            ServerPlayer player = ctx.get().getSender();
            if (player == null || player.m_9236_() == null) {
                return;
            }

            BlockEntity blockEntity = player.m_9236_().m_7702_(packet.pos);
            // Same guard as UpdateSignPacket: the block must be a station sign entity and the
            // m_20275_ value for its centre must be below 64.0, else nothing changes.
            if (blockEntity instanceof StationSignBlockEntity signEntity &&
                player.m_20275_(packet.pos.m_123341_() + 0.5, packet.pos.m_123342_() + 0.5, packet.pos.m_123343_() + 0.5) < 64.0) {
                // All three setters run together in one queued task, so the entity never ends up
                // with only part of an edit applied.
                signEntity.setText(packet.text);
                signEntity.setAlignment(packet.alignment);
                signEntity.setDoubleSided(packet.doubleSided);
            }
        });
        ctx.get().setPacketHandled(true);
    }
}
