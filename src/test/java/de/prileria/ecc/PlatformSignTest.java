/*
 * Tests of the platform sign: facing and depth from the click, a sneak-use that moves it, the
 * editor storing text on server and client and through saving, the reach check, and drawing. Each
 * test starts a fresh game with the player looking south, so signs placed by it face north.
 */
package de.prileria.ecc;

import static de.prileria.ecc.Play.placeOnFloor;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.prileria.ecc.block.PlatformSignBlock;
import de.prileria.ecc.block.SignAttachment;
import de.prileria.ecc.block.entity.PlatformSignBlockEntity;
import de.prileria.ecc.client.screen.PlatformSignEditScreen;

import java.nio.file.Path;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.fml.loading.StandInGame;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class PlatformSignTest {
    private static final BlockPos POS = new BlockPos(0, 64, 0);

    private StandInGame game;

    @BeforeEach
    void start(@TempDir Path server) throws Exception {
        game = Play.start(server);
        game.player.facing = Direction.SOUTH;
    }

    /**
     * Reads the block entity from the server-side level.
     */
    private PlatformSignBlockEntity sign(BlockPos pos) {
        return (PlatformSignBlockEntity) game.level.m_7702_(pos);
    }

    /**
     * The shape is asked for with no level and no context; only its bounding box is compared.
     */
    private static AABB shape(BlockState state) {
        return state.m_60734_().m_5940_(state, null, POS, null).bounds();
    }

    @Test
    void facesThePlayerAtTheDepthClicked() {
        // Clicks at z 0.1, 0.5 and 0.9 within the block give FRONT, MIDDLE and BACK; a FRONT sign
        // facing north fills the northmost eighth, z 0 to 0.125.
        BlockState front = placeOnFloor(game, "platform_sign", POS, 0.5, 0.1);
        BlockState middle = placeOnFloor(game, "platform_sign", new BlockPos(1, 64, 0), 0.5, 0.5);
        BlockState back = placeOnFloor(game, "platform_sign", new BlockPos(2, 64, 0), 0.5, 0.9);
        game.player.facing = Direction.NORTH;
        // Facing south, depth is measured from the south side, so z 0.9 is the front and the shape
        // is z 0.875 to 1.
        BlockState southFront = placeOnFloor(game, "platform_sign", new BlockPos(3, 64, 0), 0.5, 0.9);

        assertEquals(Direction.NORTH, front.m_61143_(PlatformSignBlock.FACING));
        assertEquals(SignAttachment.FRONT, front.m_61143_(PlatformSignBlock.ATTACHMENT));
        assertEquals(new AABB(0, 0, 0, 1, 1, 0.125), shape(front));
        assertEquals(SignAttachment.MIDDLE, middle.m_61143_(PlatformSignBlock.ATTACHMENT));
        assertEquals(SignAttachment.BACK, back.m_61143_(PlatformSignBlock.ATTACHMENT));
        assertEquals(Direction.SOUTH, southFront.m_61143_(PlatformSignBlock.FACING));
        assertEquals(new AABB(0, 0, 0.875, 1, 1, 1), shape(southFront));
    }

    @Test
    void sneakUseMovesTheSignDeeperWithoutAnEditor() {
        placeOnFloor(game, "platform_sign", POS, 0.5, 0.1);
        // A sneaking use moves FRONT to MIDDLE and opens no screen.
        game.player.sneaking = true;

        Play.use(game, POS);

        assertEquals(SignAttachment.MIDDLE, game.level.m_8055_(POS).m_61143_(PlatformSignBlock.ATTACHMENT));
        assertNull(Minecraft.m_91087_().screen);
    }

    @Test
    void theEditorStoresTheTypedTextOnTheServerAndTheClient() {
        placeOnFloor(game, "platform_sign", POS, 0.5, 0.5);
        Play.use(game, POS);
        assertInstanceOf(PlatformSignEditScreen.class, Minecraft.m_91087_().screen);
        "Gleis 1".chars().forEach(c -> Minecraft.m_91087_().screen.charTyped((char) c));
        Play.<Button>widget(1).press();

        assertNull(Minecraft.m_91087_().screen);
        assertEquals("Gleis 1", sign(POS).getText());
        assertEquals("Gleis 1", ((PlatformSignBlockEntity) Minecraft.m_91087_().level.m_7702_(POS)).getText());
        // A fresh block entity loaded from the server entity's save data must give the same text.
        PlatformSignBlockEntity loaded = new PlatformSignBlockEntity(POS, game.level.m_8055_(POS));
        loaded.m_142466_(sign(POS).saveWithoutMetadata());
        assertEquals("Gleis 1", loaded.getText());

        Play.use(game, POS);
        EditBox field = Play.widget(0);
        assertEquals("Gleis 1", field.m_94155_());
        field.m_94144_("Gleis 2");
        // The key press with code 257 is handled and stores the new text on the server without the
        // button.
        assertTrue(Minecraft.m_91087_().screen.m_7933_(257, 0, 0));
        assertEquals("Gleis 2", sign(POS).getText());
    }

    @Test
    void theServerIgnoresTextFromAPlayerOutOfReach() {
        placeOnFloor(game, "platform_sign", POS, 0.5, 0.5);
        Play.use(game, POS);
        // Moving the player to x 9 puts the sign out of reach, so the sent text is dropped and the
        // text stays empty.
        game.player.m_6021_(9.0, 64.0, 0.5);
        Play.<EditBox>widget(0).m_94144_("Gleis 9");
        Play.<Button>widget(1).press();

        assertEquals("", sign(POS).getText());
    }

    @Test
    void theTextIsDrawnOnBothFacesShadowFirst() {
        placeOnFloor(game, "platform_sign", POS, 0.5, 0.5);
        placeOnFloor(game, "platform_sign", new BlockPos(5, 64, 0), 0.5, 0.5);
        sign(POS).setText("Gleis 1");

        List<Font.Drawn> drawn = Play.render();

        // Only the sign with text draws: two faces, each a shadow then the text, makes four draws.
        assertEquals(4, drawn.size());
        assertEquals(List.of(0xFF3F3F3F, 0xFFFFFFFF, 0xFF3F3F3F, 0xFFFFFFFF), drawn.stream().map(Font.Drawn::color).toList());
        // The shadow sits one unit right of the text, at -20 against -21.
        assertEquals(-21.0F, drawn.get(1).x());
        assertEquals(-20.0F, drawn.get(0).x());
        // The two faces sit 0.0635 either side of the block's middle at 0.5.
        assertEquals(0.4365F, Play.at(drawn.get(1)).z, 1e-4);
        assertEquals(0.5635F, Play.at(drawn.get(3)).z, 1e-4);
    }
}
