// Stand-in of Minecraft's ServerPlayer (see README.md), with what a player does with the mouse:
// place the item in hand, use, break and pick a block.
package net.minecraft.server.level;

import java.util.function.Consumer;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

public class ServerPlayer extends Player {
    private final MinecraftServer server;
    /** 0 for a player, 4 for an operator. */
    public int permissionLevel;

    public ServerPlayer(MinecraftServer server, Level level, Vec3 position, int permissionLevel) {
        super(level, position);
        this.server = server;
        this.permissionLevel = permissionLevel;
    }

    public CommandSourceStack createCommandSourceStack(Consumer<Component> output) {
        return new CommandSourceStack(this, server, permissionLevel, output);
    }

    /** Moves the player into level, at (x, y, z), turned to yRot and xRot. */
    public void m_8999_(ServerLevel level, double x, double y, double z, float yRot, float xRot) {
        this.level = level;
        m_6021_(x, y, z);
        this.yRot = yRot;
        this.xRot = xRot;
    }

    /** Clicks face of the block at clicked, at hit, holding the block item of stack. */
    public InteractionResult placeBlock(ItemStack stack, BlockPos clicked, Direction face, Vec3 hit) {
        return ((BlockItem) stack.m_41720_()).place(new BlockPlaceContext(this, stack, new BlockHitResult(hit, face, clicked)));
    }

    public InteractionResult useBlock(BlockPos pos, Direction face, Vec3 hit) {
        BlockState state = m_9236_().m_8055_(pos);
        return state.m_60734_().m_6227_(state, m_9236_(), pos, this, InteractionHand.MAIN_HAND, new BlockHitResult(hit, face, pos));
    }

    public void breakBlock(BlockPos pos) {
        m_9236_().m_7731_(pos, Blocks.f_50016_.m_49966_(), 3);
    }

    public ItemStack pickBlock(BlockPos pos) {
        BlockState state = m_9236_().m_8055_(pos);
        Vec3 center = new Vec3(pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5);
        return state.m_60734_().getCloneItemStack(state, new BlockHitResult(center, Direction.UP, pos), m_9236_(), pos, this);
    }
}
