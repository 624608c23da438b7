/*
 * Defines a sign block whose state records facing, depth slot, colour, size, vertical slot and
 * four connection flags, with its data kept in a StationSignBlockEntity. At placement, the click
 * point inside the block picks the depth slot and, for small signs, the vertical slot, while a
 * held StationSignItem supplies colour and size. One routine, updateConnections, runs both at
 * placement and on neighbour changes, setting each CONNECT flag from whether the adjacent sign
 * matches this one. Shape lookup reads facing, size, depth and vertical slot and returns one of
 * the precomputed boxes. Interaction either cycles the depth slot or opens the block entity's
 * editor, and placement and removal are reported to the block entity.
 */
package de.prileria.ecc.block;

import de.prileria.ecc.block.entity.StationSignBlockEntity;
import de.prileria.ecc.registry.ECCItems;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.jetbrains.annotations.Nullable;

/**
 * Combines block-state logic with block-entity creation, so each placed sign gets its own
 * StationSignBlockEntity through the factory method further down.
 */
public class StationSignBlock extends Block implements EntityBlock {

    public static final DirectionProperty FACING = HorizontalDirectionalBlock.f_54117_;
    /**
     * SignAttachment is switched on without a default in several switch expressions, so Java
     * requires it to have exactly FRONT, MIDDLE and BACK; adding a constant breaks compilation in
     * those switches until each one handles it.
     */
    public static final EnumProperty<SignAttachment> ATTACHMENT = EnumProperty.m_61587_("attachment", SignAttachment.class);
    /**
     * Colour is compared between neighbours when connections are computed, and
     * getItemForColorAndSize switches over it exhaustively, so it has exactly BLUE, WHITE and
     * GRAY.
     */
    public static final EnumProperty<SignColor> COLOR = EnumProperty.m_61587_("color", SignColor.class);
    public static final EnumProperty<SignSize> SIZE = EnumProperty.m_61587_("size", SignSize.class);
    /**
     * Only meaningful for small signs; large signs always keep MIDDLE here, because the placement
     * code sets another value only when size is SMALL.
     */
    public static final EnumProperty<SignVerticalAttachment> VERTICAL = EnumProperty.m_61587_("vertical", SignVerticalAttachment.class);

    /**
     * The four connection flags are derived values, recomputed by updateConnections from
     * neighbouring blocks rather than chosen by the player; UP and DOWN stay false for large
     * signs.
     */
    public static final BooleanProperty CONNECT_LEFT = BooleanProperty.m_61465_("connect_left");
    public static final BooleanProperty CONNECT_RIGHT = BooleanProperty.m_61465_("connect_right");
    public static final BooleanProperty CONNECT_UP = BooleanProperty.m_61465_("connect_up");
    public static final BooleanProperty CONNECT_DOWN = BooleanProperty.m_61465_("connect_down");

    /**
     * Box corners are given in a 0 to 16 grid: each sign is a 2-unit-thick panel placed at depth
     * 0–2 (front), 7–9 (middle) or 14–16 (back) along the axis it faces, spanning the full 16
     * across and, for large signs, the full 16 in height.
     */
    private static final VoxelShape SHAPE_LARGE_NORTH_FRONT = Block.m_49796_(0, 0, 0, 16, 16, 2);
    private static final VoxelShape SHAPE_LARGE_NORTH_MIDDLE = Block.m_49796_(0, 0, 7, 16, 16, 9);
    private static final VoxelShape SHAPE_LARGE_NORTH_BACK = Block.m_49796_(0, 0, 14, 16, 16, 16);

    /**
     * South mirrors north along z, so SOUTH_FRONT uses the same box as NORTH_BACK; this keeps
     * FRONT on the side where the placement depth measure is zero.
     */
    private static final VoxelShape SHAPE_LARGE_SOUTH_FRONT = Block.m_49796_(0, 0, 14, 16, 16, 16);
    private static final VoxelShape SHAPE_LARGE_SOUTH_MIDDLE = Block.m_49796_(0, 0, 7, 16, 16, 9);
    private static final VoxelShape SHAPE_LARGE_SOUTH_BACK = Block.m_49796_(0, 0, 0, 16, 16, 2);

