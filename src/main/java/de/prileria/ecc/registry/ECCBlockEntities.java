/*
 * Declares the block entity types for the platform and station signs, each bound to its one block
 * from ECCBlocks. Entries sit in a deferred register and only become real once register() attaches
 * it to the mod event bus.
 */
package de.prileria.ecc.registry;

import de.prileria.ecc.block.entity.PlatformSignBlockEntity;
import de.prileria.ecc.block.entity.StationSignBlockEntity;

import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ECCBlockEntities {
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES =
            DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, "ecc");

    /**
     * The block lookup is inside the supplier, so ECCBlocks.PLATFORM_SIGN.get() is only called
     * when the registry event builds this type, after blocks are registered.
     */
    public static final RegistryObject<BlockEntityType<PlatformSignBlockEntity>> PLATFORM_SIGN =
            BLOCK_ENTITIES.register("platform_sign", () ->
                    BlockEntityType.Builder.m_155273_(PlatformSignBlockEntity::new,
                            ECCBlocks.PLATFORM_SIGN.get()).m_58966_(null));

    public static final RegistryObject<BlockEntityType<StationSignBlockEntity>> STATION_SIGN =
            BLOCK_ENTITIES.register("station_sign", () ->
                    BlockEntityType.Builder.m_155273_(StationSignBlockEntity::new,
                            ECCBlocks.STATION_SIGN.get()).m_58966_(null));

    /**
     * Must be called with the mod event bus during mod setup; without it neither type is
     * registered and the sign blocks get no entity.
     */
    public static void register(IEventBus eventBus) {
        BLOCK_ENTITIES.register(eventBus);
    }
}
