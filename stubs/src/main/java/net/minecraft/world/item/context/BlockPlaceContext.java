// Stand-in of Minecraft's BlockPlaceContext (see README.md): a player placing an item by a click.
package net.minecraft.world.item.context;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

public class BlockPlaceContext {
    private final Player player;
    private final ItemStack itemStack;
    private final BlockHitResult hitResult;

    public BlockPlaceContext(Player player, ItemStack itemStack, BlockHitResult hitResult) {
        this.player = player;
        this.itemStack = itemStack;
        this.hitResult = hitResult;
    }

    /** The way the player looks. */
    public Direction m_8125_() {
        return player.facing;
    }

    /** Where the block goes: beside the clicked block, on the clicked face. */
    public BlockPos m_8083_() {
        return hitResult.getBlockPos().m_121945_(hitResult.getDirection());
    }

    public Direction m_43719_() {
        return hitResult.getDirection();
    }

    public Vec3 m_43720_() {
        return hitResult.getLocation();
    }

    public ItemStack m_43722_() {
        return itemStack;
    }

    public Level m_43725_() {
        return player.m_9236_();
    }
}
