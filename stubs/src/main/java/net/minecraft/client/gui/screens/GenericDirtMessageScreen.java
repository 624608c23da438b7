// Stand-in of Minecraft's GenericDirtMessageScreen (see README.md): only a mixin target or menu screen here.
package net.minecraft.client.gui.screens;

import net.minecraft.network.chat.Component;

public class GenericDirtMessageScreen extends Screen {
    public GenericDirtMessageScreen(Component message) {
        super(message);
    }
}
