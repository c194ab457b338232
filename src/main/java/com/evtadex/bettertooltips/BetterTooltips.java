/*
 * Client entry point: on client start-up it logs one line through LOGGER, a static logger named
 * after MOD_ID.
 */
package com.evtadex.bettertooltips;

import net.fabricmc.api.ClientModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BetterTooltips implements ClientModInitializer {

    public static final String MOD_ID = "bettertooltips";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    @Override
    public void onInitializeClient() {
        LOGGER.info("[Better Tooltips] Loaded! Smarter tooltips enabled.");
    }
}
