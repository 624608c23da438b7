/*
 * Registers /spawn for every source and teleports the calling player to the spawn stored by
 * SpawnManager. A per-player cooldown from ServerConfig limits how often it can be used. The
 * cooldown map is a static in-memory field, so it is shared by all players and kept only while the
 * class is loaded, not saved with the world.
 */
package de.prileria.ecc.command;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.context.CommandContext;

import de.prileria.ecc.config.ServerConfig;
import de.prileria.ecc.util.SpawnManager;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.phys.Vec3;

public class SpawnCommand {
	/**
	 * Maps a player UUID to the wall-clock milliseconds of that player's last successful teleport.
	 * Failed attempts never update it.
	 */
	private static final Map<UUID, Long> cooldowns = new HashMap<>();

	public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
		dispatcher.register(Commands.m_82127_("spawn").executes(SpawnCommand::execute));
	}

	private static int execute(CommandContext<CommandSourceStack> context) {
		CommandSourceStack source = context.getSource();

		if (source.m_81373_() instanceof ServerPlayer player) {
			Vec3 pos = SpawnManager.getSpawnPosition(source.m_81377_());

			// There is no teleport until /setspawn has stored a position.
			if (pos == null) {
				source.m_81352_(Component.m_237113_("Es wurde noch kein Spawn gesetzt. Benutze /setspawn."));
				return 0;
			}

			ServerConfig config = ServerConfig.getInstance(source.m_81377_().m_6237_());
			long now = System.currentTimeMillis();
			UUID playerId = player.m_20148_();

			// A player's first use has no entry, so it skips the check.
			if (cooldowns.containsKey(playerId)) {
				long lastUsed = cooldowns.get(playerId);
				// Elapsed time is truncated to whole seconds. With a 60-second cooldown, a retry
				// after 59.9 s gives secondsSince 59 and reports 1 second left.
				long secondsSince = (now - lastUsed) / 1000;
				long cooldown = config.spawnCooldownSeconds;

				if (secondsSince < cooldown) {
					long wait = cooldown - secondsSince;
					source.m_81352_(Component
							.m_237113_("Du musst noch " + wait + " Sekunden warten, bevor du dich erneut teleportieren kannst."));
					return 0;
				}
			}

			// Into the level the spawn was set in; the player keeps their facing.
			player.m_8999_(SpawnManager.getSpawnLevel(source.m_81377_()), pos.f_82479_, pos.f_82480_, pos.f_82481_, player.m_146908_(), player.m_146909_());
			source.m_288197_(() -> Component.m_237113_("Du wurdest zum Spawn teleportiert!"), false);
			// The timestamp is recorded only after the teleport, so the cooldown starts from the
			// successful use.
			cooldowns.put(playerId, now);
			return 1;
		} else {
			source.m_81352_(Component.m_237113_("Dieser Command kann nur von Spielern ausgef\u00fchrt werden."));
			return 0;
		}
	}
}
