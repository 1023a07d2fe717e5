// Stand-in for Minecraft's Window: a real GLFW window, with no GL context since nothing is drawn.
package com.mojang.blaze3d.platform;

import static org.lwjgl.glfw.GLFW.*;

public class Window {
    private final long handle;
    private String title = "Minecraft 1.20.1";

    public Window() {
        if (!glfwInit()) throw new IllegalStateException("GLFW cannot start: no display");
        glfwWindowHint(GLFW_CLIENT_API, GLFW_NO_API);
        handle = glfwCreateWindow(854, 480, title, 0, 0);
        if (handle == 0) throw new IllegalStateException("GLFW cannot open the window");
    }

    public long m_85439_() { return handle; }
    public int m_85441_() { return read(true)[0]; }
    public int m_85442_() { return read(true)[1]; }
    public int m_85447_() { return read(false)[0]; }
    public int m_85448_() { return read(false)[1]; }

    // The game's automatic GUI scale: the largest that leaves at least 320x240.
    private int scale() {
        int[] size = read(true);
        int s = 1;
        while (size[0] / (s + 1) >= 320 && size[1] / (s + 1) >= 240) s++;
        return s;
    }

    /**
     * Divides rounding down and recomputes the scale on each call; Minecraft's Window keeps a
     * scaled size set with the GUI scale and rounds it up.
     */
    public int m_85445_() { return m_85441_() / scale(); }
    public int m_85446_() { return m_85442_() / scale(); }

    public void m_85422_(String title) {
        this.title = title;
        glfwSetWindowTitle(handle, title);
    }

    public String title() { return title; }

    private int[] read(boolean size) {
        int[] a = new int[1], b = new int[1];
        glfwPollEvents();
        if (size) glfwGetWindowSize(handle, a, b); else glfwGetWindowPos(handle, a, b);
        return new int[]{a[0], b[0]};
    }
}
