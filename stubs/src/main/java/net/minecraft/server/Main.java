// Stand-in for a dedicated server and its mod loader: loads the mod and runs lines "NAME COMMAND" from standard input.
package net.minecraft.server;

import com.google.gson.JsonParser;
import com.mojang.brigadier.CommandDispatcher;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.minecraft.commands.CommandBuildContext;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;

public final class Main {

    private Main() {
    }

    /**
     * Unlike a real server, only the main entrypoints listed in fabric.mod.json are loaded, and
     * command registration runs once into a fresh dispatcher.
     */
    public static CommandDispatcher<CommandSourceStack> start() throws Exception {
        try (var reader = new InputStreamReader(Main.class.getResourceAsStream("/fabric.mod.json"))) {
            for (var entrypoint : JsonParser.parseReader(reader).getAsJsonObject().getAsJsonObject("entrypoints").getAsJsonArray("main")) {
                ((ModInitializer) Class.forName(entrypoint.getAsString()).getDeclaredConstructor().newInstance()).onInitialize();
            }
        }
        CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();
        for (CommandRegistrationCallback listener : CommandRegistrationCallback.EVENT.listeners) {
            listener.register(dispatcher, new CommandBuildContext(), Commands.CommandSelection.DEDICATED);
        }
        return dispatcher;
    }

    public static void main(String[] args) throws Exception {
        CommandDispatcher<CommandSourceStack> dispatcher = start();
        var players = new HashMap<String, ServerPlayer>();
        var input = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = input.readLine()) != null; ) {
            String[] parts = line.trim().split(" +", 2);
            if (parts.length < 2) {
                continue;
            }
            String name = parts[0];
            ServerPlayer player = name.equals("console") ? null : players.computeIfAbsent(name, joining -> new ServerPlayer());
            List<Component> sent = player == null ? new ArrayList<>() : player.messages;
            // Operators come from the names given in args instead of an ops list; other players
            // get level 0 and the console 4.
            var source = new CommandSourceStack(player, player == null || List.of(args).contains(name) ? 4 : 0, sent::add);
            try {
                dispatcher.execute(parts[1].replaceFirst("^/", ""), source);
            } catch (RuntimeException e) {
                source.sendFailure(Component.literal(e.getMessage()));
            }
            sent.forEach(message -> System.out.println(name + " <- " + message.getString()));
            sent.clear();
            for (int slot = 0; player != null && slot < 36; slot++) {
                if (!player.getInventory().getItem(slot).isEmpty()) {
                    System.out.println(name + " slot " + slot + ": " + player.getInventory().getItem(slot));
                }
            }
        }
    }
}
