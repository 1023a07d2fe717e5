// Stand-in for Minecraft's SplashRenderer: the title screen's yellow splash text.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;

public class SplashRenderer {
    private final String splash;

    public SplashRenderer(String splash) { this.splash = splash; }

    public void render(GuiGraphics g, int screenWidth, Font font) {
        g.m_280137_(font, splash, screenWidth / 2 + 90, 70, 0xFFFF00);
    }
}
