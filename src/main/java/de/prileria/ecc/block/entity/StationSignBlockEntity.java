/*
 * Groups neighbouring station signs with matching block properties, with one master holding text,
 * alignment and the double-sided flag, and every other member pointing to it through masterPos.
 * findConnectedGroup walks the world breadth-first from this sign to collect the group and
 * findMasterPosition picks its master. updateMasterSlave (run from onPlaced) and onRemoved then
 * rewrite masterPos, cachedText and the stored width and height of each member. Getters and
 * setters called on a member forward to the master entity, and the getters fall back to cachedText
 * or defaults when it cannot be found. Every change ends in markDirtyAndSync, and one tag format
 * serves both saving and client sync.
 */
package de.prileria.ecc.block.entity;

import de.prileria.ecc.block.SignAttachment;
import de.prileria.ecc.block.SignColor;
import de.prileria.ecc.block.SignSize;
import de.prileria.ecc.block.SignVerticalAttachment;
import de.prileria.ecc.block.StationSignBlock;
import de.prileria.ecc.block.TextAlignment;
import de.prileria.ecc.network.ECCNetworking;
import de.prileria.ecc.network.OpenStationSignEditorPacket;
import de.prileria.ecc.registry.ECCBlockEntities;

import java.util.HashSet;
import java.util.LinkedList;
import java.util.Queue;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.Connection;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.network.PacketDistributor;

import org.jetbrains.annotations.Nullable;

public class StationSignBlockEntity extends BlockEntity
{
    /**
     * Used only while this sign is a master; members read the master's value through getText.
     */
    private String text = "";
    private TextAlignment alignment = TextAlignment.CENTER;
    private boolean doubleSided = true;
    
    // null means this sign is the master of its group
    private BlockPos masterPos = null;
    /**
     * Copy of the master's text held by a member, returned by getText only when the master entity
     * cannot be looked up.
     */
    private String cachedText = "";
    /**
     * Count of distinct horizontal positions in the group, set on the master by
     * calculateAndStoreMultiblockDimensions and reset to 1 on members; getRenderBoundingBox reads
     * it.
     */
    private int multiblockWidth = 1;
    private int multiblockHeight = 1;

    public StationSignBlockEntity(BlockPos pos, BlockState state)
    {
        super(ECCBlockEntities.STATION_SIGN.get(), pos, state);
    }

    public String getText()
    {
        if (isMaster())
        {
            return text;
        }
        
        // If f_58857_ is null or no sign entity is at masterPos, the member shows its cachedText,
        // the last text pushed to it.
        StationSignBlockEntity master = getMasterEntity();
        return master != null ? master.getText() : cachedText;
    }
    
    public TextAlignment getAlignment()
    {
        if (isMaster())
        {
            return alignment;
        }
        
        StationSignBlockEntity master = getMasterEntity();
        // Members keep no copy of alignment or the double-sided flag, so without a master these
        // fall back to CENTER and true.
        return master != null ? master.getAlignment() : TextAlignment.CENTER;
    }
    
    public boolean isDoubleSided()
    {
        if (isMaster())
        {
            return doubleSided;
        }
        
        StationSignBlockEntity master = getMasterEntity();
        return master != null ? master.isDoubleSided() : true;
    }

    /**
     * On a member the call is forwarded once to the master, which stores the text, copies it into
     * each member's cachedText through propagateToSlaves and syncs; if no master is found the text
     * is dropped.
     */
    public void setText(String text)
    {
        if (isMaster())
        {
            this.text = text;
            propagateToSlaves();
            markDirtyAndSync();
        }
        else
        {
            StationSignBlockEntity master = getMasterEntity();
            if (master != null)
            {
                master.setText(text);
            }
        }
    }
    
    /**
     * Unlike setText this touches no member, because members read alignment from the master
     * whenever they are asked.
     */
    public void setAlignment(TextAlignment alignment)
    {
        if (isMaster())
        {
            this.alignment = alignment;
            markDirtyAndSync();
        }
        else
        {
            StationSignBlockEntity master = getMasterEntity();
            if (master != null)
            {
                master.setAlignment(alignment);
            }
        }
    }
    
