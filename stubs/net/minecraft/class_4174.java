package net.minecraft;

import java.util.List;

/** Stand-in for Minecraft's FoodComponent: nutrition, saturation and effects. */
public record class_4174(int comp_2491, float comp_2492, List<class_4174.class_9423> comp_2495) {

    /** Stand-in for FoodComponent.StatusEffectEntry. */
    public record class_9423(class_1293 comp_2496) {
    }
}
