package de.prileria.ecc;

import static de.prileria.ecc.Play.placeOnFloor;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.prileria.ecc.block.StationSignBlock;
import de.prileria.ecc.block.TextAlignment;
import de.prileria.ecc.block.entity.StationSignBlockEntity;

import java.nio.file.Path;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraftforge.fml.loading.StandInGame;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The player looks south, so the signs face north: left is west, the master is the lowest x. */
class StationSignTest {
    private static final BlockPos A = new BlockPos(0, 64, 0);
    private static final BlockPos B = new BlockPos(1, 64, 0);
    private static final BlockPos C = new BlockPos(2, 64, 0);

    private StandInGame game;

    @BeforeEach
    void start(@TempDir Path server) throws Exception {
        game = Play.start(server);
        game.player.facing = Direction.SOUTH;
    }

    private StationSignBlockEntity sign(BlockPos pos) {
        return (StationSignBlockEntity) game.level.m_7702_(pos);
    }

    private void placeRow(String item, BlockPos... row) {
        for (BlockPos pos : row) {
            placeOnFloor(game, item, pos, 0.5, 0.5);
        }
    }

    @Test
    void smallSignsJoinATopSignWithTheBottomSignAboveIt() {
        Play.place(game, "station_sign_blue_small", A, Direction.UP, 0.5, 0.8, 0.5);
        Play.place(game, "station_sign_blue_small", A.m_7494_(), Direction.UP, 0.5, 0.2, 0.5);
        sign(A).setText("S1");

        assertTrue(game.level.m_8055_(A).m_61143_(StationSignBlock.CONNECT_UP));
        StationSignBlockEntity master = sign(A.m_7494_());
        assertTrue(master.isMaster());
        assertEquals(2, master.getMultiblockHeight());
        assertEquals(A.m_7494_(), sign(A).getMasterPos());
        List<Font.Drawn> drawn = Play.render();
        assertEquals(4, drawn.size());
        assertEquals(A.m_123342_() + 1.0F, Play.at(drawn.get(1)).y, 1e-4);
    }

    @Test
    void breakingTheMasterHandsTheTextToTheNextSign() {
        placeRow("station_sign_blue_large", A, B, C);
        sign(A).setText("Gleis 3");
        sign(A).setAlignment(TextAlignment.LEFT);
        sign(A).setDoubleSided(false);

        game.player.breakBlock(A);

        StationSignBlockEntity next = sign(B);
        assertTrue(next.isMaster());
        assertEquals("Gleis 3", next.getText());
        assertEquals(TextAlignment.LEFT, next.getAlignment());
        assertFalse(next.isDoubleSided());
        assertEquals(2, next.getMultiblockWidth());
        assertEquals(B, sign(C).getMasterPos());
        List<Font.Drawn> drawn = Play.render();
        assertEquals(List.of("Gleis 3", "Gleis 3"), drawn.stream().map(Font.Drawn::text).toList());
        assertEquals(B.m_123341_() + 1.0F, Play.at(drawn.get(1)).x, 1e-4);
    }
}
