/*
 * Holds the mod's item register, which also receives the sign items added by
 * ECCBlocks.registerItems(), and declares the logo item.
 */
package de.prileria.ecc.registry;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ECCItems {
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "ecc");

    /**
     * The logo is a standalone item with no block; its properties are set by three chained calls,
     * the first capping the stack at 1 and the second marking it EPIC.
     */
    public static final RegistryObject<Item> LOGO = ITEMS.register("logo", () -> new Item(
            new Item.Properties()
            .m_41487_(1)
            .m_41497_(Rarity.EPIC)
            .m_41486_()));

    public static void register(IEventBus eventBus) {
        ITEMS.register(eventBus);
    }
}
