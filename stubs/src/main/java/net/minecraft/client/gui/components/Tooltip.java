// Stand-in of Minecraft's Tooltip (see README.md).
package net.minecraft.client.gui.components;

import net.minecraft.network.chat.Component;

public class Tooltip {
    /**
     * Only the message is kept, while Minecraft's Tooltip also keeps a narration.
     */
    private final Component message;

    private Tooltip(Component message) {
        this.message = message;
    }

    public static Tooltip m_257550_(Component message) {
        return new Tooltip(message);
    }
}
