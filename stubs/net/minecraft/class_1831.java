package net.minecraft;

/** Stand-in for Minecraft's ToolItem. */
public class class_1831 extends class_1792 {
}