    public void setDoubleSided(boolean doubleSided)
    {
        if (isMaster())
        {
            this.doubleSided = doubleSided;
            markDirtyAndSync();
        }
        else
        {
            StationSignBlockEntity master = getMasterEntity();
            if (master != null)
            {
                master.setDoubleSided(doubleSided);
            }
        }
    }
    
    public boolean isMaster()
    {
        return masterPos == null;
    }
    
    public BlockPos getMasterPos()
    {
        // A master returns its own position, so callers never receive null here.
        return masterPos != null ? masterPos : f_58858_;
    }
    
    @Nullable
    public StationSignBlockEntity getMasterEntity()
    {
        if (isMaster())
        {
            return this;
        }
        
        if (f_58857_ == null)
        {
            return null;
        }
        
        // Returns null when the block at masterPos is no longer a station sign, for example after
        // the master was replaced.
        BlockEntity be = f_58857_.m_7702_(masterPos);
        if (be instanceof StationSignBlockEntity master)
        {
            return master;
        }
        
        return null;
    }
    
    public void updateMasterSlave()
    {
        // Group roles are worked out only where f_58857_ is set and f_46443_ is false; clients get
        // the result through the sync below.
        if (f_58857_ == null || f_58857_.f_46443_)
        {
            return;
        }
        
        Set<BlockPos> group = findConnectedGroup();
        BlockPos newMaster = findMasterPosition(group);
        
        String masterText = "";
        TextAlignment masterAlignment = TextAlignment.CENTER;
        boolean masterDoubleSided = true;
        
        // Take over the settings of the first existing master that has text
        for (BlockPos pos : group)
        {
            // The group is a HashSet, so when two groups that both have texted masters merge, its
            // iteration order decides whose settings the joined group keeps.
            BlockEntity be = f_58857_.m_7702_(pos);
            if (be instanceof StationSignBlockEntity signEntity)
            {
                if (signEntity.isMaster() && !signEntity.text.isEmpty())
                {
                    masterText = signEntity.text;
                    masterAlignment = signEntity.alignment;
                    masterDoubleSided = signEntity.doubleSided;
                    break;
                }
            }
        }
        
        for (BlockPos pos : group)
        {
            BlockEntity be = f_58857_.m_7702_(pos);
            if (be instanceof StationSignBlockEntity signEntity)
            {
                if (pos.equals(newMaster))
                {
                    signEntity.masterPos = null;
                    
                    // When no master had text, the new master keeps the text, alignment and flag
                    // it already holds.
                    if (!masterText.isEmpty())
                    {
                        signEntity.text = masterText;
                        signEntity.alignment = masterAlignment;
                        signEntity.doubleSided = masterDoubleSided;
                    }
                    
                    signEntity.calculateAndStoreMultiblockDimensions(group);
                }
                else
                {
                    // Members take the chosen text as cachedText and are reset to 1 by 1, since
                    // getRenderBoundingBox uses dimensions only on a master.
                    signEntity.masterPos = newMaster;
                    signEntity.cachedText = masterText;
                    signEntity.multiblockWidth = 1;
                    signEntity.multiblockHeight = 1;
                }
                // Every sign in the group is marked and synced, even if its values did not change.
                signEntity.markDirtyAndSync();
            }
        }
    }
    
