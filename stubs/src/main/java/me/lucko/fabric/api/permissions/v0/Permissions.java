// Stand-in for the permissions API: no permissions mod runs here, so a check falls back to the operator level.
package me.lucko.fabric.api.permissions.v0;

import net.minecraft.commands.CommandSourceStack;

public final class Permissions {

    private Permissions() {
    }

    public static boolean check(CommandSourceStack source, String permission, int defaultRequiredLevel) {
        return source.hasPermission(defaultRequiredLevel);
    }
}
