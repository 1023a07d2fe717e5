// Stand-in for Minecraft's TitleScreen: its title and, when it has one, the splash.
package net.minecraft.client.gui.screens;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.SplashRenderer;
import net.minecraft.network.chat.Component;

public class TitleScreen extends Screen {
    private SplashRenderer splash;

    public TitleScreen() { super(Component.m_237113_("Minecraft")); }

    @Override
    public void init(int width, int height) {
        super.init(width, height);
        // The splash is fixed, where the game picks one at random from its splash list.
        if (splash == null) splash = new SplashRenderer("Also try Terraria!");
    }

    @Override
    public void render(GuiGraphics g) {
        super.render(g);
        if (splash != null) splash.render(g, f_96543_, Minecraft.m_91087_().f_91062_);
    }
}