    private Set<BlockPos> findConnectedGroup()
    {
        // visited both removes duplicates and becomes the returned group, which always contains
        // this position.
        Set<BlockPos> visited = new HashSet<>();
        Queue<BlockPos> queue = new LinkedList<>();
        
        queue.add(f_58858_);
        visited.add(f_58858_);
        
        BlockState thisState = m_58900_();
        // The four properties are read once from this sign; every neighbour must match all of them
        // to join.
        Direction facing = thisState.m_61143_(StationSignBlock.FACING);
        SignColor color = thisState.m_61143_(StationSignBlock.COLOR);
        SignSize size = thisState.m_61143_(StationSignBlock.SIZE);
        SignAttachment attachment = thisState.m_61143_(StationSignBlock.ATTACHMENT);
        
        while (!queue.isEmpty())
        {
            BlockPos current = queue.poll();
            // The start position is read from this sign's own last state, so it is expanded even
            // when its block is already gone. Neighbours are checked before they are queued.
            BlockState currentState = current.equals(f_58858_) ? thisState : f_58857_.m_8055_(current);
            
            // Left and right come from this sign's facing, which every member shares because
            // checkAndAddNeighbor demands an equal FACING.
            Direction leftDir = facing.m_122428_();
            Direction rightDir = facing.m_122427_();
            
            checkAndAddNeighbor(current.m_121945_(leftDir), currentState, facing, color, size, attachment, visited, queue);
            checkAndAddNeighbor(current.m_121945_(rightDir), currentState, facing, color, size, attachment, visited, queue);
            
            // A TOP sign links only to a BOTTOM sign at m_7494_(), whose half touches its own, and a
            // BOTTOM sign only to a TOP sign at m_7495_(), as StationSignBlock connects them. A
            // SMALL group therefore spans at most two Y values.
            if (size == SignSize.SMALL)
            {
                SignVerticalAttachment vertical = currentState.m_61143_(StationSignBlock.VERTICAL);
                
                if (vertical == SignVerticalAttachment.TOP)
                {
                    checkAndAddNeighborVertical(current.m_7494_(), facing, color, size, attachment, SignVerticalAttachment.BOTTOM, visited, queue);
                }
                else if (vertical == SignVerticalAttachment.BOTTOM)
                {
                    checkAndAddNeighborVertical(current.m_7495_(), facing, color, size, attachment, SignVerticalAttachment.TOP, visited, queue);
                }
            }
        }
        
        return visited;
    }
    
    private void checkAndAddNeighbor(BlockPos pos, BlockState currentState, Direction facing, SignColor color, 
                                     SignSize size, SignAttachment attachment,
                                     Set<BlockPos> visited, Queue<BlockPos> queue)
    {
        // Checks run in order: already visited, block type, the four shared properties, then
        // VERTICAL for SMALL signs. Only a position passing all of them is marked and queued, so
        // each position is expanded once.
        if (visited.contains(pos) || f_58857_ == null)
        {
            return;
        }
        
        BlockState state = f_58857_.m_8055_(pos);
        if (!(state.m_60734_() instanceof StationSignBlock))
        {
            return;
        }
        
        if (state.m_61143_(StationSignBlock.FACING) == facing &&
            state.m_61143_(StationSignBlock.COLOR) == color &&
            state.m_61143_(StationSignBlock.SIZE) == size &&
            state.m_61143_(StationSignBlock.ATTACHMENT) == attachment)
        {
            if (size == SignSize.SMALL)
            {
                // The VERTICAL value is compared with the state of the sign being expanded, so each
                // row of a two-row group is followed to its ends.
                SignVerticalAttachment thisVertical = currentState.m_61143_(StationSignBlock.VERTICAL);
                SignVerticalAttachment otherVertical = state.m_61143_(StationSignBlock.VERTICAL);
                if (thisVertical != otherVertical)
                {
                    return;
                }
            }
            
            visited.add(pos);
            queue.add(pos);
        }
    }
    
