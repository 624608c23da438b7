// Stand-in of Mojang's brigadier CommandSyntaxException (see README.md).
package com.mojang.brigadier.exceptions;

public class CommandSyntaxException extends Exception {
    public CommandSyntaxException(String message) {
        super(message);
    }
}
