/*
 * Builds the mod's creative tab, whose icon is the platform sign and whose contents are gathered
 * when the tab is displayed. Station sign items are found by id prefix rather than listed by hand,
 * so new variants appear automatically when their id follows the pattern.
 */
package de.prileria.ecc.registry;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class ECCCreativeTabs {
    public static final DeferredRegister<CreativeModeTab> CREATIVE_TABS =
            DeferredRegister.create(Registries.f_279569_, "ecc");

    /**
     * Contents are added in this order: the platform sign, then every ITEMS entry whose id path
     * starts with "station_sign_", in the order ITEMS lists them, then the logo. "platform_sign"
     * and "logo" fail the prefix test, so neither is added twice.
     */
    public static final RegistryObject<CreativeModeTab> ECC_TAB = CREATIVE_TABS.register("ecc_tab",
            () -> CreativeModeTab.builder()
                    .m_257737_(() -> new ItemStack(ECCBlocks.PLATFORM_SIGN.get()))
                    .m_257941_(Component.m_237115_("creativetab.ecc.ecc_tab"))
                    .m_257501_((parameters, output) -> {
                        // Add platform sign
                        output.m_246326_(ECCBlocks.PLATFORM_SIGN.get());

                        // Add all station signs
                        ECCItems.ITEMS.getEntries().stream()
                                .filter(item -> item.getId().m_135815_().startsWith("station_sign_"))
                                .forEach(item -> output.m_246326_(item.get()));

                        // Add logo
                        output.m_246326_(ECCItems.LOGO.get());
                    })
                    .m_257652_());

    /**
     * Must be attached to the mod event bus like the other registers, or the tab never appears.
     */
    public static void register(IEventBus eventBus) {
        CREATIVE_TABS.register(eventBus);
    }
}