    private void checkAndAddNeighborVertical(BlockPos pos, Direction facing, SignColor color, 
                                             SignSize size, SignAttachment attachment,
                                             SignVerticalAttachment expectedVertical,
                                             Set<BlockPos> visited, Queue<BlockPos> queue)
    {
        // Works like checkAndAddNeighbor, except that VERTICAL must equal expectedVertical, the
        // opposite half, instead of the expanded sign's own value.
        if (visited.contains(pos) || f_58857_ == null)
        {
            return;
        }
        
        BlockState state = f_58857_.m_8055_(pos);
        if (!(state.m_60734_() instanceof StationSignBlock))
        {
            return;
        }
        
        if (state.m_61143_(StationSignBlock.FACING) == facing &&
            state.m_61143_(StationSignBlock.COLOR) == color &&
            state.m_61143_(StationSignBlock.SIZE) == size &&
            state.m_61143_(StationSignBlock.ATTACHMENT) == attachment &&
            state.m_61143_(StationSignBlock.VERTICAL) == expectedVertical)
        {
            visited.add(pos);
            queue.add(pos);
        }
    }
    
    // The master is the leftmost sign of the group, the topmost one on ties
    private BlockPos findMasterPosition(Set<BlockPos> group)
    {
        BlockState thisState = m_58900_();
        Direction facing = thisState.m_61143_(StationSignBlock.FACING);
        Direction leftDir = facing.m_122428_();
        
        // If leftDir is WEST, compareByDirection puts the smaller m_123341_ first, so of signs at
        // 4 and 5 the one at 4 is the minimum; on equal values the larger m_123342_ wins because b
        // and a are swapped. An empty group falls back to this position.
        return group.stream().min((a, b) -> {
            int leftCompare = compareByDirection(a, b, leftDir);
            if (leftCompare != 0)
            {
                return leftCompare;
            }
            
            return Integer.compare(b.m_123342_(), a.m_123342_());
        }).orElse(f_58858_);
    }
    
    private int compareByDirection(BlockPos a, BlockPos b, Direction dir)
    {
        // Negative means a sorts before b: for NORTH and WEST the smaller coordinate comes first,
        // for SOUTH and EAST the larger. Any other direction gives 0, leaving the decision to the
        // tie-break.
        return switch (dir)
        {
            case NORTH -> Integer.compare(a.m_123343_(), b.m_123343_());
            case SOUTH -> Integer.compare(b.m_123343_(), a.m_123343_());
            case EAST -> Integer.compare(b.m_123341_(), a.m_123341_());
            case WEST -> Integer.compare(a.m_123341_(), b.m_123341_());
            default -> 0;
        };
    }
    
    private void propagateToSlaves()
    {
        if (f_58857_ == null || !isMaster())
        {
            return;
        }
        
        // The group is searched again rather than stored, so only signs that still match in the
        // world receive the new text; others keep their old cachedText.
        Set<BlockPos> group = findConnectedGroup();
        for (BlockPos pos : group)
        {
            if (pos.equals(f_58858_))
            {
                continue;
            }
            
            BlockEntity be = f_58857_.m_7702_(pos);
            if (be instanceof StationSignBlockEntity slave)
            {
                slave.cachedText = this.text;
                slave.markDirtyAndSync();
            }
        }
    }
    
    public int getMultiblockWidth()
    {
        return multiblockWidth;
    }
    
    public int getMultiblockHeight()
    {
        return multiblockHeight;
    }
    
    private void calculateAndStoreMultiblockDimensions(Set<BlockPos> group)
    {
        Direction facing = m_58900_().m_61143_(StationSignBlock.FACING);
        Direction rightDir = facing.m_122427_();
        
        Set<Integer> horizontalPositions = new HashSet<>();
        
        for (BlockPos pos : group)
        {
            // Width counts distinct values along the rightDir axis, not the span. A TOP row at 3
            // and 4 joined below 4 to a BOTTOM row at 4 and 5 gives values 3, 4 and 5, so width 3.
            int coord = switch (rightDir)
            {
                case NORTH, SOUTH -> pos.m_123343_();
                case EAST, WEST -> pos.m_123341_();
                default -> 0;
            };
            horizontalPositions.add(coord);
        }
        
        multiblockWidth = horizontalPositions.size();
        
        SignSize size = m_58900_().m_61143_(StationSignBlock.SIZE);
        
        if (size == SignSize.LARGE)
        {
            // LARGE groups are always one block high here; any other size counts the distinct
            // m_123342_ values in the group.
            multiblockHeight = 1;
        }
        else
        {
            Set<Integer> verticalPositions = new HashSet<>();
            for (BlockPos pos : group)
            {
                verticalPositions.add(pos.m_123342_());
            }
            multiblockHeight = verticalPositions.size();
        }
    }
    
