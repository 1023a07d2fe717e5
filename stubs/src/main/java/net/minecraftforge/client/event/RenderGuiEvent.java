// Stand-in for Forge's RenderGuiEvent: Post comes after the whole in-game GUI is drawn.
package net.minecraftforge.client.event;

import com.mojang.blaze3d.platform.Window;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraftforge.eventbus.api.Event;

/**
 * Forge's event also carries the partial tick, which this stub omits.
 */
public class RenderGuiEvent extends Event {
    private final Window window;
    private final GuiGraphics graphics;

    public RenderGuiEvent(Window window, GuiGraphics graphics) {
        this.window = window;
        this.graphics = graphics;
    }

    public Window getWindow() { return window; }
    public GuiGraphics getGuiGraphics() { return graphics; }

    public static class Post extends RenderGuiEvent {
        public Post(Window window, GuiGraphics graphics) { super(window, graphics); }
    }
}
