package net.minecraft;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for Minecraft's Item: its name, max damage and default components. */
public class class_1792 {
    public String name;
    public int maxDamage;
    public final Map<class_9331<?>, Object> components = new HashMap<>();

    /** Stand-in for Item.TooltipContext. */
    public interface class_9635 {
    }
}
