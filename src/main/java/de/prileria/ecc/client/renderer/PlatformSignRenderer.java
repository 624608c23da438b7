package de.prileria.ecc.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import de.prileria.ecc.block.PlatformSignBlock;
import de.prileria.ecc.block.SignAttachment;
import de.prileria.ecc.block.entity.PlatformSignBlockEntity;

import net.minecraft.client.gui.Font;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.core.Direction;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Draws the block entity's text on both faces of a platform sign, as white text over a dark copy
 * offset by one font unit.
 */
public class PlatformSignRenderer implements BlockEntityRenderer<PlatformSignBlockEntity> {

    private final Font font;
    
    // Small offset to prevent z-fighting with the block surface
    private static final float OFFSET = 0.001f;

    public PlatformSignRenderer(BlockEntityRendererProvider.Context context) {
        this.font = context.m_173586_();
    }

    @Override
    public void m_6922_(PlatformSignBlockEntity blockEntity, float partialTick, PoseStack poseStack,
                       MultiBufferSource bufferSource, int packedLight, int packedOverlay) {
        
        // Get the text from the block entity
        String text = blockEntity.getText();
        
        // Only render if there's text
        if (text == null || text.isEmpty()) {
            // Returning here also keeps renderText from dividing by a zero text width.
            return;
        }

        BlockState state = blockEntity.m_58900_();
        Direction facing = state.m_61143_(PlatformSignBlock.FACING);
        SignAttachment attachment = state.m_61143_(PlatformSignBlock.ATTACHMENT);

        // Render text on both sides (front and back of the block)
        renderText(text, facing, attachment, poseStack, bufferSource, packedLight, false);
        // The back pass always runs. Each pass pushes and pops its own pose, so both start from
        // the same transform.
        renderText(text, facing, attachment, poseStack, bufferSource, packedLight, true);
    }
    
    /**
     * Renders text on one side of the sign (front or back)
     */
    private void renderText(String text, Direction facing, SignAttachment attachment,
                          PoseStack poseStack, MultiBufferSource bufferSource, 
                          int packedLight, boolean backSide) {
        poseStack.m_85836_(); // Push pose

        // Calculate text dimensions for scaling
        int textWidth = font.m_92895_(text);
        int textHeight = font.f_92714_;
        
        // Calculate scale to fit the text
        // Width: limited to two thirds of the block
        // Height: 12 pixels = 12/16 of block = 0.75 blocks
        float scaleByWidth = 0.6666667f / textWidth;
        // There is no upper cap, so short text grows until it is 0.75 block tall. Width alone
        // gives 40 font units 0.6667 / 40 ≈ 0.0167.
        float scaleByHeight = 0.75f / textHeight;
        float scale = Math.min(scaleByWidth, scaleByHeight);
        
        // Move onto the sign surface and rotate into place based on facing direction.
        // The depth depends on the attachment and the rendered side; it is mirrored for SOUTH and EAST.
        // Other facings are neither moved nor rotated.
        float rotation = 0.0f;
        switch (facing) {
            // The depths are the planes 0, 2/16, 7/16, 9/16, 14/16 and 1, each pushed 0.001
            // outward, e.g. 2/16 + 0.001 = 0.126. These literals do not follow OFFSET.
            case NORTH: {
                float zPos = switch (attachment) {
                    case FRONT -> backSide ? 0.126f : -OFFSET;
                    case MIDDLE -> backSide ? 0.5635f : 0.4365f;
                    case BACK -> backSide ? 1.001f : 0.874f;
                };
                poseStack.m_85837_(0.5, 0.5, zPos);
                // The back side is turned 180 degrees so its text faces the opposite way.
                rotation = backSide ? 180 : 0;
                break;
            }
            case SOUTH: {
                float zPos = switch (attachment) {
                    case FRONT -> backSide ? 0.874f : 1.001f;
                    case MIDDLE -> backSide ? 0.4365f : 0.5635f;
                    case BACK -> backSide ? -OFFSET : 0.126f;
                };
                poseStack.m_85837_(0.5, 0.5, zPos);
                rotation = backSide ? 0 : 180;
                break;
            }
            case EAST: {
                float xPos = switch (attachment) {
                    case FRONT -> backSide ? 0.874f : 1.001f;
                    case MIDDLE -> backSide ? 0.4365f : 0.5635f;
                    case BACK -> backSide ? -OFFSET : 0.126f;
                };
                poseStack.m_85837_(xPos, 0.5, 0.5);
                rotation = backSide ? 90 : -90;
                break;
            }
            case WEST: {
                float xPos = switch (attachment) {
                    case FRONT -> backSide ? 0.126f : -OFFSET;
                    case MIDDLE -> backSide ? 0.5635f : 0.4365f;
                    case BACK -> backSide ? 1.001f : 0.874f;
                };
                poseStack.m_85837_(xPos, 0.5, 0.5);
                rotation = backSide ? -90 : 90;
                break;
            }
        }
        // Rotation comes after the move, so it turns about the anchor point on the face.
        poseStack.m_252781_(Axis.f_252436_.m_252977_(rotation));

        // Apply the calculated scale (negated to fix text orientation)
        poseStack.m_85841_(-scale, -scale, scale);

        // Calculate centered position for the text
        float x = -textWidth / 2.0f;
        // Half the line height falls above the anchor and half below, which centers the text at
        // block height 0.5.
        float y = -font.f_92714_ / 2.0f;

        // Render drop shadow first (dark outline)
        poseStack.m_85836_();
        // The shadow is nudged 0.01 font units in depth, which the scale shrinks to a tiny
        // distance, so it doesn't share a plane with the white text.
        poseStack.m_252880_(0, 0, 0.01f);
        font.m_271703_(
                text,
                x + 1, y + 1,
                0xFF3F3F3F, // Dark gray
                false,
                poseStack.m_85850_().m_252922_(),
                bufferSource,
                Font.DisplayMode.NORMAL,
                0x00000000,
                packedLight
        );
        // Popping here keeps the nudge off the white text.
        poseStack.m_85849_();

        // Render main white text
        font.m_271703_(
                text,
                x, y,
                0xFFFFFFFF, // White
                false,
                poseStack.m_85850_().m_252922_(),
                bufferSource,
                Font.DisplayMode.NORMAL,
                0x00000000,
                packedLight
        );

        // Must balance the push at the start, or the back pass and later renders inherit this
        // transform.
        poseStack.m_85849_(); // Pop pose
    }

    @Override
    public int m_142163_() {
        return 64; // Render distance in blocks
    }
}
