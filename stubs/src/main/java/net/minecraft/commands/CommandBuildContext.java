// Stand-in for Minecraft's CommandBuildContext: the registries that commands may look up; no command here does.
package net.minecraft.commands;

public class CommandBuildContext {
}
