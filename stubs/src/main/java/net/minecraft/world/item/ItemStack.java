// Stand-in for Minecraft's ItemStack: a count of one item in a slot.
package net.minecraft.world.item;

public final class ItemStack {

    public static final ItemStack EMPTY = new ItemStack(null, 0);

    private final Item item;
    private int count;

    public ItemStack(Item item, int count) {
        this.item = item;
        this.count = count;
    }

    /**
     * Minecraft also treats an air stack as empty; this checks the count only.
     */
    public boolean isEmpty() {
        return count <= 0;
    }

    public boolean is(Item other) {
        return item == other;
    }

    public int getCount() {
        return count;
    }

    public void grow(int amount) {
        count += amount;
    }

    @Override
    public String toString() {
        return count + " " + item;
    }
}
