/*
 * Adds two server chat commands: /string, which fills a player's 36 main inventory slots with
 * string, and /stringconfig, which changes how /string behaves. Both commands share the static
 * fields below, so a setting changed through /stringconfig applies at once to every player's next
 * /string. Each /string call runs a per-player cooldown check against COOLDOWNS first and then one
 * of two fill strategies chosen by fullInventoryMode. register() must run for any of this to
 * exist, since it hooks the registration callback that builds both command trees.
 */
package com.example.stringmod;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.IntegerArgumentType;

import java.util.HashMap;
import java.util.UUID;

import me.lucko.fabric.api.permissions.v0.Permissions;

import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.minecraft.commands.CommandBuildContext;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

public final class StringCommand {

    /**
     * Maps a player's UUID to the epoch-millisecond time of their last /string call that passed
     * the cooldown check. Entries are overwritten on each such call and never removed here.
     */
    private static final HashMap<UUID, Long> COOLDOWNS = new HashMap<>();

    private static final String CONFIG_PERMISSION = "stringmod.config";

    /**
     * One value for all players. Zero turns the wait off, because the remaining time can then
     * never be positive.
     */
    private static long cooldownSeconds = 120;
    private static boolean fullInventoryMode = true;
    /**
     * Read only when fullInventoryMode is false. The argument type keeps it within 1 to 2304,
     * which is 36 slots times 64 items, the most the scanned slots can hold.
     */
    private static int customAmount = 500;

    private StringCommand() {
    }

    public static void register() {
        // The callback fires whenever the server builds its command dispatcher, and
        // registerCommands adds both trees each time.
        CommandRegistrationCallback.EVENT.register(StringCommand::registerCommands);
    }

    private static void registerCommands(CommandDispatcher<CommandSourceStack> dispatcher, CommandBuildContext buildContext, Commands.CommandSelection environment) {
        // /string
        dispatcher.register(Commands.literal("string")
                .executes(context -> executeString(context.getSource())));

        // /stringconfig
        dispatcher.register(
                Commands.literal("stringconfig")
                        .requires(source -> Permissions.check(source, CONFIG_PERMISSION, 4))
                        .executes(context -> {
                            // With no subcommand, only the version line is shown. The false
                            // argument keeps the message from being broadcast to other operators.
                            context.getSource().sendSuccess(
                                    () -> Component.literal("StringMod v2.1.1").withStyle(net.minecraft.ChatFormatting.GREEN),
                                    false
                            );
                            return 1;
                        })
                        .then(Commands.literal("cooldown")
                                .then(Commands.argument("seconds", IntegerArgumentType.integer(0))
                                        .executes(context -> {
                                            // integer(0) rejects negative values. Players already
                                            // waiting are affected too, because executeString
                                            // recomputes the remaining time from this field on
                                            // every call.
                                            cooldownSeconds = IntegerArgumentType.getInteger(context, "seconds");
                                            context.getSource().sendSuccess(
                                                    () -> Component.literal("Cooldown set to " + cooldownSeconds + " seconds.").withStyle(net.minecraft.ChatFormatting.GREEN),
                                                    false
                                            );
                                            return 1;
                                        })))
                        .then(Commands.literal("amount")
                                .then(Commands.literal("fullinv")
                                        .executes(context -> {
                                            // customAmount keeps its old value, so switching back
                                            // to custom later needs the amount again.
                                            fullInventoryMode = true;
                                            context.getSource().sendSuccess(
                                                    () -> Component.literal("Amount mode set to FULLINV.").withStyle(net.minecraft.ChatFormatting.GREEN),
                                                    false
                                            );
                                            return 1;
                                        }))
                                .then(Commands.literal("custom")
                                        .then(Commands.argument("amount", IntegerArgumentType.integer(1, 2304))
                                                .executes(context -> {
                                                    customAmount = IntegerArgumentType.getInteger(context, "amount");
                                                    // Setting an amount also switches the mode, so one
                                                    // command both picks and sizes custom mode.
                                                    fullInventoryMode = false;
                                                    context.getSource().sendSuccess(
                                                            () -> Component.literal("Custom amount set to " + customAmount + ".").withStyle(net.minecraft.ChatFormatting.GREEN),
                                                            false
                                                    );
                                                    return 1;
                                                }))))
                        .then(Commands.literal("help")
                                .executes(context -> {
                                    CommandSourceStack source = context.getSource();
                                    source.sendSuccess(() -> Component.literal("===== StringMod v2.1.1 =====").withStyle(net.minecraft.ChatFormatting.GOLD), false);
                                    source.sendSuccess(() -> coloredCommandHelp("/string ", " - Fills empty slots in your inventory with string"), false);
                                    source.sendSuccess(() -> coloredCommandHelp("/stringconfig cooldown <seconds> ", " - Set your own cooldown (Default 120 seconds)"), false);
                                    source.sendSuccess(() -> coloredCommandHelp("/stringconfig amount fullinv ", " - Fill all empty slots with stacks of 64"), false);
                                    source.sendSuccess(() -> coloredCommandHelp("/stringconfig amount custom <amount> ", " - Give exactly the amount you set (not in stacks)"), false);
                                    source.sendSuccess(() -> coloredCommandHelp("/stringconfig help ", " - Show this menu"), false);
                                    return 1;
                                }))
        );
    }

