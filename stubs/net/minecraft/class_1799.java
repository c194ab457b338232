package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Stand-in for Minecraft's ItemStack. */
public class class_1799 {
    private final class_1792 item;
    private final int count;
    private int damage;
    private final Map<class_9331<?>, Object> components = new HashMap<>();

    public class_1799(class_1792 item, int count) {
        this.item = item;
        this.count = count;
    }

    /**
     * A stack is empty here only by its count; Minecraft's ItemStack also treats a stack of air as
     * empty, whatever its count.
     */
    public boolean method_7960() { return count <= 0; }
    public class_1792 method_7909() { return item; }
    public boolean method_7963() { return item.maxDamage > 0; }
    public int method_7936() { return item.maxDamage; }
    public int method_7919() { return damage; }
    public void method_7974(int damage) { this.damage = damage; }
    public <T> void method_57379(class_9331<T> type, T value) { components.put(type, value); }

    /** The stack's own component, else the item's, else null. */
    @SuppressWarnings("unchecked")
    public <T> T method_57824(class_9331<? extends T> type) {
        return (T) components.getOrDefault(type, item.components.get(type));
    }

    /** The game's own lines: the name line. */
    public List<class_2561> method_7950(class_1792.class_9635 context, class_1657 player, class_1836 type) {
        return new ArrayList<>(List.of(class_2561.method_43470(item.name)));
    }
}
