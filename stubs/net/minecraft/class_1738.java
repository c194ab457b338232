package net.minecraft;

/** Stand-in for Minecraft's ArmorItem. */
public class class_1738 extends class_1792 {
}