    /**
     * Builds one help line: the command in yellow, followed by its description in gray.
     */
    private static Component coloredCommandHelp(String command, String description) {
        return Component.literal(command).withStyle(net.minecraft.ChatFormatting.YELLOW)
                .append(Component.literal(description).withStyle(net.minecraft.ChatFormatting.GRAY));
    }

    private static int executeString(CommandSourceStack source) {
        // getPlayer yields null for sources that are not players, such as the server console,
        // which are refused here.
        ServerPlayer player = source.getPlayer();
        if (player == null) {
            source.sendFailure(Component.literal("Only players can use /string.").withStyle(net.minecraft.ChatFormatting.RED));
            return 0;
        }

        var playerId = player.getUUID();
        long now = System.currentTimeMillis();
        // cooldownSeconds is a long, so this product is computed in long arithmetic.
        long cooldownMs = cooldownSeconds * 1000;

        var lastUsed = COOLDOWNS.get(playerId);
        if (lastUsed != null) {
            // Example: lastUsed 10,000 with a 120-second cooldown ends at 130,000. At now 125,500,
            // timeLeft is 4,500.
            long timeLeft = (lastUsed + cooldownMs) - now;
            if (timeLeft > 0) {
                // Ceiling division turns 4,500 ms into (4500+999)/1000 = 5 s, so even 1 ms left is
                // shown as 1 s rather than 0.
                long secondsLeft = (timeLeft + 999) / 1000;
                player.sendSystemMessage(Component.literal("Cooldown! Wait " + secondsLeft + "s.").withStyle(net.minecraft.ChatFormatting.RED));
                return 0;
            }
        }
        // The time is stored before any items are given, so the cooldown starts even when no slot
        // can take string.
        COOLDOWNS.put(playerId, now);

        if (fullInventoryMode) {
            // Slots 0–35 are the hotbar and main inventory. Armor and offhand slots are not
            // touched, and occupied slots are left as they are.
            for (int slot = 0; slot < 36; slot++) {
                var stack = player.getInventory().getItem(slot);
                if (stack.isEmpty()) {
                    player.getInventory().setItem(slot, new ItemStack(Items.STRING, 64));
                }
            }
        } else {
            // Anything that does not fit after both passes is dropped without notice.
            int remaining = customAmount;

            // Fill existing string stacks first
            for (int slot = 0; slot < 36 && remaining > 0; slot++) {
                var stack = player.getInventory().getItem(slot);
                if (stack.is(Items.STRING) && stack.getCount() < 64) {
                    // Example: a stack of 40 with 500 remaining gives canAdd 24, so the stack
                    // grows to 64 and remaining drops to 476. grow changes the stack in place.
                    int canAdd = 64 - stack.getCount();
                    int add = Math.min(canAdd, remaining);
                    stack.grow(add);
                    remaining -= add;
                }
            }

            // Then fill empty slots
            for (int slot = 0; slot < 36 && remaining > 0; slot++) {
                if (player.getInventory().getItem(slot).isEmpty()) {
                    // Example: with 476 remaining, seven empty slots get 64 each and the eighth
                    // gets 28.
                    int give = Math.min(64, remaining);
                    player.getInventory().setItem(slot, new ItemStack(Items.STRING, give));
                    remaining -= give;
                }
            }
        }

        // This message is sent whenever the cooldown check passes, even if nothing fitted.
        player.sendSystemMessage(Component.literal("String given!").withStyle(net.minecraft.ChatFormatting.GREEN));
        return 1;
    }
}