    /**
     * East and west use the x axis instead of z; EAST_FRONT sits at x 14–16 because for EAST the
     * placement depth is 1 - hitX.
     */
    private static final VoxelShape SHAPE_LARGE_EAST_FRONT = Block.m_49796_(14, 0, 0, 16, 16, 16);
    private static final VoxelShape SHAPE_LARGE_EAST_MIDDLE = Block.m_49796_(7, 0, 0, 9, 16, 16);
    private static final VoxelShape SHAPE_LARGE_EAST_BACK = Block.m_49796_(0, 0, 0, 2, 16, 16);

    private static final VoxelShape SHAPE_LARGE_WEST_FRONT = Block.m_49796_(0, 0, 0, 2, 16, 16);
    private static final VoxelShape SHAPE_LARGE_WEST_MIDDLE = Block.m_49796_(7, 0, 0, 9, 16, 16);
    private static final VoxelShape SHAPE_LARGE_WEST_BACK = Block.m_49796_(14, 0, 0, 16, 16, 16);

    /**
     * Small signs are 8 units tall: TOP spans y 8–16, MIDDLE y 4–12 and BOTTOM y 0–8, with the
     * same depth slots as the large panels.
     */
    private static final VoxelShape SHAPE_SMALL_TOP_NORTH_FRONT = Block.m_49796_(0, 8, 0, 16, 16, 2);
    private static final VoxelShape SHAPE_SMALL_TOP_NORTH_MIDDLE = Block.m_49796_(0, 8, 7, 16, 16, 9);
    private static final VoxelShape SHAPE_SMALL_TOP_NORTH_BACK = Block.m_49796_(0, 8, 14, 16, 16, 16);

    private static final VoxelShape SHAPE_SMALL_TOP_SOUTH_FRONT = Block.m_49796_(0, 8, 14, 16, 16, 16);
    private static final VoxelShape SHAPE_SMALL_TOP_SOUTH_MIDDLE = Block.m_49796_(0, 8, 7, 16, 16, 9);
    private static final VoxelShape SHAPE_SMALL_TOP_SOUTH_BACK = Block.m_49796_(0, 8, 0, 16, 16, 2);

    private static final VoxelShape SHAPE_SMALL_TOP_EAST_FRONT = Block.m_49796_(14, 8, 0, 16, 16, 16);
    private static final VoxelShape SHAPE_SMALL_TOP_EAST_MIDDLE = Block.m_49796_(7, 8, 0, 9, 16, 16);
    private static final VoxelShape SHAPE_SMALL_TOP_EAST_BACK = Block.m_49796_(0, 8, 0, 2, 16, 16);

    private static final VoxelShape SHAPE_SMALL_TOP_WEST_FRONT = Block.m_49796_(0, 8, 0, 2, 16, 16);
    private static final VoxelShape SHAPE_SMALL_TOP_WEST_MIDDLE = Block.m_49796_(7, 8, 0, 9, 16, 16);
    private static final VoxelShape SHAPE_SMALL_TOP_WEST_BACK = Block.m_49796_(14, 8, 0, 16, 16, 16);

    /**
     * MIDDLE small panels are centred vertically, overlapping both the TOP and BOTTOM ranges by 4
     * units.
     */
    private static final VoxelShape SHAPE_SMALL_MIDDLE_NORTH_FRONT = Block.m_49796_(0, 4, 0, 16, 12, 2);
    private static final VoxelShape SHAPE_SMALL_MIDDLE_NORTH_MIDDLE = Block.m_49796_(0, 4, 7, 16, 12, 9);
    private static final VoxelShape SHAPE_SMALL_MIDDLE_NORTH_BACK = Block.m_49796_(0, 4, 14, 16, 12, 16);

    private static final VoxelShape SHAPE_SMALL_MIDDLE_SOUTH_FRONT = Block.m_49796_(0, 4, 14, 16, 12, 16);
    private static final VoxelShape SHAPE_SMALL_MIDDLE_SOUTH_MIDDLE = Block.m_49796_(0, 4, 7, 16, 12, 9);
    private static final VoxelShape SHAPE_SMALL_MIDDLE_SOUTH_BACK = Block.m_49796_(0, 4, 0, 16, 12, 2);