    /**
     * The group search starts from this sign's own last state, so the rest of the group is found
     * although the game has already replaced the block when onRemove calls this. Removing a
     * non-master changes nothing here.
     */
    public void onRemoved()
    {
        if (f_58857_ == null || f_58857_.f_46443_)
        {
            return;
        }
        
        if (isMaster())
        {
            Set<BlockPos> group = findConnectedGroup();
            // Leaving this position out means the new master is picked only among the remaining
            // signs.
            group.remove(f_58858_);
            
            // A sign with no neighbours has nothing to hand over.
            if (group.isEmpty())
            {
                return;
            }
            
            BlockPos newMaster = findMasterPosition(group);
            BlockEntity be = f_58857_.m_7702_(newMaster);
            if (be instanceof StationSignBlockEntity newMasterEntity)
            {
                // The new master takes this sign's settings directly, whether or not the text is
                // empty, unlike updateMasterSlave, which searches for a master with text.
                newMasterEntity.text = this.text;
                newMasterEntity.alignment = this.alignment;
                newMasterEntity.doubleSided = this.doubleSided;
                newMasterEntity.masterPos = null;
                
                newMasterEntity.calculateAndStoreMultiblockDimensions(group);
                newMasterEntity.markDirtyAndSync();
                
                for (BlockPos pos : group)
                {
                    if (pos.equals(newMaster))
                    {
                        continue;
                    }
                    
                    BlockEntity slaveBe = f_58857_.m_7702_(pos);
                    if (slaveBe instanceof StationSignBlockEntity slave)
                    {
                        slave.masterPos = newMaster;
                        // Members get the same text as cachedText that the new master now holds.
                        slave.cachedText = this.text;
                        slave.multiblockWidth = 1;
                        slave.multiblockHeight = 1;
                        slave.markDirtyAndSync();
                    }
                }
            }
        }
    }
    
    public void onPlaced()
    {
        updateMasterSlave();
    }

    public void openEditor(ServerPlayer player)
    {
        // Position and values come from the master, so opening the editor on any member edits the
        // whole group; nothing is sent when the master entity cannot be found.
        BlockPos editorPos = getMasterPos();
        StationSignBlockEntity master = getMasterEntity();
        if (master != null)
        {
            ECCNetworking.CHANNEL.send(
                PacketDistributor.PLAYER.with(() -> player),
                new OpenStationSignEditorPacket(editorPos, master.text, master.alignment, master.doubleSided)
            );
        }
    }

    @Override
    protected void m_183515_(CompoundTag tag)
    {
        super.m_183515_(tag);
        // Every field is written, including cachedText and the dimensions; MasterX, MasterY and
        // MasterZ appear only for members.
        tag.m_128359_("Text", text);
        tag.m_128359_("Alignment", alignment.m_7912_());
        tag.m_128379_("DoubleSided", doubleSided);
        tag.m_128359_("CachedText", cachedText);
        tag.m_128405_("MultiblockWidth", multiblockWidth);
        tag.m_128405_("MultiblockHeight", multiblockHeight);
        if (masterPos != null)
        {
            tag.m_128405_("MasterX", masterPos.m_123341_());
            tag.m_128405_("MasterY", masterPos.m_123342_());
            tag.m_128405_("MasterZ", masterPos.m_123343_());
        }
    }

