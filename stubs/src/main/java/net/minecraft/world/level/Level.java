// Stand-in of Minecraft's Level (see README.md). The server's level holds the block states and
// block entities, and sends each change to the client's level, which mirrors them.
package net.minecraft.world.level;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.Nullable;

public class Level implements LevelAccessor {
    /** The overworld's key. */
    public static final ResourceKey<Level> f_46428_ = ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation("overworld"));
    public final boolean f_46443_;
    @Nullable
    private final Level client;
    private final ResourceKey<Level> dimension;
    private final Map<BlockPos, BlockState> states = new HashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new LinkedHashMap<>();

    /** A server level names the client's level it sends to; a client level names none. */
    public Level(@Nullable Level client, ResourceKey<Level> dimension) {
        this.f_46443_ = client == null;
        this.client = client;
        this.dimension = dimension;
    }

    public ResourceKey<Level> m_46472_() {
        return dimension;
    }

    @Override
    public BlockState m_8055_(BlockPos pos) {
        return states.getOrDefault(pos, Blocks.f_50016_.m_49966_());
    }

    /** Makes the block entity on first ask when the block holds one. */
    @Nullable
    @Override
    public BlockEntity m_7702_(BlockPos pos) {
        BlockEntity blockEntity = blockEntities.get(pos);
        BlockState state = m_8055_(pos);
        if (blockEntity == null && state.m_60734_() instanceof EntityBlock entityBlock) {
            blockEntity = entityBlock.m_142194_(pos, state);
            if (blockEntity != null) {
                blockEntity.setLevel(this);
                blockEntities.put(pos, blockEntity);
            }
        }
        return blockEntity;
    }

    public void removeBlockEntity(BlockPos pos) {
        blockEntities.remove(pos);
    }

    public Collection<BlockEntity> blockEntities() {
        return blockEntities.values();
    }

    /**
     * The game's order: the new state is stored, then (on the server) the old state's onRemove and
     * the new state's onPlace run, then the block entity is made or handed the new state, the
     * change is sent to the client, and each neighbour's updateShape result is stored the same way.
     */
    public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
        BlockState old = m_8055_(pos);
        if (old.equals(state)) {
            return false;
        }
        states.put(pos, state);
        if (!f_46443_) {
            old.m_60734_().m_6810_(old, this, pos, state, false);
            state.m_60734_().m_6807_(state, this, pos, old, false);
        }
        BlockEntity blockEntity = blockEntities.get(pos);
        if (blockEntity != null) {
            blockEntity.setBlockState(state);
        } else {
            m_7702_(pos);
        }
        m_7260_(pos, old, state, flags);
        for (Direction direction : Direction.values()) {
            BlockPos neighborPos = pos.m_121945_(direction);
            BlockState neighborState = m_8055_(neighborPos);
            m_7731_(neighborPos, neighborState.m_60734_().m_7417_(neighborState, direction.m_122424_(), state, this, neighborPos, pos), flags);
        }
        return true;
    }

    /** Sends the block at pos to the client: its state, and its block entity's update packet. */
    public void m_7260_(BlockPos pos, BlockState oldState, BlockState newState, int flags) {
        if (client != null) {
            client.receive(pos, m_8055_(pos), blockEntities.get(pos));
        }
    }

    private void receive(BlockPos pos, BlockState state, @Nullable BlockEntity serverEntity) {
        states.put(pos, state);
        BlockEntity copy = blockEntities.get(pos);
        if (serverEntity == null || copy != null && copy.getType() != serverEntity.getType()) {
            blockEntities.remove(pos);
            copy = null;
        }
        if (serverEntity == null) {
            return;
        }
        if (copy == null) {
            copy = m_7702_(pos);
            copy.handleUpdateTag(serverEntity.m_5995_());
        } else {
            copy.setBlockState(state);
        }
        Packet<ClientGamePacketListener> packet = serverEntity.m_58483_();
        if (packet instanceof ClientboundBlockEntityDataPacket dataPacket) {
            copy.onDataPacket(null, dataPacket);
        }
    }
}
