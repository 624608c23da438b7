package de.prileria.ecc.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import de.prileria.ecc.block.SignAttachment;
import de.prileria.ecc.block.SignSize;
import de.prileria.ecc.block.SignVerticalAttachment;
import de.prileria.ecc.block.StationSignBlock;
import de.prileria.ecc.block.TextAlignment;
import de.prileria.ecc.block.entity.StationSignBlockEntity;

import net.minecraft.client.gui.Font;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.core.Direction;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Renderer for Station Sign Blocks.
 * 
 * Renders dynamic text on Station Sign Blocks with:
 * - Support for multiblock structures
 * - Size-based rendering (LARGE: entire structure, SMALL: per block)
 * - Text alignment (left, center, right)
 * - Auto-scaling to fit the sign area
 * - Double-sided text rendering
 * - White text with dark outline for contrast
 */
public class StationSignRenderer implements BlockEntityRenderer<StationSignBlockEntity> {

    private final Font font;
    
    // Small offset to prevent z-fighting with the block surface
    private static final float OFFSET = 0.001f;

    public StationSignRenderer(BlockEntityRendererProvider.Context context) {
        this.font = context.m_173586_();
    }

    /**
     * Only the master draws, and it places the text for the whole multiblock from its own
     * position. The back side is drawn only when the block entity is double-sided.
     */
    @Override
    public void m_6922_(StationSignBlockEntity blockEntity, float partialTick, PoseStack poseStack,
                       MultiBufferSource bufferSource, int packedLight, int packedOverlay) {
        
        // Only render for master blocks
        if (!blockEntity.isMaster()) {
            // Every non-master block of a structure draws nothing, so the text appears once.
            return;
        }
        
        // Get the text from the block entity
        String text = blockEntity.getText();
        
        // Only render if there's text
        if (text == null || text.isEmpty()) {
            return;
        }

        BlockState state = blockEntity.m_58900_();
        Direction facing = state.m_61143_(StationSignBlock.FACING);
        SignAttachment attachment = state.m_61143_(StationSignBlock.ATTACHMENT);
        SignSize size = state.m_61143_(StationSignBlock.SIZE);
        SignVerticalAttachment vertical = state.m_61143_(StationSignBlock.VERTICAL);
        TextAlignment alignment = blockEntity.getAlignment();
        boolean doubleSided = blockEntity.isDoubleSided();
        // Width and height count blocks of the structure. They drive both the text fitting and the
        // offsets relative to the master.
        int multiblockWidth = blockEntity.getMultiblockWidth();
        int multiblockHeight = blockEntity.getMultiblockHeight();

        // Render text on front side
        renderText(text, facing, attachment, size, vertical, alignment, 
                  multiblockWidth, multiblockHeight, poseStack, bufferSource, packedLight, false);
        
        // Render text on back side if double-sided
        if (doubleSided) {
            renderText(text, facing, attachment, size, vertical, alignment,
                      multiblockWidth, multiblockHeight, poseStack, bufferSource, packedLight, true);
        }
    }
    
