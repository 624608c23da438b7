// Stand-in of Minecraft's MinecraftServer (see README.md): only where the server keeps its files.
package net.minecraft.server;

import java.io.File;

public class MinecraftServer {
    private final File serverDirectory;

    public MinecraftServer(File serverDirectory) {
        this.serverDirectory = serverDirectory;
    }

    public File m_6237_() {
        return serverDirectory;
    }
}
