/*
 * Tests of the mod's items: the creative tab's order, the logo item's properties, and the names
 * and tooltips of the signs. Here getString of a translatable line returns its key, so the tests
 * compare keys and then look those keys up in the bundled en_us.json.
 */
package de.prileria.ecc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import de.prileria.ecc.registry.ECCCreativeTabs;
import de.prileria.ecc.registry.ECCItems;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ItemsTest {
    @BeforeEach
    void start(@TempDir Path server) throws Exception {
        Play.start(server);
    }

    @Test
    void theTabShowsThePlatformSignTheSixStationSignsThenTheLogo() {
        // Each stack in the tab becomes the path of its item's registry key, in the tab's order.
        List<String> shown = ECCCreativeTabs.ECC_TAB.get().buildContents().stream()
                .map(stack -> ForgeRegistries.ITEMS.getKey(stack.m_41720_()).m_135815_())
                .toList();

        assertEquals(List.of("platform_sign", "station_sign_blue_large", "station_sign_blue_small", "station_sign_white_large",
                "station_sign_white_small", "station_sign_gray_large", "station_sign_gray_small", "logo"), shown);
        // The logo is epic, stacks to one and survives fire.
        Item logo = ECCItems.LOGO.get();
        assertEquals(Rarity.EPIC, logo.getRarity());
        assertEquals(1, logo.getMaxStackSize());
        assertTrue(logo.isFireResistant());
    }

    @Test
    void signsAreNamedAndTooltippedFromTheLanguageFile() throws Exception {
        ItemStack station = Play.item("station_sign_white_small");
        ItemStack platform = Play.item("platform_sign");
        List<Component> stationLines = tooltip(station);
        List<Component> platformLines = tooltip(platform);

        // The platform sign's item name uses a block key while the station sign's uses an item
        // key.
        assertEquals("item.ecc.station_sign_white_small", station.m_41720_().m_7626_(station).getString());
        assertEquals("block.ecc.platform_sign", platform.m_41720_().m_7626_(platform).getString());
        assertEquals(List.of("item.ecc.station_sign.tooltip", "item.ecc.station_sign.description"),
                stationLines.stream().map(Component::getString).toList());
        // The first tooltip line is gray and the second dark gray.
        assertEquals(ChatFormatting.GRAY.m_126665_(), stationLines.get(0).getStyle().getColor());
        assertEquals(ChatFormatting.DARK_GRAY.m_126665_(), stationLines.get(1).getStyle().getColor());
        assertEquals(List.of("item.ecc.platform_sign.tooltip"), platformLines.stream().map(Component::getString).toList());
        // Only the station sign's name, its second tooltip line and the platform sign's tooltip
        // are looked up; a missing key fails with that key as the message.
        try (InputStreamReader lang = new InputStreamReader(getClass().getResourceAsStream("/assets/ecc/lang/en_us.json"), StandardCharsets.UTF_8)) {
            JsonObject english = new Gson().fromJson(lang, JsonObject.class);
            for (Component line : List.of(station.m_41720_().m_7626_(station), stationLines.get(1), platformLines.get(0))) {
                assertTrue(english.has(line.getString()), line.getString());
            }
        }
    }

    private static List<Component> tooltip(ItemStack stack) {
        List<Component> lines = new ArrayList<>();
        // No level is passed and the advanced-tooltip flag always answers false.
        stack.m_41720_().m_7373_(stack, null, lines, () -> false);
        return lines;
    }
}
