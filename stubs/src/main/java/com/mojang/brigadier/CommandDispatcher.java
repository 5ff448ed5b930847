// Stand-in for Brigadier's CommandDispatcher: holds the command tree and runs typed input through it.
package com.mojang.brigadier;

import com.mojang.brigadier.context.CommandContext;

import java.util.HashMap;
import java.util.Map;

public class CommandDispatcher<S> {

    private final CommandNode<S> root = new CommandNode<>("", null);

    public void register(CommandNode<S> command) {
        root.then(command);
    }

    public int execute(String input, S source) {
        CommandNode<S> node = root;
        Map<String, Object> arguments = new HashMap<>();
        words:
        for (String word : input.trim().split(" +")) {
            for (CommandNode<S> child : node.children) {
                if (child.requirement.test(source) && (child.type != null || child.name.equals(word))) {
                    if (child.type != null) {
                        arguments.put(child.name, child.type.parse(word));
                    }
                    node = child;
                    continue words;
                }
            }
            // Unknown input throws IllegalArgumentException in this stub, whereas Brigadier throws
            // its checked CommandSyntaxException.
            throw new IllegalArgumentException("Unknown command or argument at '" + word + "'");
        }
        if (node.command == null) {
            throw new IllegalArgumentException("Incomplete command: " + input);
        }
        return node.command.applyAsInt(new CommandContext<>(source, arguments));
    }
}
