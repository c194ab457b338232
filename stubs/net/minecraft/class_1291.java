package net.minecraft;

/** Stand-in for Minecraft's StatusEffect, known by its translation key. */
public record class_1291(String method_5567) {
}
