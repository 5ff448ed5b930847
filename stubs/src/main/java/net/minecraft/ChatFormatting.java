// Stand-in for Minecraft's ChatFormatting: the chat colours that the mod uses.
package net.minecraft;

public enum ChatFormatting {
    GREEN, GOLD, YELLOW, GRAY, RED
}
