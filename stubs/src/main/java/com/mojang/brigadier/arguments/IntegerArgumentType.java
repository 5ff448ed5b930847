// Stand-in for Brigadier's IntegerArgumentType: an integer argument within its bounds.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.context.CommandContext;

public record IntegerArgumentType(int minimum, int maximum) {

    public static IntegerArgumentType integer(int min) {
        return integer(min, Integer.MAX_VALUE);
    }

    public static IntegerArgumentType integer(int min, int max) {
        return new IntegerArgumentType(min, max);
    }

    public static int getInteger(CommandContext<?> context, String name) {
        return context.getArgument(name, Integer.class);
    }

    /**
     * Bad or out-of-range input throws IllegalArgumentException here, whereas Brigadier throws its
     * checked CommandSyntaxException.
     */
    public int parse(String word) {
        int value;
        try {
            value = Integer.parseInt(word);
        } catch (NumberFormatException e) {
            throw new IllegalArgumentException("Expected an integer, got '" + word + "'");
        }
        if (value < minimum || value > maximum) {
            throw new IllegalArgumentException("Integer must be from " + minimum + " to " + maximum + ", got " + value);
        }
        return value;
    }
}
