// Stand-in for Minecraft's Commands: builds command nodes and names the kind of server that registers them.
package net.minecraft.commands;

import com.mojang.brigadier.CommandNode;
import com.mojang.brigadier.arguments.IntegerArgumentType;

public final class Commands {

    public enum CommandSelection {
        /**
         * Minecraft also has ALL and INTEGRATED.
         */
        DEDICATED
    }

    private Commands() {
    }

    public static CommandNode<CommandSourceStack> literal(String name) {
        return new CommandNode<>(name, null);
    }

    public static CommandNode<CommandSourceStack> argument(String name, IntegerArgumentType type) {
        return new CommandNode<>(name, type);
    }
}
