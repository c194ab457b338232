/*
 * Maps enchantments to levels; an absent enchantment reads as zero.
 */
package net.minecraft;

import java.util.Map;
import java.util.Set;

/** Stand-in for Minecraft's ItemEnchantmentsComponent: levels by enchantment. */
public record class_9304(Map<class_6880<class_1887>, Integer> levels) {

    public Set<class_6880<class_1887>> method_57534() {
        return levels.keySet();
    }

    public int method_57536(class_6880<class_1887> enchantment) {
        return levels.getOrDefault(enchantment, 0);
    }
}
