// Stand-in for Minecraft's Font: text is recorded by GuiGraphics, not drawn, so nothing is measured.
package net.minecraft.client.gui;

public class Font {
}
