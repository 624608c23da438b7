/*
 * Button that shows one fixed multiplayer server and connects to it when clicked. The constructor
 * starts a single background ping that fills the shared ServerData. Each render reads that object
 * to draw the name, address, status text or online count, and a ping icon. The ping field doubles
 * as the state: -1 while pending, -2 after the ping threw, with other negatives drawn as errors
 * and player data shown once present.
 */
package de.prileria.ecc.gui;

import com.google.common.util.concurrent.ThreadFactoryBuilder;
import com.mojang.logging.LogUtils;

import java.util.concurrent.ScheduledThreadPoolExecutor;

import net.minecraft.ChatFormatting;
import net.minecraft.Util;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.ConnectScreen;
import net.minecraft.client.gui.screens.TitleScreen;
import net.minecraft.client.multiplayer.ServerData;
import net.minecraft.client.multiplayer.ServerStatusPinger;
import net.minecraft.client.multiplayer.resolver.ServerAddress;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.ResourceLocation;

public class ServerButton extends Button {
	/**
	 * It is written by the ping thread and read by every render and by click.
	 */
	public ServerData serverData;
	private final ServerStatusPinger pinger = new ServerStatusPinger();

	public ServerButton(int x, int y, int width, int height) {
		super(x, y, width, height, Component.m_237119_(), ServerButton::click, f_252438_);
		
		// The executor runs one task and shuts down on both outcomes. Its daemon thread does not
		// keep the JVM alive.
		ScheduledThreadPoolExecutor executor = new ScheduledThreadPoolExecutor(1, new ThreadFactoryBuilder().setNameFormat("Server Pinger #%d").setDaemon(true).build());
		serverData = new ServerData("Community Create VII", "play.server.example", false);

		// The value -1 together with the "..." text is the pending state that the renderer tests
		// for.
		serverData.f_105366_ = -1L;
		serverData.f_105364_ = Component.m_237113_("...");
		executor.execute(() -> {
			try {
				pinger.m_105459_(serverData, () -> {
					LogUtils.getLogger().info("Ping successful");
				});
				executor.shutdown();
			} catch (Throwable throwable) {
				throwable.printStackTrace();
				// If the ping throws, the value -2 sends render into the red branch with this text
				// and to icon row 5.
				serverData.f_105366_ = -2L;
				serverData.f_105364_ = Component.m_237113_("Server offline");
				executor.shutdown();
			}
		});
	}
    
	public static void click(Button b) {
		// click is passed as this button's handler in the constructor, so b is a ServerButton
		// there.
		ServerData serverData = ((ServerButton)b).serverData;
		ConnectScreen.m_278792_(new TitleScreen(), Minecraft.m_91087_(), ServerAddress.m_171864_(serverData.f_105363_), serverData, false);
	}

	@Override
	protected void m_87963_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		Minecraft minecraft = Minecraft.m_91087_();
		Font font = minecraft.f_91062_;

		guiGraphics.m_280398_(new ResourceLocation("textures/gui/light_dirt_background.png"), this.m_252754_(), this.m_252907_(), 0, 0f, 0f, this.m_5711_(), this.m_93694_(), 16, 16);
        
        guiGraphics.m_280637_(this.m_252754_(), this.m_252907_(), this.m_5711_(), this.m_93694_(), this.m_198029_() ? -1 : -16777216);

        guiGraphics.m_280488_(font, serverData.f_105362_, this.m_252754_() + 5, this.m_252907_() + 5, -1);

        // The bottom line sits at y + height - 4 - font.f_92714_. Right-aligned text starts at x +
        // width - 5 minus its own width.
        guiGraphics.m_280488_(font, serverData.f_105363_, this.m_252754_() + 5, this.m_252907_() + this.m_93694_() - 4 - font.f_92714_, ChatFormatting.GRAY.m_126665_());

        // The status colour follows the ping value: -1 draws dark grey, other negatives draw red,
        // and otherwise a green count is drawn when f_263840_ is set. When f_263840_ is null,
        // nothing is drawn there.
        if (serverData.f_105366_ == -1L) {
           guiGraphics.m_280430_(font, serverData.f_105364_, this.m_252754_() + this.m_5711_() - 5 - font.m_92852_(serverData.f_105364_), this.m_252907_() + this.m_93694_() - 4 - font.f_92714_, ChatFormatting.DARK_GRAY.m_126665_());
        } else if (serverData.f_105366_ < 0L) {
           guiGraphics.m_280430_(font, serverData.f_105364_, this.m_252754_() + this.m_5711_() - 5 - font.m_92852_(serverData.f_105364_), this.m_252907_() + this.m_93694_() - 4 - font.f_92714_, ChatFormatting.RED.m_126665_());
        } else if (serverData.f_263840_ != null) {
           MutableComponent playerCount = Component.m_237113_(serverData.f_263840_.f_271178_() + " online");
           guiGraphics.m_280430_(font, playerCount, this.m_252754_() + this.m_5711_() - 5 - font.m_92895_(serverData.f_263840_.f_271178_() + " online"), this.m_252907_() + this.m_93694_() - 4 - font.f_92714_, ChatFormatting.GREEN.m_126665_());
        }

        // The sprite is at u = iconColumn*10, v = 176 + iconRow*8. Pending uses u 10 with an
        // animated row; otherwise u 0 with the ping bucket. A ping of 200 gives iconRow 1, so v 184.
        int iconRow = serverData.f_105366_ == -1L ? getPendingIcon(0) : getPingIcon(serverData.f_105366_);
        int iconColumn = serverData.f_105366_ == -1L ? 1 : 0;
        // icons.png is addressed as a 256x256 sheet of 10x8 sprites.
        guiGraphics.m_280163_(new ResourceLocation("textures/gui/icons.png"), this.m_252754_() + this.m_5711_() - 15, this.m_252907_() + 4, iconColumn * 10, 176 + iconRow * 8, 10, 8, 256, 256);
     }

	/**
	 * The rows run as follows: under 150 gives row 0, under 300 row 1, under 600 row 2, under 1000
	 * row 3, and otherwise row 4. Negatives give row 5, so the offline value -2 gives v = 176 + 40
	 * = 216.
	 */
	private int getPingIcon(long pPing) {
	   if (pPing < 0L) {
		  return 5;
	   } else if (pPing < 150L) {
		  return 0;
	   } else if (pPing < 300L) {
		  return 1;
	   } else if (pPing < 600L) {
		  return 2;
	   } else {
		  return pPing < 1000L ? 3 : 4;
	   }
	}

	private int getPendingIcon(int pTickIndex) {
	   // The + binds before &, so this is (m_137550_/100 + pTickIndex*2) & 7, which steps through
	   // 0..7 once per 100 units.
	   int i = (int)(Util.m_137550_() / 100L + pTickIndex * 2 & 7L);
	   // Values 5, 6 and 7 fold back to 3, 2 and 1, so the row bounces 0,1,2,3,4,3,2,1 instead of
	   // jumping from 4 back to 0.
	   if (i > 4) {
		  i = 8 - i;
	   }

	   return i;
	}
}