    @Override
    public void m_142466_(CompoundTag tag)
    {
        super.m_142466_(tag);
        this.text = tag.m_128461_("Text");
        this.cachedText = tag.m_128461_("CachedText");
        this.doubleSided = tag.m_128471_("DoubleSided");
        
        // When m_128441_ is false for a key, width or height falls back to 1.
        this.multiblockWidth = tag.m_128441_("MultiblockWidth") ? tag.m_128451_("MultiblockWidth") : 1;
        this.multiblockHeight = tag.m_128441_("MultiblockHeight") ? tag.m_128451_("MultiblockHeight") : 1;
        
        String alignmentStr = tag.m_128461_("Alignment");
        // Reads back the string written from m_7912_; any value other than left or right becomes
        // CENTER.
        this.alignment = switch (alignmentStr)
        {
            case "left" -> TextAlignment.LEFT;
            case "right" -> TextAlignment.RIGHT;
            default -> TextAlignment.CENTER;
        };
        
        // The presence of MasterX alone decides whether this sign loads as a member or as a master
        // with masterPos null.
        if (tag.m_128441_("MasterX"))
        {
            this.masterPos = new BlockPos(
                tag.m_128451_("MasterX"),
                tag.m_128451_("MasterY"),
                tag.m_128451_("MasterZ")
            );
        }
        else
        {
            this.masterPos = null;
        }
    }
    
    /**
     * Only a master wider than one block gets a larger box. It runs multiblockWidth blocks toward
     * rightDir and multiblockHeight blocks from the master's Y downward, where the renderer lowers
     * a taller group's text. Example: master at x=10, rightDir WEST, width 3 gives X from 8 to 11.
     */
    @Override
    public AABB getRenderBoundingBox()
    {
        if (isMaster() && multiblockWidth > 1)
        {
            BlockState state = m_58900_();
            Direction facing = state.m_61143_(StationSignBlock.FACING);
            Direction rightDir = facing.m_122427_();
            
            int x = f_58858_.m_123341_();
            int y = f_58858_.m_123342_();
            int z = f_58858_.m_123343_();
            
            int extendX = 0;
            int extendZ = 0;
            
            switch (rightDir)
            {
                // For NORTH and WEST the extension is negative, so the min and max below put the
                // far sign at the low end of the box.
                case NORTH -> extendZ = -(multiblockWidth - 1);
                case SOUTH -> extendZ = (multiblockWidth - 1);
                case EAST -> extendX = (multiblockWidth - 1);
                case WEST -> extendX = -(multiblockWidth - 1);
            }
            
            int minX = Math.min(x, x + extendX);
            int maxX = Math.max(x + 1, x + extendX + 1);
            int minZ = Math.min(z, z + extendZ);
            int maxZ = Math.max(z + 1, z + extendZ + 1);
            
            // Y runs from y+1-multiblockHeight to y+1: height 2 with the master at 64 gives 63 to
            // 65.
            return new AABB(minX, y + 1 - multiblockHeight, minZ, maxX, y + 1, maxZ);
        }
        
        return super.getRenderBoundingBox();
    }
    
    private void markDirtyAndSync()
    {
        // Shared by every setter and group update: m_6596_ is always called, and m_7260_ with the
        // same state as old and new only where f_58857_ exists and f_46443_ is false.
        m_6596_();
        if (f_58857_ != null && !f_58857_.f_46443_)
        {
            f_58857_.m_7260_(f_58858_, m_58900_(), m_58900_(), 3);
        }
    }

    @Nullable
    @Override
    public Packet<ClientGamePacketListener> m_58483_()
    {
        return ClientboundBlockEntityDataPacket.m_195640_(this);
    }

    @Override
    public CompoundTag m_5995_()
    {
        CompoundTag tag = super.m_5995_();
        // The full saved tag is sent, so clients also get masterPos and cachedText and can resolve
        // members on their own.
        m_183515_(tag);
        return tag;
    }

    @Override
    public void handleUpdateTag(CompoundTag tag)
    {
        super.handleUpdateTag(tag);
        m_142466_(tag);
    }

    @Override
    public void onDataPacket(Connection net, ClientboundBlockEntityDataPacket pkt)
    {
        CompoundTag tag = pkt.m_131708_();
        // A packet without a tag leaves all current values unchanged.
        if (tag != null)
        {
            m_142466_(tag);
        }
    }
}
