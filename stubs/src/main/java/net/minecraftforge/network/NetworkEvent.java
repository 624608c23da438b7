// Stand-in of Forge's NetworkEvent (see README.md): only its Context.
package net.minecraftforge.network;

import java.util.concurrent.CompletableFuture;

import net.minecraft.server.level.ServerPlayer;

import org.jetbrains.annotations.Nullable;

public class NetworkEvent {
    public static class Context {
        @Nullable
        private final ServerPlayer sender;
        private boolean packetHandled;

        /** The sender is the player who sent it to the server, null on the client. */
        public Context(@Nullable ServerPlayer sender) {
            this.sender = sender;
        }

        /** Runs the work now: the stand-in delivers every message on the main thread. */
        public CompletableFuture<Void> enqueueWork(Runnable work) {
            work.run();
            return CompletableFuture.completedFuture(null);
        }

        public void setPacketHandled(boolean packetHandled) {
            this.packetHandled = packetHandled;
        }

        @Nullable
        public ServerPlayer getSender() {
            return sender;
        }
    }
}
