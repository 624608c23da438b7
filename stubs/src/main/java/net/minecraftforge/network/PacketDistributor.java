// Stand-in of Forge's PacketDistributor (see README.md): only to one player.
package net.minecraftforge.network;

import java.util.function.Supplier;

import net.minecraft.server.level.ServerPlayer;

public class PacketDistributor<T> {
    public static final PacketDistributor<ServerPlayer> PLAYER = new PacketDistributor<>();

    public PacketTarget with(Supplier<T> target) {
        return new PacketTarget(target.get());
    }

    public static class PacketTarget {
        /**
         * Only held here, since this stub's SimpleChannel.send never reads it.
         */
        private final Object target;

        private PacketTarget(Object target) {
            this.target = target;
        }
    }
}
