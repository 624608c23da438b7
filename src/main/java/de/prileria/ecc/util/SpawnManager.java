package de.prileria.ecc.util;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.mojang.logging.LogUtils;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

import net.minecraft.server.MinecraftServer;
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
     * Saves the spawn position to a file
     */
    public static void setSpawnPosition(MinecraftServer server, Vec3 position) {
        SpawnData data = new SpawnData(position.f_82479_, position.f_82480_, position.f_82481_);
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
        } catch (IOException e) {
            // A read error is treated like a missing file.
            LOGGER.error("Failed to load spawn position", e);
            return null;
        }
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
        
        SpawnData(double x, double y, double z) {
            this.x = x;
            this.y = y;
            this.z = z;
        }
    }
}
