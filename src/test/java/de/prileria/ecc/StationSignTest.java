/*
 * Tests of the station sign blocks: colour and size come from the item, vertical place and depth
 * from the click, and matching neighbours join into a group whose master keeps the text, alignment
 * and double-sided flag. The leftmost sign, and for small signs the upper row, is master; any
 * member opens the master's editor, only the master draws, and breaking it hands its settings to
 * the next sign. Each test starts a fresh game with the player looking south.
 */
package de.prileria.ecc;

import static de.prileria.ecc.Play.placeOnFloor;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.prileria.ecc.block.SignAttachment;
import de.prileria.ecc.block.SignColor;
import de.prileria.ecc.block.SignSize;
import de.prileria.ecc.block.SignVerticalAttachment;
import de.prileria.ecc.block.StationSignBlock;
import de.prileria.ecc.block.TextAlignment;
import de.prileria.ecc.block.entity.StationSignBlockEntity;
import de.prileria.ecc.client.screen.StationSignEditScreen;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.CycleButton;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.fml.loading.StandInGame;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The player looks south, so the signs face north: left is west, the master is the lowest x. */
class StationSignTest {
    /**
     * A, B and C lie west to east along x, so A is the leftmost of north-facing signs.
     */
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

    /**
     * Each sign is placed by a click on the floor's centre.
     */
    private void placeRow(String item, BlockPos... row) {
        for (BlockPos pos : row) {
            placeOnFloor(game, item, pos, 0.5, 0.5);
        }
    }

    @Test
    void placementTakesColourAndSizeFromTheItemAndConnectsMatchingNeighbours() {
        // Clicked at height 0.8 on the south neighbour's north face, at z 1.0, the small sign is
        // TOP and BACK: shape 0.5 to 1 high, 0.875 to 1 deep.
        BlockState small = Play.place(game, "station_sign_gray_small", new BlockPos(5, 64, 0), Direction.NORTH, 0.5, 0.8, 1.0);
        placeRow("station_sign_blue_large", A, B);
        // C is white, so B does not join it: colours must match.
        placeRow("station_sign_white_large", C);
        // A small sign above the large A does not join it, so A has no upward connection.
        Play.place(game, "station_sign_blue_small", A.m_7494_(), Direction.UP, 0.5, 0.5, 0.5);

        assertEquals(SignColor.GRAY, small.m_61143_(StationSignBlock.COLOR));
        assertEquals(SignSize.SMALL, small.m_61143_(StationSignBlock.SIZE));
        assertEquals(SignVerticalAttachment.TOP, small.m_61143_(StationSignBlock.VERTICAL));
        assertEquals(SignAttachment.BACK, small.m_61143_(StationSignBlock.ATTACHMENT));
        assertEquals(new AABB(0, 0.5, 0.875, 1, 1, 1), small.m_60734_().m_5940_(small, game.level, A, null).bounds());
        BlockState left = game.level.m_8055_(A);
        BlockState middle = game.level.m_8055_(B);
        assertTrue(left.m_61143_(StationSignBlock.CONNECT_RIGHT));
        assertTrue(middle.m_61143_(StationSignBlock.CONNECT_LEFT));
        assertFalse(middle.m_61143_(StationSignBlock.CONNECT_RIGHT));
        assertFalse(left.m_61143_(StationSignBlock.CONNECT_UP));
        // Large signs are always MIDDLE vertically.
        assertEquals(SignVerticalAttachment.MIDDLE, middle.m_61143_(StationSignBlock.VERTICAL));
    }

    @Test
    void theLeftmostSignMastersItsRowAndItsTextReachesTheOthers() {
        // Placed out of order, the group still makes A, the lowest x, master, three wide and one
        // high; the others keep a copy of the text under CachedText.
        placeRow("station_sign_blue_large", B, C, A);
        sign(A).setText("Hbf");

        assertTrue(sign(A).isMaster());
        assertEquals(3, sign(A).getMultiblockWidth());
        assertEquals(1, sign(A).getMultiblockHeight());
        assertEquals(A, sign(B).getMasterPos());
        assertEquals(A, sign(C).getMasterPos());
        assertEquals("Hbf", sign(C).saveWithoutMetadata().m_128461_("CachedText"));
    }

