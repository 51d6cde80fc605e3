// Stand-in for Minecraft's ItemStack: one item; its food component and name.
package net.minecraft.world.item;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;

public class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(Items.AIR);
    private final Item item;

    public ItemStack(Item item) {
        this.item = item;
    }

    public Item getItem() {
        return item;
    }

    public boolean is(Item item) {
        return this.item == item;
    }

    @SuppressWarnings("unchecked")
    public <T> T get(DataComponentType<T> type) {
        // Only the food component is answered; any other component type gives null.
        return type == DataComponents.FOOD ? (T) item.food : null;
    }

    public Component getHoverName() {
        return Component.literal(item.name);
    }
}
