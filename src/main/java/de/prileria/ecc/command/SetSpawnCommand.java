/*
 * Registers /setspawn, which stores the calling player's current coordinates and level through
 * SpawnManager as the server spawn and reports success. The command is limited to permission level
 * 2. Any non-player source gets an error message and a result of 0, and nothing is stored.
 */
package de.prileria.ecc.command;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.context.CommandContext;

import de.prileria.ecc.util.SpawnManager;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.phys.Vec3;

public class SetSpawnCommand {

    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        dispatcher.register(Commands.m_82127_("setspawn")
                .requires(source -> source.m_6761_(2)) // Nur OP
                .executes(SetSpawnCommand::execute)
        );
    }

    private static int execute(CommandContext<CommandSourceStack> context) {
        CommandSourceStack source = context.getSource();
        // Only a player has a position and level to record, which is why other sources are turned
        // away.
        if (source.m_81373_() instanceof ServerPlayer player) {
            Vec3 pos = player.m_20182_();
            // The coordinates and the player's level are stored; the facing is not.
            SpawnManager.setSpawnPosition(source.m_81377_(), pos, player.m_9236_().m_46472_());
            source.m_288197_(() -> Component.m_237113_("Spawn wurde an deiner Position gesetzt!"), true);
            // The return value is the command result for Brigadier: 1 on success, 0 on each
            // failure path.
            return 1;
        } else {
            source.m_81352_(Component.m_237113_("Dieser Command kann nur von Spielern ausgef\u00fchrt werden."));
            return 0;
        }
    }
}