    @Test
    void anySignOfAGroupEditsTheMaster() {
        placeRow("station_sign_blue_large", A, B);
        sign(A).setText("Hbf");

        // Using B opens the editor filled from master A; widgets are text, alignment, double-sided
        // and done, by index 0 to 3.
        Play.use(game, B);
        assertInstanceOf(StationSignEditScreen.class, Minecraft.m_91087_().screen);
        EditBox text = Play.widget(0);
        CycleButton<TextAlignment> alignment = Play.widget(1);
        CycleButton<Boolean> doubleSided = Play.widget(2);
        assertEquals("Hbf", text.m_94155_());
        assertEquals(TextAlignment.CENTER, alignment.getValue());
        assertTrue(doubleSided.getValue());
        text.m_94144_("Hauptbahnhof");
        // One press moves CENTER to RIGHT, and one press turns double-sided off.
        alignment.press();
        doubleSided.press();
        Play.<Button>widget(3).press();

        assertEquals("Hauptbahnhof", sign(A).getText());
        assertEquals(TextAlignment.RIGHT, sign(A).getAlignment());
        assertFalse(sign(A).isDoubleSided());
        assertNull(Minecraft.m_91087_().screen);
    }

    @Test
    void onlyTheMasterDrawsAlignedTextAndTheBackOnlyWhenDoubleSided() {
        placeRow("station_sign_blue_large", A, B);
        placeRow("station_sign_white_large", new BlockPos(5, 64, 0));
        StationSignBlockEntity single = sign(new BlockPos(5, 64, 0));
        sign(A).setText("AB");
        single.setText("AB");
        List<Float> xs = new ArrayList<>();
        // For each alignment the sixth draw's x is read; the three values step by 2.75.
        for (TextAlignment alignment : TextAlignment.values()) {
            single.setAlignment(alignment);
            xs.add(Play.render().get(5).x());
        }
        // With the group one-sided there are six draws: shadow and text on the group's front, and
        // both faces of the single sign.
        sign(A).setDoubleSided(false);

        assertEquals(List.of(-8.75F, -6.0F, -3.25F), xs);
        List<Font.Drawn> drawn = Play.render();
        assertEquals(6, drawn.size());
        // The group's text is centred on its seam, one block right of A.
        assertEquals(A.m_123341_() + 1.0F, Play.at(drawn.get(1)).x, 1e-4);
    }

    @Test
    void pickBlockGivesTheItemOfTheSignsColourAndSize() {
        // A small white sign clicked low gives back the small white item.
        Play.place(game, "station_sign_white_small", A, Direction.UP, 0.5, 0.2, 0.5);

        assertEquals(ECC.res("station_sign_white_small"), ForgeRegistries.ITEMS.getKey(game.player.pickBlock(A).m_41720_()));
    }

    @Test
    void smallSignsJoinATopSignWithTheBottomSignAboveIt() {
        // The lower sign is TOP and the upper one, clicked at 0.2, is its bottom partner; they
        // join, the upper sign is master of a group two high, and its text is drawn at the seam,
        // A's y plus one.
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
    void textOfAMasterInTheShorterOfTwoSmallRowsReachesTheWholeGroup() {
        // A and B form a lower row of two and the upper row holds one; the upper sign is still
        // master, and B's copy of the text comes from it.
        Play.place(game, "station_sign_blue_small", A, Direction.UP, 0.5, 0.8, 0.5);
        Play.place(game, "station_sign_blue_small", B, Direction.UP, 0.5, 0.8, 0.5);
        Play.place(game, "station_sign_blue_small", A.m_7494_(), Direction.UP, 0.5, 0.2, 0.5);
        sign(A.m_7494_()).setText("S1");

        assertEquals(A.m_7494_(), sign(B).getMasterPos());
        assertEquals("S1", sign(B).saveWithoutMetadata().m_128461_("CachedText"));
    }

    @Test
    void breakingTheMasterHandsTheTextToTheNextSign() {
        // Breaking A makes B master with A's text, alignment and one-sided flag, two wide; being
        // one-sided, the group draws its text twice, centred at B's x plus one.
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
