/*
 * Receives edited text for a platform sign from a client and applies it on the server. The update
 * is checked against the sending player and the target block before anything is written.
 */
package de.prileria.ecc.network;

import de.prileria.ecc.block.entity.PlatformSignBlockEntity;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.network.NetworkEvent;

public class UpdateSignPacket {
    private final BlockPos pos;
    private final String text;

    public UpdateSignPacket(BlockPos pos, String text) {
        this.pos = pos;
        this.text = text;
    }

    public static void encode(UpdateSignPacket packet, FriendlyByteBuf buf) {
        buf.m_130064_(packet.pos);
        buf.m_130070_(packet.text);
    }

    public static UpdateSignPacket decode(FriendlyByteBuf buf) {
        return new UpdateSignPacket(buf.m_130135_(), buf.m_130277_());
    }

    public static void handle(UpdateSignPacket packet, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            // getSender is null when the packet did not arrive from a client connection, in which
            // case there is no player to check against and the update is dropped.
            ServerPlayer player = ctx.get().getSender();
            if (player == null || player.m_9236_() == null) {
                return;
            }

            BlockEntity blockEntity = player.m_9236_().m_7702_(packet.pos);
            // The text is applied only if the position holds a platform sign entity and the
            // m_20275_ value for the block centre (each coordinate plus 0.5) is below 64.0;
            // otherwise the packet is ignored without any reply.
            if (blockEntity instanceof PlatformSignBlockEntity signEntity &&
                player.m_20275_(packet.pos.m_123341_() + 0.5, packet.pos.m_123342_() + 0.5, packet.pos.m_123343_() + 0.5) < 64.0) {
                signEntity.setText(packet.text);
            }
        });
        ctx.get().setPacketHandled(true);
    }
}
