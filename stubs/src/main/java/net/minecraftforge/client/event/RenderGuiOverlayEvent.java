// Stand-in for Forge's RenderGuiOverlayEvent: Post comes after the in-game overlay is drawn.
package net.minecraftforge.client.event;

import com.mojang.blaze3d.platform.Window;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraftforge.eventbus.api.Event;

/**
 * Forge posts it per overlay, naming which; this stub names none.
 */
public class RenderGuiOverlayEvent extends Event {
    private final Window window;
    private final GuiGraphics graphics;

    public RenderGuiOverlayEvent(Window window, GuiGraphics graphics) {
        this.window = window;
        this.graphics = graphics;
    }

    public Window getWindow() { return window; }
    public GuiGraphics getGuiGraphics() { return graphics; }

    public static class Post extends RenderGuiOverlayEvent {
        public Post(Window window, GuiGraphics graphics) { super(window, graphics); }
    }
}
