package de.prileria.ecc;

import java.nio.file.Path;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.fml.loading.StandInGame;
import net.minecraftforge.registries.ForgeRegistries;

import org.joml.Vector3f;

/**
 * Plays the stand-in game, which runs the mod as the game joins it: starts it, and acts as its
 * player.
 */
final class Play {
    static StandInGame start(Path serverDirectory) throws Exception {
        return StandInGame.start(serverDirectory.toFile());
    }

    static ItemStack item(String path) {
        return new ItemStack(ForgeRegistries.ITEMS.getValue(ECC.res(path)));
    }

    /** Places the item at pos by a click on face of the block beside it, at (dx, dy, dz) within pos. */
    static BlockState place(StandInGame game, String item, BlockPos pos, Direction face, double dx, double dy, double dz) {
        game.player.placeBlock(item(item), pos.m_121945_(face.m_122424_()), face,
                new Vec3(pos.m_123341_() + dx, pos.m_123342_() + dy, pos.m_123343_() + dz));
        return game.level.m_8055_(pos);
    }

    /** Places the item at pos by a click on the floor, at (dx, dz) within pos. */
    static BlockState placeOnFloor(StandInGame game, String item, BlockPos pos, double dx, double dz) {
        return place(game, item, pos, Direction.UP, dx, 0, dz);
    }

    static void use(StandInGame game, BlockPos pos) {
        game.player.useBlock(pos, Direction.UP, new Vec3(pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5));
    }

    @SuppressWarnings("unchecked")
    static <T extends AbstractWidget> T widget(int index) {
        return (T) Minecraft.m_91087_().screen.children().get(index);
    }

    /** Runs the client's render pass; returns what the block entity renderers drew. */
    static List<Font.Drawn> render() {
        Font font = Minecraft.m_91087_().f_91062_;
        font.drawn.clear();
        Minecraft.m_91087_().renderBlockEntities(0.0F);
        return List.copyOf(font.drawn);
    }

    static Vector3f at(Font.Drawn drawn) {
        return drawn.pose().getTranslation(new Vector3f());
    }
}
