package de.prileria.ecc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.prileria.ecc.gui.ServerButton;
import de.prileria.ecc.util.LoadingRenderer;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.ConnectScreen;
import net.minecraft.network.protocol.status.ServerStatus;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ClientScreensTest {
    @BeforeEach
    void start(@TempDir Path server) throws Exception {
        Play.start(server);
    }

    /** A button whose ping of its server (this machine, where nothing listens) has failed. */
    private static ServerButton pinged(int x, int y) throws InterruptedException {
        ServerButton button = new ServerButton(x, y, 200, 28);
        // Polls up to 100 times, 50 ms apart (about five seconds), while the ping field is still
        // -1; if it never changes, the button is returned anyway and the later assertions fail.
        for (int i = 0; i < 100 && button.serverData.f_105366_ == -1L; i++) {
            Thread.sleep(50);
        }
        return button;
    }

    private static List<Object> draw(ServerButton button) {
        GuiGraphics graphics = new GuiGraphics();
        // The mouse at (-1, -1) lies outside every button these tests place at non-negative
        // coordinates.
        button.m_88315_(graphics, -1, -1, 0.0F);
        return graphics.drawn;
    }

    @Test
    void theServerButtonShowsItsServerOfflineAndConnectsWhenPressed() throws Exception {
        ServerButton button = pinged(113, 100);

        // The label is right-aligned: right edge 113 + 200 = 313, less 5, less 14 characters at 6
        // pixels each, gives x 224; y is the bottom edge 128 less 13, giving 115.
        assertTrue(draw(button).contains(new GuiGraphics.Text("Server offline", 113 + 200 - 5 - 14 * 6, 100 + 28 - 13, ChatFormatting.RED.m_126665_())));
        button.press();
        ConnectScreen connecting = assertInstanceOf(ConnectScreen.class, Minecraft.m_91087_().screen);
        assertEquals("play.server.example:25565", connecting.getAddress().toString());
    }

    @Test
    void thePingIconFollowsThePingAlsoWhenTheServerTellsNoPlayerCount() throws Exception {
        ServerButton button = pinged(0, 0);
        button.serverData.f_263840_ = new ServerStatus.Players(3);
        List<Float> rows = new ArrayList<>();
        // Each ping selects one row of the icon texture, 8 apart: 149 gives v 176, and 150, 300,
        // 600, 1000 and -2 step down to 216. The icon is the last blit drawn.
        for (long ping : new long[] {149, 150, 300, 600, 1000, -2}) {
            button.serverData.f_105366_ = ping;
            List<Object> drawn = draw(button);
            GuiGraphics.Blit icon = (GuiGraphics.Blit) drawn.get(drawn.size() - 1);
            rows.add(icon.v());
        }

        assertEquals(List.of(176.0F, 184.0F, 192.0F, 200.0F, 208.0F, 216.0F), rows);
        // With no player count at all, ping 149 still gives row 176, the same as with a count of
        // 3.
        button.serverData.f_263840_ = null;
        button.serverData.f_105366_ = 149;
        List<Object> drawn = draw(button);
        assertEquals(176.0F, ((GuiGraphics.Blit) drawn.get(drawn.size() - 1)).v());
    }

    @Test
    void theLoadingIndicatorDrawsOneFrameOfTheStripInTheBottomRightCorner() {
        GuiGraphics graphics = new GuiGraphics();
        LoadingRenderer.renderBottomRight(graphics, 427, 240);

        GuiGraphics.Blit frame = (GuiGraphics.Blit) graphics.drawn.get(0);
        assertEquals(ECC.res("textures/gui/loading.png"), frame.texture());
        // On a 427 by 240 screen the 32 by 32 frame sits 52 pixels in from the bottom-right
        // corner, at (375, 188).
        assertEquals(List.of(427 - 52, 240 - 52, 32, 32), List.of(frame.x(), frame.y(), frame.width(), frame.height()));
        // u over the frame's width must be a whole index from 0 to 43, so the strip holds 44
        // frames side by side and is exactly one frame high.
        float index = frame.u() / frame.uWidth();
        assertTrue(index >= 0 && index < 44 && index == Math.floor(index));
        assertEquals(44 * frame.uWidth(), frame.textureWidth());
        assertEquals(frame.textureHeight(), frame.vHeight());
    }
}
