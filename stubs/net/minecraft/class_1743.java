package net.minecraft;

/** Stand-in for Minecraft's AxeItem. */
public class class_1743 extends class_1831 {
}
