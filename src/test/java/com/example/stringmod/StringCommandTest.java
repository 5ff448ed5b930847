/*
 * Drives the mod's commands through the dispatcher that Main.start builds, acting as a level-4
 * player whose replies collect in its message list. Each test first sets the config it relies on
 * with stringconfig, then checks return values, slot counts and the last reply.
 */
package com.example.stringmod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.mojang.brigadier.CommandDispatcher;
import java.util.ArrayList;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.server.Main;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class StringCommandTest {

    /**
     * Built once for all tests, because the mod's commands register only when Main.start runs.
     */
    static CommandDispatcher<CommandSourceStack> dispatcher;
    /**
     * JUnit makes a new test instance per test by default, so each test starts with an empty
     * inventory and no messages.
     */
    final ServerPlayer player = new ServerPlayer();

    @BeforeAll
    static void start() throws Exception {
        dispatcher = Main.start();
    }

    int run(String command) {
        return dispatcher.execute(command, new CommandSourceStack(player, 4, player::sendSystemMessage));
    }

    int count(int slot) {
        // An empty slot reads 0, since it holds ItemStack.EMPTY.
        return player.getInventory().getItem(slot).getCount();
    }

    String lastMessage() {
        return player.messages.get(player.messages.size() - 1).getString();
    }

    @Test
    void fullinvAfterCustomFillsOnlyEmptySlots() {
        run("stringconfig amount custom 1");
        run("stringconfig amount fullinv");
        player.getInventory().setItem(3, new ItemStack(Items.STRING, 5));
        assertEquals(1, run("string"));
        assertEquals(64, count(0));
        assertEquals(5, count(3));
        assertEquals(64, count(35));
        assertEquals("String given!", lastMessage());
    }

    @Test
    void customAmountTopsUpStacksBeforeEmptySlots() {
        run("stringconfig cooldown 0");
        run("stringconfig amount custom 130");
        // 130 is 64 + 64 + 2, so slots 0 and 1 fill and slot 2 gets 2.
        run("string");
        assertEquals(2, count(2));
        // The next 130 tops slot 2 up by 62, fills slot 3 with 64 and puts the last 4 in slot 4.
        run("string");
        assertEquals(64, count(2));
        assertEquals(4, count(4));
        assertThrows(IllegalArgumentException.class, () -> run("stringconfig amount custom 0"));
        // Accepted amounts run from 1 to 2304, which is 36 slots of 64.
        assertThrows(IllegalArgumentException.class, () -> run("stringconfig amount custom 2305"));
    }

    @Test
    void cooldownRefusesUntilItIsSetToZero() {
        run("stringconfig cooldown 120");
        run("stringconfig amount custom 1");
        run("string");
        assertEquals(0, run("string"));
        assertEquals("Cooldown! Wait 120s.", lastMessage());
        assertEquals(1, count(0));
        run("stringconfig cooldown 0");
        assertEquals(1, run("string"));
    }

    @Test
    void consoleIsRefused() {
        var sent = new ArrayList<Component>();
        assertEquals(0, dispatcher.execute("string", new CommandSourceStack(null, 4, sent::add)));
        assertEquals("Only players can use /string.", sent.get(0).getString());
    }

    @Test
    void stringconfigNeedsLevelFourAndShowsVersionAndHelp() {
        var source = new CommandSourceStack(player, 3, player::sendSystemMessage);
        assertThrows(IllegalArgumentException.class, () -> dispatcher.execute("stringconfig", source));
        run("stringconfig");
        assertEquals("StringMod v2.1.1", lastMessage());
        run("stringconfig help");
        // Seven counts every message this player got in the test, the version line included.
        assertEquals(7, player.messages.size());
    }
}
