/*
 * Adds both spawn commands to the dispatcher whenever Forge fires its command registration event.
 * Without this, neither /spawn nor /setspawn exists on the server.
 */
package de.prileria.ecc.event;

import de.prileria.ecc.command.SetSpawnCommand;
import de.prileria.ecc.command.SpawnCommand;

import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class ServerEvents {

    @SubscribeEvent
    public static void onRegisterCommands(RegisterCommandsEvent event) {
        SpawnCommand.register(event.getDispatcher());
        SetSpawnCommand.register(event.getDispatcher());
    }
}
