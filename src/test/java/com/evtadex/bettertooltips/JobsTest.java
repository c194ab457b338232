/*
 * Launches the game's main through KnotClient once, passing every row's stack as an argument, and
 * captures everything it prints; each row is then checked against that one capture. jobs() feeds
 * both the launch arguments and the test parameters, so a row added there is both printed and
 * checked. start must finish before any job runs, since it alone fills the shared printed string.
 * A row with an empty stack passes no argument and checks only output from startup, such as the
 * load log line.
 */
package com.evtadex.bettertooltips;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.stream.Stream;

import net.fabricmc.loader.impl.launch.knot.KnotClient;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.Arguments;
import org.junit.jupiter.params.provider.MethodSource;

/** A row a job of JOBS.md, then the rules they rest on: one start prints all stacks, and each row's lines must stand whole, in order. */
class JobsTest {
    /**
     * Set once by start and read by every job; holds stdout and stderr together.
     */
    private static String printed;

    /**
     * Each row is a name, an argument for Main and the expected text. When the expected text ends
     * in a newline, the check also needs the blank line Main prints after each stack, so "stick\n"
     * proves that no line follows the name line.
     */
    static Stream<Arguments> jobs() {
        return Stream.of(
            Arguments.of("1 load", "", "[main] INFO bettertooltips - [Better Tooltips] Loaded! Smarter tooltips enabled."),
            Arguments.of("2 tooltip", "diamond_sword,damage=561,sharpness=5,mending=1", "diamond_sword\n \n"
                + "[gray]Durability: [green]1000 / 1561 (64%)\n[dark_gray]  ~1000 uses left (no Unbreaking)\n"
                + "[dark_aqua]Mending -> repairs with XP\n[red]Sharpness 5 -> +3.0 damage\n"),
            Arguments.of("2 no spacer", "stick", "stick\n"),
            Arguments.of("3 durability", "diamond_pickaxe,damage=1000,unbreaking=3",
                "[gray]Durability: [yellow]561 / 1561 (35%)\n[dark_aqua]  ~2244 uses left (Unbreaking 3)"),
            Arguments.of("4 fishing rod", "fishing_rod,lure=3,luck_of_the_sea=3", "[aqua]Fishing Rod:\n"
                + "[green]  Bite wait: ~5-15s (Lure 3)\n[yellow]  Fish ~85%  Treasure ~11%  Junk ~4%"),
            Arguments.of("5 tools", "diamond_pickaxe,efficiency=4,fortune=3,silk_touch=1",
                "[yellow]Efficiency 4 -> very fast\n[green]Fortune 3 -> up to 4x drops\n[aqua]Silk Touch -> drops block itself"),
            Arguments.of("6 weapons", "diamond_axe,smite=2,bane_of_arthropods=5,looting=3",
                "[yellow]Smite 2 -> +5.0 vs undead\n[green]Bane 5 -> +12.5 vs arthropods\n[gold]Looting 3 -> extra mob drops"),
            Arguments.of("7 armor", "diamond_chestplate,protection=4,fire_protection=1,feather_falling=4",
                "[blue]Protection 4 -> -16% damage\n[red]Fire Prot 1 -> -8% fire damage\n[aqua]Feather Falling 4 -> -48% fall damage"),
            Arguments.of("8 bow", "bow,power=5", "[red]Power 5 -> +205% arrow damage"),
            Arguments.of("8 crossbow", "crossbow,piercing=4", "[gold]Piercing 4 -> passes through 4 entities"),
            Arguments.of("9 food", "golden_apple", "[green]+4 hunger  +9.6 saturation\n[light_purple]Effects when eaten:\n"
                + "[light_purple]  Regeneration\n[light_purple]  Absorption"),
            // The rules and branches that the jobs rest on
            Arguments.of("durability 60% is yellow", "diamond_chestplate,damage=211", "[gray]Durability: [yellow]317 / 528 (60%)"),
            Arguments.of("durability 30% is red", "diamond_chestplate,damage=369", "[gray]Durability: [red]159 / 528 (30%)"),
            Arguments.of("no Lure", "fishing_rod", "[gray]  Bite wait: ~5-30s (no Lure)\n[yellow]  Fish ~85%  Treasure ~5%  Junk ~10%"),
            Arguments.of("fishing floors", "fishing_rod,lure=6,luck_of_the_sea=6",
                "[green]  Bite wait: ~5-5s (Lure 6)\n[yellow]  Fish ~83%  Treasure ~17%  Junk ~0%"),
            Arguments.of("Efficiency past 5", "diamond_pickaxe,efficiency=6", "[yellow]Efficiency 6 -> 6x speed"),
            Arguments.of("food without effects", "bread", "[green]+5 hunger  +6.0 saturation\n"),
            Arguments.of("empty stack", "air", "air\n"));
    }

    @BeforeAll
    static void start() throws Exception {
        // One PrintStream with autoflush takes both streams, so log lines and tooltips end up in a
        // single string in the order they were written.
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        PrintStream stdout = System.out, stderr = System.err, capture = new PrintStream(out, true);
        System.setOut(capture);
        System.setErr(capture);
        // Empty stacks are filtered out because Main would split "" into one empty part and print
        // an unknown-item line for it.
        KnotClient.main(jobs().map(job -> (String) job.get()[1]).filter(s -> !s.isEmpty()).toArray(String[]::new));
        System.setOut(stdout);
        System.setErr(stderr);
        // The leading newline lets text on the very first printed line still match the
        // newline-wrapped pattern in job.
        printed = "\n" + out;
    }

    @ParameterizedTest(name = "{0}")
    @MethodSource("jobs")
    void job(String job, String stack, String expected) {
        // Wrapping the expected text in newlines anchors the match to whole lines, so an expected
        // line cannot match inside a longer one and a row's lines must appear consecutively. The
        // message lambda builds the long text only when the assertion fails.
        assertTrue(printed.contains("\n" + expected + "\n"), () -> expected + "\nnot in" + printed);
    }
}