    private static final VoxelShape SHAPE_SMALL_MIDDLE_EAST_FRONT = Block.m_49796_(14, 4, 0, 16, 12, 16);
    private static final VoxelShape SHAPE_SMALL_MIDDLE_EAST_MIDDLE = Block.m_49796_(7, 4, 0, 9, 12, 16);
    private static final VoxelShape SHAPE_SMALL_MIDDLE_EAST_BACK = Block.m_49796_(0, 4, 0, 2, 12, 16);

    private static final VoxelShape SHAPE_SMALL_MIDDLE_WEST_FRONT = Block.m_49796_(0, 4, 0, 2, 12, 16);
    private static final VoxelShape SHAPE_SMALL_MIDDLE_WEST_MIDDLE = Block.m_49796_(7, 4, 0, 9, 12, 16);
    private static final VoxelShape SHAPE_SMALL_MIDDLE_WEST_BACK = Block.m_49796_(14, 4, 0, 16, 12, 16);

    /**
     * BOTTOM small panels sit on the block floor; a TOP panel below and a BOTTOM panel above meet
     * at the shared block boundary, which is the pairing canConnectVertical accepts.
     */
    private static final VoxelShape SHAPE_SMALL_BOTTOM_NORTH_FRONT = Block.m_49796_(0, 0, 0, 16, 8, 2);
    private static final VoxelShape SHAPE_SMALL_BOTTOM_NORTH_MIDDLE = Block.m_49796_(0, 0, 7, 16, 8, 9);
    private static final VoxelShape SHAPE_SMALL_BOTTOM_NORTH_BACK = Block.m_49796_(0, 0, 14, 16, 8, 16);

    private static final VoxelShape SHAPE_SMALL_BOTTOM_SOUTH_FRONT = Block.m_49796_(0, 0, 14, 16, 8, 16);
    private static final VoxelShape SHAPE_SMALL_BOTTOM_SOUTH_MIDDLE = Block.m_49796_(0, 0, 7, 16, 8, 9);
    private static final VoxelShape SHAPE_SMALL_BOTTOM_SOUTH_BACK = Block.m_49796_(0, 0, 0, 16, 8, 2);

    private static final VoxelShape SHAPE_SMALL_BOTTOM_EAST_FRONT = Block.m_49796_(14, 0, 0, 16, 8, 16);
    private static final VoxelShape SHAPE_SMALL_BOTTOM_EAST_MIDDLE = Block.m_49796_(7, 0, 0, 9, 8, 16);
    private static final VoxelShape SHAPE_SMALL_BOTTOM_EAST_BACK = Block.m_49796_(0, 0, 0, 2, 8, 16);

    private static final VoxelShape SHAPE_SMALL_BOTTOM_WEST_FRONT = Block.m_49796_(0, 0, 0, 2, 8, 16);
    private static final VoxelShape SHAPE_SMALL_BOTTOM_WEST_MIDDLE = Block.m_49796_(7, 0, 0, 9, 8, 16);
    private static final VoxelShape SHAPE_SMALL_BOTTOM_WEST_BACK = Block.m_49796_(14, 0, 0, 16, 8, 16);

    /**
     * The default state set here (NORTH, MIDDLE depth, BLUE, LARGE, MIDDLE vertical, no
     * connections) is the base that placement starts from before overwriting the chosen
     * properties.
     */
    public StationSignBlock(Properties properties) {
        super(properties);
        this.m_49959_(this.f_49792_.m_61090_()
                .m_61124_(FACING, Direction.NORTH)
                .m_61124_(ATTACHMENT, SignAttachment.MIDDLE)
                .m_61124_(COLOR, SignColor.BLUE)
                .m_61124_(SIZE, SignSize.LARGE)
                .m_61124_(VERTICAL, SignVerticalAttachment.MIDDLE)
                .m_61124_(CONNECT_LEFT, false)
                .m_61124_(CONNECT_RIGHT, false)
                .m_61124_(CONNECT_UP, false)
                .m_61124_(CONNECT_DOWN, false));
    }

