// Stand-in of Minecraft's MinecraftServer (see README.md): where the server keeps its files, and
// its levels by dimension.
package net.minecraft.server;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

public class MinecraftServer {
    private final File serverDirectory;
    private final Map<ResourceLocation, ServerLevel> levels = new HashMap<>();

    public MinecraftServer(File serverDirectory) {
        this.serverDirectory = serverDirectory;
    }

    public File m_6237_() {
        return serverDirectory;
    }

    /**
     * Minecraft's server creates its own levels, but here a level exists only once added, keyed by
     * its dimension's location, and lookups give null before that.
     */
    public void addLevel(ServerLevel level) {
        levels.put(level.m_46472_().m_135782_(), level);
    }

    @Nullable
    public ServerLevel m_129880_(ResourceKey<Level> dimension) {
        return levels.get(dimension.m_135782_());
    }

    public ServerLevel m_129783_() {
        return m_129880_(Level.f_46428_);
    }
}
