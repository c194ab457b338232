package net.minecraft;

/** Stand-in for Minecraft's Enchantments: the keys the mod reads. */
public class class_1893 {
    public static final class_5321<class_1887> field_9119 = of("unbreaking"), field_9100 = of("lure"),
            field_9114 = of("luck_of_the_sea"), field_9131 = of("efficiency"), field_9130 = of("fortune"),
            field_9099 = of("silk_touch"), field_9101 = of("mending"), field_9118 = of("sharpness"),
            field_9123 = of("smite"), field_9112 = of("bane_of_arthropods"), field_9110 = of("looting"),
            field_9124 = of("fire_aspect"), field_9121 = of("knockback"), field_9111 = of("protection"),
            field_9095 = of("fire_protection"), field_9107 = of("blast_protection"),
            field_9096 = of("projectile_protection"), field_9097 = of("thorns"), field_9129 = of("feather_falling"),
            field_9103 = of("power"), field_9116 = of("punch"), field_9126 = of("flame"), field_9125 = of("infinity"),
            field_9108 = of("multishot"), field_9132 = of("piercing");

    /**
     * Keys hold bare ids with no registry or namespace, unlike Minecraft's registry-scoped,
     * namespaced keys.
     */
    private static class_5321<class_1887> of(String id) {
        return new class_5321<>(id);
    }
}
