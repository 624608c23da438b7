/*
 * Sets up the single mod channel that carries the four sign packets: two open an editor on the
 * client and two send edits back to the server. Each packet class supplies its own encode, decode
 * and handle methods, and register() binds them to the channel under sequential ids.
 */
package de.prileria.ecc.network;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

public class ECCNetworking {
    private static final String PROTOCOL_VERSION = "1";
    /**
     * The same version string is offered and required by both client and server predicates, so a
     * peer announcing any other protocol string is refused; bump it whenever a packet layout
     * changes.
     */
    public static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(
            new ResourceLocation("ecc", "main"), () -> PROTOCOL_VERSION, PROTOCOL_VERSION::equals, PROTOCOL_VERSION::equals);

    public static void register() {
        // Ids are assigned 0 to 3 in call order, so both sides must register the same packets in
        // the same order; add new packets at the end to keep existing ids stable.
        int id = 0;
        CHANNEL.registerMessage(id++, OpenSignEditorPacket.class,
                OpenSignEditorPacket::encode, OpenSignEditorPacket::decode, OpenSignEditorPacket::handle);
        CHANNEL.registerMessage(id++, UpdateSignPacket.class,
                UpdateSignPacket::encode, UpdateSignPacket::decode, UpdateSignPacket::handle);
        CHANNEL.registerMessage(id++, OpenStationSignEditorPacket.class,
                OpenStationSignEditorPacket::encode, OpenStationSignEditorPacket::decode, OpenStationSignEditorPacket::handle);
        CHANNEL.registerMessage(id++, UpdateStationSignPacket.class,
                UpdateStationSignPacket::encode, UpdateStationSignPacket::decode, UpdateStationSignPacket::handle);
    }
}
