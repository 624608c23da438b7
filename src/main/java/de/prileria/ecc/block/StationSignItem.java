/*
 * A block item tagged with a SignColor and a SignSize. Its display name and its description id
 * both come from one key built from those two names. Its tooltip adds a gray line and then a dark
 * gray line after the parent's lines.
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

public class StationSignItem extends BlockItem {
    private final SignColor color;
    private final SignSize size;
    private final String translationKey;
    
    public StationSignItem(Block block, Item.Properties properties, SignColor color, SignSize size) {
        super(block, properties);
        this.color = color;
        this.size = size;
        // The key is built once from the serialized names. For example, BLUE with LARGE gives
        // "item.ecc.station_sign_blue_large", so each of the six color and size pairs gets its own
        // key.
        this.translationKey = "item.ecc.station_sign_" + color.m_7912_() + "_" + size.m_7912_();
    }
    
    public SignColor getColor() { return color; }
    public SignSize getSize() { return size; }
    
    @Override
    public Component m_7626_(ItemStack stack) {
        return Component.m_237115_(this.translationKey);
    }
    
    @Override
    protected String m_41467_() {
        return this.translationKey;
    }
    
    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltipComponents, TooltipFlag isAdvanced) {
        super.m_7373_(stack, level, tooltipComponents, isAdvanced);
        // The tooltip key's gray line is added first, so the dark gray description line appears
        // below it.
        tooltipComponents.add(Component.m_237115_("item.ecc.station_sign.tooltip").m_130940_(ChatFormatting.GRAY));
        tooltipComponents.add(Component.m_237115_("item.ecc.station_sign.description").m_130940_(ChatFormatting.DARK_GRAY));
    }
}
