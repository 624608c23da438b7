/*
 * Tests of the /setspawn and /spawn commands: setting saves the spot and its level to spawn.json
 * in the server directory, spawn teleports there, a cooldown is read from ecc-server.json, spawn
 * fails while none is set, and only players, and for setspawn only operators, may run them.
 * Replies are in German. The server directory is a field so the tests can read the files written
 * into it.
 */
package de.prileria.ecc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.fml.loading.StandInGame;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class SpawnCommandTest {
    /**
     * A field rather than a parameter, so the tests read the same directory the game was started
     * with.
     */
    @TempDir
    Path server;
    private StandInGame game;

    @BeforeEach
    void start() throws Exception {
        game = Play.start(server);
    }

    private String position() {
        Vec3 position = game.player.m_20182_();
        return position.f_82479_ + " " + position.f_82480_ + " " + position.f_82481_;
    }

    @Test
    void setSpawnThenSpawnTeleportsThereAndKeepsTheSpawnInAFile() throws Exception {
        game.player.m_6021_(10.5, 70.0, -3.5);
        // The command runs both with the slash and, as below, without it.
        assertEquals(List.of("Spawn wurde an deiner Position gesetzt!"), game.chat("/setspawn"));
        game.player.m_6021_(0.0, 64.0, 0.0);

        assertEquals(List.of("Du wurdest zum Spawn teleportiert!"), game.chat("spawn"));
        assertEquals("10.5 70.0 -3.5", position());
        // The pretty-printed JSON puts a space after the colon; the server config file is written
        // with defaults on first use.
        assertTrue(Files.readString(server.resolve("spawn.json")).contains("\"x\": 10.5"));
        assertTrue(Files.exists(server.resolve("ecc-server.json")));
    }

    @Test
    void spawnTakesThePlayerIntoTheLevelTheSpawnWasSetIn() {
        // The nether level is added to the server so setspawn records it and spawn must move the
        // player back into it.
        ResourceKey<Level> nether = ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation("the_nether"));
        ServerLevel netherLevel = new ServerLevel(new Level(null, nether), nether);
        game.server.addLevel(netherLevel);
        game.player.m_8999_(netherLevel, 8.0, 40.0, 8.0, 0.0F, 0.0F);
        game.chat("/setspawn");
        game.player.m_8999_(game.level, 0.0, 64.0, 0.0, 0.0F, 0.0F);

        assertEquals(List.of("Du wurdest zum Spawn teleportiert!"), game.chat("/spawn"));
        assertSame(netherLevel, game.player.m_9236_());
        assertEquals("8.0 40.0 8.0", position());
    }

    @Test
    void spawnFailsWhileNoSpawnIsSet() {
        assertEquals(List.of("Es wurde noch kein Spawn gesetzt. Benutze /setspawn."), game.chat("/spawn"));
    }

    @Test
    void aSecondSpawnWaitsForTheCooldownFromTheSettingsFile() throws Exception {
        // Written before the first command; since ServerConfig keeps one instance per server
        // directory and each test has a new temporary directory, the file is read fresh, and the
        // second spawn in the same moment reports the full 300 seconds.
        Files.writeString(server.resolve("ecc-server.json"), "{\"spawnCooldownSeconds\": 300}");
        game.chat("/setspawn");
        game.chat("/spawn");
        game.player.m_6021_(0.0, 80.0, 0.0);

        assertEquals(List.of("Du musst noch 300 Sekunden warten, bevor du dich erneut teleportieren kannst."), game.chat("/spawn"));
        assertEquals("0.0 80.0 0.0", position());
    }

    @Test
    void onlyPlayersRunTheCommandsAndOnlyOperatorsSetTheSpawn() throws Exception {
        List<String> told = new ArrayList<>();
        // A console source with permission level 4 collects every reply; both commands refuse it
        // because it is not a player.
        CommandSourceStack console = new CommandSourceStack(null, game.server, 4, message -> told.add(message.getString()));
        game.commands.execute("setspawn", console);
        game.commands.execute("spawn", console);
        // At level 0 setspawn is unknown to the player, so no spawn.json is written.
        game.player.permissionLevel = 0;

        assertEquals(List.of("Dieser Command kann nur von Spielern ausgef\u00fchrt werden.",
                "Dieser Command kann nur von Spielern ausgef\u00fchrt werden."), told);
        assertEquals(List.of("Unknown or incomplete command: setspawn"), game.chat("/setspawn"));
        assertFalse(Files.exists(server.resolve("spawn.json")));
    }
}
