package net.minecraft;

/** Stand-in for Minecraft's RegistryKey: equal when the ids are. */
public record class_5321<T>(String id) {
}
