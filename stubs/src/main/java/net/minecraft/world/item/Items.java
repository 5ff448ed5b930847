// Stand-in for Minecraft's Items: the items that the mod gives.
package net.minecraft.world.item;

public final class Items {

    public static final Item STRING = new Item("string");

    private Items() {
    }
}
