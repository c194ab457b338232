/*
 * Builds extra tooltip text for one stack by running a fixed series of independent checks on the
 * stack's item class and data components, each appending coloured lines about durability, fishing,
 * enchantments or food. Enchantment levels come from getLevel, which scans the stack's enchantment
 * component once per key. effDesc turns an Efficiency level into a phrase. Nothing is kept between
 * calls; each call fills a new list.
 */
package com.evtadex.bettertooltips.tooltip;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_1738;
import net.minecraft.class_1743;
import net.minecraft.class_1753;
import net.minecraft.class_1764;
import net.minecraft.class_1787;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1829;
import net.minecraft.class_1831;
import net.minecraft.class_1887;
import net.minecraft.class_1893;
import net.minecraft.class_2561;
import net.minecraft.class_4174;
import net.minecraft.class_5321;
import net.minecraft.class_6880;
import net.minecraft.class_9304;
import net.minecraft.class_9334;

public class SmartTooltip {

    /**
     * Sections are separate ifs, not else-ifs, so an item passing several instanceof tests gets
     * lines from each in this order, and Mending can appear once per matching section. An empty
     * result means the caller adds nothing.
     */
    public static List<class_2561> build(class_1799 stack) {
        List<class_2561> lines = new ArrayList<>();
        // Returning here, before method_7909 is read, gives an empty list whenever method_7960 is
        // true.
        if (stack.method_7960()) return lines;
        class_1792 item = stack.method_7909();

        // Durability
        if (stack.method_7963()) {
            // Remaining points are method_7936 minus method_7919. For example, 250 and 100 give
            // curDur 150 and pct 60, which takes the middle colour field_1054 because the first
            // colour needs more than 60.
            int maxDur = stack.method_7936();
            int curDur = maxDur - stack.method_7919();
            int pct = (int)((float) curDur / maxDur * 100);
            int unbreaking = getLevel(stack, class_1893.field_9119);
            // The estimate scales the remaining points by one plus the Unbreaking level, so 150 at
            // level 3 gives 600. It is printed only when that level is above zero; otherwise
            // curDur is printed.
            int estUses = (int)(curDur * (unbreaking > 0 ? (1.0f + unbreaking) : 1.0f));
            class_124 col = pct > 60 ? class_124.field_1060 : pct > 30 ? class_124.field_1054 : class_124.field_1061;
            lines.add(class_2561.method_43470("Durability: ").method_27692(class_124.field_1080)
                .method_10852(class_2561.method_43470(curDur + " / " + maxDur + " (" + pct + "%)").method_27692(col)));
            if (unbreaking > 0)
                lines.add(class_2561.method_43470("  ~" + estUses + " uses left (Unbreaking " + unbreaking + ")").method_27692(class_124.field_1062));
            else
                lines.add(class_2561.method_43470("  ~" + curDur + " uses left (no Unbreaking)").method_27692(class_124.field_1063));
        }

        // Fishing Rod
        if (item instanceof class_1787) {
            int lure = getLevel(stack, class_1893.field_9100);
            int luck = getLevel(stack, class_1893.field_9114);
            // Lure lowers only the upper bound, and both bounds are floored at 5: level 0 shows
            // 5-30s and level 3 shows 5-15s.
            int minWait = Math.max(5, 5 - lure * 5);
            int maxWait = Math.max(5, 30 - lure * 5);
            // Junk drops by 2 per Luck level down to 0, treasure rises by 2, and fish takes the
            // rest. Fish/treasure/junk come out as 85/5/10 at Luck 0, 85/11/4 at Luck 3 and
            // 83/17/0 at Luck 6.
            int trash = Math.max(0, 10 - luck * 2);
            int treasure = 5 + luck * 2;
            int fish = 100 - trash - treasure;

            lines.add(class_2561.method_43470("Fishing Rod:").method_27692(class_124.field_1075));
            lines.add(class_2561.method_43470("  Bite wait: ~" + minWait + "-" + maxWait + "s"
                + (lure > 0 ? " (Lure " + lure + ")" : " (no Lure)"))
                .method_27692(lure > 0 ? class_124.field_1060 : class_124.field_1080));
            lines.add(class_2561.method_43470("  Fish ~" + fish + "%  Treasure ~" + treasure + "%  Junk ~" + trash + "%")
                .method_27692(class_124.field_1054));
        }

        // Tools
        if (item instanceof class_1831) {
            // A missing enchantment reads as 0, and its line below is skipped.
            int eff = getLevel(stack, class_1893.field_9131);
            int fortune = getLevel(stack, class_1893.field_9130);
            int silk = getLevel(stack, class_1893.field_9099);
            int mending = getLevel(stack, class_1893.field_9101);

            // effDesc gives words for levels 1 to 5, and any higher level becomes a number, e.g. 6
            // gives "6x speed".
            if (eff > 0) lines.add(class_2561.method_43470("Efficiency " + eff + " -> " + effDesc(eff)).method_27692(class_124.field_1054));
            if (fortune > 0) lines.add(class_2561.method_43470("Fortune " + fortune + " -> up to " + (fortune+1) + "x drops").method_27692(class_124.field_1060));
            if (silk > 0) lines.add(class_2561.method_43470("Silk Touch -> drops block itself").method_27692(class_124.field_1075));
            if (mending > 0) lines.add(class_2561.method_43470("Mending -> repairs with XP").method_27692(class_124.field_1062));
        }

        // Weapons
        if (item instanceof class_1829 || item instanceof class_1743) {
            int sharp = getLevel(stack, class_1893.field_9118);
            int smite = getLevel(stack, class_1893.field_9123);
            int bane = getLevel(stack, class_1893.field_9112);
            int looting = getLevel(stack, class_1893.field_9110);
            int fire = getLevel(stack, class_1893.field_9124);
            int kb = getLevel(stack, class_1893.field_9121);

            // The bonus is 0.5 plus 0.5 per level, formatted with the default locale, so level 5
            // shows +3.0, and the decimal separator may be a comma.
            if (sharp > 0) lines.add(class_2561.method_43470("Sharpness " + sharp + " -> +" + String.format("%.1f", 0.5 + sharp * 0.5) + " damage").method_27692(class_124.field_1061));
            // Smite and Bane concatenate the raw double, so level 2 shows +5.0 and level 5 shows
            // +12.5.
            if (smite > 0) lines.add(class_2561.method_43470("Smite " + smite + " -> +" + (smite * 2.5) + " vs undead").method_27692(class_124.field_1054));
            if (bane > 0) lines.add(class_2561.method_43470("Bane " + bane + " -> +" + (bane * 2.5) + " vs arthropods").method_27692(class_124.field_1060));
            if (looting > 0) lines.add(class_2561.method_43470("Looting " + looting + " -> extra mob drops").method_27692(class_124.field_1065));
            if (fire > 0) lines.add(class_2561.method_43470("Fire Aspect " + fire + " -> sets enemies on fire").method_27692(class_124.field_1061));
            if (kb > 0) lines.add(class_2561.method_43470("Knockback " + kb + " -> pushes enemies back").method_27692(class_124.field_1068));
        }

        // Armor
        if (item instanceof class_1738) {
            int prot = getLevel(stack, class_1893.field_9111);
            int fireProt = getLevel(stack, class_1893.field_9095);
            int blastProt = getLevel(stack, class_1893.field_9107);
            int projProt = getLevel(stack, class_1893.field_9096);
            int thorns = getLevel(stack, class_1893.field_9097);
            int feather = getLevel(stack, class_1893.field_9129);
            int mending = getLevel(stack, class_1893.field_9101);

            // Percentages grow linearly: 4 per Protection level, 8 per level for the fire, blast
            // and projectile kinds, and 12 for Feather Falling. So Protection 4 shows -16% and
            // Feather Falling 4 shows -48%.
            if (prot > 0) lines.add(class_2561.method_43470("Protection " + prot + " -> -" + (prot*4) + "% damage").method_27692(class_124.field_1078));
            if (fireProt > 0) lines.add(class_2561.method_43470("Fire Prot " + fireProt + " -> -" + (fireProt*8) + "% fire damage").method_27692(class_124.field_1061));
            if (blastProt > 0) lines.add(class_2561.method_43470("Blast Prot " + blastProt + " -> -" + (blastProt*8) + "% explosion damage").method_27692(class_124.field_1054));
            if (projProt > 0) lines.add(class_2561.method_43470("Proj Prot " + projProt + " -> -" + (projProt*8) + "% arrow damage").method_27692(class_124.field_1060));
            if (thorns > 0) lines.add(class_2561.method_43470("Thorns " + thorns + " -> reflects damage to attacker").method_27692(class_124.field_1077));
            if (feather > 0) lines.add(class_2561.method_43470("Feather Falling " + feather + " -> -" + (feather*12) + "% fall damage").method_27692(class_124.field_1075));
            if (mending > 0) lines.add(class_2561.method_43470("Mending -> repairs with XP").method_27692(class_124.field_1062));
        }

        // Bow / Crossbow
        if (item instanceof class_1753 || item instanceof class_1764) {
            int power = getLevel(stack, class_1893.field_9103);
            int punch = getLevel(stack, class_1893.field_9116);
            int flame = getLevel(stack, class_1893.field_9126);
            int infinity = getLevel(stack, class_1893.field_9125);
            int multishot = getLevel(stack, class_1893.field_9108);
            int piercing = getLevel(stack, class_1893.field_9132);
            int mending = getLevel(stack, class_1893.field_9101);

            // The shown bonus is 1.25 to the power of the level, minus one, as a truncated
            // percentage: level 1 gives 25 and level 5 gives 205 (from 205.17).
            if (power > 0) lines.add(class_2561.method_43470("Power " + power + " -> +" + (int)((Math.pow(1.25, power) - 1) * 100) + "% arrow damage").method_27692(class_124.field_1061));
            if (punch > 0) lines.add(class_2561.method_43470("Punch " + punch + " -> extra knockback on arrows").method_27692(class_124.field_1068));
            if (flame > 0) lines.add(class_2561.method_43470("Flame -> arrows set targets on fire").method_27692(class_124.field_1061));
            if (infinity > 0) lines.add(class_2561.method_43470("Infinity -> never run out of arrows").method_27692(class_124.field_1075));
            if (multishot > 0) lines.add(class_2561.method_43470("Multishot -> fires 3 arrows at once").method_27692(class_124.field_1054));
            // Piercing reuses its level as the entity count, while the Flame, Infinity and
            // Multishot lines only check that their level is above zero.
            if (piercing > 0) lines.add(class_2561.method_43470("Piercing " + piercing + " -> passes through " + piercing + " entities").method_27692(class_124.field_1065));
            if (mending > 0) lines.add(class_2561.method_43470("Mending -> repairs with XP").method_27692(class_124.field_1062));
        }

        // Food
        class_4174 food = stack.method_57824(class_9334.field_50075);
        // This section runs for any stack whose field_50075 component is present, whatever the
        // item class, and a null value skips it.
        if (food != null) {
            // comp_2491 is concatenated as is and comp_2492 is formatted to one decimal, e.g. 6
            // and 7.2 give "+6 hunger  +7.2 saturation".
            lines.add(class_2561.method_43470("+" + food.comp_2491() + " hunger  +" + String.format("%.1f", food.comp_2492()) + " saturation").method_27692(class_124.field_1060));
            // The header is added only when comp_2495 has entries, so no empty heading appears.
            if (!food.comp_2495().isEmpty()) {
                lines.add(class_2561.method_43470("Effects when eaten:").method_27692(class_124.field_1076));
                // Each entry becomes one line: two spaces followed by the text from method_5560 at
                // the end of the comp_2496 chain, with field_1076 applied to the whole line.
                food.comp_2495().forEach(e -> lines.add(
                    class_2561.method_43470("  ").method_10852(e.comp_2496().method_5579().comp_349().method_5560())
                    .method_27692(class_124.field_1076)));
            }
        }

        return lines;
    }

    /**
     * Reads the field_49633 component and returns 0 if it is null. Otherwise it checks entries in
     * order with method_40225 and returns method_57536 for the first match, or 0 when none
     * matches.
     */
    private static int getLevel(class_1799 stack, class_5321<class_1887> key) {
        class_9304 enc = stack.method_57824(class_9334.field_49633);
        if (enc == null) return 0;
        for (class_6880<class_1887> entry : enc.method_57534()) {
            if (entry.method_40225(key)) return enc.method_57536(entry);
        }
        return 0;
    }

    /**
     * build calls this only for levels above zero, so the default branch in practice handles
     * levels above 5.
     */
    private static String effDesc(int level) {
        return switch (level) {
            case 1 -> "slightly faster";
            case 2 -> "faster";
            case 3 -> "much faster";
            case 4 -> "very fast";
            case 5 -> "blazing fast";
            default -> level + "x speed";
        };
    }
}
