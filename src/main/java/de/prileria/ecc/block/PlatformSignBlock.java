/*
 * A wall-style sign block whose state holds a horizontal facing and a depth slot (front, middle or
 * back) inside its block space. Placement picks the slot from where the click lands along the
 * facing axis. The outline shape is looked up from the facing and slot pair. A use either cycles
 * the slot or opens the editor of the attached PlatformSignBlockEntity. The factory method creates
 * that entity for each position, and the use handler acts only when its lookup returns this type.
 */
package de.prileria.ecc.block;

import de.prileria.ecc.block.entity.PlatformSignBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.jetbrains.annotations.Nullable;

public class PlatformSignBlock extends Block implements EntityBlock {
    public static final DirectionProperty FACING = HorizontalDirectionalBlock.f_54117_;
    public static final EnumProperty<SignAttachment> ATTACHMENT = EnumProperty.m_61587_("attachment", SignAttachment.class);
    
    // Different shapes for different attachments
    private static final VoxelShape SHAPE_NORTH_FRONT = m_49796_(0, 0, 0, 16, 16, 2);      // Front (facing north)
    /**
     * MIDDLE is a two-deep slab at 7–9, centred in the block, so it is the same box for north and
     * south. Only FRONT and BACK swap ends between opposite facings.
     */
    private static final VoxelShape SHAPE_NORTH_MIDDLE = m_49796_(0, 0, 7, 16, 16, 9);     // Middle
    private static final VoxelShape SHAPE_NORTH_BACK = m_49796_(0, 0, 14, 16, 16, 16);     // Back
    
    private static final VoxelShape SHAPE_SOUTH_FRONT = m_49796_(0, 0, 14, 16, 16, 16);    // Front (facing south)
    private static final VoxelShape SHAPE_SOUTH_MIDDLE = m_49796_(0, 0, 7, 16, 16, 9);     // Middle
    private static final VoxelShape SHAPE_SOUTH_BACK = m_49796_(0, 0, 0, 16, 16, 2);       // Back
    
    /**
     * East and west follow the same pattern on the x axis. East FRONT and west BACK are both the
     * 14–16 slab.
     */
    private static final VoxelShape SHAPE_EAST_FRONT = m_49796_(14, 0, 0, 16, 16, 16);     // Front (facing east)
    private static final VoxelShape SHAPE_EAST_MIDDLE = m_49796_(7, 0, 0, 9, 16, 16);      // Middle
    private static final VoxelShape SHAPE_EAST_BACK = m_49796_(0, 0, 0, 2, 16, 16);        // Back
    
    private static final VoxelShape SHAPE_WEST_FRONT = m_49796_(0, 0, 0, 2, 16, 16);       // Front (facing west)
    private static final VoxelShape SHAPE_WEST_MIDDLE = m_49796_(7, 0, 0, 9, 16, 16);      // Middle
    private static final VoxelShape SHAPE_WEST_BACK = m_49796_(14, 0, 0, 16, 16, 16);      // Back
    
