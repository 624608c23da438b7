// Stand-in of Forge's SimpleChannel (see README.md). Every message goes through bytes: its encoder
// writes it, the receiving side reads its id and decodes it, then runs its handler there.
package net.minecraftforge.network.simple;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import io.netty.buffer.Unpooled;
import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

import org.jetbrains.annotations.Nullable;

public class SimpleChannel {
    private final ResourceLocation name;
    private final Map<Class<?>, MessageType<?>> byClass = new HashMap<>();
    private final Map<Integer, MessageType<?>> byIndex = new HashMap<>();

    private record MessageType<M>(int index, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder,
                                  BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
        void receive(FriendlyByteBuf buf, NetworkEvent.Context context) {
            M message = decoder.apply(buf);
            handler.accept(message, () -> context);
        }
    }

    public SimpleChannel(ResourceLocation name) {
        this.name = name;
    }

    public <M> void registerMessage(int index, Class<M> messageType, BiConsumer<M, FriendlyByteBuf> encoder,
                                    Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> messageConsumer) {
        if (byIndex.containsKey(index) || byClass.containsKey(messageType)) {
            throw new IllegalArgumentException("Message " + messageType.getName() + " or index " + index + " already registered on " + name);
        }
        MessageType<M> type = new MessageType<>(index, encoder, decoder, messageConsumer);
        byClass.put(messageType, type);
        byIndex.put(index, type);
    }

    public Set<Class<?>> getMessageTypes() {
        return byClass.keySet();
    }

    /** To the target player's client, where the sender is null. */
    public <M> void send(PacketDistributor.PacketTarget target, M message) {
        // The target is ignored and the message is handled at once, whereas Forge sends it over
        // that player's network connection.
        deliver(message, null);
    }

    /** To the integrated server, where the sender is the client's player. */
    public <M> void sendToServer(M message) {
        deliver(message, Minecraft.m_91087_().player);
    }

    @SuppressWarnings("unchecked")
    private <M> void deliver(M message, @Nullable ServerPlayer sender) {
        MessageType<M> type = (MessageType<M>) byClass.get(message.getClass());
        if (type == null) {
            throw new IllegalArgumentException("Unregistered message " + message.getClass().getName() + " on " + name);
        }
        FriendlyByteBuf buf = new FriendlyByteBuf(Unpooled.buffer());
        buf.writeInt(type.index());
        type.encoder().accept(message, buf);
        // Decoding and the handler run synchronously in the caller's thread, while Forge reads
        // messages on the receiving side's network thread.
        byIndex.get(buf.readInt()).receive(buf, new NetworkEvent.Context(sender));
    }
}
