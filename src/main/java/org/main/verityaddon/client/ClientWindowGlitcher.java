/*
 * Shakes and resizes the game window through GLFW while Config.enableWindowGlitch is on and the
 * f_91074_ has the f_19613_ effect. On the first tick of an episode it records the window's size
 * and position, then on every even game tick it sets a random size and position around those saved
 * values. When the effect ends, the f_91074_ is gone or the option is switched off, the saved
 * geometry is put back and isGlitching is cleared, so the next episode captures fresh values.
 */
package org.main.verityaddon.client;

import java.util.Random;

import net.minecraft.client.Minecraft;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.lwjgl.glfw.GLFW;
import org.main.verityaddon.Config;

@Mod.EventBusSubscriber(modid = "verity_better_death", bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
public class ClientWindowGlitcher {

    /**
     * Shared across ticks and unseeded, so the offsets differ from run to run.
     */
    private static final Random RANDOM = new Random();
    /**
     * The value -1 means nothing has been captured yet; a restore is skipped while width or height
     * still holds it.
     */
    private static int originalWidth = -1;
    private static int originalHeight = -1;
    private static int originalX = -1;
    private static int originalY = -1;
    /**
     * True between capture and restore, and it decides both whether to capture and whether to
     * restore.
     */
    private static boolean isGlitching = false;

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {

        // Only the END phase runs, so each tick makes at most one change.
        if (event.phase != TickEvent.Phase.END) return;

        Minecraft mc = Minecraft.m_91087_();
        if (mc.m_91268_() == null) return;

        // Если опция выключена, и мы знаем старые координаты, мгновенно возвращаем окно
        if (!Config.enableWindowGlitch) {
            if (isGlitching) {
                long handle = mc.m_91268_().m_85439_();
                if (originalWidth != -1 && originalHeight != -1) {
                    GLFW.glfwSetWindowSize(handle, originalWidth, originalHeight);
                    GLFW.glfwSetWindowPos(handle, originalX, originalY);
                }
                isGlitching = false;
            }
            return;
        }


        // The effect is looked up only when m_5833_ returns true; otherwise it is treated as
        // absent and the window is restored.
        MobEffectInstance weakness = (mc.f_91074_ != null && mc.f_91074_.m_5833_())
                ? mc.f_91074_.m_21124_(MobEffects.f_19613_) : null;
        if (weakness == null) {
            if (isGlitching) {
                long handle = mc.m_91268_().m_85439_();
                if (originalWidth != -1 && originalHeight != -1) {
                    GLFW.glfwSetWindowSize(handle, originalWidth, originalHeight);
                    GLFW.glfwSetWindowPos(handle, originalX, originalY);
                }
                isGlitching = false;
            }
            return;
        }

        long windowHandle = mc.m_91268_().m_85439_();


        // Captured once per episode so the random offsets stay centred on the real window rather
        // than on the last jittered one.
        if (!isGlitching) {
            originalWidth = mc.m_91268_().m_85441_();
            originalHeight = mc.m_91268_().m_85442_();
            originalX = mc.m_91268_().m_85447_();
            originalY = mc.m_91268_().m_85448_();
            isGlitching = true;
        }

        // Only even ticks move the window, so it changes every other tick, and with no f_91073_
        // loaded it stays where it is.
        if (mc.f_91073_ != null && mc.f_91073_.m_46467_() % 2 == 0) {
            int effectDuration = weakness.m_19557_();

            int newWidth;
            int newHeight;
            int newX;
            int newY;

            // At an effect value of 80 or lower, the window grows by up to 79 by 59 pixels and
            // jumps up to 800 by 600 from its origin; e.g. nextInt(1600) returning 0 puts X 800
            // left of the original.
            if (effectDuration <= 80) {
                // Мигание
                newWidth = originalWidth + RANDOM.nextInt(80);
                newHeight = originalHeight + RANDOM.nextInt(60);
                newX = originalX + RANDOM.nextInt(1600) - 800;
                newY = originalY + RANDOM.nextInt(1200) - 600;
            } else {
                // Сужение
                newWidth = Math.max(200, originalWidth - RANDOM.nextInt(800));
                newHeight = Math.max(150, originalHeight - RANDOM.nextInt(600));
                newX = originalX + RANDOM.nextInt(1000) - 500;
                newY = originalY + RANDOM.nextInt(800) - 400;
            }

            GLFW.glfwSetWindowSize(windowHandle, newWidth, newHeight);
            GLFW.glfwSetWindowPos(windowHandle, newX, newY);
        }
    }
}
