// Stand-in of Minecraft's CommandSourceStack (see README.md): who runs a command, and where the
// answers go.
package net.minecraft.commands;

import java.util.function.Consumer;
import java.util.function.Supplier;

import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;

import org.jetbrains.annotations.Nullable;

public class CommandSourceStack {
    @Nullable
    private final Entity entity;
    private final MinecraftServer server;
    private final int permissionLevel;
    private final Consumer<Component> output;

    public CommandSourceStack(@Nullable Entity entity, MinecraftServer server, int permissionLevel, Consumer<Component> output) {
        this.entity = entity;
        this.server = server;
        this.permissionLevel = permissionLevel;
        this.output = output;
    }

    @Nullable
    public Entity m_81373_() {
        return entity;
    }

    public MinecraftServer m_81377_() {
        return server;
    }

    public boolean m_6761_(int level) {
        return permissionLevel >= level;
    }

    /**
     * Ignores allowLogging, which in Minecraft also informs operators of the command.
     */
    public void m_288197_(Supplier<Component> message, boolean allowLogging) {
        output.accept(message.get());
    }

    /**
     * Passes the message unstyled, while Minecraft's sendFailure turns it red.
     */
    public void m_81352_(Component message) {
        output.accept(message);
    }
}
