/*
 * Runs after getTooltip returns on class_1799 and appends the lines from SmartTooltip.build, after
 * a blank spacer line, to the list that call returned. The list is changed in place and
 * setReturnValue is never called.
 */
package com.evtadex.bettertooltips.mixin;

import com.evtadex.bettertooltips.tooltip.SmartTooltip;

import java.util.List;

import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_2561;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1799.class)
public class TooltipMixin {

    @Inject(method = "getTooltip", at = @At("RETURN"))
    private void onGetTooltip(class_1792.class_9635 context,
            class_1657 player,
            class_1836 type,
            CallbackInfoReturnable<List<class_2561>> cir) {

        List<class_2561> tooltip = cir.getReturnValue();
        // The cast through Object is needed because at compile time TooltipMixin is unrelated to
        // class_1799, but at runtime this mixin is merged into it.
        class_1799 stack = (class_1799)(Object)this;

        List<class_2561> extra = SmartTooltip.build(stack);
        // The spacer is added only when build returns lines, so a stack with nothing extra keeps
        // its tooltip as it was.
        if (!extra.isEmpty()) {
            tooltip.add(class_2561.method_43470(" "));
            tooltip.addAll(extra);
        }
    }
}
