// Stand-in of Minecraft's client (see README.md): its font, options, screen and level, and a
// render pass over the level's block entities.
package net.minecraft.client;

import java.util.Map;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderers;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;

import org.jetbrains.annotations.Nullable;

public class Minecraft {
    /** The GUI size the stand-in's window has: 854 x 480 at GUI scale 2. */
    public static final int GUI_WIDTH = 427;
    public static final int GUI_HEIGHT = 240;

    private static final Minecraft INSTANCE = new Minecraft();

    public final Font f_91062_ = new Font();
    public final Options f_91066_ = new Options();
    @Nullable
    public Screen screen;
    /** The client's copy of the level, and the player it plays as on the integrated server. */
    public Level level;
    public ServerPlayer player;

    public static Minecraft m_91087_() {
        return INSTANCE;
    }

    public void m_91152_(@Nullable Screen screen) {
        this.screen = screen;
        if (screen != null) {
            screen.init(this, GUI_WIDTH, GUI_HEIGHT);
        }
    }

    /** Runs each block entity of the client's level through its renderer, at its position. */
    @SuppressWarnings("unchecked")
    public void renderBlockEntities(float partialTick) {
        Map<BlockEntityType<?>, BlockEntityRenderer<?>> renderers =
                BlockEntityRenderers.createRenderers(new BlockEntityRendererProvider.Context(f_91062_));
        MultiBufferSource buffers = new MultiBufferSource() {
        };
        for (BlockEntity blockEntity : level.blockEntities()) {
            BlockEntityRenderer<BlockEntity> renderer = (BlockEntityRenderer<BlockEntity>) renderers.get(blockEntity.getType());
            if (renderer != null) {
                BlockPos pos = blockEntity.getBlockPos();
                PoseStack poseStack = new PoseStack();
                poseStack.m_85837_(pos.m_123341_(), pos.m_123342_(), pos.m_123343_());
                renderer.m_6922_(blockEntity, partialTick, poseStack, buffers, 0xF000F0, 0);
            }
        }
    }
}