    /**
     * Renders text on one side of the sign (front or back).
     * 
     * @param text The text to render
     * @param facing The facing direction
     * @param attachment The attachment point (FRONT, MIDDLE, BACK)
     * @param size The sign size (LARGE or SMALL)
     * @param vertical The vertical attachment
     * @param alignment The text alignment
     * @param multiblockWidth The total width of the multiblock structure
     * @param multiblockHeight The total height of the multiblock structure
     * @param poseStack Rendering transformation stack
     * @param bufferSource Buffer source for rendering
     * @param packedLight Light level
     * @param backSide True for back side, false for front side
     */
    private void renderText(String text, Direction facing, SignAttachment attachment,
                          SignSize size, SignVerticalAttachment vertical, TextAlignment alignment,
                          int multiblockWidth, int multiblockHeight,
                          PoseStack poseStack, MultiBufferSource bufferSource, 
                          int packedLight, boolean backSide) {
        poseStack.m_85836_(); // Push pose

        // Calculate available space based on sign size and multiblock dimensions
        float totalWidth = multiblockWidth;
        // SMALL uses half the structure height: a 2-high SMALL sign gives 1 block, of which 0.75
        // block holds text.
        float totalHeight = size == SignSize.LARGE ? multiblockHeight : multiblockHeight * 0.5f;
        
        // Available space with margin (14/16 of width; 14/16 of height for LARGE, 12/16 for SMALL)
        float availableWidth = totalWidth * (14.0f / 16.0f);
        // Example: a 3-wide structure leaves 3 * 14/16 = 2.625 blocks for text.
        float availableHeight = totalHeight * (size == SignSize.LARGE ? 0.875f : 0.75f); // 14/16 or 12/16
        
        // Calculate text dimensions for scaling
        int textWidth = font.m_92895_(text);
        int textHeight = font.f_92714_;
        
        // Calculate scale to fit text within available space
        float scaleByWidth = availableWidth / textWidth;
        float scaleByHeight = availableHeight / textHeight;
        // The result is then capped at 0.05. A 50-unit text across 3 blocks would get 2.625 / 50 =
        // 0.0525 but is drawn at 0.05, so wide signs can leave space unused.
        float scale = Math.min(scaleByWidth, scaleByHeight);
        
        // Apply a maximum scale to prevent text from being too large
        scale = Math.min(scale, 0.05f);
        
        // Horizontal offset from the master block to the center of the structure
        float centerXOffset = (multiblockWidth - 1) / 2.0f;
        
        // Base Y position depending on size and vertical attachment
        float yCenter = getYCenter(size, vertical, multiblockHeight);
        
        // Move onto the sign surface and rotate into place based on facing direction.
        // The depth depends on the attachment and the rendered side; it is mirrored for SOUTH and EAST.
        // Other facings are neither moved nor rotated.
        float rotation = 0.0f;
        // The multiblock offset is added for NORTH and EAST and subtracted for SOUTH and WEST. For
        // width 3 it is (3 - 1) / 2 = 1 block, and for width 1 it is 0. The depths match
        // PlatformSignRenderer.
        switch (facing) {
            case NORTH: {
                float zPos = switch (attachment) {
                    case FRONT -> backSide ? 0.126f : -OFFSET;
                    case MIDDLE -> backSide ? 0.5635f : 0.4365f;
                    case BACK -> backSide ? 1.001f : 0.874f;
                };
                // Center horizontally (X=0.5 is center of block), then offset for multiblock
                poseStack.m_85837_(0.5 + centerXOffset, yCenter, zPos);
                rotation = backSide ? 180 : 0;
                break;
            }
            case SOUTH: {
                float zPos = switch (attachment) {
                    case FRONT -> backSide ? 0.874f : 1.001f;
                    case MIDDLE -> backSide ? 0.4365f : 0.5635f;
                    case BACK -> backSide ? -OFFSET : 0.126f;
                };
                // Center horizontally (X=0.5 is center of block), then offset for multiblock
                poseStack.m_85837_(0.5 - centerXOffset, yCenter, zPos);
                rotation = backSide ? 0 : 180;
                break;
            }
            case EAST: {
                float xPos = switch (attachment) {
                    case FRONT -> backSide ? 0.874f : 1.001f;
                    case MIDDLE -> backSide ? 0.4365f : 0.5635f;
                    case BACK -> backSide ? -OFFSET : 0.126f;
                };
                // Center horizontally (Z=0.5 is center of block), then offset for multiblock
                poseStack.m_85837_(xPos, yCenter, 0.5 + centerXOffset);
                rotation = backSide ? 90 : -90;
                break;
            }
            case WEST: {
                float xPos = switch (attachment) {
                    case FRONT -> backSide ? 0.126f : -OFFSET;
                    case MIDDLE -> backSide ? 0.5635f : 0.4365f;
                    case BACK -> backSide ? 1.001f : 0.874f;
                };
                // Center horizontally (Z=0.5 is center of block), then offset for multiblock
                poseStack.m_85837_(xPos, yCenter, 0.5 - centerXOffset);
                rotation = backSide ? -90 : 90;
                break;
            }
        }
        // Rotation follows the move, so it turns about the anchor at the structure's center.
        poseStack.m_252781_(Axis.f_252436_.m_252977_(rotation));

        // Apply the calculated scale (negated to fix text orientation)
        poseStack.m_85841_(-scale, -scale, scale);

        // Calculate X position based on alignment
        // The sign area spans 14/16 of the total width, i.e. 7/16 to each side of the center
        float x;
        // Converts the block width back to font units. With width 3 and scale 0.05 this is 60, so
        // LEFT puts x at -26.25 and RIGHT puts the text's right edge at +26.25.
        float scaledTotalWidth = totalWidth / scale; // Total width in font units (before scaling)
        
        switch (alignment) {
            case LEFT:
                // Left border of the sign area
                x = -scaledTotalWidth * (7.0f / 16.0f);
                break;
            case CENTER:
                // Text centered in the sign area
                x = -textWidth / 2.0f;
                break;
            case RIGHT:
                // The text's right edge sits at the right border of the sign area
                x = (scaledTotalWidth * (7.0f / 16.0f)) - textWidth;
                break;
            // Java needs x assigned on every path. This also catches any TextAlignment constant
            // that the cases don't list.
            default:
                x = -textWidth / 2.0f; // Default to center
                break;
        }
        // The line is centered vertically on yCenter whatever the alignment.
        float y = -font.f_92714_ / 2.0f;

        // Render drop shadow first (dark outline)
        poseStack.m_85836_();
        // The shadow is nudged 0.01 font units in depth so it doesn't share a plane with the white
        // text. The push/pop keeps the nudge off the white pass.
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

        // Balances the push at the start, so the optional back pass starts from the same
        // transform.
        poseStack.m_85849_(); // Pop pose
    }
    
