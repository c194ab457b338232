package net.minecraft;

/** Stand-in for Minecraft's Formatting: the colours the mod uses, each printed by its name. */
public enum class_124 {
    field_1060("green"), field_1054("yellow"), field_1061("red"), field_1080("gray"),
    field_1062("dark_aqua"), field_1063("dark_gray"), field_1075("aqua"), field_1065("gold"),
    field_1068("white"), field_1078("blue"), field_1077("dark_green"), field_1076("light_purple");

    private final String name;

    class_124(String name) { this.name = name; }

    @Override
    public String toString() { return name; }
}
