package net.minecraft.client.main;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.*;

/**
 * Stand-in for Minecraft's client main. Each argument is one stack, ITEM[,damage=N][,ENCHANTMENT=LEVEL]...;
 * it prints the stack's tooltip as the game builds it on hover, a line each, then a blank line.
 */
public class Main {
    public static void main(String[] args) {
        for (String arg : args) {
            String[] parts = arg.split(",");
            class_1792 item = item(parts[0]);
            if (item == null) {
                System.out.println("Unknown item: " + parts[0]);
                continue;
            }
            // Count 0 is what makes air empty, since this stub's isEmpty checks only the count,
            // not the item.
            class_1799 stack = new class_1799(item, parts[0].equals("air") ? 0 : 1);
            Map<class_6880<class_1887>, Integer> levels = new LinkedHashMap<>();
            for (int i = 1; i < parts.length; i++) {
                String[] pair = parts[i].split("=");
                int value = Integer.parseInt(pair[1]);
                if (pair[0].equals("damage")) stack.method_7974(value);
                else levels.put(new class_6880<>(new class_5321<>(pair[0]), new class_1887()), value);
            }
            stack.method_57379(class_9334.field_49633, new class_9304(levels));
            stack.method_7950(null, null, null).forEach(System.out::println);
            System.out.println();
        }
    }

    /** The item of an id, named by it, or null. */
    private static class_1792 item(String id) {
        class_1792 item = switch (id) {
            case "air", "stick" -> new class_1792();
            case "diamond_pickaxe" -> damageable(new class_1831(), 1561);
            case "diamond_sword" -> damageable(new class_1829(), 1561);
            case "diamond_axe" -> damageable(new class_1743(), 1561);
            case "diamond_chestplate" -> damageable(new class_1738(), 528);
            case "bow" -> damageable(new class_1753(), 384);
            case "crossbow" -> damageable(new class_1764(), 465);
            case "fishing_rod" -> damageable(new class_1787(), 64);
            case "bread" -> food(5, 6.0f);
            case "golden_apple" -> food(4, 9.6f, effect("Regeneration"), effect("Absorption"));
            default -> null;
        };
        if (item != null) item.name = id;
        return item;
    }

    private static class_1792 damageable(class_1792 item, int maxDamage) {
        item.maxDamage = maxDamage;
        return item;
    }

    private static class_1792 food(int nutrition, float saturation, class_4174.class_9423... effects) {
        class_1792 item = new class_1792();
        item.components.put(class_9334.field_50075, new class_4174(nutrition, saturation, List.of(effects)));
        return item;
    }

    private static class_4174.class_9423 effect(String name) {
        return new class_4174.class_9423(new class_1293(new class_6880<>(new class_5321<>(name.toLowerCase()), new class_1291(class_2561.method_43470(name)))));
    }
}