    /**
     * Gets the Y center position for text rendering based on sign size and vertical attachment.
     * For SIZE=LARGE, the text is centered at Y=0.5 relative to the master block.
     * For SIZE=SMALL, the position depends on VERTICAL (TOP, MIDDLE, BOTTOM).
     * 
     * @param size The sign size (LARGE or SMALL)
     * @param vertical The vertical attachment (TOP, MIDDLE, BOTTOM)
     * @param multiblockHeight The total height of the multiblock structure
     * @return The Y position in block coordinates relative to the master block
     */
    private float getYCenter(SignSize size, SignVerticalAttachment vertical, int multiblockHeight) {
        // LARGE ignores the structure height and centers the text 0.5 block above the master's
        // base.
        if (size == SignSize.LARGE) {
            // SIZE=LARGE: Center at Y=0.5 relative to the master block position
            return 0.5f;
        } else {
            // SIZE=SMALL: Position based on VERTICAL
            // VERTICAL=TOP: Center at Y=0.75 (top half of block)
            // VERTICAL=MIDDLE: Center at Y=0.5 (middle of block)
            // VERTICAL=BOTTOM: Center at Y=0.25 (bottom half of block)
            float baseY = switch (vertical) {
                case TOP -> 0.75f;    // Center of top half
                case MIDDLE -> 0.5f;  // Center of each block
                case BOTTOM -> 0.25f;  // Center of bottom half
            };
            
            // For taller structures, shift down by 0.25 per additional block
            float yOffset = (multiblockHeight - 1);
            // A height of 1 or less keeps the base position.
            if (yOffset > 0) {
                // Each extra block lowers the center by a quarter block: BOTTOM with height 3
                // gives 0.25 - 2 * 0.25 = -0.25.
                float totalOffset = -yOffset * 0.25f;
                return baseY + totalOffset;
            }
            
            return baseY;
        }
    }

    /**
     * Override shouldRenderOffScreen to ensure rendering continues even if off-screen.
     * This is important for multiblock structures.
     */
    @Override
    public boolean m_5932_(StationSignBlockEntity blockEntity) {
        // Render off-screen if this is a master block (for multiblock structures)
        return blockEntity.isMaster();
    }
    
    @Override
    public int m_142163_() {
        // Twice the 64 used by PlatformSignRenderer.
        return 128; // Render distance in blocks
    }
}
