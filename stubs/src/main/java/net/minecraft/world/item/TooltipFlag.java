// Stand-in of Minecraft's TooltipFlag (see README.md): whether advanced tooltips are on.
package net.minecraft.world.item;

public interface TooltipFlag {
    boolean isAdvanced();
}