    /**
     * Every property that the constructor, placement or connection code sets must be listed here;
     * all nine are registered.
     */
    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(FACING, ATTACHMENT, COLOR, SIZE, VERTICAL, CONNECT_LEFT, CONNECT_RIGHT, CONNECT_UP, CONNECT_DOWN);
    }

    /**
     * Large signs ignore VERTICAL entirely, so a stale VERTICAL value on a large sign has no
     * effect on its shape.
     */
    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        Direction facing = state.m_61143_(FACING);
        SignAttachment attachment = state.m_61143_(ATTACHMENT);
        SignSize size = state.m_61143_(SIZE);
        SignVerticalAttachment vertical = state.m_61143_(VERTICAL);

        // Any size other than LARGE falls to the small path, which then also needs the vertical
        // slot.
        if (size == SignSize.LARGE) {
            return getLargeShape(facing, attachment);
        } else {
            return getSmallShape(facing, attachment, vertical);
        }
    }

    /**
     * Nested switch over facing then depth slot; the inner switches need no default because
     * SignAttachment has exactly three constants.
     */
    private VoxelShape getLargeShape(Direction facing, SignAttachment attachment) {
        return switch (facing) {
            case NORTH -> switch (attachment) {
                case FRONT -> SHAPE_LARGE_NORTH_FRONT;
                case MIDDLE -> SHAPE_LARGE_NORTH_MIDDLE;
                case BACK -> SHAPE_LARGE_NORTH_BACK;
            };
            case SOUTH -> switch (attachment) {
                case FRONT -> SHAPE_LARGE_SOUTH_FRONT;
                case MIDDLE -> SHAPE_LARGE_SOUTH_MIDDLE;
                case BACK -> SHAPE_LARGE_SOUTH_BACK;
            };
            case EAST -> switch (attachment) {
                case FRONT -> SHAPE_LARGE_EAST_FRONT;
                case MIDDLE -> SHAPE_LARGE_EAST_MIDDLE;
                case BACK -> SHAPE_LARGE_EAST_BACK;
            };
            case WEST -> switch (attachment) {
                case FRONT -> SHAPE_LARGE_WEST_FRONT;
                case MIDDLE -> SHAPE_LARGE_WEST_MIDDLE;
                case BACK -> SHAPE_LARGE_WEST_BACK;
            };
            // Facings outside the four horizontal ones fall back to the north middle panel,
            // matching the 0.5 depth the placement code uses for those facings.
            default -> SHAPE_LARGE_NORTH_MIDDLE;
        };
    }

    /**
     * Picks one of three small-shape tables by vertical slot; for example TOP, EAST, BACK resolves
     * to the box at x 0–2, y 8–16.
     */
    private VoxelShape getSmallShape(Direction facing, SignAttachment attachment, SignVerticalAttachment vertical) {
        return switch (vertical) {
            case TOP -> getSmallTopShape(facing, attachment);
            case MIDDLE -> getSmallMiddleShape(facing, attachment);
            case BOTTOM -> getSmallBottomShape(facing, attachment);
        };
    }

    private VoxelShape getSmallTopShape(Direction facing, SignAttachment attachment) {
        return switch (facing) {
            case NORTH -> switch (attachment) {
                case FRONT -> SHAPE_SMALL_TOP_NORTH_FRONT;
                case MIDDLE -> SHAPE_SMALL_TOP_NORTH_MIDDLE;
                case BACK -> SHAPE_SMALL_TOP_NORTH_BACK;
            };
            case SOUTH -> switch (attachment) {
                case FRONT -> SHAPE_SMALL_TOP_SOUTH_FRONT;
                case MIDDLE -> SHAPE_SMALL_TOP_SOUTH_MIDDLE;
                case BACK -> SHAPE_SMALL_TOP_SOUTH_BACK;
            };
            case EAST -> switch (attachment) {
                case FRONT -> SHAPE_SMALL_TOP_EAST_FRONT;
                case MIDDLE -> SHAPE_SMALL_TOP_EAST_MIDDLE;
                case BACK -> SHAPE_SMALL_TOP_EAST_BACK;
            };
            case WEST -> switch (attachment) {
                case FRONT -> SHAPE_SMALL_TOP_WEST_FRONT;
                case MIDDLE -> SHAPE_SMALL_TOP_WEST_MIDDLE;
                case BACK -> SHAPE_SMALL_TOP_WEST_BACK;
            };
            // Same fallback as the large table, kept per vertical slot so a non-horizontal facing
            // still yields a panel at the right height.
            default -> SHAPE_SMALL_TOP_NORTH_MIDDLE;
        };
    }

    private VoxelShape getSmallMiddleShape(Direction facing, SignAttachment attachment) {
        return switch (facing) {
            case NORTH -> switch (attachment) {
                case FRONT -> SHAPE_SMALL_MIDDLE_NORTH_FRONT;
                case MIDDLE -> SHAPE_SMALL_MIDDLE_NORTH_MIDDLE;
                case BACK -> SHAPE_SMALL_MIDDLE_NORTH_BACK;
            };
            case SOUTH -> switch (attachment) {
                case FRONT -> SHAPE_SMALL_MIDDLE_SOUTH_FRONT;
                case MIDDLE -> SHAPE_SMALL_MIDDLE_SOUTH_MIDDLE;
                case BACK -> SHAPE_SMALL_MIDDLE_SOUTH_BACK;
            };
            case EAST -> switch (attachment) {
                case FRONT -> SHAPE_SMALL_MIDDLE_EAST_FRONT;
                case MIDDLE -> SHAPE_SMALL_MIDDLE_EAST_MIDDLE;
                case BACK -> SHAPE_SMALL_MIDDLE_EAST_BACK;
            };
            case WEST -> switch (attachment) {
                case FRONT -> SHAPE_SMALL_MIDDLE_WEST_FRONT;
                case MIDDLE -> SHAPE_SMALL_MIDDLE_WEST_MIDDLE;
                case BACK -> SHAPE_SMALL_MIDDLE_WEST_BACK;
            };
            default -> SHAPE_SMALL_MIDDLE_NORTH_MIDDLE;
        };
    }

    private VoxelShape getSmallBottomShape(Direction facing, SignAttachment attachment) {
        return switch (facing) {
            case NORTH -> switch (attachment) {
                case FRONT -> SHAPE_SMALL_BOTTOM_NORTH_FRONT;
                case MIDDLE -> SHAPE_SMALL_BOTTOM_NORTH_MIDDLE;
                case BACK -> SHAPE_SMALL_BOTTOM_NORTH_BACK;
            };
            case SOUTH -> switch (attachment) {
                case FRONT -> SHAPE_SMALL_BOTTOM_SOUTH_FRONT;
                case MIDDLE -> SHAPE_SMALL_BOTTOM_SOUTH_MIDDLE;
                case BACK -> SHAPE_SMALL_BOTTOM_SOUTH_BACK;
            };
            case EAST -> switch (attachment) {
                case FRONT -> SHAPE_SMALL_BOTTOM_EAST_FRONT;
                case MIDDLE -> SHAPE_SMALL_BOTTOM_EAST_MIDDLE;
                case BACK -> SHAPE_SMALL_BOTTOM_EAST_BACK;
            };
            case WEST -> switch (attachment) {
                case FRONT -> SHAPE_SMALL_BOTTOM_WEST_FRONT;
                case MIDDLE -> SHAPE_SMALL_BOTTOM_WEST_MIDDLE;
                case BACK -> SHAPE_SMALL_BOTTOM_WEST_BACK;
            };
            default -> SHAPE_SMALL_BOTTOM_NORTH_MIDDLE;
        };
    }

    /**
     * Builds the state for a newly placed sign from the click point and held item, then fills the
     * connection flags from the surrounding blocks before returning.
     */
    @Nullable
    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        // facing is taken from the context's direction through m_122424_, and both the depth
        // measure and the shapes are keyed to that value.
        Direction facing = context.m_8125_().m_122424_();
        BlockPos placedPos = context.m_8083_();

        // Subtracting the block coordinates from the hit location gives offsets local to the
        // placed block, normally between 0 and 1 on each axis.
        double hitX = context.m_43720_().f_82479_ - placedPos.m_123341_();
        double hitY = context.m_43720_().f_82480_ - placedPos.m_123342_();
        double hitZ = context.m_43720_().f_82481_ - placedPos.m_123343_();

        // Depth of the click inside the block, measured from the side the sign faces
        double depthPosition = switch (facing) {
            // For NORTH the front panel is at z 0–2, so depth is hitZ directly; for SOUTH and EAST
            // the front panel is on the high side, so the offset is inverted.
            case NORTH -> hitZ;
            case SOUTH -> 1.0 - hitZ;
            case EAST -> 1.0 - hitX;
            case WEST -> hitX;
            // Vertical facings have no depth axis here, and 0.5 maps to the MIDDLE slot.
            default -> 0.5;
        };

        // Depth is split into thirds; for example facing SOUTH with hitZ 0.9 gives depth 0.1,
        // which selects FRONT and the panel at z 14–16, right where the click landed.
        SignAttachment attachment;
        if (depthPosition < 0.33) {
            attachment = SignAttachment.FRONT;
        } else if (depthPosition < 0.66) {
            attachment = SignAttachment.MIDDLE;
        } else {
            attachment = SignAttachment.BACK;
        }

        // Without a StationSignItem in the context's stack the sign falls back to a blue large
        // sign, the same values as the default state.
        SignColor color = SignColor.BLUE;
        SignSize size = SignSize.LARGE;

        // Colour and size come from the item rather than the click, so one item type always yields
        // the same colour and size.
        if (context.m_43722_().m_41720_() instanceof StationSignItem signItem) {
            color = signItem.getColor();
            size = signItem.getSize();
        }

        // Large signs keep MIDDLE regardless of where the click landed, so hitY matters only for
        // small signs.
        SignVerticalAttachment vertical = SignVerticalAttachment.MIDDLE;
        // Height is split into thirds like depth; for example hitY 0.8 selects TOP (y 8–16), and
        // hitY 0.2 selects BOTTOM (y 0–8).
        if (size == SignSize.SMALL) {
            if (hitY < 0.33) {
                vertical = SignVerticalAttachment.BOTTOM;
            } else if (hitY < 0.66) {
                vertical = SignVerticalAttachment.MIDDLE;
            } else {
                vertical = SignVerticalAttachment.TOP;
            }
        }

        // The connection flags are not set here; they start as false from the default state and
        // updateConnections overwrites all four.
        BlockState state = this.m_49966_()
                .m_61124_(FACING, facing)
                .m_61124_(ATTACHMENT, attachment)
                .m_61124_(COLOR, color)
                .m_61124_(SIZE, size)
                .m_61124_(VERTICAL, vertical);

        // Connections are computed on the state that is about to be placed, so a new sign already
        // reports whether it joins existing neighbours.
        return updateConnections(state, context.m_43725_(), placedPos);
    }

    /**
     * Runs for any neighbour change in any direction and simply recomputes all four flags, so
     * removing or altering a neighbour sign clears or sets them on the next update.
     */
    @Override
    public BlockState m_7417_(BlockState state, Direction direction, BlockState neighborState,
                                  LevelAccessor level, BlockPos pos, BlockPos neighborPos) {
        return updateConnections(state, level, pos);
    }

    /**
     * Reads the five matching properties once and passes them to both checks; the returned state
     * differs from the input only in the CONNECT values.
     */
    private BlockState updateConnections(BlockState state, LevelAccessor level, BlockPos pos) {
        Direction facing = state.m_61143_(FACING);
        SignColor color = state.m_61143_(COLOR);
        SignSize size = state.m_61143_(SIZE);
        SignAttachment attachment = state.m_61143_(ATTACHMENT);
        SignVerticalAttachment vertical = state.m_61143_(VERTICAL);

        // Left and right are the two directions m_122428_ and m_122427_ derive from facing, so
        // which side counts as left turns with the sign.
        Direction leftDir = facing.m_122428_();
        Direction rightDir = facing.m_122427_();

        // A side connects only when the block beside it is a sign identical in facing, colour,
        // size, depth slot and vertical slot; two blue large middle signs facing north side by
        // side connect, but one at FRONT and one at MIDDLE do not.
        boolean connectLeft = canConnect(level, pos.m_121945_(leftDir), facing, color, size, attachment, vertical);
        boolean connectRight = canConnect(level, pos.m_121945_(rightDir), facing, color, size, attachment, vertical);

        // Large signs never connect vertically, so both flags are left false for them.
        boolean connectUp = false;
        boolean connectDown = false;

        if (size == SignSize.SMALL) {
            // The m_7494_ neighbour is checked with checkingUp true and the m_7495_ neighbour with
            // checkingUp false, which decides which vertical-slot pairing is required.
            connectUp = canConnectVertical(level, pos.m_7494_(), facing, color, size, attachment, vertical, true);
            connectDown = canConnectVertical(level, pos.m_7495_(), facing, color, size, attachment, vertical, false);
        }

        return state
                .m_61124_(CONNECT_LEFT, connectLeft)
                .m_61124_(CONNECT_RIGHT, connectRight)
                .m_61124_(CONNECT_UP, connectUp)
                .m_61124_(CONNECT_DOWN, connectDown);
    }

    /**
     * Returns false for any block that is not a StationSignBlock before reading properties,
     * because the other blocks may not have these properties at all.
     */
    private boolean canConnect(LevelAccessor level, BlockPos neighborPos, Direction facing,
                               SignColor color, SignSize size, SignAttachment attachment, SignVerticalAttachment vertical) {
        BlockState neighborState = level.m_8055_(neighborPos);

        if (!(neighborState.m_60734_() instanceof StationSignBlock)) {
            return false;
        }

        // All five properties must match exactly; the vertical slot is compared too, so a TOP
        // small sign never connects sideways to a BOTTOM small sign.
        return neighborState.m_61143_(FACING) == facing &&
                neighborState.m_61143_(COLOR) == color &&
                neighborState.m_61143_(SIZE) == size &&
                neighborState.m_61143_(ATTACHMENT) == attachment &&
                neighborState.m_61143_(VERTICAL) == vertical;
    }

    /**
     * Unlike the side check, the vertical slots must differ: they must form a TOP/BOTTOM pair that
     * meets across the shared block boundary.
     */
    private boolean canConnectVertical(LevelAccessor level, BlockPos neighborPos, Direction facing,
                                       SignColor color, SignSize size, SignAttachment attachment,
                                       SignVerticalAttachment vertical, boolean checkingUp) {
        BlockState neighborState = level.m_8055_(neighborPos);

        if (!(neighborState.m_60734_() instanceof StationSignBlock)) {
            return false;
        }

        // Facing, colour and depth slot must match, and the neighbour must also be SMALL; the
        // caller runs this only for small signs, so this amounts to matching size.
        if (neighborState.m_61143_(FACING) != facing ||
                neighborState.m_61143_(COLOR) != color ||
                neighborState.m_61143_(SIZE) != SignSize.SMALL ||
                neighborState.m_61143_(ATTACHMENT) != attachment) {
            return false;
        }

        SignVerticalAttachment neighborVertical = neighborState.m_61143_(VERTICAL);

        // Checking upward, this sign must sit in the TOP slot (y 8–16) and the one above in BOTTOM
        // (y 0–8), so the two panels touch; a MIDDLE sign never connects vertically.
        if (checkingUp) {
            return vertical == SignVerticalAttachment.TOP &&
                    neighborVertical == SignVerticalAttachment.BOTTOM;
        } else {
            return vertical == SignVerticalAttachment.BOTTOM &&
                    neighborVertical == SignVerticalAttachment.TOP;
        }
    }

    /**
     * Handles a player using the sign: one player state cycles the depth slot, the other opens the
     * editor, and both report SUCCESS whenever a StationSignBlockEntity is present.
     */
    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        // When the level's f_46443_ flag is set, this returns SUCCESS at once without reading the
        // block entity or changing the state.
        if (level.f_46443_) {
            return InteractionResult.SUCCESS;
        }

        BlockEntity blockEntity = level.m_7702_(pos);
        // Without a StationSignBlockEntity at this position neither action applies and the method
        // falls through to PASS.
        if (blockEntity instanceof StationSignBlockEntity signEntity) {
            // When m_6144_ is true for the player, the depth slot changes instead of opening the
            // editor.
            if (player.m_6144_()) {
                SignAttachment currentAttachment = state.m_61143_(ATTACHMENT);
                // Cycles FRONT to MIDDLE to BACK and back to FRONT, so three uses return the sign
                // to its starting slot.
                SignAttachment nextAttachment = switch (currentAttachment) {
                    case FRONT -> SignAttachment.MIDDLE;
                    case MIDDLE -> SignAttachment.BACK;
                    case BACK -> SignAttachment.FRONT;
                };
                // Only ATTACHMENT changes here; the CONNECT values in the written state are
                // carried over from the current state as they were.
                level.m_7731_(pos, state.m_61124_(ATTACHMENT, nextAttachment), 3);
                return InteractionResult.SUCCESS;
            } else {
                // The editor is opened only for a ServerPlayer; any other Player gets SUCCESS
                // without an editor.
                if (player instanceof ServerPlayer serverPlayer) {
                    signEntity.openEditor(serverPlayer);
                }
                return InteractionResult.SUCCESS;
            }
        }

        return InteractionResult.PASS;
    }

    /**
     * Creates a new StationSignBlockEntity for the given position and state on every call.
     */
    @Nullable
    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return new StationSignBlockEntity(pos, state);
    }

    /**
     * Tells the block entity it is going away before the base removal logic runs.
     */
    @Override
    public void m_6810_(BlockState state, Level level, BlockPos pos, BlockState newState, boolean movedByPiston) {
        // The block entity is told only when m_60713_ rejects newState's block, not for a state
        // change that keeps this block.
        if (!state.m_60713_(newState.m_60734_())) {
            BlockEntity blockEntity = level.m_7702_(pos);
            if (blockEntity instanceof StationSignBlockEntity signEntity) {
                signEntity.onRemoved();
            }
        }
        // The block entity is looked up and notified first, and the base method is called
        // afterwards in every case.
        super.m_6810_(state, level, pos, newState, movedByPiston);
    }

    /**
     * The base method runs first, and onPlaced is called only afterwards, once the block entity
     * can be read at this position.
     */
    @Override
    public void m_6807_(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean isMoving) {
        super.m_6807_(state, level, pos, oldState, isMoving);

        // When the level's f_46443_ flag is set, onPlaced is skipped entirely.
        if (!level.f_46443_) {
            BlockEntity blockEntity = level.m_7702_(pos);
            if (blockEntity instanceof StationSignBlockEntity signEntity) {
                signEntity.onPlaced();
            }
        }
    }

    /**
     * The returned stack carries only the item matching colour and size; no data from the block
     * entity is copied into it.
     */
    @Override
    public ItemStack getCloneItemStack(BlockState state, HitResult target, BlockGetter level, BlockPos pos, Player player) {
        SignColor color = state.m_61143_(COLOR);
        SignSize size = state.m_61143_(SIZE);
        return new ItemStack(getItemForColorAndSize(color, size));
    }

    /**
     * Finds the registered item whose id, read through m_135815_, equals
     * "station_sign_<colour>_<size>", for example "station_sign_gray_small" for a gray small sign;
     * each call walks the ECCItems.ITEMS entries in order and takes the first match.
     */
    private Item getItemForColorAndSize(SignColor color, SignSize size) {
        // The switch has no default, so a new SignColor constant needs a case here before this
        // compiles; within each case, any size other than LARGE maps to the small item.
        return switch (color) {
            // When no entry's id matches, orElse yields null and that null is what the caller
            // receives.
            case BLUE -> size == SignSize.LARGE
                    ? ECCItems.ITEMS.getEntries().stream()
                    .filter(e -> e.getId().m_135815_().equals("station_sign_blue_large"))
                    .findFirst()
                    .map(e -> e.get())
                    .orElse(null)
                    : ECCItems.ITEMS.getEntries().stream()
                    .filter(e -> e.getId().m_135815_().equals("station_sign_blue_small"))
                    .findFirst()
                    .map(e -> e.get())
                    .orElse(null);
            case WHITE -> size == SignSize.LARGE
                    ? ECCItems.ITEMS.getEntries().stream()
                    .filter(e -> e.getId().m_135815_().equals("station_sign_white_large"))
                    .findFirst()
                    .map(e -> e.get())
                    .orElse(null)
                    : ECCItems.ITEMS.getEntries().stream()
                    .filter(e -> e.getId().m_135815_().equals("station_sign_white_small"))
                    .findFirst()
                    .map(e -> e.get())
                    .orElse(null);
            case GRAY -> size == SignSize.LARGE
                    ? ECCItems.ITEMS.getEntries().stream()
                    .filter(e -> e.getId().m_135815_().equals("station_sign_gray_large"))
                    .findFirst()
                    .map(e -> e.get())
                    .orElse(null)
                    : ECCItems.ITEMS.getEntries().stream()
                    .filter(e -> e.getId().m_135815_().equals("station_sign_gray_small"))
                    .findFirst()
                    .map(e -> e.get())
                    .orElse(null);
        };
    }
}
