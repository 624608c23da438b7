package de.prileria.ecc;

import com.mojang.logging.LogUtils;

import de.prileria.ecc.network.ECCNetworking;
import de.prileria.ecc.registry.ECCBlockEntities;
import de.prileria.ecc.registry.ECCBlocks;
import de.prileria.ecc.registry.ECCCreativeTabs;
import de.prileria.ecc.registry.ECCItems;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.slf4j.Logger;

@Mod("ecc")
public class ECC {
    public static final String MODID = "ecc";
    private static final Logger LOGGER = LogUtils.getLogger();

    public ECC() {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();

        ECCBlocks.register(modEventBus);
        ECCBlocks.registerItems();
        ECCItems.register(modEventBus);
        ECCBlockEntities.register(modEventBus);
        ECCCreativeTabs.register(modEventBus);

        modEventBus.addListener(this::commonSetup);
    }

    private void commonSetup(final FMLCommonSetupEvent event) {
        // Common setup can run off the main thread, so networking registration is queued to run
        // afterwards on the main thread.
        event.enqueueWork(ECCNetworking::register);
    }

    /**
     * The path must hold only characters ResourceLocation accepts (lower case, digits, _ - . /),
     * or its constructor throws.
     */
    public static ResourceLocation res(String path) {
        return new ResourceLocation(MODID, path);
    }

    public static class Config {
        // Window Configuration
        public static final String WINDOW_TITLE = "Example Event - ExampleNet";
        
        // Server Configuration
        public static final String SERVER_NAME = "Example Event";
        public static final String SERVER_IP = "server.example";
        
        // Links
        public static final String DISCORD_URL = "https://discord.com/invite/example";
        public static final String MODRINTH_URL = "https://server.example/modrinth";
        
        // Button Texts
        public static final String DISCORD_BUTTON_TEXT = "Discord";
        public static final String MODRINTH_BUTTON_TEXT = "Modrinth";
        
        // Discord Button Color
        public static final int DISCORD_COLOR = -9270822; // RGB for Discord blue (#7289da)
        
        // Edition Image Configuration
        public static final String EDITION_TEXTURE = "textures/gui/edition.png";
        public static final int EDITION_TEXTURE_WIDTH = 1025;
        public static final int EDITION_TEXTURE_HEIGHT = 68;
        public static final int EDITION_DISPLAY_HEIGHT = 15;   // Height to display on screen
        
        // Calculate display width to maintain aspect ratio
        public static int getEditionDisplayWidth() {
            // Division is done in float so the ratio keeps its fraction, and the cast truncates:
            // 1025 / 68 = 15.0735, times 15 = 226.10, giving 226. Integer division would give 15 *
            // 15 = 225.
            return (int) ((float) EDITION_TEXTURE_WIDTH / EDITION_TEXTURE_HEIGHT * EDITION_DISPLAY_HEIGHT);
        }
        
        // Loading Animation Configuration
        public static final String LOADING_ANIMATION_TEXTURE = "textures/gui/loading.png";
        
        // Spritesheet configuration
        public static final int LOADING_ANIMATION_FRAMES = 44;  // Number of frames in the spritesheet
        /**
         * Despite the name, this is the width of the whole sheet: 11264 / 44 frames = 256 per
         * frame, which matches the frame height of 256.
         */
        public static final int LOADING_ANIMATION_FRAME_WIDTH = 11264;  // Total width of the spritesheet
        public static final int LOADING_ANIMATION_FRAME_HEIGHT = 256;  // Height of one frame
        public static final int LOADING_ANIMATION_FPS = 60;
        
        // Display size for the loading animation
        public static final int LOADING_ANIMATION_DISPLAY_SIZE = 32;
        
        // Padding from screen edges
        public static final int LOADING_ANIMATION_PADDING = 20;
        
        // Background Configuration
        public static final String BACKGROUND_TEXTURE = "textures/gui/background.png";

        // Background dimensions (original image size)
        public static final int BACKGROUND_TEXTURE_WIDTH = 1920;   // Width of your background image
        public static final int BACKGROUND_TEXTURE_HEIGHT = 1075;  // Height of your background image

        // Parallax motion intensity
        public static final float PARALLAX_INTENSITY = 0.0F;

        // Scale factor for the background
        public static final float BACKGROUND_SCALE = 1.15F;
    }
}
