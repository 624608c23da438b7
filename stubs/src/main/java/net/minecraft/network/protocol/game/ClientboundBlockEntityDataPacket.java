// Stand-in of Minecraft's ClientboundBlockEntityDataPacket (see README.md): a block entity's
// update tag on its way to the client.
package net.minecraft.network.protocol.game;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.world.level.block.entity.BlockEntity;

import org.jetbrains.annotations.Nullable;

public class ClientboundBlockEntityDataPacket implements Packet<ClientGamePacketListener> {
    @Nullable
    private final CompoundTag tag;

    private ClientboundBlockEntityDataPacket(@Nullable CompoundTag tag) {
        this.tag = tag;
    }

    public static ClientboundBlockEntityDataPacket m_195640_(BlockEntity blockEntity) {
        return new ClientboundBlockEntityDataPacket(blockEntity.m_5995_());
    }

    @Nullable
    public CompoundTag m_131708_() {
        return tag;
    }
}
