/*
 * Keeps one text string for a sign block, saves it under the "Text" key and sends it to clients.
 * setText stores the value, calls m_6596_, and calls m_7260_ only when f_58857_ is set and
 * f_46443_ is false. m_183515_ writes the key and m_142466_ reads it back; m_5995_,
 * handleUpdateTag and onDataPacket reuse that pair, so saved data and client data share one
 * format. openEditor sends this sign's position and current text to one player in an
 * OpenSignEditorPacket.
 */
package de.prileria.ecc.block.entity;

import de.prileria.ecc.network.ECCNetworking;
import de.prileria.ecc.network.OpenSignEditorPacket;
import de.prileria.ecc.registry.ECCBlockEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.Connection;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.network.PacketDistributor;

import org.jetbrains.annotations.Nullable;

public class PlatformSignBlockEntity extends BlockEntity
{
    /**
     * Starts empty, so a new sign shows no text until setText or m_142466_ fills it.
     */
    private String text = "";

    public PlatformSignBlockEntity(BlockPos pos, BlockState state)
    {
        super(ECCBlockEntities.PLATFORM_SIGN.get(), pos, state);
    }

    public String getText()
    {
        return text;
    }

    public void setText(String text)
    {
        this.text = text;
        m_6596_();
        if (f_58857_ != null && !f_58857_.f_46443_)
        {
            // The same state is passed as both old and new, so the block itself is unchanged and
            // the call only carries the block entity's new data.
            f_58857_.m_7260_(f_58858_, m_58900_(), m_58900_(), 3);
        }
    }

    public void openEditor(ServerPlayer player)
    {
        ECCNetworking.CHANNEL.send(
            PacketDistributor.PLAYER.with(() -> player),
            new OpenSignEditorPacket(f_58858_, text)
        );
    }

    @Override
    protected void m_183515_(CompoundTag tag)
    {
        super.m_183515_(tag);
        tag.m_128359_("Text", text);
    }

    @Override
    public void m_142466_(CompoundTag tag)
    {
        super.m_142466_(tag);
        this.text = tag.m_128461_("Text");
    }

    @Nullable
    @Override
    public Packet<ClientGamePacketListener> m_58483_()
    {
        return ClientboundBlockEntityDataPacket.m_195640_(this);
    }

    @Override
    public CompoundTag m_5995_()
    {
        CompoundTag tag = super.m_5995_();
        // Adding the saved fields to the base tag lets the first sync carry the text, which
        // handleUpdateTag then reads through m_142466_.
        m_183515_(tag);
        return tag;
    }

    @Override
    public void handleUpdateTag(CompoundTag tag)
    {
        super.handleUpdateTag(tag);
        m_142466_(tag);
    }

    @Override
    public void onDataPacket(Connection net, ClientboundBlockEntityDataPacket pkt)
    {
        CompoundTag tag = pkt.m_131708_();
        // A packet without a tag leaves the current text as it is.
        if (tag != null)
        {
            m_142466_(tag);
        }
    }
}
