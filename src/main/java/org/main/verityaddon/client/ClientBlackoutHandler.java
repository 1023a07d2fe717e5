/*
 * Covers the whole GUI in opaque black after each overlay finishes drawing, but only while the
 * public forceBlackout flag is set; nothing in this class ever changes that flag.
 */
package org.main.verityaddon.client;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "verity_better_death", bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
public class ClientBlackoutHandler {
    /**
     * Read on every overlay render and false by default, so the handler does nothing until other
     * code sets it.
     */
    public static boolean forceBlackout = false;

    @SubscribeEvent
    public static void onRenderOverlay(RenderGuiOverlayEvent.Post event) {
        if (!forceBlackout) return;

        GuiGraphics gg = event.getGuiGraphics();


        // 0xFF000000 is opaque black in ARGB, and the rectangle runs from the origin to the width
        // and height that gg reports.
        gg.m_280509_(0, 0, gg.m_280182_(), gg.m_280206_(), 0xFF000000);

    }
}