    public PlatformSignBlock(BlockBehaviour.Properties properties) {
        super(properties);
        // New states start facing NORTH in the MIDDLE slot.
        this.m_49959_(this.f_49792_.m_61090_()
            .m_61124_(FACING, Direction.NORTH)
            .m_61124_(ATTACHMENT, SignAttachment.MIDDLE));
    }
    
    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        // Both properties must be registered here, because the constructor and the placement
        // method set them on states built from this definition.
        builder.m_61104_(FACING, ATTACHMENT);
    }
    
    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        Direction facing = state.m_61143_(FACING);
        SignAttachment attachment = state.m_61143_(ATTACHMENT);
        
        // Example: EAST with BACK gives the 0–2 slab on x, the opposite end from EAST FRONT at
        // 14–16. Any direction other than the four horizontal ones falls to the north middle slab.
        return switch (facing) {
            case NORTH -> switch (attachment) {
                case FRONT -> SHAPE_NORTH_FRONT;
                case MIDDLE -> SHAPE_NORTH_MIDDLE;
                case BACK -> SHAPE_NORTH_BACK;
            };
            case SOUTH -> switch (attachment) {
                case FRONT -> SHAPE_SOUTH_FRONT;
                case MIDDLE -> SHAPE_SOUTH_MIDDLE;
                case BACK -> SHAPE_SOUTH_BACK;
            };
            case EAST -> switch (attachment) {
                case FRONT -> SHAPE_EAST_FRONT;
                case MIDDLE -> SHAPE_EAST_MIDDLE;
                case BACK -> SHAPE_EAST_BACK;
            };
            case WEST -> switch (attachment) {
                case FRONT -> SHAPE_WEST_FRONT;
                case MIDDLE -> SHAPE_WEST_MIDDLE;
                case BACK -> SHAPE_WEST_BACK;
            };
            default -> SHAPE_NORTH_MIDDLE;
        };
    }
    
    @Nullable
    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        Direction facing = context.m_8125_().m_122424_();
        
        // hitX and hitZ subtract placedPos's coordinates from the context vector's components, so
        // they are offsets measured relative to placedPos.
        BlockPos placedPos = context.m_8083_().m_121945_(context.m_43719_());
        double hitX = context.m_43720_().f_82479_ - placedPos.m_123341_();
        double hitZ = context.m_43720_().f_82481_ - placedPos.m_123343_();
        
        // depthPosition is oriented so that low values sit at each facing's FRONT slab: low z for
        // NORTH, high z for SOUTH (hence 1 - hitZ), high x for EAST and low x for WEST. The
        // default of 0.5 yields MIDDLE.
        double depthPosition = switch (facing) {
            case NORTH -> hitZ;
            case SOUTH -> 1.0 - hitZ;
            case EAST -> 1.0 - hitX;
            case WEST -> hitX;
            default -> 0.5;
        };

        SignAttachment attachment;
        // The value is split into thirds with no clamping, so a negative value still gives FRONT
        // and anything at or above 0.66, even past 1, gives BACK. Example: SOUTH with hitZ 0.9
        // gives depth 0.1, so FRONT, the 14–16 slab nearest the hit.
        if (depthPosition < 0.33) {
            attachment = SignAttachment.FRONT;
        } else if (depthPosition < 0.66) {
            attachment = SignAttachment.MIDDLE;
        } else {
            attachment = SignAttachment.BACK;
        }
        
        return this.m_49966_()
            .m_61124_(FACING, facing)
            .m_61124_(ATTACHMENT, attachment);
    }
    
    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, 
                                 InteractionHand hand, BlockHitResult hit) {
        // When f_46443_ is set, the handler returns SUCCESS before reading the block entity, so
        // cycling and the editor run only when it is false.
        if (level.f_46443_) {
            return InteractionResult.SUCCESS;
        }
        
        BlockEntity blockEntity = level.m_7702_(pos);
        if (blockEntity instanceof PlatformSignBlockEntity signEntity) {
            // When m_6144_ is true, the slot cycles FRONT → MIDDLE → BACK → FRONT and the new
            // state is written with flags 3. The editor does not open on that click.
            if (player.m_6144_()) {
                SignAttachment currentAttachment = state.m_61143_(ATTACHMENT);
                SignAttachment nextAttachment = switch (currentAttachment) {
                    case FRONT -> SignAttachment.MIDDLE;
                    case MIDDLE -> SignAttachment.BACK;
                    case BACK -> SignAttachment.FRONT;
                };

                level.m_7731_(pos, state.m_61124_(ATTACHMENT, nextAttachment), 3);
                return InteractionResult.SUCCESS;
            }

            // The editor opens only for a ServerPlayer, but the click reports SUCCESS either way.
            if (player instanceof ServerPlayer serverPlayer) {
                signEntity.openEditor(serverPlayer);
            }
            return InteractionResult.SUCCESS;
        }
        // Without a PlatformSignBlockEntity at pos, neither action happens and PASS is returned.
        return InteractionResult.PASS;
    }
    
    @Nullable
    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        // Each position gets its own PlatformSignBlockEntity, which is the object the use handler
        // looks up.
        return new PlatformSignBlockEntity(pos, state);
    }
}
