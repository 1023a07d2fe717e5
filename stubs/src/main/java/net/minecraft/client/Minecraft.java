// Stand-in for Minecraft's client: the window, the open screen, the client player and level, and the frames.
package net.minecraft.client;

import com.mojang.blaze3d.platform.Window;

import host.Host;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraftforge.client.event.RenderGuiEvent;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.client.event.ScreenEvent;

public class Minecraft {
    private static Minecraft instance;
    private final Window window = new Window();
    public final Font f_91062_ = new Font();
    public LocalPlayer f_91074_;
    public ClientLevel f_91073_;
    public Screen screen;
    /** The last frame drawn. */
    public GuiGraphics frame;

    public Minecraft() { instance = this; }

    public static Minecraft m_91087_() { return instance; }

    public Window m_91268_() { return window; }

    public void setScreen(Screen screen) {
        this.screen = screen;
        if (screen != null) {
            screen.init(window.m_85445_(), window.m_85446_());
            Host.FORGE.post(new ScreenEvent.Init.Post(screen));
        }
    }

    public void render() {
        GuiGraphics g = new GuiGraphics(window.m_85445_(), window.m_85446_());
        // As the game does on a resize, the screen is initialised again at the new size.
        if (screen != null && (screen.f_96543_ != g.m_280182_() || screen.f_96544_ != g.m_280206_())) setScreen(screen);
        if (screen != null) {
            screen.render(g);
            Host.FORGE.post(new ScreenEvent.Render.Post(screen, g));
        } else {
            Host.FORGE.post(new RenderGuiOverlayEvent.Post(window, g));
            Host.FORGE.post(new RenderGuiEvent.Post(window, g));
        }
        frame = g;
    }
}
