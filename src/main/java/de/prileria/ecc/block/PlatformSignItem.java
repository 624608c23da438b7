/*
 * A block item that appends one gray line, from the key item.ecc.platform_sign.tooltip, to its
 * tooltip.
 */
package de.prileria.ecc.block;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;

import org.jetbrains.annotations.Nullable;

public class PlatformSignItem extends BlockItem {
    public PlatformSignItem(Block block, Item.Properties properties) {
        super(block, properties);
    }
    
    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltipComponents, TooltipFlag isAdvanced) {
        super.m_7373_(stack, level, tooltipComponents, isAdvanced);
        // The line is added after the superclass call, so it sits below any lines the parent put
        // in the list.
        tooltipComponents.add(Component.m_237115_("item.ecc.platform_sign.tooltip").m_130940_(ChatFormatting.GRAY));
    }
}
