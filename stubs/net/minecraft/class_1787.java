package net.minecraft;

/** Stand-in for Minecraft's FishingRodItem. */
public class class_1787 extends class_1792 {
}
