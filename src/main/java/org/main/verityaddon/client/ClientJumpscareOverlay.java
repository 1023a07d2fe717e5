/*
 * Holds client-side jumpscare state and draws a full-screen jumpscare image. startSequence
 * switches the sequence on or off and, when switching it on, loads a countdown from VerityEvents
 * that each client tick end decrements toward zero. While active, each GUI render draws
 * jumpscare.png over the window, but only with Config.enableWindowGlitch on and the f_91074_
 * carrying the f_19613_ effect at a value of 80 or lower; the countdown is not read here.
 */
package org.main.verityaddon.client;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffects;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderGuiEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.main.verityaddon.Config;
import org.main.verityaddon.VerityEvents;

@Mod.EventBusSubscriber(modid = "verity_better_death", bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
public class ClientJumpscareOverlay {


    /**
     * Gates both the tick and the render handler.
     */
    public static boolean isJumpscareActive = false;
    public static int clientTimer = 0;
    /**
     * The countdown's start value: the long timer when the window glitch option is on, otherwise
     * the short one.
     */
    public static int maxTimer = 0;

    private static final ResourceLocation JUMPSCARE_PNG = new ResourceLocation("verity_better_death", "textures/gui/jumpscare.png");

    public static void startSequence(boolean enable) {
        isJumpscareActive = enable;

        if (enable) {
            maxTimer = Config.enableWindowGlitch ? VerityEvents.BLACKOUT_TIMER_LONG : VerityEvents.BLACKOUT_TIMER_SHORT;
            // Switching the sequence off leaves both timers at their old values.
            clientTimer = maxTimer;
        }
    }

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        // Counting only in the END phase gives one decrement per client tick, and the counter
        // stops at zero instead of going negative.
        if (isJumpscareActive && event.phase == TickEvent.Phase.END && clientTimer > 0) {
            clientTimer--;
        }
    }

    @SubscribeEvent
    public static void onRenderGui(RenderGuiEvent.Post event) {

        if (!isJumpscareActive) return;

        Minecraft mc = Minecraft.m_91087_();
        // Without an f_91074_ there is nothing to read the effect from, so rendering is skipped.
        if (mc.f_91074_ == null) return;

        int screenWidth = event.getWindow().m_85445_();
        int screenHeight = event.getWindow().m_85446_();
        PoseStack poseStack = event.getGuiGraphics().m_280168_();


        if (Config.enableWindowGlitch && mc.f_91074_.m_21023_(MobEffects.f_19613_)) {
            int duration = mc.f_91074_.m_21124_(MobEffects.f_19613_).m_19557_();
            if (duration <= 80) {
                // Depth testing is turned off and standard blending on so the image draws over
                // everything already rendered with its alpha respected; the shader colour is reset
                // to white so no earlier tint carries over.
                RenderSystem.disableDepthTest();
                RenderSystem.enableBlend();
                RenderSystem.defaultBlendFunc();
                RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F);

                poseStack.m_85836_();

                // Сдвигаем к камере
                poseStack.m_252880_(0.0F, 0.0F, 2000.0F);


                // The screen width and height are passed both for the drawn area and for the
                // texture size.
                event.getGuiGraphics().m_280398_(JUMPSCARE_PNG, 0, 0, 0, 0.0F, 0.0F, screenWidth, screenHeight, screenWidth, screenHeight);

                poseStack.m_85849_();
                // Depth testing is restored for later rendering, while blending is left enabled.
                RenderSystem.enableDepthTest();
            }
        }
    }
}
