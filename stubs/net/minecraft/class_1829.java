package net.minecraft;

/** Stand-in for Minecraft's SwordItem. */
public class class_1829 extends class_1831 {
}
