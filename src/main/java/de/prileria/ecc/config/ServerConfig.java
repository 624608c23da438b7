package de.prileria.ecc.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.mojang.logging.LogUtils;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

import org.slf4j.Logger;

/**
 * The server's settings, kept as JSON beside spawn.json in the server directory. A missing file is
 * written with the defaults.
 */
public class ServerConfig {
    
    private static final Logger LOGGER = LogUtils.getLogger();
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private static final String CONFIG_FILE_NAME = "ecc-server.json";
    
    private static ServerConfig instance;
    private static File instanceDirectory;
    
    /**
     * Seconds a player waits between two uses of /spawn.
     */
    public int spawnCooldownSeconds = 60;
    
    /**
     * Read once per server directory and kept.
     */
    public static synchronized ServerConfig getInstance(File serverDirectory) {
        if (instance == null || !serverDirectory.equals(instanceDirectory)) {
            instance = load(new File(serverDirectory, CONFIG_FILE_NAME));
            instanceDirectory = serverDirectory;
        }
        return instance;
    }
    
    private static ServerConfig load(File configFile) {
        if (configFile.exists()) {
            try (FileReader reader = new FileReader(configFile)) {
                ServerConfig config = GSON.fromJson(reader, ServerConfig.class);
                // An empty file yields no config
                if (config != null) {
                    return config;
                }
            } catch (IOException | JsonParseException e) {
                LOGGER.error("Failed to load server config", e);
            }
            return new ServerConfig();
        }
        
        ServerConfig config = new ServerConfig();
        try (FileWriter writer = new FileWriter(configFile)) {
            GSON.toJson(config, writer);
            LOGGER.info("Server config written with defaults: {}", configFile);
        } catch (IOException e) {
            LOGGER.error("Failed to save server config", e);
        }
        return config;
    }
}
