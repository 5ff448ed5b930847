// Stand-in for Minecraft's ServerPlayer: a player with an id, an inventory and the messages sent to it.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;

public class ServerPlayer {

    public final List<Component> messages = new ArrayList<>();
    /**
     * Random per instance; real players keep theirs.
     */
    private final UUID uuid = UUID.randomUUID();
    private final Inventory inventory = new Inventory();

    public UUID getUUID() {
        return uuid;
    }

    public Inventory getInventory() {
        return inventory;
    }

    public void sendSystemMessage(Component message) {
        messages.add(message);
    }
}
