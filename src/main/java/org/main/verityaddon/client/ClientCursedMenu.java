/*
 * Changes the title screen when Config.enablePermanentBan is on and a marker file named
 * verity_cursed.txt exists in the working directory. The first title-screen render of a session
 * deletes any such file and sets isStartupCleaned, so a file left by an earlier launch never takes
 * effect. After that, each title-screen render while cursed paints a translucent dark red layer,
 * sets the window title and draws a pulsing, tilted line of text. Each title-screen init while
 * cursed clears the field whose type name contains SplashRenderer.
 */
package org.main.verityaddon.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import java.io.File;
import java.lang.reflect.Field;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.TitleScreen;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ScreenEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.main.verityaddon.Config;

@Mod.EventBusSubscriber(modid = "verity_better_death", bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
public class ClientCursedMenu {

    /**
     * Set on the first title-screen render and never reset, so the startup deletion runs once per
     * session.
     */
    private static boolean isStartupCleaned = false;

    // Проверяет, проклят ли мир, только если Config включен
    private static boolean isCursed() {
        // The path is relative, so it resolves against the process working directory; the Config
        // check comes first, so the file is not looked up while the option is off.
        return Config.enablePermanentBan && new File("verity_cursed.txt").exists();
    }

    @SubscribeEvent
    public static void onScreenInit(ScreenEvent.Init.Post event) {
        if (event.getScreen() instanceof TitleScreen) {
            // Until the first render has deleted a file left from an earlier launch, the menu stays
            // as it is, so only a file created during this session shows the curse.
            if (isStartupCleaned && isCursed()) {

                // Any exception from the reflection below is caught and ignored, so the screen
                // simply keeps its splash.
                try {
                    // The field is found by its type's name rather than its own name, and only the
                    // first match is cleared; if nothing matches, the screen is left unchanged.
                    Field[] fields = TitleScreen.class.getDeclaredFields();
                    for (Field f : fields) {
                        if (f.getType().getName().contains("SplashRenderer")) {
                            f.setAccessible(true);
                            f.set(event.getScreen(), null);
                            break;
                        }
                    }
                } catch (Exception e) {

                }
            }
        }
    }

    @SubscribeEvent
    public static void onScreenRender(ScreenEvent.Render.Post event) {
        if (event.getScreen() instanceof TitleScreen) {


            // Первый показ главного меню после запуска снимает проклятие
            if (!isStartupCleaned) {
                File curseFile = new File("verity_cursed.txt");
                if (curseFile.exists()) {
                    curseFile.delete();
                }
                // Set whether or not a file was found, so the cleanup never runs again this
                // session.
                isStartupCleaned = true;
            }


            if (isCursed()) {
                Minecraft mc = Minecraft.m_91087_();


                // The alpha byte 0xAA is below full opacity, so the menu still shows through the
                // red tint.
                int darkRed = 0xAA550000;
                event.getGuiGraphics().m_280509_(0, 0, event.getScreen().f_96543_, event.getScreen().f_96544_, darkRed);

                // Runs on every cursed render frame, so the title is set again each frame.
                mc.m_91268_().m_85422_("Verity is alone...");

                PoseStack poseStack = event.getGuiGraphics().m_280168_();
                // Pushed so that the translate, rotate and scale below apply only to this text,
                // and popped right after it is drawn.
                poseStack.m_85836_();

                // Anchors the text 90 units right of the horizontal centre and 70 down, before the
                // rotation built from -20 is applied.
                poseStack.m_252880_(event.getScreen().f_96543_ / 2.0F + 90.0F, 70.0F, 0.0F);
                poseStack.m_252781_(Axis.f_252403_.m_252977_(-20.0F));

                // The millisecond clock modulo 1000 maps to 0..PI over each second, so sin rises
                // from 0 to 1 and back; the scale therefore dips from 1.8 to 1.7 and back once a
                // second, e.g. at 500 ms sin is 1 and the scale is 1.7.
                float scale = 1.8F - (float)Math.abs(Math.sin((System.currentTimeMillis() % 1000) / 1000f * Math.PI) * 0.1f);
                poseStack.m_85841_(scale, scale, scale);

                // Drawn at 0,0 in the transformed space, so its placement comes entirely from the
                // pose stack.
                event.getGuiGraphics().m_280137_(mc.f_91062_, "Why did you betrayed him?", 0, 0, 0xFF0000);
                poseStack.m_85849_();
            }
        }
    }
}
