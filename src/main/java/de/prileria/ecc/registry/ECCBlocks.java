/*
 * Declares the platform sign and station sign blocks and the items that place them. Both blocks
 * share the same property chain, and the six station sign items all wrap the one STATION_SIGN
 * block, differing only in the SignColor and SignSize each item carries. Items are added to
 * ECCItems.ITEMS here, so registerItems() has to run before that register fires its registry
 * event.
 */
package de.prileria.ecc.registry;

import de.prileria.ecc.block.PlatformSignBlock;
import de.prileria.ecc.block.PlatformSignItem;
import de.prileria.ecc.block.SignColor;
import de.prileria.ecc.block.SignSize;
import de.prileria.ecc.block.StationSignBlock;
import de.prileria.ecc.block.StationSignItem;

import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ECCBlocks {
    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, "ecc");

    /**
     * PLATFORM_SIGN and STATION_SIGN use identical properties, so a change meant for one sign type
     * has to be made in its own chain.
     */
    public static final RegistryObject<Block> PLATFORM_SIGN = BLOCKS.register("platform_sign", () ->
            new PlatformSignBlock(BlockBehaviour.Properties.m_284310_()
                    .m_60978_(2.0f)
                    .m_60918_(SoundType.f_56743_)
                    .m_60955_()));

    public static final RegistryObject<Block> STATION_SIGN = BLOCKS.register("station_sign", () ->
            new StationSignBlock(BlockBehaviour.Properties.m_284310_()
                    .m_60978_(2.0f)
                    .m_60918_(SoundType.f_56743_)
                    .m_60955_()));

    /**
     * Adds one platform sign item and six station sign items; every station sign id starts with
     * "station_sign_", which ECCCreativeTabs relies on to list them.
     */
    public static void registerItems() {
        ECCItems.ITEMS.register("platform_sign", () -> new PlatformSignItem(
                PLATFORM_SIGN.get(),
                new Item.Properties()));

        // Blue station signs
        ECCItems.ITEMS.register("station_sign_blue_large", () -> new StationSignItem(
                STATION_SIGN.get(),
                new Item.Properties(),
                SignColor.BLUE,
                SignSize.LARGE));

        // Each color gets a LARGE and a SMALL variant, all placing the same STATION_SIGN block; a
        // new variant needs a new id with the same prefix to show up in the creative tab.
        ECCItems.ITEMS.register("station_sign_blue_small", () -> new StationSignItem(
                STATION_SIGN.get(),
                new Item.Properties(),
                SignColor.BLUE,
                SignSize.SMALL));

        // White station signs
        ECCItems.ITEMS.register("station_sign_white_large", () -> new StationSignItem(
                STATION_SIGN.get(),
                new Item.Properties(),
                SignColor.WHITE,
                SignSize.LARGE));

        // White pair, same pattern as blue: only the SignColor value differs.
        ECCItems.ITEMS.register("station_sign_white_small", () -> new StationSignItem(
                STATION_SIGN.get(),
                new Item.Properties(),
                SignColor.WHITE,
                SignSize.SMALL));

        // Gray station signs
        ECCItems.ITEMS.register("station_sign_gray_large", () -> new StationSignItem(
                STATION_SIGN.get(),
                new Item.Properties(),
                SignColor.GRAY,
                SignSize.LARGE));

        // Gray pair completes the six station sign items, two for each of the three colors.
        ECCItems.ITEMS.register("station_sign_gray_small", () -> new StationSignItem(
                STATION_SIGN.get(),
                new Item.Properties(),
                SignColor.GRAY,
                SignSize.SMALL));
    }

    /**
     * Attaches only the block register; items are registered through ECCItems.register, after
     * registerItems() has filled ITEMS.
     */
    public static void register(IEventBus eventBus) {
        BLOCKS.register(eventBus);
    }
}
