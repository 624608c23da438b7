package de.prileria.ecc.util;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.mojang.logging.LogUtils;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

import org.slf4j.Logger;

public class SpawnManager {
    
    private static final Logger LOGGER = LogUtils.getLogger();
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    /**
     * Stored in the directory returned by server.m_6237_(), so each server has its own file.
     */
    private static final String SPAWN_FILE_NAME = "spawn.json";
    
    /**
     * Saves the spawn position and the level it lies in to a file
     */
    public static void setSpawnPosition(MinecraftServer server, Vec3 position, ResourceKey<Level> dimension) {
        SpawnData data = new SpawnData(position.f_82479_, position.f_82480_, position.f_82481_, dimension.m_135782_().toString());
        File spawnFile = getSpawnFile(server);
        
        // Replaces any existing file.
        try (FileWriter writer = new FileWriter(spawnFile)) {
            GSON.toJson(data, writer);
            LOGGER.info("Spawn position saved: {}, {}, {}", position.f_82479_, position.f_82480_, position.f_82481_);
        } catch (IOException e) {
            // A failed write is only logged. The caller is not told, and the previous position may
            // be lost.
            LOGGER.error("Failed to save spawn position", e);
        }
    }
    
    /**
     * Gets the spawn position from file, or null if not found
     */
    public static Vec3 getSpawnPosition(MinecraftServer server) {
        File spawnFile = getSpawnFile(server);
        
        // Null means no spawn has been saved. Callers must handle it.
        if (!spawnFile.exists()) {
            return null;
        }
        
        try (FileReader reader = new FileReader(spawnFile)) {
            SpawnData data = GSON.fromJson(reader, SpawnData.class);
            // An empty file yields no data
            if (data == null) {
                return null;
            }
            return new Vec3(data.x, data.y, data.z);
        } catch (IOException | JsonParseException e) {
            // A read error or a malformed file is treated like a missing file.
            LOGGER.error("Failed to load spawn position", e);
            return null;
        }
    }
    
    /**
     * Gets the level the spawn lies in, or the overworld when the file names none the server has
     */
    public static ServerLevel getSpawnLevel(MinecraftServer server) {
        ServerLevel level = null;
        try (FileReader reader = new FileReader(getSpawnFile(server))) {
            SpawnData data = GSON.fromJson(reader, SpawnData.class);
            if (data != null && data.dimension != null) {
                level = server.m_129880_(ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation(data.dimension)));
            }
        } catch (IOException | JsonParseException e) {
            LOGGER.error("Failed to load spawn level", e);
        }
        return level != null ? level : server.m_129783_();
    }
    
    private static File getSpawnFile(MinecraftServer server) {
        File worldDir = server.m_6237_();
        return new File(worldDir, SPAWN_FILE_NAME);
    }
    
    /**
     * Gson maps these field names to JSON keys. Renaming them stops existing files from loading.
     */
    private static class SpawnData {
        double x, y, z;
        // Missing in files written before the level was stored
        String dimension;
        
        SpawnData(double x, double y, double z, String dimension) {
            this.x = x;
            this.y = y;
            this.z = z;
            this.dimension = dimension;
        }
    }
}
