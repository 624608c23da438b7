// Stand-in of Minecraft's ServerLevel (see README.md): a server's level of one dimension.
package net.minecraft.server.level;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
    public ServerLevel(Level client, ResourceKey<Level> dimension) {
        super(client, dimension);
    }
}
