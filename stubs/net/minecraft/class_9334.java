package net.minecraft;

/** Stand-in for Minecraft's DataComponentTypes: the two the mod reads. */
public class class_9334 {
    public static final class_9331<class_9304> field_49633 = new class_9331<>();
    public static final class_9331<class_4174> field_50075 = new class_9331<>();
}
