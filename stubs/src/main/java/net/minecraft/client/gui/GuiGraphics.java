// Stand-in for Minecraft's GuiGraphics: records what a frame draws, a line each.
package net.minecraft.client.gui;

import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.vertex.PoseStack;
import org.joml.Matrix4f;
import org.joml.Vector3f;

import host.Host;
import net.minecraft.resources.ResourceLocation;

public class GuiGraphics {
    private final int width, height;
    private final PoseStack pose = new PoseStack();
    public final List<String> drawn = new ArrayList<>();

    public GuiGraphics(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int m_280182_() { return width; }
    public int m_280206_() { return height; }
    public PoseStack m_280168_() { return pose; }

    public void m_280509_(int x1, int y1, int x2, int y2, int colour) {
        drawn.add(String.format("fill %d,%d to %d,%d #%08X", x1, y1, x2, y2, colour));
    }

    public void m_280137_(Font font, String text, int x, int y, int colour) {
        Matrix4f m = pose.pose();
        Vector3f at = m.transformPosition(new Vector3f(x, y, 0));
        drawn.add(String.format("text \"%s\" at %.0f,%.0f turned %.0f scaled %.1f #%06X", text, at.x, at.y,
                Math.toDegrees(Math.atan2(m.m01(), m.m00())), Math.hypot(m.m00(), m.m01()), colour));
    }

    public void m_280398_(ResourceLocation texture, int x, int y, int z, float u, float v, int w, int h, int texW, int texH) {
        // A texture that is not found throws here, unlike the game, which draws its purple and
        // black missing-texture pattern instead.
        if (!Files.exists(Host.asset(texture))) throw new IllegalStateException("Missing texture " + texture);
        Vector3f at = pose.pose().transformPosition(new Vector3f(x, y, z));
        drawn.add(String.format("blit %s at %.0f,%.0f depth %.0f size %dx%d", texture, at.x, at.y, at.z, w, h));
    }
}
